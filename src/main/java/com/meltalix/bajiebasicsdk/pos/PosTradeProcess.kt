/*
 * Choice between an automatic and a manual POS trade flow.
 */
package com.meltalix.bajiebasicsdk.pos

public enum class PosTradeProcess {
    AUTO,
    MANUAL
}
