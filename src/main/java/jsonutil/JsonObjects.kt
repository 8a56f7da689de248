/*
 * Builds a JSONObject from alternating keys and values, turning each key into a string with
 * toString.
 */
package jsonutil

import org.json.JSONObject

/**
 * 由 key, value, key, value... 创建 JSONObject
 */
object JsonObjects {

    @JvmStatic
    fun of(vararg keyValues: Any?): JSONObject {
        val jsonObject = JSONObject()
        // A trailing key without a value is dropped, so of("a", 1, "b") gives {"a":1}.
        for (i in 0 until keyValues.size - 1 step 2) {
            jsonObject.put(keyValues[i].toString(), keyValues[i + 1])
        }
        return jsonObject
    }
}
