/*
 * Base class for request callbacks. At construction it captures the type argument that the
 * concrete subclass gives ResultCallback, so a response can be parsed into that type.
 * getSuperclassTypeParameter reads the subclass's generic superclass. A subclass that names no
 * type argument has a plain Class there and throws RuntimeException. canonicalize converts the
 * reflected type into Gson's own comparable form.
 */
package com.meltalix.bajiebasicsdk.http

import com.google.gson.internal.`$Gson$Types`
import okhttp3.Request
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 请求结果回调，须以匿名子类带上泛型参数创建，如 object : ResultCallback<ResultData<String>>()
 */
abstract class ResultCallback<T> {

    /**
     * 子类声明的泛型类型，BaseRequest 据此解析响应体
     */
    val mType: Type = getSuperclassTypeParameter(javaClass)

    abstract fun onError(request: Request?, exception: Exception?)

    abstract fun onResponse(response: T)

    companion object {
        private fun getSuperclassTypeParameter(subclass: Class<*>): Type {
            val superclass = subclass.genericSuperclass
            if (superclass is Class<*>) {
                throw RuntimeException("Miss type parameter.")
            }
            // Only the direct superclass is read, so the type argument must be written on the
            // class that extends ResultCallback itself.
            val parameterized = superclass as ParameterizedType
            return `$Gson$Types`.canonicalize(parameterized.actualTypeArguments[0])
        }
    }
}
