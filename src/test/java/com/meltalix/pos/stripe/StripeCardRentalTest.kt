package com.meltalix.pos.stripe

import com.meltalix.bajiebasicsdk.dialog.OrderApprovedDialog
import com.meltalix.bajiebasicsdk.dialog.RentalSuccessfulDialog
import com.meltalix.bajiebasicsdk.dialog.TipsDialog
import com.meltalix.bajiepower.R
import com.meltalix.bajiepower.activity.MainActivity
import com.meltalix.bajiepower.pos.PosUtils
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.observer.PosManageObserver
import com.meltalix.bajiepowersdk.serial.DTAStateMachine
import com.meltalix.bajiepowersdk.serial.KeepSettings
import com.meltalix.bajiepowersdk.serial.PtyBoard
import com.meltalix.bajiepowersdk.serial.SdkRun
import com.meltalix.bajiepowersdk.serial.awaitOnMain
import com.meltalix.pos.stripe.constants.StripePosCommand
import com.stripe.stripeterminal.PaidSwitch
import com.stripe.stripeterminal.Terminal

import java.nio.file.Files

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

import standin.server.OperatorServer

/**
 * A card rental on MainActivity as the app starts its POS (PosManageObserver.onPosConnect →
 * PosUtils.init → StripePosV1), against the server stand-in's app API and the Stripe stand-in:
 * connection token, reader, check device, payment intent, a card on the reader, processing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class StripeCardRentalTest {

    @get:Rule
    val keepSettings = KeepSettings()
    private val board = PtyBoard()
    private val appUrl = BaJieGlobal.appUrl
    private val qrCode = BaJieGlobal.QRCode
    private lateinit var server: OperatorServer
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        BaJiePowerInfo.get().transfer = "dta"
        board.store()
        server = OperatorServer(OperatorServer.randomHost(), Files.createTempDirectory("files").toFile())
        // as RegisterClientHandler sets it from the register reply's W
        BaJieGlobal.appUrl = server.http.base() + "/cdb-app-api/v1"
        BaJieGlobal.QRCode = "ST0012"
        resetTerminal()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        PaidSwitch.paid = false
        controller.pause().stop().destroy()
        SdkRun.destroy()
        board.close()
        server.close()
        server.downloads.delete()
        BaJieGlobal.appUrl = appUrl
        BaJieGlobal.QRCode = qrCode
        resetTerminal()
    }

    /** The Stripe SDK keeps one Terminal per process; each test is a fresh start of the app. */
    private fun resetTerminal() =
        Terminal::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

    /** Starts the POS and taps a card once a collection waits for one. */
    private fun cardOnReader() {
        PosManageObserver.get().onPosConnect()
        awaitOnMain(what = "a collection") { Terminal.isInitialized() && Terminal.getInstance().presentCard() }
    }

    @Test
    fun paidRentalIsSavedApprovedAndRented() {
        PaidSwitch.paid = true
        cardOnReader()
        // shown until the next intent's creation closes it, as soon as the next check of the device returns
        awaitOnMain(what = "the order approved") { ShadowDialog.getShownDialogs().any { it is OrderApprovedDialog } }
        // the order number the server stand-in gave: its first order of this station
        assertEquals("ST0012-1", BaJieGlobal.orderId)

        // the server's rent result, as the long link hands it to the DTA machine
        (SdkRun.boardMachine as DTAStateMachine).onReceivedMessageData("""{"T":"W","R":"B","C":"1","B":"","K":4}""")
        var dialog: RentalSuccessfulDialog? = null
        awaitOnMain(what = "rental successful") {
            dialog = ShadowDialog.getShownDialogs().filterIsInstance<RentalSuccessfulDialog>().firstOrNull()
            dialog != null
        }
        assertEquals(controller.get().getString(R.string.rental_successful_sub_title, 4), dialog!!.getSubTextView()?.text.toString())
    }

    @Test
    fun cardReadFailureCollectsTheSameIntentAgain() {
        PosManageObserver.get().onPosConnect()
        val collections = { ShadowLog.getLogsForTag("Terminal").map { it.msg }.filter { it.startsWith("collectPaymentMethod ") } }
        awaitOnMain(what = "a collection") { collections().isNotEmpty() }
        val stripe = (PosUtils::class.java.getDeclaredField("pos").apply { isAccessible = true }.get(PosUtils) as StripePosV1).stripe!!
        // as the collection's callback reports a card that the reader could not read
        stripe.sendMessage(StripePosCommand.COLLECT_PAYMENT_METHOD_FAILURE.commandValue, stripe.mPaymentIntent)
        awaitOnMain(what = "the collection again") { collections().size == 2 }
        assertEquals(collections()[0], collections()[1])
    }

    @Test
    fun unpaidCardIsDeclinedAndIntentCancelled() {
        cardOnReader()
        awaitOnMain(what = "the decline") {
            (ShadowDialog.getLatestDialog() as? TipsDialog)?.tipsView?.text?.toString() == "Your card was declined."
        }
        // the intent that was processed is the one cancelled
        val terminal = { ShadowLog.getLogsForTag("Terminal").map { it.msg } }
        val processed = terminal().last { it.startsWith("processPayment ") }.substringAfter(' ')
        awaitOnMain(what = "the cancel") { "cancelPaymentIntent $processed" in terminal() }
    }
}
