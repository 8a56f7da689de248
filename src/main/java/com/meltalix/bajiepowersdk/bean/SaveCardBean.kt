/*
 * Holds a payment status and two trade numbers, all nullable and read-only.
 */
package com.meltalix.bajiepowersdk.bean

class SaveCardBean(val paymentStatus: String?, val outTradeNo: String?, val tradeNo: String?)
