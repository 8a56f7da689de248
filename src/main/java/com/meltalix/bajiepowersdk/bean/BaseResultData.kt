/*
 * Generic result wrapper where code 0 is success, and errorMsg reads e.g. "fail(3)".
 */
package com.meltalix.bajiepowersdk.bean

class BaseResultData<T>(val msg: String, val code: Int, val data: T?) {
    val errorMsg: String get() {
        return msg + "($code)"
    }

    val isSuccess: Boolean get() = (code == 0)
}
