/*
 * Wraps a Waiter in an object whose toString labels the wrapped waiter.
 */
package app.channel

import kotlinx.coroutines.Waiter

class WaiterHolder(@JvmField val waiter: Waiter) {

    override fun toString(): String {

        return "WaiterEB(${waiter})"
    }
}
