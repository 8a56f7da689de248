package com.meltalix.bajiebasicsdk

/**
 * These values start empty and must be assigned before any request or payment setup reads them.
 */
object C {
    var API_URL: String = ""  //服务器域名
    var IMG_URL: String = ""  //图片域名
    var API_WEB_URL: String = ""  //web认证域名
    var STRIPE_KEY: String = "" //Stripe支付秘钥
    var PAYPAL_KEY: String = ""  //Paypal支付秘钥
    var GOOGLE_SERVER_CLIENT_ID: String = "" //Google登录服务端id

    /**
     * Codes are grouped by purpose: login types 200s, payment types 300s, bus events 1100s.
     */
    object Event {
        const val AROUTER_CODE_LOGIN: Int = 100  //登录页面RouterCode
        const val BUS_CODE_LANGUAGE: Int = 1100  //切换语言Code
        const val BUS_CODE_HOME: Int = 1101   //切换Home的Code
        const val BUS_CODE_TOKEN: Int = 1102  //token变成了Code
        const val BUS_CODE_LOGOUT: Int = 1103  //退出登录
        const val BUS_CODE_SCAN_BARCODE: Int = 1104  //扫描条码

        const val DEVICE_POWER: Int = 99999 //设备休眠

        const val LOGIN_TYPE_FACEBOOK: Int = 200 //normal_login_fragment 的 fragmentType ：FaceBook 登录
        const val LOGIN_TYPE_GOOGLE: Int = 201 //normal_login_fragment 的 fragmentType ：Google 登录

        const val PAYMENT_TYPE_STRIPE_CREDIT_CARD: Int = 300 // 支付表单 类型 ：CreditCard 支付
        const val PAYMENT_TYPE_PAYPAL: Int = 301 // 支付表单 类型 ：PayPal 支付
        const val PAYMENT_TYPE_GOOGLE: Int = 302 // 支付表单 类型 ：GooglePay 支付
        const val PAYMENT_TYPE_STRIPE_DEBIT_CARD: Int = 303 // 支付表单 类型 ：debitcard 支付

        /**
         * Permission request codes must stay distinct so one result handler can tell the requests
         * apart.
         */
        const val PERMISSION_LOCATION: Int = 5555  //定位权限请求
        const val PERMISSION_CAMERA: Int = 5656  //相机权限请求
        const val PERMISSION_CAMERA_WRITE: Int = 6767  //相机和写的权限请求
        const val PERMISSION_WRITE: Int = 6666  //写的权限请求
        const val PERMISSION_CALL: Int = 7777  //打电话的权限请求
        const val PERMISSION_CONTACTS: Int = 9999  //联系人的权限请求
        const val PERMISSION_PHONE_STATE: Int = 8888  //读取手机状态请求

        const val REQUEST_STATE_FAIL: Int = 53257  //请求失败状态
    }
}
