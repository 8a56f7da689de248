/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.meltalix.bajiepower.activity;

public final class EmptyActivityStubTwo {
}
