/*
 * Builds an SSL socket factory on a TLS context that trusts the platform's default certificates,
 * and limits every socket it returns to TLSv1.1 and TLSv1.2. The init block loads and checks the
 * trust managers first, then builds the context from them and keeps that context's factory as the
 * delegate. Each createSocket overload forwards to the delegate and passes the result through
 * enableTls, while the cipher-suite queries are forwarded unchanged.
 */
package com.meltalix.bajiepowersdk.services

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.net.UnknownHostException
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.Arrays

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

	class TLSSocketFactory @Throws(KeyManagementException::class, KeyStoreException::class, NoSuchAlgorithmException::class) constructor() : SSLSocketFactory() {
		/**
		 * Set only by initTrustManagers, and reading it earlier throws, so that call must stay
		 * first in init.
		 */
		private lateinit var trustManagers: Array<TrustManager>
		private val delegate: SSLSocketFactory

		/**
		 * The cast cannot fail because initTrustManagers only accepts a one-element array whose
		 * element is an X509TrustManager.
		 */
		val trustManager: X509TrustManager
			get() = trustManagers[0] as X509TrustManager

		init {
			this.initTrustManagers()
			val context = SSLContext.getInstance("TLS")
			// Null key managers means no client certificate is offered, and a null random source
			// lets the context pick its default.
			context.init(null, this.trustManagers, null)
			this.delegate = context.socketFactory
		}

		@Throws(KeyStoreException::class, NoSuchAlgorithmException::class)
		private fun initTrustManagers() {
			val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
			// A null KeyStore makes the factory fall back to the system's default trusted
			// certificates.
			factory.init(null as KeyStore?)
			val trustManagers = factory.trustManagers
			// Any other shape, such as two managers or a non-X509 one, aborts construction with an
			// IllegalStateException that lists what was found.
			if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
				throw IllegalStateException(
					("Unexpected default trust managers:"
						+ Arrays.toString(trustManagers))
				)
			} else {
				this.trustManagers = trustManagers
			}
		}

		override fun getDefaultCipherSuites(): Array<String> {
			return this.delegate.defaultCipherSuites
		}

		override fun getSupportedCipherSuites(): Array<String> {
			return this.delegate.supportedCipherSuites
		}

		@Throws(IOException::class)
		override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket {
			return this.enableTls(this.delegate.createSocket(s, host, port, autoClose))
		}

		@Throws(IOException::class, UnknownHostException::class)
		override fun createSocket(host: String, port: Int): Socket {
			return this.enableTls(this.delegate.createSocket(host, port))
		}

		@Throws(IOException::class, UnknownHostException::class)
		override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket {
			return this.enableTls(this.delegate.createSocket(host, port, localHost, localPort))
		}

		@Throws(IOException::class)
		override fun createSocket(host: InetAddress, port: Int): Socket {
			return this.enableTls(this.delegate.createSocket(host, port))
		}

		@Throws(IOException::class)
		override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket {
			return this.enableTls(this.delegate.createSocket(address, port, localAddress, localPort))
		}

		@Throws(IOException::class)
		override fun createSocket(): Socket {
			return this.enableTls(this.delegate.createSocket())
		}

		private fun enableTls(socket: Socket): Socket {
			if (socket is SSLSocket) {
				// This replaces the enabled list outright, so SSLv3, TLSv1 and TLSv1.3 are off
				// even where the platform supports them; non-SSL sockets pass through untouched.
				socket.enabledProtocols = arrayOf("TLSv1.1", "TLSv1.2")
			}
			return socket
		}
	}
