/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * A location that readers are registered to.
 */
package com.stripe.stripeterminal.external.models

class Location(val id: String?)
