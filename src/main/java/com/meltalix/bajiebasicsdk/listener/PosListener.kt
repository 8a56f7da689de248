package com.meltalix.bajiebasicsdk.listener

/**
 * Pos 设备公共方法接口
 */
interface PosListener {

    /**
     * 初始化
     */
    fun init()

}
