/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * The kind of a reader.
 */
package com.stripe.stripeterminal.external.models

class DeviceType(val deviceName: String)
