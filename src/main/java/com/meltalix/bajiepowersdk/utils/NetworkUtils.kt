/*
 * Tests internet reachability by resolving a fixed host and probing it with
 * InetAddress.isReachable, which blocks for the lookup plus up to TIMEOUT_MS.
 */
package com.meltalix.bajiepowersdk.utils

import java.io.IOException
import java.net.InetAddress

object NetworkUtils {
    const val TAG = "NetworkUtils"
    private const val PING_TARGET = "www.microsoft.com"
    private const val TIMEOUT_MS = 5000

    /**
     * Check network connectivity using ping
     * @return Boolean indicating if network is reachable
     */
    fun ping(): Boolean {
        var result = false
        try {
            val address = InetAddress.getByName(PING_TARGET)
            result = address.isReachable(TIMEOUT_MS)
        } catch (e: SecurityException) {
            BaJieLog.e(TAG, "Security exception in ping: ${e.message}")
        } catch (e: IOException) {
            BaJieLog.e(TAG, "Network IO exception: ${e.message}")
        }
        return result
    }
}
