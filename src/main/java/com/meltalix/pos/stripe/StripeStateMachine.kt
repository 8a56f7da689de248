/*
 * Drives a Stripe Terminal card reader through a hierarchical state machine: terminal
 * initialisation, reader discovery and connection, a backend device check, creation of a payment
 * or setup intent, card collection and processing, then back to a fresh intent. Each state reacts
 * to StripePosCommand messages, usually by first transitioning to the state that handles the next
 * expected message and then starting an asynchronous Terminal or HTTP call whose callback sends
 * that message. A message a state does not handle passes to its parent, so reconnect, token
 * refresh and disconnect requests raised in deep states end up in InitTerminalState or
 * DiscoverReadersState. The machine keeps the current intent, the cancel handle for card
 * collection and several flags that states and callbacks share. It also persists the open intent
 * as JSON in SpUtils so a leftover one can be cancelled before the next one is created.
 */
package com.meltalix.pos.stripe

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Message
import com.meltalix.bajiebasicsdk.R
import com.meltalix.bajiebasicsdk.isFireVolt
import com.meltalix.bajiebasicsdk.isRevive
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.bean.BaseResultData
import com.meltalix.bajiepowersdk.bean.CheckDeviceBean
import com.meltalix.bajiepowersdk.bean.CreateStripeUserBean
import com.meltalix.bajiepowersdk.constants.PosOperateType
import com.meltalix.bajiepowersdk.constants.ReportErrorCode
import com.meltalix.bajiepowersdk.observer.PosManageObserver
import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import com.meltalix.bajiepowersdk.services.HttpResultObserver
import com.meltalix.bajiepowersdk.services.PosHttpRequestUtils
import com.meltalix.bajiepowersdk.statemachine.State
import com.meltalix.bajiepowersdk.statemachine.StateMachine
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.DevicesInfoUtils
import com.meltalix.bajiepowersdk.utils.GsonUtils
import com.meltalix.bajiepowersdk.utils.SpUtils
import com.meltalix.pos.stripe.constants.StripePosCommand
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.callable.SetupIntentCallback
import com.stripe.stripeterminal.external.models.CaptureMethod
import com.stripe.stripeterminal.external.models.CardPresentParameters
import com.stripe.stripeterminal.external.models.CollectConfiguration
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.DiscoveryMethod
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentParameters
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.PaymentMethodOptionsParameters
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderDisplayMessage
import com.stripe.stripeterminal.external.models.ReaderInputOptions
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.SetupIntentParameters
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.external.models.TerminalException.TerminalErrorCode
import com.stripe.stripeterminal.log.LogLevel
import logging.Logger2 as MessageLogger
import logging.ErrorLogger
import java.util.Locale
import java.util.Timer

/**
 * stripePosV1 is the owner whose reconnectionCount is reset after each successful reader
 * connection, and posName names the machine for the base StateMachine.
 */
