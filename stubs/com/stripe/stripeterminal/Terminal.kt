/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * A billing service stand-in: it keeps the connection token that the app's provider fetches (one
 * for each connection), discovers and connects one stand-in reader, and creates and cancels
 * intents, so the app's flow runs. A collection waits for a card on the stand-in reader
 * (presentCard, the customer's part). It charges nothing: processing a payment (or confirming a
 * card to save) always ends in a decline (DECLINED_BY_STRIPE_API); only a switch that exists among
 * the tests alone (PaidSwitch, see approved()) lets it authorize. Every result callback comes later
 * on the main looper, never inside the call that started it.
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
import com.stripe.stripeterminal.external.models.CaptureMethod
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

    /** The collection waiting for a card, or null. */
    @Volatile
    private var waitingForCard: Runnable? = null

    /**
     * A card tapped on the stand-in reader (the customer's part; the start's command list and the
     * tests call it): the waiting collection goes on. False when no collection waits for a card.
     */
    fun presentCard(): Boolean {
        val collection = waitingForCard ?: return false
        waitingForCard = null
        handler.post(collection)
        return true
    }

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
                PaymentIntent(
                    newId("pi"), PaymentIntentStatus.REQUIRES_PAYMENT_METHOD, params.amount, params.currency,
                    params.captureMethod
                )
            )
        }
    }

    fun cancelPaymentIntent(paymentIntent: PaymentIntent, callback: PaymentIntentCallback) {
        log("cancelPaymentIntent ${paymentIntent.id}")
        handler.post {
            callback.onSuccess(paymentIntent.copy(PaymentIntentStatus.CANCELED))
        }
    }

    fun collectPaymentMethod(
        paymentIntent: PaymentIntent, callback: PaymentIntentCallback, config: CollectConfiguration
    ): Cancelable {
        log("collectPaymentMethod ${paymentIntent.id}")
        return onCard({ callback.onFailure(it) }) {
            callback.onSuccess(paymentIntent.copy(PaymentIntentStatus.REQUIRES_CONFIRMATION))
        }
    }

    fun processPayment(paymentIntent: PaymentIntent, callback: PaymentIntentCallback) {
        log("processPayment ${paymentIntent.id}")
        setStatus(connectionStatus, PaymentStatus.PROCESSING)
        handler.post {
            setStatus(connectionStatus, if (connectedReader != null) PaymentStatus.READY else PaymentStatus.NOT_READY)
            // Manual capture leaves the authorized amount to be captured later.
            if (approved()) callback.onSuccess(
                paymentIntent.copy(
                    if (paymentIntent.captureMethod == CaptureMethod.Manual) PaymentIntentStatus.REQUIRES_CAPTURE
                    else PaymentIntentStatus.SUCCEEDED
                )
            ) else callback.onFailure(declined())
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
        return onCard({ callback.onFailure(it) }) { callback.onSuccess(setupIntent) }
    }

    fun confirmSetupIntent(setupIntent: SetupIntent, callback: SetupIntentCallback) {
        log("confirmSetupIntent ${setupIntent.id}")
        handler.post { if (approved()) callback.onSuccess(setupIntent) else callback.onFailure(declined()) }
    }

    /**
     * A reader connects only with a connection token, and each connection uses up its own; when none
     * is held, the provider is asked first and a failed fetch fails the connection.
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
        connectionToken = null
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

    /**
     * The card is authorized only while PaidSwitch.paid is set: a class that exists among the tests
     * alone (src/test), so nothing in the app or the start can make a payment pass.
     */
    private fun approved(): Boolean = try {
        Class.forName("com.stripe.stripeterminal.PaidSwitch").getField("paid").getBoolean(null)
    } catch (e: ReflectiveOperationException) {
        false
    }

    private fun PaymentIntent.copy(status: PaymentIntentStatus) = PaymentIntent(id, status, amount, currency, captureMethod)

    private fun newId(prefix: String) = prefix + "_" + UUID.randomUUID().toString().replace("-", "")

    private fun log(message: String) {
        if (logLevel == LogLevel.VERBOSE) Log.v(TAG, message)
    }

    /**
     * Runs [work] on the main looper unless it is cancelled first; a cancel gives the operation's
     * callback a CANCELED failure through [onCanceled].
     */
    private fun later(onCanceled: (TerminalException) -> Unit, work: () -> Unit): Cancelable {
        val operation = operation(onCanceled, work)
        handler.post(operation)
        return operation
    }

    /** Runs [work] once a card is presented, unless it is cancelled first (as [later]). */
    private fun onCard(onCanceled: (TerminalException) -> Unit, work: () -> Unit): Cancelable {
        val operation = operation(onCanceled, work)
        waitingForCard = operation
        return operation
    }

    private fun operation(onCanceled: (TerminalException) -> Unit, work: () -> Unit) =
        object : Runnable, Cancelable {
            private var done = false

            override fun run() {
                if (!done) {
                    done = true
                    work()
                }
            }

            override fun cancel(callback: Callback) {
                handler.post {
                    if (waitingForCard === this) waitingForCard = null
                    if (!done) {
                        done = true
                        onCanceled(TerminalException(TerminalErrorCode.CANCELED, "The operation was canceled"))
                    }
                    callback.onSuccess()
                }
            }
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
