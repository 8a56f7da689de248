/*
 * Nullable display strings for each screen state: ready, offline, order processing and approval,
 * rental and return results, the invoice hint and the card or deposit warnings; any left unset
 * stays null.
 */
package com.meltalix.bajiepowersdk.bean

class LanguageBean {
    var posReady: String? = null
    var offline: String? = null
    var orderProcessingSubTitle: String? = null
    var orderProcessingTitle: String? = null
    var orderApprovedSubTitle: String? = null
    var orderApprovedTitle: String? = null
    var rentalSuccessfulSubTitle: String? = null
    var rentalSuccessfulMiddleTitle: String? = null
    var rentalSuccessfulTitle: String? = null
    var returnSuccessfulTitle: String? = null
    /**
     * The return screen texts cover the receipt, amount charged, duration and contact line.
     */
    var returnSuccessfulReceipt: String? = null
    var returnSuccessfulAmountCharged: String? = null
    var returnSuccessfulDuration: String? = null
    var returnSuccessfulContactUs: String? = null
    var getInvoiceHint: String? = null
    var depositAmountSmallTips: String? = null//押金金额不足提示
    var cardNotSupportedTips: String? = null//该卡片不支持提示
}