class StripeStateMachine(
    context: Context, posName: String,
    internal val stripePosV1: StripePosV1
) : StateMachine(posName) {
    private val defaultState: DefaultState
    private val discoverReadersState: DiscoverReadersState
    private val createPaymentState: CreatePaymentIntentState
    private val collectPaymentMethodState: CollectPaymentMethodState
    private val processPaymentState: ProcessPaymentState
    private val initTerminalState: InitTerminalState?
    private val lock = Object()
    /**
     * Last successful device-check result. createStripeUser's success path and the RENT_SUCCESS
     * handling read it, the first with !!, so checkDevices must have succeeded before them.
     */
    private var mCheckDevice: CheckDeviceBean? = null
    /**
     * Intent currently being collected or processed. It is set when creation succeeds and cleared
     * only when the cancel call in cancelPreviousPaymentIntent succeeds.
     */
    var mPaymentIntent: PaymentIntent? = null
    /**
     * Handle returned by collectPaymentMethod or collectSetupIntentPaymentMethod. cancelCollectPay
     * uses it to stop a running card read and nulls it once the cancel succeeds.
     */
    var mCancelableCollectPay: Cancelable? = null
    internal var discoverReadersFailureCount = 0
    /**
     * Customer id kept by createSetupIntent and sent to the backend together with the setup intent
     * id after confirmSetupIntent succeeds.
     */
    private var mCustomerId = ""
    /**
     * True while ProcessPaymentState is active; createStripeApiError also sets it. Only this class
     * writes it.
     */
    var isWaitPayment: Boolean = false
        private set
    /**
     * When true, checkDevices goes through createStripeUser so that a card is saved for a customer
     * instead of only being charged.
     */
    internal var isSaveCardPayment: Boolean = false
    /**
     * Derived in checkDevices from yajin > 0. With a positive yajin the card is saved through a
     * payment intent that carries a customer, otherwise through a setup intent. Every state tests
     * isSaveCardPayment && !isSaveAfterPayment to pick the setup-intent branch.
     */
    private var isSaveAfterPayment = false
    /**
     * Set by cancelPreviousPaymentIntent and consumed once by createPaymentIntent, which then
     * skips cancelIncompletePaymentIntent on that creation.
     */
    private var isCancelPreviousPaymentIntent = false
    /**
     * True from the start of disconnectReader until its callback. While it is set,
     * collectPaymentFailure ignores the CANCELED error caused by the disconnect's own
     * cancelCollectPay.
     */
    private var isDisConnectReader = false
    /**
     * Set when collectPayment starts. collectPaymentFailure retries collection after a card read
     * error only while this is true.
     */
    internal var isCollectPayRunning: Boolean = false
    /**
     * Set when a RECONNECT is handled and cleared when collection starts again. While it is true,
     * ProcessPaymentState ignores card-read timeouts and user cancels instead of creating a new
     * intent.
     */
    private var isReconnectingPos = false
    /**
     * Serial number of the connected reader, filled in by StripeReaderCallback. It is sent with
     * the device check, with user creation and with every operation report.
     */
    internal var serialNumber: String? = null
    /**
     * Reset to true each time a new payment or setup intent is about to be created.
     */
    internal var isCanCancelCollectPay: Boolean = true
    private var mDeviceName = ""
    /**
     * False only after a POS_DISCONNECT report or after disconnectReader; any other report through
     * collectPosConnectInfo sets it to true. createPaymentIntent uses it to report POS_CONNECTED
     * for the first intent after a connect and POS_RECREATE_PAYMENT_INTENT after that.
     */
    private var isPosConnected = false
    /**
     * Cleared by CreatePaymentIntentState on PAYMENT_FAILURE so the intent created right after a
     * failed payment does not report the POS online again. The next outcome of
     * createPaymentIntent, success or failure, sets it back to true.
     */
    private var isUpdatePosStatus = true

    /**
     * State Machine Initialization
     */
    init {
        defaultState = DefaultState()
        initTerminalState = InitTerminalState(context)
        discoverReadersState = DiscoverReadersState()
        createPaymentState = CreatePaymentIntentState()
        collectPaymentMethodState = CollectPaymentMethodState()
        processPaymentState = ProcessPaymentState()
        // addState(child, parent) builds one chain: DefaultState, then InitTerminalState,
        // DiscoverReadersState, CreatePaymentIntentState, CollectPaymentMethodState and
        // ProcessPaymentState. When processMessage returns false the message goes to the parent,
        // so deeper states inherit reconnect, token and disconnect handling from the upper ones.
        addState(defaultState)
        addState(initTerminalState, defaultState)
        addState(discoverReadersState, initTerminalState)
        addState(createPaymentState, discoverReadersState)
        addState(collectPaymentMethodState, createPaymentState)
        addState(processPaymentState, collectPaymentMethodState)
        // Until INIT_TERMINAL arrives the machine stays in DefaultState and makes no Terminal SDK
        // calls.
        setInitialState(defaultState)
    }

    /**
     * Cancel Collect Pay
     */
    internal fun cancelCollectPay() {
        BaJieLog.i(TAG, "start cancel CollectPay")
        // Cancelling the collection and cancelling the intent are independent steps.
        // cancelPreviousPaymentIntent runs even when no collection is active, and a failed collect
        // cancel is only logged, which leaves mCancelableCollectPay set.
        if (mCancelableCollectPay != null) {
            mCancelableCollectPay!!.cancel(object : Callback {
                override fun onSuccess() {
                    BaJieLog.w(TAG, "cancelableCollectPay.cancel success")
                    mCancelableCollectPay = null
                }

                override fun onFailure(e: TerminalException) {
                    BaJieLog.e(
                        TAG,
                        "cancelableCollectPay.cancel failure:" + e.message + ":" + e.errorCode, e
                    )
                }
            })
        }
        cancelPreviousPaymentIntent()
    }

    /**
     * Cancel the incomplete payment intent saved locally
     */
    private fun cancelIncompletePaymentIntent() {
        // SpUtils holds the JSON of the last created intent until processing starts or the intent
        // is cancelled. An empty string means nothing is pending.
        val paymentIntent = SpUtils.incompletePaymentIntent
        if (paymentIntent.isNotEmpty()) {
            val intent = GsonUtils.fromJson(paymentIntent, PaymentIntent::class.java)
            BaJieLog.d(TAG, "cancelIncompletePaymentIntent id:" + intent.id + ", status:" + intent.status)
            // Only intents that are neither CANCELED nor SUCCEEDED are sent to the Terminal for
            // cancelling; a finished one just clears the stored JSON. The status tested is the one
            // saved at creation time.
            if (intent.status != PaymentIntentStatus.CANCELED && intent.status != PaymentIntentStatus.SUCCEEDED) {
                Terminal.getInstance().cancelPaymentIntent(intent, CancelIncompletePaymentIntentCallback())
            } else {
                BaJieLog.d(TAG, "cancelIncompletePaymentIntent is canceled, id:" + intent.id)
                SpUtils.saveIncompletePaymentIntent("")
            }
        }
    }

    /**
     * cancel previous pay intent
     */
    private fun cancelPreviousPaymentIntent() {
        // With no current intent nothing is cancelled and isCancelPreviousPaymentIntent is left
        // unchanged, so the next createPaymentIntent still checks the stored intent.
        if (mPaymentIntent != null) {
            BaJieLog.i(
                TAG,
                "cancelPreviousPaymentIntent id:" + mPaymentIntent!!.id + ", status:" + mPaymentIntent!!.status
            )
            // Set before the asynchronous cancel so the following createPaymentIntent does not
            // cancel the stored intent as well. Both references come from the same intent, saved
            // in createPaymentIntent's success callback.
            isCancelPreviousPaymentIntent = true
            if (mPaymentIntent!!.status != PaymentIntentStatus.CANCELED && mPaymentIntent!!.status != PaymentIntentStatus.SUCCEEDED) {
                Terminal.getInstance().cancelPaymentIntent(mPaymentIntent!!, object : PaymentIntentCallback {
                    override fun onSuccess(paymentIntent: PaymentIntent) {
                        SpUtils.saveIncompletePaymentIntent("")
                        MessageLogger.log("cancelPreviousPaymentIntent success id:", paymentIntent.id, TAG)
                        // Only a successful cancel drops the reference. On failure the intent
                        // stays in mPaymentIntent and in SpUtils.
                        mPaymentIntent = null
                    }

                    override fun onFailure(e: TerminalException) {
                        BaJieLog.e(
                            TAG, "cancelPreviousPaymentIntent failure:" + e.message + ":" + e.errorCode, e
                        )
                    }
                })
            } else {
                // A finished intent is not sent to the Terminal, but mPaymentIntent keeps pointing
                // at it.
                SpUtils.saveIncompletePaymentIntent("")
                BaJieLog.w(TAG, "cancelPreviousPaymentIntent is canceled, id:" + mPaymentIntent!!.id)
            }
        }
    }

    /**
     * cancel process failed payment intent
     *
     * @param paymentIntent
     */
    internal fun cancelProcessFailedPaymentIntent(paymentIntent: PaymentIntent) {
        // Applies the same status rule as for the incomplete intent to the SpUtils slot that holds
        // an intent whose processing failed. createPaymentIntent calls this after each new intent
        // is created.
        BaJieLog.d(TAG, "cancelProcessFailedPaymentIntent id:" + paymentIntent.id + ", status:" + paymentIntent.status)
        if (paymentIntent.status != PaymentIntentStatus.CANCELED && paymentIntent.status != PaymentIntentStatus.SUCCEEDED) {
            Terminal.getInstance().cancelPaymentIntent(paymentIntent, CancelProcessFailedPaymentIntentCallback())
        } else {
            MessageLogger.log("cancelIncompletePaymentIntent is canceled, id:", paymentIntent.id, TAG)
            SpUtils.saveProcessFailedPaymentIntent("")
        }
    }

    /**
     * Check Device
     */
    private fun checkDevices() {
        // Asks the backend, by QR code and reader serial number, for the shop data, amount and
        // currency. A transport failure retries after 30000 ms and a backend error after 20000 ms
        // through CHECK_DEVICE_FAIL. CollectPaymentMethodState handles that message by calling
        // this method again.
        PosHttpRequestUtils.get().checkStripeDevice(
            BaJieGlobal.QRCode, serialNumber
        ).subscribe(object : HttpResultObserver<BaseResultData<CheckDeviceBean>>() {
            override fun onFail(throwable: Throwable) {
                DevicesInfoUtils.reportErrorLog(ReportErrorCode.STRIPE_CHECK_DEVICE_ERROR, throwable.message)
                createStripeApiFail(throwable)
            }

            override fun onSuccess(checkDeviceBean: BaseResultData<CheckDeviceBean>) {
                if (checkDeviceBean.isSuccess) {
                    // Example: with isSaveCardPayment and a yajin of 5, isSaveAfterPayment becomes
                    // true and the customer is attached to a payment intent. With a yajin of 0 a
                    // setup intent is created instead.
                    mCheckDevice = checkDeviceBean.data!!
                    if (isSaveCardPayment) {
                        isSaveAfterPayment = mCheckDevice?.yajin!! > 0
                        createStripeUser()
                    } else {
                        // Plain rental with no customer, so createPaymentIntent sets no future
                        // usage.
                        createPaymentIntent(mCheckDevice!!, "")
                    }
                } else {
                    DevicesInfoUtils.reportErrorLog(ReportErrorCode.STRIPE_CHECK_DEVICE_ERROR, checkDeviceBean.errorMsg)
                    createStripeApiError(checkDeviceBean)
                }
            }
        })
    }

    /**
     * Comfirm Setup Intent
     *
     * @param setupIntent
     */

    private fun confirmSetupIntent(setupIntent: SetupIntent) {
        // Runs from ProcessPaymentState once a card has been collected for a setup intent. On
        // success the backend receives the customer id and the setup intent id. On failure
        // paymentFailure shows the error and schedules PAYMENT_FAILURE, which leads to a new
        // CREATE_PAYMENT_INTENT.
        Terminal.getInstance().confirmSetupIntent(setupIntent, object : SetupIntentCallback {
            override fun onSuccess(setupIntent: SetupIntent) {
                PosHttpRequestUtils.get()
                    .saveCardConfirm(mCustomerId, setupIntent.id)
                    .subscribe(ConfirmSetupIntentObserver(this@StripeStateMachine))
            }

            override fun onFailure(e: TerminalException) {
                val errorCode = e.errorCode
                val errMsg = "confirmSetupIntent.onFailure:" + errorCode + ", " + e.errorMessage
                BaJieLog.e(TAG, errMsg, e)
                DevicesInfoUtils.reportErrorLog(ReportErrorCode.STRIPE_CONFIRM_SETUP_INTENT_FAILURE, errMsg)
                collectPosConnectInfo(PosOperateType.SWIPE_CARD_EXCEPTION, errMsg)
                paymentFailure(e.errorMessage, errorCode)
            }
        })
    }

    /**
     * Create Payment Intent
     *
     * @param checkDevice
     * @param customerId
     */
    private fun createPaymentIntent(checkDevice: CheckDeviceBean, customerId: String?) {
        // Resets the screen and builds a manual-capture payment intent. On success the intent is
        // stored and COLLECT_PAYMENT_METHOD goes to CollectPaymentMethodState, which was entered
        // before checkDevices ran.
        isCanCancelCollectPay = true
        BaJieLog.d(TAG, "start createPaymentIntent")
        ShowMessageObserver.get().closeCountdownDialog()
        ShowMessageObserver.get().processMessage("")
        // Skips cancelling the stored intent once, right after cancelPreviousPaymentIntent has
        // handled it, and clears the flag for the next round.
        if (!isCancelPreviousPaymentIntent) {
            cancelIncompletePaymentIntent()
        } else {
            isCancelPreviousPaymentIntent = false
        }
        // LinkedHashMap keeps the metadata keys in insertion order. Null names from the backend
        // become empty strings.
        val hashMap: MutableMap<String, String> = LinkedHashMap()
        hashMap["distributor"] = checkDevice.agentName ?: ""
        hashMap["merchant_name"] = checkDevice.shopName ?: ""
        hashMap["station_id"] = BaJiePowerInfo.get().deviceId
        hashMap["origin"] = "pos"

        // The !! here and on yajin throw outside the try block below when currency or yajin is
        // missing, so no intent is created and no message is sent.
        val currency = checkDevice.currency?.pCurrency!!.lowercase(Locale.ROOT)
        val builder = PaymentIntentParameters.Builder()
        // The amount is yajin scaled by 100: a yajin of 5 gives 500 in the lower-cased currency,
        // for example usd. With manual capture, processing only authorises the amount and does not
        // capture it.
        builder
            .setAmount((100 * checkDevice.yajin!!).toLong())
            .setCurrency(currency)
            .setCaptureMethod(CaptureMethod.Manual)
            .setMetadata(hashMap)

        // Sets off_session future usage together with the customer so the saved card can be
        // charged later without the cardholder. Only the save-after-payment path passes a customer
        // here.
        if (!customerId.isNullOrEmpty()) {
            builder.setSetupFutureUsage("off_session")
            builder.setCustomer(customerId)
        }
        // Asks for extended and incremental authorisation on card-present payments, so the hold
        // can last longer and be raised later when the card supports it.
        val parameters = CardPresentParameters.Builder()
            .setRequestExtendedAuthorization(true)
            .setRequestIncrementalAuthorizationSupport(true)
            .build()
        builder.setPaymentMethodOptionsParameters(
            PaymentMethodOptionsParameters
                .Builder()
                .setCardPresentParameters(parameters)
                .build()
        )

        try {
            Terminal.getInstance().createPaymentIntent(builder.build(), object : PaymentIntentCallback {
                override fun onSuccess(paymentIntent: PaymentIntent) {
                    MessageLogger.log("createPaymentIntentCallback onSuccess:", paymentIntent.id, TAG)
                    // Cancel a payment intent left over from a failed processPayment
                    val processFailedPaymentIntent = SpUtils.processFailedPaymentIntent
                    if (processFailedPaymentIntent.isNotEmpty()) {
                        try {
                            BaJieLog.d(TAG, "exist process failed payment intent")
                            val intent = GsonUtils.fromJson(
                                processFailedPaymentIntent,
                                PaymentIntent::class.java
                            )
                            cancelProcessFailedPaymentIntent(intent)
                        } catch (e: Exception) {
                            // A stored value that cannot be parsed is dropped so it is not tried
                            // again on every creation.
                            SpUtils.saveProcessFailedPaymentIntent("")
                            MessageLogger.log("parser processErrorPaymentIntent error:", e.message, TAG)
                        }
                    }
                    val paymentIntentJson = GsonUtils.toJson(paymentIntent)
                    // Stored before collection so that a later creation can cancel it through
                    // cancelIncompletePaymentIntent if it never reaches processing. processPayment
                    // clears it.
                    SpUtils.saveIncompletePaymentIntent(paymentIntentJson)

                    // After a PAYMENT_FAILURE round the online status update is skipped once and
                    // the flag is restored.
                    if (!isUpdatePosStatus) {
                        isUpdatePosStatus = true
                    } else {
                        PosManageObserver.get().onPosStatus(true)
                    }
                    if (!isPosConnected) {
                        collectPosConnectInfo(PosOperateType.POS_CONNECTED, "success")
                    } else {
                        collectPosConnectInfo(PosOperateType.POS_RECREATE_PAYMENT_INTENT, "success")
                    }
                    // Set before sending so cancelCollectPay can cancel this intent as soon as
                    // collection starts.
                    mPaymentIntent = paymentIntent
                    sendMessage(StripePosCommand.COLLECT_PAYMENT_METHOD.commandValue, paymentIntent)
                }

                override fun onFailure(e: TerminalException) {
                    isUpdatePosStatus = true
                    val errorCode = e.errorCode
                    val errMsg = "createPaymentIntentCallback.onFailure:" + errorCode + ": " + e.errorMessage
                    BaJieLog.e(TAG, errMsg, e)
                    DevicesInfoUtils.reportErrorLog(ReportErrorCode.STRIPE_CREATE_PAYMENT_FAILURE, errMsg)
                    // Only a connection error schedules a retry: CollectPaymentMethodState answers
                    // STRIPE_API_CONNECTION_ERROR by running checkDevices again. Other errors only
                    // show a countdown of 10 and leave the machine waiting in
                    // CollectPaymentMethodState.
                    if (errorCode == TerminalErrorCode.STRIPE_API_CONNECTION_ERROR) {
                        sendMessage(StripePosCommand.STRIPE_API_CONNECTION_ERROR.commandValue)
                    }
                    collectPosConnectInfo(PosOperateType.SWIPE_CARD_EXCEPTION, errMsg)
                    ShowMessageObserver.get().showCountdownDialog(e.errorMessage, 10)
                }
            })
        } catch (e: Exception) {
            // An exception while starting the SDK call is only logged and no message is sent, so
            // the flow waits until another command arrives.
            MessageLogger.log("createPayment：", e.message, TAG)
        }
    }

    /**
     * Create Setup Intent
     *
     * @param customerId
     */
    private fun createSetupIntent(customerId: String) {
        // Used when a card is saved without a charge. The customer id is kept for
        // confirmSetupIntent, and success sends the setup intent itself with
        // COLLECT_PAYMENT_METHOD. Failure only shows a countdown of 10 and sends no retry message.
        BaJieLog.d(TAG, "start createSetupIntent")
        isCanCancelCollectPay = true
        ShowMessageObserver.get().closeCountdownDialog()
        ShowMessageObserver.get().processMessage("")
        mCustomerId = customerId
        val parameters = SetupIntentParameters.Builder()
            .setCustomer(customerId)
            .build()
        Terminal.getInstance().createSetupIntent(parameters, object : SetupIntentCallback {
            override fun onSuccess(setupIntent: SetupIntent) {
                val setupIntentJson = GsonUtils.toJson(setupIntent)
                PosManageObserver.get().onPosStatus(true)
                collectPosConnectInfo(PosOperateType.POS_CONNECTED, setupIntentJson)
                sendMessage(StripePosCommand.COLLECT_PAYMENT_METHOD.commandValue, setupIntent)
            }

            override fun onFailure(e: TerminalException) {
                val errorCode = e.errorCode
                val errMsg = "createPaymentIntentCallback.onFailure:" + errorCode + ": " + e.errorMessage
                BaJieLog.e(TAG, errMsg, e)
                DevicesInfoUtils.reportErrorLog(ReportErrorCode.STRIPE_CREATE_SETUP_INTENT_FAILURE, errMsg)
                collectPosConnectInfo(PosOperateType.SWIPE_CARD_EXCEPTION, errMsg)
                ShowMessageObserver.get().showCountdownDialog(e.errorMessage, 10)
            }
        })
    }

    /**
     * Print backend error information before Pos machine
     *
     * @param body
     * @param <T>
     */
    private fun <T> createStripeApiError(body: BaseResultData<T>) {
        // Schedules a new device check after 20000 ms before any of the early returns below, so
        // the retry happens in every case. The dialog countdown is 25 when isRevive() is true and
        // 10 otherwise, and Revive also blanks the process message instead of showing the backend
        // text.
        isWaitPayment = true
        collectPosConnectInfo(PosOperateType.SWIPE_CARD_EXCEPTION, body.msg)
        sendMessageDelayed(StripePosCommand.CHECK_DEVICE_FAIL.commandValue, 20000)
        val delay = if (isRevive()) {
            ShowMessageObserver.get().processMessage("")
            25
        } else {
            ShowMessageObserver.get().processMessage(body.msg)
            10
        }
        // Example: when isFireVolt() is true and the code is 2009 or 2010, only notBatteries is
        // shown. Without FireVolt, code 2010 shows a dialog only when isRevive() is true, with
        // countdown 25. Every other case reaches the dialog on the last line.
        if (isFireVolt()) {
            if (body.code == 2010 || body.code == 2009) {
                ShowMessageObserver.get().notBatteries()
                return
            }
        } else if (body.code == 2010) {
            if (isRevive()) {
                ShowMessageObserver.get().showCountdownDialog(body.msg, delay)
            }
            return
        }
        ShowMessageObserver.get().showCountdownDialog(body.msg, delay)
    }

    /**
     * Error printed before Pos machine
     *
     * @param throwable
     */
    private fun createStripeApiFail(throwable: Throwable) {
        // Transport failures retry later than backend errors, after 30000 ms, and show no dialog,
        // only the throwable's message or an empty string.
        collectPosConnectInfo(PosOperateType.SWIPE_CARD_EXCEPTION, throwable.message.toString())
        ShowMessageObserver.get().processMessage(throwable.message ?: "")
        sendMessageDelayed(StripePosCommand.CHECK_DEVICE_FAIL.commandValue, 30000)
    }

    /**
     * Create a new user
     */

    private fun createStripeUser() {
        // Asks the backend for a customer tied to the reader serial number. A successful reply
        // without data stops here with no intent and no retry scheduled. A failed or unsuccessful
        // call goes through the same retry paths as checkDevices.
        BaJieLog.d(TAG, "start createStripeUser isSaveAfterPayment:" + isSaveAfterPayment)
        PosHttpRequestUtils.get().createStripeUser(serialNumber)
            .subscribe(object : HttpResultObserver<BaseResultData<CreateStripeUserBean>>() {
                override fun onSuccess(createStripeUserBeanBaseResultData: BaseResultData<CreateStripeUserBean>) {
                    if (createStripeUserBeanBaseResultData.isSuccess) {
                        val data = createStripeUserBeanBaseResultData.data
                        if (data != null) {
                            // Relies on checkDevices having set mCheckDevice and
                            // isSaveAfterPayment just before this call.
                            if (isSaveAfterPayment) {
                                createPaymentIntent(mCheckDevice!!, data.customerId)
                            } else {
                                createSetupIntent(data.customerId)
                            }
                        }
                    } else {
                        DevicesInfoUtils.reportErrorLog(ReportErrorCode.STRIPE_CREATE_STRIPE_USER_ERROR, createStripeUserBeanBaseResultData.errorMsg)
                        createStripeApiError(createStripeUserBeanBaseResultData)
                    }
                }

                override fun onFail(throwable: Throwable) {
                    DevicesInfoUtils.reportErrorLog(ReportErrorCode.STRIPE_CREATE_STRIPE_USER_ERROR, throwable.message)
                    createStripeApiFail(throwable)
                }
            })
    }

    /**
     * Disconnect POS
     *
     * @param isReconnect
     */
    private fun disconnectReader(isReconnect: Boolean, isReGetToken: Boolean) {
        // The flags are set before the asynchronous disconnect. isDisConnectReader silences the
        // CANCELED result of the cancelCollectPay call below, and isPosConnected is cleared so the
        // next intent reports POS_CONNECTED. When both arguments are true, isReGetToken takes
        // precedence.
        isPosConnected = false
        isDisConnectReader = true
        isUpdatePosStatus = true
        cancelCollectPay()
        if (isReconnect) {
            // Only a reconnecting disconnect reports the POS offline here; a final disconnect does
            // not.
            PosManageObserver.get().onPosStatus(false)
        }
        // If the Terminal was never initialised, no disconnect is attempted and no follow-up
        // message is sent.
        if (Terminal.isInitialized()) {
            BaJieLog.w(TAG, "start disconnectReader：$isReconnect")
            Terminal.getInstance().disconnectReader(object : Callback {
                override fun onSuccess() {
                    val logStr = "DisconnectReader success：$isReconnect"
                    BaJieLog.w(TAG, logStr)
                    isDisConnectReader = false
                    collectPosConnectInfo(PosOperateType.POS_DISCONNECT, logStr)
                    // Next step after a disconnect: INIT_TERMINAL for a token refresh,
                    // DISCOVER_READERS for a reconnect, or quitNow to stop the machine for a plain
                    // DISCONNECT.
                    if (isReGetToken) {
                        sendMessage(StripePosCommand.INIT_TERMINAL.commandValue)
                    } else if (isReconnect) {
                        sendMessage(StripePosCommand.DISCOVER_READERS.commandValue)
                    } else {
                        quitNow()
                    }
                }

                override fun onFailure(e: TerminalException) {
                    val errorMsg = "DisconnectReader failure:" + e.message + ":" + e.errorCode
                    BaJieLog.e(TAG, errorMsg, e)
                    isDisConnectReader = false
                    DevicesInfoUtils.reportErrorLog(ReportErrorCode.STRIPE_DISCONNECT_READER_FAILURE, e.message)
                    ShowMessageObserver.get().processMessage(errorMsg)
                    // A failed disconnect still continues a refresh or reconnect, but a plain
                    // disconnect does not quit the machine.
                    if (isReGetToken) {
                        sendMessage(StripePosCommand.INIT_TERMINAL.commandValue)
                    } else if (isReconnect) {
                        sendMessage(StripePosCommand.DISCOVER_READERS.commandValue)
                    }
                }
            })
        }
    }

    /**
     * Shows the failure, then sends PAYMENT_FAILURE after 10000 ms to match the countdown of 10,
     * and CreatePaymentIntentState turns that into a new CREATE_PAYMENT_INTENT. Example: a
     * FireVolt device with DECLINED_BY_STRIPE_API gets the declined-card dialog. On other devices,
     * a message containing interac_present shows the debit_not_accepted string resource.
     */
    internal fun paymentFailure(msg: String, errorCode: TerminalErrorCode) {
        if (isFireVolt()) {
            if (errorCode == TerminalErrorCode.DECLINED_BY_STRIPE_API) {
                ShowMessageObserver.get().showCardDeclinedDialog(10)
            } else {
                ShowMessageObserver.get().orderProcessFail(10)
            }
        } else {
            if (msg.contains("interac_present")) {
                ShowMessageObserver.get().showCountdownDialog(R.string.debit_not_accepted, 10)
            } else {
                ShowMessageObserver.get().showCountdownDialog(msg, 10)
            }
        }
        ShowMessageObserver.get().processMessage(msg)
        sendMessageDelayed(StripePosCommand.PAYMENT_FAILURE.commandValue, 10000)
    }

    /**
     * Besides reporting, this keeps isPosConnected up to date: every type except POS_DISCONNECT
     * counts as connected, including SWIPE_CARD_EXCEPTION and POS_CANCELED.
     */
    fun collectPosConnectInfo(posOperateType: PosOperateType, logStr: String) {
        isPosConnected = posOperateType != PosOperateType.POS_DISCONNECT
        DevicesInfoUtils.collectPosOperationInfo(posOperateType, serialNumber, logStr)
    }

    /**
     * Wakes every thread waiting on lock once the machine halts.
     */
    override fun onHalting() {
        BaJieLog.d(TAG, "halting")
        synchronized(lock) { lock.notifyAll() }
    }

    /**
     * Active while a card is being collected, because CollectPaymentMethodState transitions here
     * before starting collection. It waits for the result message and, for most outcomes, moves
     * back to CreatePaymentIntentState so the next intent is requested there.
     */
    internal inner class ProcessPaymentState : State() {
        private var timer: Timer? = null
        /**
         * Counter for the periodic ProcessPaymentStateEnterTask.
         */
        var waitingCount: Int = 0

        override fun enter() {
            BaJieLog.d(TAG, "ProcessPaymentState enter")

            // isWaitPayment is true while this state is active, and exit clears it.
            isWaitPayment = true
            timer = Timer()
            // ProcessPaymentStateEnterTask first runs after 3 s and then every 1 s in this state. exit
            // cancels the timer and resets waitingCount, so each entry counts from 0.
            timer!!.schedule(ProcessPaymentStateEnterTask(this@StripeStateMachine, this), 3000, 1000)
        }

        override fun exit() {
            isWaitPayment = false
            BaJieLog.d(TAG, "ProcessPaymentState exit")
            waitingCount = 0
            if (timer != null) {
                timer!!.cancel()
                timer = null
            }
        }

        override fun processMessage(msg: Message): Boolean {
            BaJieLog.w(TAG, "ProcessPaymentState what name=" + StripePosCommand.valueOfName(msg.what))
            if (msg.what == StripePosCommand.PROCESS_PAYMENT.commandValue) {
                // Transitions first so that the PAYMENT_FAILURE or CREATE_PAYMENT_INTENT produced
                // by processing is handled in CreatePaymentIntentState. msg.obj is a SetupIntent
                // on the save-without-charge path and a PaymentIntent otherwise, and the casts
                // depend on that.
                transitionTo(createPaymentState)
                if (isSaveCardPayment && !isSaveAfterPayment) {
                    confirmSetupIntent(msg.obj as SetupIntent)
                } else {
                    processPayment(msg.obj as PaymentIntent)
                }
            } else if (msg.what == StripePosCommand.CREATE_PAYMENT_INTENT.commandValue) {
                // Deferred and delivered again after the transition, so CreatePaymentIntentState
                // receives this same CREATE_PAYMENT_INTENT.
                deferMessage(msg)
                transitionTo(createPaymentState)
            } else if (msg.what == StripePosCommand.CARD_READ_TIMED_OUT.commandValue || msg.what == StripePosCommand.USER_CANCELED.commandValue) {
                // During a reconnect, reader errors from the interrupted collection are expected,
                // so no new intent is created; the message is still consumed.
                if (!isReconnectingPos) {
                    transitionTo(createPaymentState)
                    sendMessage(StripePosCommand.CREATE_PAYMENT_INTENT.commandValue)
                } else {
                    BaJieLog.d(TAG, "reconnecting pos, cannot process card read timeout")
                }
            } else if (msg.what == StripePosCommand.DISCONNECT.commandValue || msg.what == StripePosCommand.READER_RECONNECT_FAILED.commandValue ||
                msg.what == StripePosCommand.RENT_SUCCESS.commandValue || msg.what == StripePosCommand.RE_GET_TOKEN.commandValue
            ) {
                // Returning false passes these up. DISCONNECT reaches DiscoverReadersState,
                // READER_RECONNECT_FAILED and RENT_SUCCESS reach CollectPaymentMethodState, and
                // RE_GET_TOKEN reaches InitTerminalState.
                return false
            } else if (msg.what == StripePosCommand.RECONNECT.commandValue) {
                // Deferred and delivered again in CreatePaymentIntentState, which passes it up to
                // InitTerminalState, where the reconnect is carried out. Leaving this state also
                // stops the timer.
                deferMessage(msg)
                transitionTo(createPaymentState)
            } else if (msg.what == StripePosCommand.CANCEL_COLLECT_PAY.commandValue) {
                // Leaves this state, which stops the timer, and requests a new intent. This branch
                // does not cancel the collection, unlike NO_BATTERY_CANCEL_COLLECT_PAY below.
                transitionTo(createPaymentState)
                sendMessage(StripePosCommand.CREATE_PAYMENT_INTENT.commandValue)
            } else if (msg.what == StripePosCommand.PAYMENT_FAILURE.commandValue) {
                // Deferred so that CreatePaymentIntentState handles it and starts the next intent
                // without the status update.
                deferMessage(msg)
                transitionTo(createPaymentState)
            } else if (msg.what == StripePosCommand.COLLECT_PAYMENT_METHOD_FAILURE.commandValue) {
                // Collection is started again on the same intent from CollectPaymentMethodState.
                transitionTo(collectPaymentMethodState)
                sendMessage(StripePosCommand.COLLECT_PAYMENT_METHOD.commandValue, msg.obj)
            } else if (msg.what == StripePosCommand.NO_BATTERY_CANCEL_COLLECT_PAY.commandValue) {
                // Stops the reader's collection and cancels the current intent before a new one is
                // requested.
                cancelCollectPay()
                transitionTo(createPaymentState)
                sendMessage(StripePosCommand.CREATE_PAYMENT_INTENT.commandValue)
            }
            return true
        }

        /**
         * Receive payment
         *
         * @param paymentIntent
         */
        private fun processPayment(paymentIntent: PaymentIntent) {
            BaJieLog.d(TAG, "start processPayment")
            // The stored incomplete intent is cleared before processing, so
            // cancelIncompletePaymentIntent will not cancel an intent that is being processed or
            // has been processed.
            SpUtils.saveIncompletePaymentIntent("")
            Terminal.getInstance().processPayment(paymentIntent, ProcessPaymentStateProcessPaymentCallback(this@StripeStateMachine, paymentIntent))
        }
    }

    /**
     * Payment method acquisition
     */
    internal inner class CollectPaymentMethodState : State() {
        /**
         * Entered by CreatePaymentIntentState before the device check. It waits for the created
         * intent and reruns the device check on STRIPE_API_CONNECTION_ERROR or CHECK_DEVICE_FAIL.
         */
        override fun enter() {
            BaJieLog.d(TAG, "CollectPaymentState enter")
        }

        override fun exit() {
            BaJieLog.d(TAG, "CollectPaymentState exit")
        }

        override fun processMessage(msg: Message): Boolean {
            BaJieLog.w(TAG, "CollectPaymentMethodState what name=" + StripePosCommand.valueOfName(msg.what))
            if (msg.what == StripePosCommand.COLLECT_PAYMENT_METHOD.commandValue) {
                // Transitions before collection starts so that ProcessPaymentState handles the
                // results of collection.
                transitionTo(processPaymentState)
                if (isSaveCardPayment && !isSaveAfterPayment) {
                    collectSetupIntentPaymentMethod(msg.obj as SetupIntent)
                } else {
                    collectPayment(msg.obj as PaymentIntent)
                }
            } else if (msg.what == StripePosCommand.COLLECT_PAYMENT_METHOD_FAILURE.commandValue) {
                // Retries collection on the intent carried by the message and stays in this state.
                if (isSaveCardPayment && !isSaveAfterPayment) {
                    collectSetupIntentPaymentMethod(msg.obj as SetupIntent)
                } else {
                    collectPayment(msg.obj as PaymentIntent)
                }
            } else if (msg.what == StripePosCommand.DISCONNECT.commandValue || msg.what == StripePosCommand.RECONNECT.commandValue
                || msg.what == StripePosCommand.RE_GET_TOKEN.commandValue
            ) {
                // Passed up: RECONNECT and RE_GET_TOKEN reach InitTerminalState, and DISCONNECT
                // reaches DiscoverReadersState.
                return false
            } else if (msg.what == StripePosCommand.READER_RECONNECT_FAILED.commandValue) {
                // A failed reader reconnect becomes a full RECONNECT. It is sent after moving to
                // CreatePaymentIntentState, from which it goes up to InitTerminalState.
                transitionTo(createPaymentState)
                sendMessage(StripePosCommand.RECONNECT.commandValue)
            } else if (msg.what == StripePosCommand.RENT_SUCCESS.commandValue) {
                BaJieLog.d(TAG, "rentSuccess mCheckDevice != null:" + (mCheckDevice != null))
                // Needs a device-check result; 30 is passed as the countdown.
                if (mCheckDevice != null) ShowMessageObserver.get().fireVoltRentalSuccessful(mCheckDevice!!, 30)
            } else if (msg.what == StripePosCommand.STRIPE_API_CONNECTION_ERROR.commandValue || msg.what == StripePosCommand.CHECK_DEVICE_FAIL.commandValue) {
                // Reruns the device check while this state stays active, so the
                // COLLECT_PAYMENT_METHOD from a successful retry is handled here.
                checkDevices()
            }
            return true
        }

        /**
         * Collect payment
         *
         * @param paymentIntent
         */
        private fun collectPayment(paymentIntent: PaymentIntent) {
            // Tipping is skipped. The returned Cancelable is kept for cancelCollectPay, and
            // CollectPaymentCallback receives this machine, this state and the intent.
            BaJieLog.d(TAG, "start collectPaymentMethod")
            isCollectPayRunning = true
            isReconnectingPos = false
            mCancelableCollectPay = Terminal.getInstance().collectPaymentMethod(
                paymentIntent, CollectPaymentCallback(
                    this@StripeStateMachine, this, paymentIntent
                ), CollectConfiguration.Builder().skipTipping(true).build()
            )
        }

        /**
         * Failure
         *
         * @param errorCode
         * @param msg
         * @param paymentIntent
         * @param setupIntent
         * @param e
         */
        internal fun collectPaymentFailure(
            errorCode: TerminalErrorCode?, msg: String, paymentIntent: PaymentIntent?,
            setupIntent: SetupIntent?, e: TerminalException?
        ) {
            // Sorts collection errors into three outcomes. A cancel or timeout reports the POS
            // offline and requests a new intent through ProcessPaymentState. Card read problems
            // and PAYMENT_ERROR codes retry collection on the same intent. Anything else goes to
            // paymentFailure, which needs e and errorCode to be non-null.
            if (errorCode == TerminalErrorCode.CANCELED) {
                if (isDisConnectReader) {
                    // A cancel caused by disconnectReader produces no message, because
                    // disconnectReader already sends the next one.
                    return
                }
                PosManageObserver.get().onPosStatus(false)
                collectPosConnectInfo(PosOperateType.POS_CANCELED, errorCode.toString())
                sendMessage(StripePosCommand.USER_CANCELED.commandValue)
            } else if (errorCode == TerminalErrorCode.CARD_READ_TIMED_OUT) {
                PosManageObserver.get().onPosStatus(false)
                collectPosConnectInfo(PosOperateType.POS_CARD_READ_TIMED_OUT, errorCode.toString())
                sendMessage(StripePosCommand.CARD_READ_TIMED_OUT.commandValue)
            } else if (errorCode == TerminalErrorCode.CARD_INSERT_NOT_READ || errorCode == TerminalErrorCode.CARD_REMOVED
                || errorCode == TerminalErrorCode.CARD_LEFT_IN_READER || errorCode == TerminalErrorCode.CARD_SWIPE_NOT_READ
                || errorCode.toString().startsWith("PAYMENT_ERROR")
            ) {
                collectPosConnectInfo(PosOperateType.SWIPE_CARD_EXCEPTION, msg)
                // The retry carries the setup intent or the payment intent, whichever matches the
                // current path. ProcessPaymentState sends it back here as COLLECT_PAYMENT_METHOD.
                if (isCollectPayRunning) sendMessage(
                    StripePosCommand.COLLECT_PAYMENT_METHOD_FAILURE.commandValue,
                    if (isSaveCardPayment && !isSaveAfterPayment) setupIntent else paymentIntent
                )
            } else {
                collectPosConnectInfo(PosOperateType.SWIPE_CARD_EXCEPTION, msg)
                paymentFailure(e!!.errorMessage, errorCode!!)
            }
        }

        /**
         * Collect setup intent payment method
         */
        private fun collectSetupIntentPaymentMethod(setupIntent: SetupIntent) {
            // Unlike collectPayment, this does not set isCollectPayRunning. The handle is kept for
            // cancelCollectPay.
            isReconnectingPos = false
            mCancelableCollectPay = Terminal.getInstance()
                .collectSetupIntentPaymentMethod(setupIntent, true, CollectSetupIntentPaymentMethodCallback(
                    this@StripeStateMachine, this, setupIntent
                ))
        }
    }

    /**
     * Create payment intentions
     */
    internal inner class CreatePaymentIntentState : State() {
        /**
         * Waits for CREATE_PAYMENT_INTENT, which is sent after a reader connects, after a
         * cancelled or timed-out collection and after a payment failure.
         */
        override fun enter() {
            BaJieLog.d(TAG, "CreatePaymentIntentState enter")
        }

        override fun exit() {
            BaJieLog.d(TAG, "CreatePaymentIntentState exit")
        }

        override fun processMessage(msg: Message): Boolean {
            BaJieLog.w(TAG, "CreatePaymentIntentState what name=" + StripePosCommand.valueOfName(msg.what))
            if (msg.what == StripePosCommand.CREATE_PAYMENT_INTENT.commandValue) {
                transitionTo(collectPaymentMethodState)
                // Transitions first so that CollectPaymentMethodState receives the intent that
                // checkDevices creates asynchronously.
                checkDevices()
            } else if (msg.what == StripePosCommand.RECONNECT.commandValue || msg.what == StripePosCommand.DISCONNECT.commandValue ||
                msg.what == StripePosCommand.RE_GET_TOKEN.commandValue
            ) {
                return false
            } else if (msg.what == StripePosCommand.PAYMENT_FAILURE.commandValue) {
                // Example: a declined card calls paymentFailure, and its PAYMENT_FAILURE arrives
                // 10000 ms later. This branch then requests a new intent and suppresses its online
                // status update once.
                isUpdatePosStatus = false
                sendMessage(StripePosCommand.CREATE_PAYMENT_INTENT.commandValue)
            }
            return true
        }
    }

    /**
     * Discover Readers
     */
    internal inner class DiscoverReadersState : State() {
        /**
         * Finds a reader and connects it. Before discovery it transitions to
         * CreatePaymentIntentState, which handles the CREATE_PAYMENT_INTENT sent on a successful
         * connection. It also ends the machine on DISCONNECT.
         */
        private var isSimulated = false
        private var location: String? = null
        private val bluetoothReaderListener: DiscoverReadersBluetoothListener
        private val usbReaderListener: DiscoverReadersUsbListener
        private val reconnectionListener: DiscoverReadersReconnectionListener

        init {
            // The listeners are created once and reused for every connection, and the reconnection
            // listener reports to the machine itself.
            bluetoothReaderListener = DiscoverReadersBluetoothListener(this)
            usbReaderListener = DiscoverReadersUsbListener(this)
            reconnectionListener = DiscoverReadersReconnectionListener(this@StripeStateMachine)
        }

        override fun enter() {
            BaJieLog.d(TAG, "DiscoverReadersState enter")
        }

        override fun exit() {
            BaJieLog.d(TAG, "DiscoverReadersState exit")
        }

        override fun processMessage(msg: Message): Boolean {
            BaJieLog.w(TAG, "DiscoverReadersState what name=" + StripePosCommand.valueOfName(msg.what))
            if (msg.what == StripePosCommand.DISCOVER_READERS.commandValue) {
                // A DISCOVER_READERS without an object leaves the previous location in place, so a
                // location once given is reused by later discoveries.
                if (msg.obj != null) {
                    location = msg.obj.toString()
                }
                transitionTo(createPaymentState)
                discoverReaders()
            } else if (msg.what == StripePosCommand.RECONNECT.commandValue) {
                return false
            } else if (msg.what == StripePosCommand.RE_GET_TOKEN.commandValue) {
                return false
            } else if (msg.what == StripePosCommand.DISCONNECT.commandValue) {
                // Plain disconnect: quitNow runs once the reader has been disconnected.
                disconnectReader(false, false)
            }
            return true
        }

        /**
         * Discover Readers
         */
        private fun discoverReaders() {
            BaJieLog.d(TAG, "start discoverReaders")
            // For connection type B in any letter case, the default Bluetooth adapter is switched
            // on if it is off. A device without an adapter skips this step.
            if ("B".equals(BaJieGlobal.POSConnectType, ignoreCase = true)) {
                val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                if (mBluetoothAdapter != null) {
                    if (!mBluetoothAdapter.isEnabled) {
                        BluetoothAdapter.getDefaultAdapter().enable()
                    }
                }
            }
            // Discovery method: INTERNET for a simulated reader, BLUETOOTH_SCAN for type B and USB
            // for anything else.
            val config = DiscoveryConfiguration(
                300,
                if (isSimulated) DiscoveryMethod.INTERNET else if ("B".equals(BaJieGlobal.POSConnectType, ignoreCase = true)) DiscoveryMethod.BLUETOOTH_SCAN else DiscoveryMethod.USB,
                isSimulated,
                location
            )

            Terminal.getInstance().discoverReaders(
                config, StripeDiscoveryListener(),
                DiscoverReadersCallback(this@StripeStateMachine)
            )
        }

        /**
         * Reader discovery listener
         */
        internal inner class StripeDiscoveryListener : DiscoveryListener {
            override fun onUpdateDiscoveredReaders(readers: List<Reader>) {
                // Called with the readers found so far while discovery runs; an empty list is
                // ignored.
                if (readers.isEmpty()) {
                    BaJieLog.w(TAG, "Stripe " + "onUpdateDiscoveredReaders readers.size is empty")
                    return
                }
                BaJieLog.i(TAG, "Stripe POS readers.size " + readers.size)
                val reader: Reader

                val stripePosId = SpUtils.stripePosId
                // Prefers the reader whose id was saved after the last successful connection, and
                // falls back to the first reader when that id is absent or nothing was saved.
                // Example: saved id B with readers A and B picks B; with only A it picks A.
                if (stripePosId.isNotEmpty()) {
                    var matched: Reader? = null
                    for (r in readers) {
                        if (r.id == stripePosId) {
                            matched = r
                        }
                    }
                    reader = matched ?: readers[0]
                } else {
                    reader = readers[0]
                }
                if (isSimulated) {
                    val config: ConnectionConfiguration = ConnectionConfiguration.InternetConnectionConfiguration(true)
                    Terminal.getInstance().connectInternetReader(reader, config, StripeReaderCallback())
                } else {
                    // The location comes from the DISCOVER_READERS message, or else from the first
                    // discovered reader, which is not always the one chosen. A null or empty id
                    // only logs and shows a message, and the connection is still attempted. A null
                    // id makes the !! in the connect methods throw, and their catch only logs it.
                    val locationId =
                        if (location == null) readers[0].location?.id else location
                    if (locationId == null || locationId.isEmpty()) {
                        val logStr = "Merchant Stripe Terminal Location Id is empty, please go to Stripe Dashboard set Location Id"
                        BaJieLog.e(TAG, logStr)
                        ShowMessageObserver.get().processMessage(logStr)
                    }
                    if ("B".equals(BaJieGlobal.POSConnectType, ignoreCase = true)) {
                        connectBluetoothReader(reader, locationId)
                    } else {
                        connectUsbReader(locationId, reader)
                    }
                }
            }
        }

        /**
         * Connect bluetooth reader
         *
         * @param reader
         * @param connectLocationId
         */
        private fun connectBluetoothReader(reader: Reader, connectLocationId: String?) {
            // Passes reconnectionListener for reconnect events, and StripeReaderCallback receives
            // the result.
            try {
                BaJieLog.d(TAG, "start connectBluetoothReader")
                Terminal.getInstance().connectBluetoothReader(
                    reader,
                    ConnectionConfiguration.BluetoothConnectionConfiguration(
                        connectLocationId!!, true, reconnectionListener),
                    bluetoothReaderListener,
                    StripeReaderCallback()
                )
            } catch (e: Exception) {
                ErrorLogger.log("connectBluetoothReader error:", e.message, TAG, e)
            }
        }

        /**
         * Connect USB Reader
         *
         * @param connectLocationId
         * @param reader
         */
        private fun connectUsbReader(connectLocationId: String?, reader: Reader) {
            try {
                BaJieLog.d(TAG, "start connectUsbReader")
                val config = ConnectionConfiguration.UsbConnectionConfiguration(
                    connectLocationId!!, true, reconnectionListener
                )
                Terminal.getInstance().connectUsbReader(
                    reader, config,
                    usbReaderListener,
                    StripeReaderCallback()
                )
            } catch (e: Exception) {
                ErrorLogger.log("connectUsbReader error:", e.message, TAG, e)
            }
        }

        /**
         * 设备连接回调
         */
        internal inner class StripeReaderCallback : ReaderCallback {
            /**
             * A successful connection resets the owner's reconnection counter and remembers the
             * reader id for the next discovery. It then registers the reader with the backend and
             * starts the payment flow with CREATE_PAYMENT_INTENT.
             */
            override fun onSuccess(reader: Reader) {
                stripePosV1.reconnectionCount = 0
                serialNumber = reader.serialNumber
                SpUtils.setStripePosId(reader.id)
                mDeviceName = reader.deviceType.deviceName
                DevicesInfoUtils.collectPosRegisterInfo(reader.serialNumber, reader.deviceType.deviceName, reader.firmwareVersion)
                val logStr = "Stripe Reader Callback Success id:" + reader.id + " ---serialNumber:" + serialNumber
                BaJieLog.i(TAG, logStr)
                ShowMessageObserver.get().processMessage(logStr)
                sendMessage(StripePosCommand.CREATE_PAYMENT_INTENT.commandValue)
            }

            override fun onFailure(e: TerminalException) {
                val errorCode = e.errorCode
                val msg = e.message
                val errorMsg = "readerCallback onFailure:$errorCode:$msg"
                BaJieLog.e(TAG, errorMsg, e)
                DevicesInfoUtils.reportErrorLog(ReportErrorCode.STRIPE_READER_CALL_BACK_FAILURE, e.message)
                ShowMessageObserver.get().processMessage(errorMsg)
                // Token, session, SDK, network, reader and integration errors lead to a full
                // RECONNECT through InitTerminalState. A decline shows a countdown of 13. Any
                // other error is only shown, and the machine waits for another command.
                if (e.errorCode == TerminalErrorCode.CONNECTION_TOKEN_PROVIDER_ERROR || e.errorCode == TerminalErrorCode.SESSION_EXPIRED
                    || e.errorCode == TerminalErrorCode.UNSUPPORTED_SDK || e.errorCode == TerminalErrorCode.UNEXPECTED_SDK_ERROR
                    || e.errorCode.toString().startsWith("NETWORK_ERROR") || e.errorCode.toString().startsWith("READER_ERROR")
                    || e.errorCode.toString().startsWith("INTEGRATION_ERROR") || e.errorCode == TerminalErrorCode.INVALID_CLIENT_SECRET
                ) {
                    sendMessage(StripePosCommand.RECONNECT.commandValue)
                } else if (e.errorCode == TerminalErrorCode.DECLINED_BY_STRIPE_API) {
                    ShowMessageObserver.get().showCountdownDialog(e.message, 13)
                }
            }
        }

        internal fun insertReport(readerCollectingInputOptions: ReaderInputOptions?) {
            // Reports only when the input options print exactly as Insert; a null value prints as
            // null and is not reported.
            if (readerCollectingInputOptions.toString() == "Insert") {
                DevicesInfoUtils.reportErrorLog(ReportErrorCode.STRIPE_INSERT_PROMPT, readerCollectingInputOptions.toString())
            }
        }

        internal fun onReaderDisplayMessage(message: ReaderDisplayMessage) {
            // Reader prompts to retry show a card-not-supported dialog. On FireVolt it is a fixed
            // dialog; otherwise it uses the language bean's tip, or the string resource when the
            // tip is missing or empty. CARD_REMOVED_TOO_EARLY shows the enum's name.
            if (message == ReaderDisplayMessage.TRY_ANOTHER_READ_METHOD || message == ReaderDisplayMessage.TRY_ANOTHER_CARD || message == ReaderDisplayMessage.RETRY_CARD) {
                if (isFireVolt()) {
                    ShowMessageObserver.get().showCardNotSupportDialog(10)
                } else {
                    val cardNotSupported = BaJieGlobal.languageBean?.cardNotSupportedTips
                    if (cardNotSupported != null && cardNotSupported.isNotEmpty()) {
                        ShowMessageObserver.get().showCountdownDialog(cardNotSupported, 10)
                    } else {
                        ShowMessageObserver.get().showCountdownDialog(R.string.card_not_supported_tips, 10)
                    }
                }
            } else if (message == ReaderDisplayMessage.CARD_REMOVED_TOO_EARLY) {
                ShowMessageObserver.get().showCountdownDialog(message.toString(), 10)
            }
        }
    }

    /**
     * Initialization State
     */
    internal inner class InitTerminalState(private var context: Context) : State() {
        private val terminalListener = InitTerminalStateTerminalListener()

        override fun enter() {
            BaJieLog.d(TAG, "InitTerminalState enter")
        }

        override fun exit() {
            BaJieLog.d(TAG, "InitTerminalState exit")
        }

        /**
         * Highest handler below DefaultState. It initialises the Terminal SDK and carries out the
         * RECONNECT and RE_GET_TOKEN messages passed up from every deeper state.
         */
        override fun processMessage(msg: Message): Boolean {
            BaJieLog.w(TAG, "InitTerminalState what name=" + StripePosCommand.valueOfName(msg.what))
            if (msg.what == StripePosCommand.INIT_TERMINAL.commandValue) {
                try {
                    // An already initialised Terminal is not initialised again; the INIT_TERMINAL
                    // becomes a RECONNECT instead. Example: RE_GET_TOKEN disconnects, the
                    // disconnect's success sends INIT_TERMINAL, this branch turns it into
                    // RECONNECT, and that disconnects again and sends DISCOVER_READERS.
                    if (Terminal.isInitialized()) {
                        BaJieLog.w(TAG, "Stripe pos Terminal already init")
                        sendMessage(StripePosCommand.RECONNECT.commandValue)
                        return true
                    }
                    Terminal.initTerminal(context, LogLevel.VERBOSE, TokenProvider(), terminalListener)
                    // Moves to DiscoverReadersState, where the next DISCOVER_READERS starts
                    // discovery.
                    transitionTo(discoverReadersState)
                } catch (e: Exception) {
                    // An init failure shows a countdown of 8 and leaves the machine in this state
                    // until another INIT_TERMINAL arrives.
                    val errMessage = "Stripe pos Terminal init error:" + e.message
                    ShowMessageObserver.get().showCountdownDialog(errMessage, 8)
                    BaJieLog.e(TAG, errMessage, e)
                }
            } else if (msg.what == StripePosCommand.RE_GET_TOKEN.commandValue) {
                // Transitioning to this same state leaves any deeper state, so
                // ProcessPaymentState's timer stops before the disconnect.
                transitionTo(initTerminalState)
                disconnectReader(true, true)
            } else if (msg.what == StripePosCommand.RECONNECT.commandValue) {
                // Marks the reconnect so late card-read errors are ignored. It then moves to
                // DiscoverReadersState to receive the DISCOVER_READERS that disconnectReader sends
                // and reports the POS offline.
                isReconnectingPos = true
                transitionTo(discoverReadersState)
                disconnectReader(true, false)
            }
            return true
        }

        /**
         * Token Provider
         */
        internal inner class TokenProvider : ConnectionTokenProvider {
            /**
             * The SDK calls this whenever it needs a connection token. The token is fetched from
             * the backend by QR code, and ConnectionTokenFetchObserver is given the SDK callback
             * to complete.
             */
            override fun fetchConnectionToken(callback: ConnectionTokenCallback) {
                PosHttpRequestUtils.get().getStripeToken(BaJieGlobal.QRCode)
                    .subscribe(ConnectionTokenFetchObserver(callback, this@StripeStateMachine))
            }
        }
    }

    /**
     * Root state. It only moves to InitTerminalState on INIT_TERMINAL, deferring the message so
     * that state initialises the Terminal. Any other message that reaches it is consumed without
     * action.
     */
    internal inner class DefaultState : State() {
        override fun enter() {
            BaJieLog.d(TAG, "DefaultState enter")
        }

        override fun exit() {
            BaJieLog.d(TAG, "DefaultState exit")
        }

        override fun processMessage(msg: Message): Boolean {
            BaJieLog.w(TAG, "DefaultState what name=" + StripePosCommand.valueOfName(msg.what))
            if (msg.what == StripePosCommand.INIT_TERMINAL.commandValue) {
                deferMessage(msg)
                transitionTo(initTerminalState)
            }
            return true
        }
    }

    companion object {
        private const val TAG = "StripeStateMachine"
        /**
         * Reports the POS offline before the machine exists, then builds it and starts it in
         * DefaultState. The caller still has to send INIT_TERMINAL.
         */
        fun makeStripe(context: Context, stripePosV1: StripePosV1): StripeStateMachine {
            BaJieLog.d(TAG, "start StripeStateMachine")
            PosManageObserver.get().onPosStatus(false)
            val sm = StripeStateMachine(context, "StripePos", stripePosV1)
            sm.start()
            return sm
        }
    }
}
