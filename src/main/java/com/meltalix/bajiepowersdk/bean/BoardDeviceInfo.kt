/*
 * Mutable per-board state record holding slot, borrow and return counts, a JSON battery list and
 * an update timestamp, built either empty or from a status snapshot.
 */
package com.meltalix.bajiepowersdk.bean

import org.json.JSONArray

class BoardDeviceInfo {
    var serialPort = ""
    var seqNumber = 0
    var offlineCheckCount = 0
    var version: Int = 0
    var deviceId = ""
    var slotSum = 0
    var messageSerialNumber: String? = ""
    var borrowSum = 0
    var restitutionSum = 0
    var batteryList = JSONArray()
    var updateTime: Long = 0//更新时间

    constructor()

    /**
     * Sets only the status fields, so serialPort, seqNumber, offlineCheckCount, deviceId and
     * messageSerialNumber keep their defaults.
     */
    constructor(
        version: Int,
        slotSum: Int,
        borrowSum: Int,
        restitutionSum: Int,
        updateTime: Long,
        batteryList:JSONArray
    ) {
        this.version = version
        this.slotSum = slotSum
        this.borrowSum = borrowSum
        this.restitutionSum = restitutionSum
        this.batteryList = batteryList
        this.updateTime = updateTime
    }


    /**
     * Leaves out offlineCheckCount, and batteryList prints as its JSON text.
     */
    override fun toString(): String {
        return "BoardDeviceInfo(serialPort=$serialPort, seqNumber=$seqNumber, version=$version, deviceId='$deviceId', slotSum=$slotSum, messageSerialNumber=$messageSerialNumber, borrowSum=$borrowSum, restitutionSum=$restitutionSum, batteryList=$batteryList, updateTime=$updateTime)"
    }


}
