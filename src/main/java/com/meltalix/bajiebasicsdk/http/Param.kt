/*
 * Collects request parameters in a JSONObject through chained add calls, then turns them into a
 * form body, a string map or JSON text. Every value becomes its toString form, so 5 becomes "5"
 * and true becomes "true".
 */
package com.meltalix.bajiebasicsdk.http

import okhttp3.FormBody
import org.json.JSONException
import org.json.JSONObject

class Param {

    private var param = JSONObject()

    fun add(key:String,value:String?) : Param{
        // Null or empty strings are skipped, which leaves any earlier value for the key in place.
        if (value.isNullOrEmpty()){
            return this
        }
        param.put(key,value)

        return this
    }

    /**
     * Adding a key again replaces its earlier value.
     */
    @Throws(JSONException::class)
    fun add(key:String,value:Int?) : Param{
        param.put(key,value)
        return this
    }

    @Throws(JSONException::class)
    fun add(key:String,value:Long?) : Param{
        param.put(key,value)
        return this
    }

    @Throws(JSONException::class)
    fun add(key:String,value:Boolean?) : Param{
        param.put(key,value)
        return this
    }

    fun toForm() : FormBody {

        val builder = FormBody.Builder()

        param.keys().forEach {
            builder.add(it,param.get(it).toString())
        }
        return builder.build()
    }

    fun toMap() : HashMap<String,String>{
        val map = hashMapOf<String,String>()

        param.keys().forEach {
            map[it] = param.get(it).toString()
        }

        return map
    }

    override fun toString(): String {
        return param.toString()
    }

}
