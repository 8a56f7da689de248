/*
 * Top-level helper that reports whether this is a debug build.
 */
package com.meltalix.bajiepower

fun isDebug(): Boolean {
    return BuildConfig.DEBUG
}
