/*
 * Base for runnable POS jobs tagged as rent, cancel or settlement. A task counts as timed out once
 * stop() is called, or once taskTimeout milliseconds (60 s by default, -1 disables the limit) have
 * passed since startTime, which is set when the task is constructed.
 */
package com.meltalix.bajiebasicsdk.pos

abstract class PosTask : Runnable {
    enum class Type {
        RENT,
        CANCEL,
        SETTLEMENT
    }

    var type: Type? = null
    var isStop = false
        private set
    var running = true
    var startTime = System.currentTimeMillis()
    var taskTimeout = 60 * 1000

    open fun stop() {
        isStop = true
    }

    val isTimeout: Boolean
        get() =
            taskTimeout != -1 && System.currentTimeMillis() - startTime > taskTimeout || isStop
}
