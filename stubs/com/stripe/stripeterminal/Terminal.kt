/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * A billing service stand-in: it keeps the connection token that the app's provider fetches,
 * discovers and connects one stand-in reader, and creates and cancels intents, so the app's flow
 * runs. It charges nothing: collecting or processing a payment (or a card to save) always ends in
 * a decline (DECLINED_BY_STRIPE_API). Every result callback comes later on the main looper, never
 * inside the call that started it.
 */
package com.stripe.stripeterminal

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.stripe.stripeterminal.external.callable.BluetoothReaderListener
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.callable.SetupIntentCallback
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.callable.UsbReaderListener
import com.stripe.stripeterminal.external.models.CollectConfiguration
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.Location
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentParameters
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.PaymentStatus
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.SetupIntentParameters
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.external.models.TerminalException.TerminalErrorCode
import com.stripe.stripeterminal.log.LogLevel
import java.util.Locale
import java.util.UUID

class Terminal private constructor(
    private val logLevel: LogLevel,
    private val tokenProvider: ConnectionTokenProvider,
    private val listener: TerminalListener
) {
    private val handler = Handler(Looper.getMainLooper())

    /** The last token the provider gave; null until then, or after a failed fetch. */
    @Volatile
    private var connectionToken: String? = null

    @Volatile
    private var connectedReader: Reader? = null

    @Volatile
    var connectionStatus: ConnectionStatus = ConnectionStatus.NOT_CONNECTED
        private set

    @Volatile
    var paymentStatus: PaymentStatus = PaymentStatus.NOT_READY
        private set

    /**
     * Reports the one stand-in reader on the asked method, in the asked location, then ends the
     * discovery.
     */
    fun discoverReaders(config: DiscoveryConfiguration, discoveryListener: DiscoveryListener, callback: Callback): Cancelable {
        log("discoverReaders ${config.discoveryMethod}, location ${config.location}")
        val method = config.discoveryMethod.name.lowercase(Locale.ROOT)
        val reader = Reader(
            "tmr_stand_in_$method", "STAND-IN-" + method.uppercase(Locale.ROOT),
            DeviceType("Stand-in reader"), null, config.location?.let { Location(it) }
        )
        return later({ callback.onFailure(it) }) {
            discoveryListener.onUpdateDiscoveredReaders(listOf(reader))
            callback.onSuccess()
        }
    }

    fun connectInternetReader(reader: Reader, config: ConnectionConfiguration, callback: ReaderCallback) {
        connect(reader, callback)
    }

    fun connectBluetoothReader(
        reader: Reader, config: ConnectionConfiguration.BluetoothConnectionConfiguration,
        readerListener: BluetoothReaderListener, callback: ReaderCallback
    ) {
        connect(reader, callback)
    }

    fun connectUsbReader(
        reader: Reader, config: ConnectionConfiguration.UsbConnectionConfiguration,
        readerListener: UsbReaderListener, callback: ReaderCallback
    ) {
        connect(reader, callback)
    }

    fun disconnectReader(callback: Callback) {
        log("disconnectReader")
        handler.post {
            connectedReader = null
            setStatus(ConnectionStatus.NOT_CONNECTED, PaymentStatus.NOT_READY)
            callback.onSuccess()
        }
    }

    fun createPaymentIntent(params: PaymentIntentParameters, callback: PaymentIntentCallback) {
        log("createPaymentIntent ${params.amount} ${params.currency}")
        handler.post {
            callback.onSuccess(
                PaymentIntent(newId("pi"), PaymentIntentStatus.REQUIRES_PAYMENT_METHOD, params.amount, params.currency)
            )
        }
    }

    fun cancelPaymentIntent(paymentIntent: PaymentIntent, callback: PaymentIntentCallback) {
        log("cancelPaymentIntent ${paymentIntent.id}")
        handler.post {
            callback.onSuccess(
                PaymentIntent(paymentIntent.id, PaymentIntentStatus.CANCELED, paymentIntent.amount, paymentIntent.currency)
            )
        }
    }

    fun collectPaymentMethod(
        paymentIntent: PaymentIntent, callback: PaymentIntentCallback, config: CollectConfiguration
    ): Cancelable {
        log("collectPaymentMethod ${paymentIntent.id}")
        return later({ callback.onFailure(it) }) { callback.onFailure(declined()) }
    }

    fun processPayment(paymentIntent: PaymentIntent, callback: PaymentIntentCallback) {
        log("processPayment ${paymentIntent.id}")
        setStatus(connectionStatus, PaymentStatus.PROCESSING)
        handler.post {
            setStatus(connectionStatus, if (connectedReader != null) PaymentStatus.READY else PaymentStatus.NOT_READY)
            callback.onFailure(declined())
        }
    }

    fun createSetupIntent(params: SetupIntentParameters, callback: SetupIntentCallback) {
        log("createSetupIntent ${params.customer}")
        handler.post { callback.onSuccess(SetupIntent(newId("seti"), params.customer)) }
    }

    fun collectSetupIntentPaymentMethod(
        setupIntent: SetupIntent, customerConsentCollected: Boolean, callback: SetupIntentCallback
    ): Cancelable {
        log("collectSetupIntentPaymentMethod ${setupIntent.id}")
        return later({ callback.onFailure(it) }) { callback.onFailure(declined()) }
    }

    fun confirmSetupIntent(setupIntent: SetupIntent, callback: SetupIntentCallback) {
        log("confirmSetupIntent ${setupIntent.id}")
        handler.post { callback.onFailure(declined()) }
    }

    /**
     * A reader connects only with a connection token; when none is held, the provider is asked
     * first and a failed fetch fails the connection.
     */
    private fun connect(reader: Reader, callback: ReaderCallback) {
        log("connect ${reader.id}")
        handler.post {
            if (connectedReader != null) {
                callback.onFailure(
                    TerminalException(TerminalErrorCode.ALREADY_CONNECTED_TO_READER, "Already connected to a reader")
                )
            } else if (connectionToken != null) {
                finishConnect(reader, callback)
            } else {
                fetchConnectionToken { e -> if (e == null) finishConnect(reader, callback) else callback.onFailure(e) }
            }
        }
    }

    private fun finishConnect(reader: Reader, callback: ReaderCallback) {
        if (connectedReader != null) {
            callback.onFailure(
                TerminalException(TerminalErrorCode.ALREADY_CONNECTED_TO_READER, "Already connected to a reader")
            )
            return
        }
        connectedReader = reader
        setStatus(ConnectionStatus.CONNECTED, PaymentStatus.READY)
        callback.onSuccess(reader)
    }

    private fun fetchConnectionToken(done: (TerminalException?) -> Unit) {
        tokenProvider.fetchConnectionToken(object : ConnectionTokenCallback {
            override fun onSuccess(token: String) {
                connectionToken = token
                handler.post { done(null) }
            }

            override fun onFailure(e: ConnectionTokenException) {
                connectionToken = null
                handler.post {
                    done(TerminalException(TerminalErrorCode.CONNECTION_TOKEN_PROVIDER_ERROR, e.message ?: "", e))
                }
            }
        })
    }

    private fun setStatus(connection: ConnectionStatus, payment: PaymentStatus) {
        if (connectionStatus != connection) {
            connectionStatus = connection
            listener.onConnectionStatusChange(connection)
        }
        if (paymentStatus != payment) {
            paymentStatus = payment
            listener.onPaymentStatusChange(payment)
        }
    }

    private fun declined() = TerminalException(TerminalErrorCode.DECLINED_BY_STRIPE_API, "Your card was declined.")

    private fun newId(prefix: String) = prefix + "_" + UUID.randomUUID().toString().replace("-", "")

    private fun log(message: String) {
        if (logLevel == LogLevel.VERBOSE) Log.v(TAG, message)
    }

    /**
     * Runs [work] on the main looper unless it is cancelled first; a cancel gives the operation's
     * callback a CANCELED failure through [onCanceled].
     */
    private fun later(onCanceled: (TerminalException) -> Unit, work: () -> Unit): Cancelable {
        val operation = object : Runnable, Cancelable {
            private var done = false

            override fun run() {
                if (!done) {
                    done = true
                    work()
                }
            }

            override fun cancel(callback: Callback) {
                handler.post {
                    if (!done) {
                        done = true
                        onCanceled(TerminalException(TerminalErrorCode.CANCELED, "The operation was canceled"))
                    }
                    callback.onSuccess()
                }
            }
        }
        handler.post(operation)
        return operation
    }

    companion object {
        private const val TAG = "Terminal"

        @Volatile
        private var instance: Terminal? = null

        /**
         * Makes the one terminal and asks the app's provider for its first connection token.
         */
        @JvmStatic
        @Synchronized
        fun initTerminal(
            context: Context, logLevel: LogLevel, tokenProvider: ConnectionTokenProvider, listener: TerminalListener
        ) {
            check(instance == null) { "Terminal is already initialized" }
            val terminal = Terminal(logLevel, tokenProvider, listener)
            instance = terminal
            terminal.handler.post { terminal.fetchConnectionToken {} }
        }

        @JvmStatic
        fun isInitialized(): Boolean = instance != null

        @JvmStatic
        fun getInstance(): Terminal =
            instance ?: throw IllegalStateException("Terminal.initTerminal must be called first")
    }
}
