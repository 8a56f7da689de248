/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * A card reader, as discovery reports it.
 */
package com.stripe.stripeterminal.external.models

class Reader(
    val id: String,
    val serialNumber: String?,
    val deviceType: DeviceType,
    val firmwareVersion: String?,
    val location: Location?
)
