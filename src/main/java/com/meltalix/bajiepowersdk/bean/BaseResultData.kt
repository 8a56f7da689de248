package com.meltalix.bajiepowersdk.bean

class BaseResultData<T>(val msg: String, val code: Int, val data: T?) {
    fun getErrorMsg(): String {
        return msg + "($code)"
    }

    /**
     * Only code 0 counts as success; data may still be null.
     */
    fun isSuccess(): Boolean = (code == 0)
}
