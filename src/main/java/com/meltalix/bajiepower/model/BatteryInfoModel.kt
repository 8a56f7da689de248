package com.meltalix.bajiepower.model

/**
 * Only isNull is mutable; every other field is fixed at construction.
 */
data class BatteryInfoModel(
        val portName:String,//仓盒名称
        val deviceId: String,//IMEI
        var isNull: Boolean,//该仓是否有电池
        val batteryId: String,//电池ID
        val number: Int,//电池流水号
        val realSlot: Int,//实际仓号
        val power: Int,//电池电量
        val version: Int//电池协议版本
)
