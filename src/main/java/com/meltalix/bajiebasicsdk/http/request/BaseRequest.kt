/*
 * Shared base for the request builders. A subclass's execute stores the callback, builds an OkHttp
 * Request from url, header, param and contentType, and calls deliverResult, which enqueues it and
 * parses the body into a ResultData. checkResponse runs before the success callback, so a non-zero
 * code shows toasts and 401 also posts a relogin event, yet onResponse still receives the result.
 * Callbacks go through runOnUiThread. The loading dialog is shown before sending and hidden on
 * either outcome unless disabled. realCall is kept so that cancel can abort the call.
 */
package com.meltalix.bajiebasicsdk.http.request

import android.annotation.SuppressLint
import android.text.TextUtils
import com.google.gson.internal.`$Gson$Types`
import com.meltalix.bajiebasicsdk.R
import com.meltalix.bajiebasicsdk.dialog.DialogUtils
import com.meltalix.bajiebasicsdk.eventbus.EventBusManager
import com.meltalix.bajiebasicsdk.http.HttpService
import com.meltalix.bajiebasicsdk.http.Param
import com.meltalix.bajiebasicsdk.http.ResultCallback
import com.meltalix.bajiebasicsdk.http.ResultData
import com.meltalix.bajiebasicsdk.http.SwiftHttpClient
import com.meltalix.bajiebasicsdk.runOnUiThread
import com.meltalix.bajiebasicsdk.showToastOnUiThread
import com.meltalix.bajiepowersdk.utils.GsonUtils
import com.meltalix.bajiepowersdk.utils.getLanguageString
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseRequest<T>(var url:String, var swiftHttpClient: SwiftHttpClient){

    var param : Param? = null

    var header = mutableMapOf<String ,String>()

    private var errorTips: String? = null

    /**
     * 请求方式，默认为空
     */
    private var method : String = ""

    private var realCall : Call? = null

    private var showErrorToast = true
    private var showLoadingDialog = true

    var request : Request? = null
    /**
     * Defaults to FORM; subclasses that send a body read it to choose the encoding.
     */
    var contentType = ContentType.FORM

    /**
     * Set by execute before deliverResult; its mType decides which parsing branch onResponse
     * takes.
     */
    var resultCallback: ResultCallback<ResultData<T>>? = null
    /**
     * 构建Request
     * @param resultCallback 获取数据回调
     */
    abstract fun execute(resultCallback: ResultCallback<ResultData<T>>?): SwiftHttpClient

    fun cancel() {
        realCall?.cancel()
    }

    fun deliverResult(){
        // Needs request to have been set by the subclass's execute. A client is built from
        // HttpService.okhttp on every send, and the Call is stored so cancel() can reach it.
        realCall =  HttpService.okhttp.build().newCall(request!!)
        realCall!!.enqueue(object : Callback {
            // Covers transport errors and cancelled calls, where there is no HTTP response; the
            // request and exception go to onError.
            override fun onFailure(call: Call, e: IOException) {
                hideLoadingDialog()
                sendFailureStringCallback(request, e, resultCallback)
            }

            override fun onResponse(
                call: Call,
                response: Response
            ) {
                hideLoadingDialog()
                try {
                    println("Type ${resultCallback?.mType}")
                    // If the callback's data type is java.lang.String, the body is read by hand and
                    // data keeps the raw "data" field as text. Otherwise Gson maps the whole body
                    // to mType.
                    if (resultCallback?.mType.toString().endsWith("<java.lang.String>",true)){
                        // The body can be read only once. A missing body makes !! throw, which the
                        // catch below turns into onError.
                        val data = JSONObject(response.body?.string()!!)
                        val responseData = ResultData<T>().apply {
                            // The unchecked cast matches the String-typed branch. optString
                            // returns "" for absent keys, so a reply without "code" ends with code
                            // "" here and isSuccess false.
                            this.data = data.optString("data") as T
                            code = data.optString("code")
                            msg = data.optString("msg")
                        }
                        checkResponse(responseData)

                        sendSuccessResultCallback(responseData, resultCallback)
                    }
                    else{
                        val stringValue = response.body?.string()
                        // Gson maps the whole body to mType, which is expected to be ResultData of
                        // the data type. JSON fields that are absent stay null, so a reply without
                        // "code" counts as a success here.
                        val responseData: ResultData<T> = GsonUtils.fromJson(stringValue, resultCallback?.mType)
                        checkResponse(responseData)
                        sendSuccessResultCallback(responseData, resultCallback)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    sendFailureStringCallback(
                        response.request,
                        e,
                        resultCallback
                    )
                }
            }
        })
    }

    private fun showErrorToast(errorTips: String?, msg: String?, code: String?) {
        if(showErrorToast && errorTips != null) {
            // A non-empty server msg wins over errorTips, and the code is appended: msg "bad" with
            // code "5" shows "bad (5)". Nothing is shown unless errorTips was set.
            val tips = if(TextUtils.isEmpty(msg)) errorTips else msg
            showToastOnUiThread("$tips ($code)")
        }
    }

    fun errorTips(errorTips: String?): BaseRequest<T> {
        this.errorTips = errorTips
        return this
    }

    fun showErrorToast(showErrorToast: Boolean): BaseRequest<T> {
        this.showErrorToast = showErrorToast
        return this
    }

    private fun checkResponse(resultData: ResultData<T>) {
        if(resultData.code == "0") {
            return
        }
        // A 401 posts event 1102 and a relogin toast, then falls through to the general error
        // toast as well.
        if (resultData.code == "401") {
            //重新登录
            EventBusManager.post(1102)
            showToastOnUiThread(getLanguageString(R.string.relogin))
        }

        showErrorToast(errorTips, resultData.msg, resultData.code)

    }

    /**
     * 设置参数
     * @param param 参数
     */
    fun param(param: Param?): BaseRequest<T> {
        this.param = param
        return this
    }

    /**
     * 设置请求头
     * @param header 请求头
     */
    fun header(header: MutableMap<String, String>): BaseRequest<T> {
        this.header = header
        return this
    }

    /**
     * 添加单个请求头
     */
    fun addHeader(key: String, value: String): BaseRequest<T> {
        header[key] = value
        return this
    }

    /**
     * 给参数赋值
     */
    fun addParam(key: String, value: String?): BaseRequest<T> {
        // param is created on the first addParam, so it stays null, meaning no body or query,
        // until a value is added.
        if (param == null)
            param = Param()
        param?.add(key, value)
        return this
    }


    /**
     * 给参数赋值
     */
    @Throws(JSONException::class)
    fun addParam(key: String, value: Int?): BaseRequest<T> {
        if (param == null)
            param = Param()
        param?.add(key, value)
        return this
    }

    /**
     * 给参数赋值
     */
    @Throws(JSONException::class)
    fun addParam(key: String, value: Long?): BaseRequest<T> {
        if (param == null)
            param = Param()
        param?.add(key, value)
        return this
    }

    /**
     * 给参数赋值
     */
    @Throws(JSONException::class)
    fun addParam(key: String, value: Boolean?): BaseRequest<T> {
        if (param == null)
            param = Param()
        param?.add(key, value)
        return this
    }

    /**
     * Returns the first type argument of the generic superclass; for a subclass of Foo<User> it
     * yields User. A raw superclass throws.
     */
    private fun getSuperclassTypeParameter(subclass: Class<*>): Type {
        val superclass = subclass.genericSuperclass
        if (superclass is Class<*>) {
            throw RuntimeException("Miss type parameter.")
        }
        val parameterized = superclass as ParameterizedType
        return `$Gson$Types`.canonicalize(parameterized.actualTypeArguments[0])
    }

    private fun sendFailureStringCallback(
        request: Request?,
        exception: Exception,
        resultCallback: ResultCallback<ResultData<T>>?
    ) {
        // OkHttp runs enqueue callbacks on its own worker threads, so results are posted to the UI
        // thread before the caller sees them.
        runOnUiThread(Runnable { resultCallback?.onError(request, exception) })
    }

    private fun sendSuccessResultCallback(
        `object`: ResultData<T>,
        resultCallback: ResultCallback<ResultData<T>>?
    ) {
        runOnUiThread(Runnable { resultCallback?.onResponse(`object`) })
    }


    @SuppressLint("NewApi")
    fun Request.Builder.addHeaderMap(headerMap:Map<String,String>): Request.Builder {
        headerMap.forEach {
            addHeader(it.key,it.value)
        }
        return this
    }

    @SuppressLint("NewApi")
    fun HttpUrl.Builder.addQueryParamMap(headerMap:HashMap<String,String>): HttpUrl.Builder {
        headerMap.forEach {
            addQueryParameter(it.key,it.value)
        }
        return this
    }

    /**
     * Media type of the request body: JSON for text bodies, FORM for URL-encoded form bodies.
     */
    public enum class ContentType{
        JSON {
            override fun value(): MediaType? = "application/json".toMediaTypeOrNull()
        },
        FORM {
            override fun value(): MediaType? = "application/x-www-form-urlencoded".toMediaTypeOrNull()
        };

        abstract fun value(): MediaType?
    }

    fun hideLoadingDialog() {
        // Does nothing when showLoadingDialog(false) was set; it is called on both failure and
        // response.
        if(!showLoadingDialog) return
        runOnUiThread{
            DialogUtils.closeCountdownDialog()
        }
    }

    fun showLoadingDialog(showLoadingDialog: Boolean): BaseRequest<T> {
        this.showLoadingDialog = showLoadingDialog
        return this
    }

    fun showLoadingDialog() {
        // Called by execute before the request is built and sent.
        if(!showLoadingDialog) return
        runOnUiThread{
            DialogUtils.showWaitingDialog(0)
        }
    }
}
