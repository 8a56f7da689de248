/*
 * Holds one parsed server reply, with the raw body text, the code, msg and pId fields and the
 * typed data, and derives success from code.
 */
package com.meltalix.bajiebasicsdk.http

class ResultData<T>{
    /**
     * 返回体原始文本
     */
    var response : String? = null

    /**
     * 状态码 0 表示正常。其他请查看接口文档的错误代码
     */
    var code : String? = null

    /**
     * 错误提示消息描述
     */
    var msg : String? = null

    /**
     * 唯一标识的 id
     */
    var pId : String? = null

    /**
     * 具体的数据内容，代表 JSON 数据中的 Data。
     */
    var data : T? = null

    /**
     *是否请求成功
     */
    val isSuccess by lazy {
        // Computed on the first read and then cached, so changing code afterwards does not change
        // isSuccess.
        checkCode()
    }

    private fun checkCode(): Boolean {
        // Only "0" or a missing (null) code count as success; "401" and every other value,
        // including "", give false.
        return when (code) {
            "0" -> true
            null -> true
            "401" -> false
            else-> {
                false
            }
        }
    }

    override fun toString(): String {
        return "ResultData(response=$response, code=$code, msg=$msg, pId=$pId, data=$data)"
    }


}
