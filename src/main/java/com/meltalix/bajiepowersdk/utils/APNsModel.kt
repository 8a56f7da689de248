/*
 * Pairs the root apns element's version with its parsed apn entries.
 */
package com.meltalix.bajiepowersdk.utils

class APNsModel(var version: String, var apnList: ArrayList<APNModel>) {

}
