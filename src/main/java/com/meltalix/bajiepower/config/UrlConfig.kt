/*
 * Holds server endpoint addresses for payment terminals, grouped by provider, covering device
 * checks, order creation, connection tokens and order lookup.
 */
package com.meltalix.bajiepower.config

import com.meltalix.bajiepowersdk.BaJieGlobal

class UrlConfig {
    companion object {
        /**
         * Templates built on BaJieGlobal.appUrl are evaluated once, when the companion is first
         * accessed. A later change to appUrl does not reach them unless they are reassigned.
         */
        var nayaxCheckDevice: String = "${BaJieGlobal.appUrl}/app/cdb/payment/nayaxpos/checkdevice/"

        var createNayaxOrder: String = "${BaJieGlobal.appUrl}/app/cdb/payment/nayaxpos/saveposorder/"

        /**
         * Unlike the others, both mpesa entries are fixed strings that do not follow appUrl.
         */
        var createMpesaOrder: String = "https://api.rental.example/cdb-app-api/test/app/cdb/payment/mpesa/prepayForDevice/"

        var confirmMpesaOrder: String = "https://api.rental.example/cdb-app-api/test/app/cdb/payment/mpesa/confirmForDevice"

        /**
         * The stripe and wizar entries share an extra path segment after appUrl that the nayax
         * entries lack.
         */
        var stripeToken: String = "${BaJieGlobal.appUrl}/multicCurrency/app/cdb/payment/stripepos/connection_token/"

        var stripeCheckDevice: String = "${BaJieGlobal.appUrl}/multicCurrency/app/cdb/payment/stripepos/checkdevice/"

        var createStripeOrder: String = "${BaJieGlobal.appUrl}/multicCurrency/app/cdb/payment/stripepos/saveposorder/"

        var getStripeOrderDetail: String = "${BaJieGlobal.appUrl}/multicCurrency/app/cdb/payment/stripepos/getposorder/"

        var wizarCheckDevice: String = "${BaJieGlobal.appUrl}/multicCurrency/app/cdb/payment/wizar/checkdevice/"

        var createWizarRentOrder: String = "${BaJieGlobal.appUrl}/multicCurrency/app/cdb/payment/wizar/rentorder/"

        var createWizarOrder: String = "${BaJieGlobal.appUrl}/multicCurrency/app/cdb/payment/wizar/saveposorder/"
    }
}
