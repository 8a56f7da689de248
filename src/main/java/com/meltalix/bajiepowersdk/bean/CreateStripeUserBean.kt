/*
 * Immutable holder for a single customer identifier string.
 */
package com.meltalix.bajiepowersdk.bean

class CreateStripeUserBean(val customerId:String)
