package com.meltalix.bajiepowersdk.bean

/**
 * Each of the three constructor values may be null.
 */
class SaveCardBean(paymentStatus: String?, outTradeNo: String?, tradeNo: String?)
