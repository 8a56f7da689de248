/*
 * A private, zero-argument factory that returns a new LogAdapter on each call.
 */
package com.meltalix.bajiepower.activity

import com.meltalix.bajiepower.adapter.LogAdapter

private object LogAdapterFactory : () -> LogAdapter {
    override fun invoke(): LogAdapter {
        return LogAdapter()
    }
}
