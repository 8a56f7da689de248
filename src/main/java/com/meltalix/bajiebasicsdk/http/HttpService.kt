/*
 * Lazily builds one shared OkHttp client builder with fixed timeouts, request and response
 * logging, an in-memory cookie jar, and TLS checked against the platform trust store. The cookie
 * jar reads and writes cookieStore under its lock, keyed by cookieKey, so cookies last for the
 * life of the process and are shared by every client built from this builder. okhttp exposes the
 * OkHttpClient.Builder itself, so callers build the client.
 */
package com.meltalix.bajiebasicsdk.http

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient

object HttpService {

    /**
     * Kotlin lazy defaults to synchronized initialization, so concurrent first access creates the
     * builder once.
     */
    private val okhttpDelegate = lazy {
        val builder = OkHttpClient().newBuilder()
        builder.connectTimeout(20, TimeUnit.SECONDS)
        builder.readTimeout(40, TimeUnit.SECONDS)
        builder.writeTimeout(40, TimeUnit.SECONDS)
        builder.addInterceptor(
            LoggingInterceptor()
        )

        // Each response replaces the cookie list stored for its scheme, host and port; a host with
        // no entry sends no cookies.
        builder.cookieJar(object : CookieJar{
            override fun loadForRequest(url: HttpUrl): MutableList<Cookie> {
                return synchronized(cookieStore) {
                    cookieStore[cookieKey(url)]?.toMutableList() ?: mutableListOf()
                }
            }

            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                synchronized(cookieStore) {
                    cookieStore[cookieKey(url)] = cookies.toMutableList()
                }
            }

        })

        val trustManagers: Array<TrustManager> = arrayOf(
            ZTrustManager()
        )
        val sslContext = SSLContext.getInstance("SSL")
        sslContext.init(
            null, trustManagers,
            SecureRandom()
        )
        val sslFactory: SSLSocketFactory = sslContext.socketFactory
        // OkHttp needs the trust manager along with the factory; the cast holds because the
        // array's only element is a ZTrustManager.
        builder.sslSocketFactory(sslFactory, trustManagers[0] as X509TrustManager)

        builder
    }

    internal val cookieStore by lazy {
        hashMapOf<HttpUrl, MutableList<Cookie>>()
    }

    private fun cookieKey(url: HttpUrl): HttpUrl =
        url.newBuilder().encodedPath("/").query(null).fragment(null).build()

    val okhttp by okhttpDelegate

    /**
     * Delegates every check to the default X509 trust manager, so a chain the platform would
     * reject makes checkServerTrusted throw and the handshake fail.
     */
    class ZTrustManager : X509TrustManager {

        // Validates against the platform's default trust store
        private val defaultTrustManager: X509TrustManager by lazy {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        }

        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
            defaultTrustManager.checkClientTrusted(chain, authType)
        }

        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
            defaultTrustManager.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return defaultTrustManager.acceptedIssuers
        }
    }

}
