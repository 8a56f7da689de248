/*
 * Mutable holder of a location, secret and payment id, all null at first; toString lists all
 * three.
 */
package com.meltalix.bajiepowersdk.bean

class StripeTokenBean {
    var location: String? = null
    var secret: String? = null
    var saveCardPaymentId: Int? = null

    override fun toString(): String {
        return "StripeTokenBean(location=$location, secret=$secret, saveCardPaymentId=$saveCardPaymentId)"
    }

}
