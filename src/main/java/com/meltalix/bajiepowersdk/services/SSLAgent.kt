/*
 * Replaces the process-wide HttpsURLConnection defaults with a TLS context whose trust manager
 * accepts every client and server certificate chain, together with a hostname verifier that
 * returns true for every host. This applies to HttpsURLConnection instances created after the call
 * that do not set their own factory. It does not reach the OkHttp client built in
 * PosHttpRequestUtils, which does not use these defaults.
 */
package com.meltalix.bajiepowersdk.services

import android.annotation.SuppressLint

import java.security.SecureRandom
import java.security.cert.X509Certificate

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

object SSLAgent {

    @SuppressLint("BadHostnameVerifier")
    fun handleSSLHandshake() {
        // Any exception from getInstance or init is swallowed, so the earlier defaults stay in
        // place and the caller gets no signal.
        try {
            val trustAllCerts = arrayOf<TrustManager>(object : X509TrustManager {

                // Reports no accepted issuers, so a server asking for a client certificate gets no
                // issuer list.
                override fun getAcceptedIssuers():Array<X509Certificate> {
                    return arrayOf()
                }

                @SuppressLint("TrustAllX509TrustManager")
                override fun checkClientTrusted(certs: Array<X509Certificate?>?, authType: String?) {
                }

                @SuppressLint("TrustAllX509TrustManager")
                override fun checkServerTrusted(certs: Array<X509Certificate?>?, authType: String?) {
                }
            })
            val sc = SSLContext.getInstance("TLS")
            sc.init(null, trustAllCerts, SecureRandom())
            // The factory is read when a connection is created, so connections opened before this
            // call keep the one they already have.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.socketFactory)
            HttpsURLConnection.setDefaultHostnameVerifier(HostnameVerifier { _: String?, _: SSLSession? -> true })
        } catch (ignored: Exception) {
        }
    }
}
