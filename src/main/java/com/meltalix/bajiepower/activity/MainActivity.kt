/*
 * Drives the main screen of a charging station app. It inflates one of several layouts, shows the
 * rental QR code, advertising images, video or banner, and signal and POS status, and it reacts to
 * events from the power SDK. loadView chooses the layout once; after that every widget is read
 * through a getter that looks it up by field name on that same binding, or on AdvertiseView in
 * custom advertise mode. init registers six listener objects on SDK observers and onDestroy
 * removes the same six. UI work from these callbacks is posted with runOnUiThread. A shared Timer
 * refreshes the clock text each second, enforces the scheduled power-off window, checks POS links
 * and advances banner pages.
 */
package com.meltalix.bajiepower.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.DisplayMetrics
import android.view.DragEvent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.meltalix.bajiebasicsdk.dialog.DialogUtils
import com.meltalix.bajiebasicsdk.eventbus.EventMsg
import com.meltalix.bajiebasicsdk.isAusRecharge
import com.meltalix.bajiebasicsdk.isChargeNowFull
import com.meltalix.bajiebasicsdk.isDestRoomBank
import com.meltalix.bajiebasicsdk.isEasyCharge
import com.meltalix.bajiebasicsdk.isFireVolt
import com.meltalix.bajiebasicsdk.isGuoJiaDianWang
import com.meltalix.bajiebasicsdk.isJuuceFull
import com.meltalix.bajiebasicsdk.isPlugheur
import com.meltalix.bajiebasicsdk.isPower4u
import com.meltalix.bajiebasicsdk.isSaleHbinumar
import com.meltalix.bajiebasicsdk.isSkyroam
import com.meltalix.bajiebasicsdk.pos.PosWorkListener
import com.meltalix.bajiebasicsdk.pos.PosWorkStatus
import com.meltalix.bajiebasicsdk.service.JobHandlerService
import com.meltalix.bajiebasicsdk.uitls.ApkUpgradeUtils
import com.meltalix.bajiebasicsdk.uitls.NetworkSignalManager
import com.meltalix.bajiebasicsdk.uitls.QRUtils
import com.meltalix.bajiebasicsdk.uitls.ReturnTipsUtils
import com.meltalix.bajiebasicsdk.weight.SignalView
import com.meltalix.bajiepower.App
import com.meltalix.bajiepower.R
import com.meltalix.bajiepower.ResourceManager
import com.meltalix.bajiepower.adapter.BannerImageOrVideoAdapter
import com.meltalix.bajiepower.adapter.BatteryInfoAdapter
import com.meltalix.bajiepower.adapter.LogAdapter
import com.meltalix.bajiepower.base.BaseActivity
import com.meltalix.bajiepower.databinding.ActivityMainBigBinding
import com.meltalix.bajiepower.databinding.ActivityMainBinding
import com.meltalix.bajiepower.databinding.ActivityMainDtnBinding
import com.meltalix.bajiepower.databinding.ActivityMainFullBinding
import com.meltalix.bajiepower.databinding.ActivityMainPaxBinding
import com.meltalix.bajiepower.databinding.ActivityMainThreeBinding
import com.meltalix.bajiepower.databinding.ActivityMainWizarposBinding
import com.meltalix.bajiepower.databinding.ActivityTestStationBinding
import com.meltalix.bajiepower.databinding.ViewWidthHeightInputBinding
import com.meltalix.bajiepower.model.BatteryInfoModel
import com.meltalix.bajiepower.player.PlayerResource
import com.meltalix.bajiepower.player.VideoImagePlayer
import com.meltalix.bajiepower.pos.PosManager
import com.meltalix.bajiepower.pos.PosUtils
import com.meltalix.bajiepower.utils.ActivityCollector
import com.meltalix.bajiepower.utils.BarCodeHelper
import com.meltalix.bajiepower.utils.DeviceKeyMonitor
import com.meltalix.bajiepower.utils.PowerUtil
import com.meltalix.bajiepower.view.AdvertiseView
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.BaJiePowerSDK
import com.meltalix.bajiepowersdk.bean.AdvertiseInfo
import com.meltalix.bajiepowersdk.bean.ApkInfo
import com.meltalix.bajiepowersdk.bean.BannerResource
import com.meltalix.bajiepowersdk.bean.BoardDeviceInfo
import com.meltalix.bajiepowersdk.bean.CheckDeviceBean
import com.meltalix.bajiepowersdk.bean.ImageResource
import com.meltalix.bajiepowersdk.bean.VideoResource
import com.meltalix.bajiepowersdk.constants.AdvertisePlayMode
import com.meltalix.bajiepowersdk.listener.ChangeAndroidConfigListener
import com.meltalix.bajiepowersdk.listener.DeviceInfoListener
import com.meltalix.bajiepowersdk.listener.LogListener
import com.meltalix.bajiepowersdk.listener.PosManageListener
import com.meltalix.bajiepowersdk.listener.Serial2TcpTransferListener
import com.meltalix.bajiepowersdk.listener.ShowMessageListener
import com.meltalix.bajiepowersdk.listener.TakeScreenshotListener
import com.meltalix.bajiepowersdk.net.BaJieApi
import com.meltalix.bajiepowersdk.observer.ChangeAndroidConfigObserver
import com.meltalix.bajiepowersdk.observer.DeviceInfoObserver
import com.meltalix.bajiepowersdk.observer.LifeCycleObserver
import com.meltalix.bajiepowersdk.observer.LifeCycleWithStateMachineObserver
import com.meltalix.bajiepowersdk.observer.PosManageObserver
import com.meltalix.bajiepowersdk.observer.SendSerialPortDataObserver
import com.meltalix.bajiepowersdk.observer.Serial2TcpTransferObserver
import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import com.meltalix.bajiepowersdk.observer.TakeScreenshotObserver
import com.meltalix.bajiepowersdk.receiver.USBMonitor
import com.meltalix.bajiepowersdk.serial.BaseSerialPortCommunication
import com.meltalix.bajiepowersdk.utils.AppUtils
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.CommonUtils
import com.meltalix.bajiepowersdk.utils.DeviceUtils
import com.meltalix.bajiepowersdk.utils.FileUtils
import com.meltalix.bajiepowersdk.utils.GsonUtils
import com.meltalix.bajiepowersdk.utils.MediaPlayerUtils
import com.meltalix.bajiepowersdk.utils.PosStatusUtils
import com.meltalix.bajiepowersdk.utils.RootsUtils
import com.meltalix.bajiepowersdk.utils.SpUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import jsonutil.JsonObjects
import logging.Logger2
import java.net.URL
import java.net.URLConnection
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class MainActivity : BaseActivity() {

    companion object {
        private const val TAG = "MainActivity"
    }

    /**
     * Only the binding that matches the branch taken in loadView is ever assigned. Reading any
     * other one throws UninitializedPropertyAccessException, which is why the viewBinding getter
     * must choose exactly as loadView does.
     */
    private lateinit var activityMainBigBinding: ActivityMainBigBinding
    private lateinit var activityMainBinding: ActivityMainBinding
    private lateinit var activityMainDtnBinding: ActivityMainDtnBinding
    private lateinit var activityMainFullBinding: ActivityMainFullBinding
    private lateinit var activityMainPaxBinding: ActivityMainPaxBinding
    private lateinit var activityMainThreeBinding: ActivityMainThreeBinding
    private lateinit var activityMainWizarposBinding: ActivityMainWizarposBinding
    private lateinit var activityTestStationBinding: ActivityTestStationBinding

    /**
     * Created on first use, which only happens when initViewsValue enables the on-screen log.
     */
    private val logAdapter: LogAdapter by lazy {
        LogAdapter()
    }

    /**
     * Read once when the activity is constructed. loadView may overwrite it with "B1" for isPAXPOS
     * devices and fixed-B1 brands, and every later method then sees the overwritten value.
     */
    private var screenType = BaJiePowerInfo.get().screenType

    /**
     * Holds the last QR content that was drawn. updateQrCode compares against it to skip redrawing
     * the same code, and clears it when the device goes offline or an image download fails, so the
     * next identical update is drawn again.
     */
    private var tempQrCode: String? = ""

    private val posType = BaJiePowerInfo.get().posType

    private val brand = BaJiePowerInfo.get().brand

    private var mUSBMonitor: USBMonitor? = null

    private var mDeviceKeyMonitor: DeviceKeyMonitor? = null

    private val mTransfer = BaJiePowerInfo.get().transfer

    /**
     * Set when the first rebootApp request is accepted, so later requests are dropped and
     * initPosConnectType stops starting POS work. It is volatile so that a write from one thread
     * is seen by reads on the UI thread; initData sets it to false again.
     */
    @Volatile
    private var isRestartApp = false
    /**
     * Non-null only when loadView built a custom AdvertiseView. The widget getters then prefer its
     * views, and viewBinding returns null for the regular layouts.
     */
    private var advertiseView: AdvertiseView? = null

    /**
     * Guards qrCodeClick so that only one size dialog is open at a time; the dialog's dismiss
     * listener clears it.
     */
    private var isClickQrCode = false

    /**
     * When true, the test-station layout is used and serial reports fill the battery grid; every
     * test-only path checks this flag first.
     */
    private var isTestStation = false

    /**
     * Backing list shared with bannerAdapter. It is changed on the UI thread and each change is
     * followed by a notify call, as in updateBannerResource.
     */
    val bannerList = ArrayList<BannerResource>()

    // 滚动轮播类 Adapter
    var bannerAdapter: BannerImageOrVideoAdapter? = null
    private var batteryInfoAdapter: BatteryInfoAdapter? = null

    /**
     * Together with duration and mHits this forms a tap counter: clickCount taps within duration
     * milliseconds open the settings screen where the signal view is guarded.
     */
    private val clickCount = 8 // 指定点击数次
    private val duration = (5 * 1000).toLong() // 指定持续时间
    /**
     * Sliding window of the last clickCount tap times taken from SystemClock.uptimeMillis. It
     * starts as zeros and is replaced by a fresh array after a successful unlock.
     */
    private var mHits = LongArray(clickCount)

    /**
     * Keyed by the interleaved grid index computed in updateBatteryInfo, not by slot number. Each
     * report overwrites entries in place and none are ever removed.
     */
    private val batteryMap = HashMap<Int, BatteryInfoModel>()

    /**
     * One Timer thread runs both the one-second clock task and the ten-second banner page tasks,
     * so cancelling it in onDestroy stops both.
     */
    private val timer = Timer()

    /**
     * Read once at construction, so this instance keeps the play mode it started with.
     */
    private val adPlayMode = BaJiePowerInfo.get().advertisePlayMode

    /**
     * 截屏监听事件
     */
    private val takeScreenshotListener = object : TakeScreenshotListener {
        // Hands each screenshot request to a new ScreenshotListener instance and passes the file
        // name through unchanged.
        override fun onTakeScreenshot(fileName: String) {
            BaJieLog.d(TAG, "takeScreenshot")
            ScreenshotListener().onTakeScreenshot(fileName)
        }
    }

    //安卓配置监听
    private val changeAndroidConfigListener = object : ChangeAndroidConfigListener {

        // The values are applied through updateQrCodeLocation as the view's x and y in pixels. The
        // change is posted to the UI thread, like every view change in this listener.
        override fun changeQrcodeLocation(x: Int, y: Int) {
            runOnUiThread {
                updateQrCodeLocation(x, y)
            }
        }

        override fun changeQrcodeSize(qrcodeSize: String) {
            runOnUiThread {
                updateQrCodeSize(qrcodeSize)
            }
        }

        // No runOnUiThread is needed here, because setStreamVolume stores the value at once and
        // posts the AudioManager call itself.
        override fun changeVolume(volume: Int) {
            setStreamVolume(volume)
        }

        override fun changeScreenType(screenType: String) {

        }

        // Moves the device id text view; in custom advertise mode the target is AdvertiseView's
        // deviceId view.
        override fun changeDeviceIdLocation(x: Float, y: Float) {
            runOnUiThread {
                deviceVersionId?.x = x
                deviceVersionId?.y = y
            }
        }

        // INVISIBLE rather than GONE keeps the QR code's layout space, so the surrounding views do
        // not shift.
        override fun changeHideQrCode(isHideQrCode: Boolean) {
            runOnUiThread {
                qrCode?.visibility = if (isHideQrCode) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    //pos监听事件
    private val posManageListener = object : PosManageListener {
        // PosUtils.init receives the activity; initPosConnectType makes the same call for the
        // posType values that PosUtils handles.
        override fun onPosConnect() {
            BaJieLog.d(TAG, "onPosConnect")

            PosUtils.init(this@MainActivity)
        }

        // The connected icon is white under almost the same condition that makes the signal white
        // in setSignalView (log shown or B1 layout), and black otherwise. A disconnected state
        // always uses pos_disconnect. Only when isFireVolt is true does the status also open or
        // close the POS-not-working dialog.
        override fun onPosStatus(isConnect: Boolean) {
            BaJieLog.d(TAG, "onPosStatus: $isConnect")
            val posStatusRes = if (isConnect) {
                if (SpUtils.isOpenLog || isB1Type()) R.mipmap.pos_connect_white else R.mipmap.pos_connect_black
            } else R.mipmap.pos_disconnect
            runOnUiThread {
                if (isFireVolt()) {
                    if (isConnect) {
                        DialogUtils.closeCountdownDialog()
                    } else {
                        DialogUtils.showPosNotWorkDialog(this@MainActivity)
                    }
                }
                ivPos?.setImageResource(posStatusRes)
                ivPos?.visibility = View.VISIBLE
            }
        }

        // Cancels a collection in progress through PosUtils only; PosManager is not touched here.
        override fun onCancelCollectPay() {
            BaJieLog.d(TAG, "onCancelCollectPay")
            PosUtils.cancelCollectPay()
        }

        // Hides the POS icon and, for isFireVolt, posts the not-working dialog, then tears down
        // the PosUtils session.
        override fun onPosDisconnect() {
            BaJieLog.d(TAG, "onPosDisconnect")
            runOnUiThread {
                ivPos?.visibility = View.GONE
            }

            posNotWork()

            PosUtils.onDestroy()
        }

        // Forwards a token refresh request to PosUtils only.
        override fun onReGetToken() {
            PosUtils.onReGetToken()
        }

    }

    /**
     * Only logs the reported status; initPosConnectType passes this listener to PosManager.init.
     */
    private val posWorkListener = object : PosWorkListener {
        override fun onWork(status: PosWorkStatus) {
            BaJieLog.d(TAG, "onPosWork: ${status.status}")
        }
    }

    //dialog 监听事件
    private val showMessageListener = object : ShowMessageListener {
        // Every dialog callback below works the same way: the DialogUtils call is posted with
        // runOnUiThread and the delay is passed through unchanged.
        override fun showCountdownDialog(message: String?, delay: Int) {
            runOnUiThread {
                DialogUtils.showCountdownDialog(this@MainActivity, message, delay)
            }
        }

        // Resolves the string resource and then reuses the text-based countdown dialog.
        override fun showCountdownDialog(@StringRes res: Int, delay: Int) {
            runOnUiThread {
                DialogUtils.showCountdownDialog(this@MainActivity, getString(res), delay)
            }
        }

        override fun orderProcessFail(delay: Int) {
            runOnUiThread {
                DialogUtils.showOrderProcessFailDialog(this@MainActivity, delay)
            }
        }

        override fun closeCountdownDialog() {
            runOnUiThread {
                DialogUtils.closeCountdownDialog(this@MainActivity)
            }
        }

        override fun notBatteries() {
            runOnUiThread {
                DialogUtils.showNotBatteriesDialog(this@MainActivity)
            }
        }

        // The audio clip starts outside runOnUiThread, on whichever thread delivered the callback,
        // and only when isSaleHbinumar is true.
        override fun orderApproved(delay: Int) {
            runOnUiThread {
                DialogUtils.showOrderApprovedDialog(this@MainActivity, delay)
            }
            if (isSaleHbinumar()) {
                MediaPlayerUtils.playAssetAudio(this@MainActivity, "brand_nayax_rent_success.mp3")
            }
        }

        override fun orderProcessing(delay: Int) {
            runOnUiThread {
                DialogUtils.showOrderProcessingDialog(this@MainActivity, delay)
            }
        }

        override fun showCardNotSupportDialog(delay: Int) {
            runOnUiThread {
                DialogUtils.showCardNotSupportDialog(this@MainActivity, delay)
            }
        }

        override fun showCardDeclinedDialog(delay: Int) {
            runOnUiThread {
                DialogUtils.showCardDeclinedDialog(this@MainActivity, delay)
            }
        }

        override fun showWaitingDialog(delay: Int) {
            runOnUiThread {
                DialogUtils.showWaitingDialog(this@MainActivity, delay)
            }
        }

        // Passes the whole CheckDeviceBean to the dialog, whereas rentalSuccessful passes only a
        // slot number.
        override fun fireVoltRentalSuccessful(checkDevice: CheckDeviceBean, delay: Int) {
            runOnUiThread {
                DialogUtils.showFireVoltRentalSuccessfulDialog(this@MainActivity, checkDevice, delay)
            }
        }

        override fun rentalSuccessful(slot: Int, delay: Int) {
            runOnUiThread {
                DialogUtils.showRentalSuccessfulDialog(this@MainActivity, slot, delay)
            }
        }

        // All four text values go to the dialog exactly as given; no formatting happens here.
        override fun returnSuccessful(
            duration: String,
            amountCharged: String,
            email: String,
            orderId: String,
            delay: Int
        ) {
            runOnUiThread {
                DialogUtils.showReturnSuccessfulDialog(this@MainActivity, duration, amountCharged, email, orderId, delay)
            }
        }

        // Writes progress text into the info view, which is AdvertiseView's info view in custom
        // advertise mode.
        override fun processMessage(message: String) {
            runOnUiThread {
                info?.text = message
            }
        }
    }

    /**
     * 内网透传监听器
     */
    private val serial2TcpTransferListener = object : Serial2TcpTransferListener {

        // With a non-empty posType and POS enabled, the raw payload goes to PosUtils for the five
        // posType values in the first branch, and to PosManager's current POS for any other type.
        // Without POS the payload must be JSON text, because JSONObject throws on anything else.
        // In that case only an "R" of "W" (true) or "X" (false) triggers a return tip. Null or
        // empty payloads are ignored.
        override fun receiveTcpData(tcpData: String?) {
            runOnUiThread {
                if (!tcpData.isNullOrEmpty()) {
                    if (!TextUtils.isEmpty(posType) && BaJiePowerInfo.get().isEnablePos) {
                        when (posType) {
                            "nayaxvpos", "stripe", "paxlink", "unomini", "pax" -> {
                                PosUtils.receiveTcpData(tcpData)
                            }
                            else -> {
                                PosManager.getPos()?.receiveTcpData(tcpData)
                            }
                        }
                    } else {
                        // 归还结算或取消订单提示
                        when (JSONObject(tcpData).optString("R")) {
                            "W" -> ReturnTipsUtils.isSettlementOrCancelOrder(true, tcpData)
                            "X" -> ReturnTipsUtils.isSettlementOrCancelOrder(false, tcpData)
                        }
                    }
                }
            }
        }

        override fun receiveSerialPortData(serialPortData: String?) {
            runOnUiThread {
                if (!ActivityCollector.isForeground()) {
                    ActivityCollector.toForeground()
                }
                if (!serialPortData.isNullOrEmpty()) {
                    val jsonObject = JSONObject(serialPortData)
                    when (jsonObject.optString("R")) {
                        "G", "I", "T" -> {
                            updateBatteryInfo(jsonObject)
                        }
                        "H" -> {
                            updateBatteryInfo(jsonObject)
                            if (!TextUtils.isEmpty(posType) && jsonObject.optString("T") == "T") {
                                runOnUiThread {
                                    DialogUtils.showWaitingDialog(this@MainActivity, 8)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Ignored inside the scheduled power-off window and once isRestartApp is set, so only the
        // first accepted request proceeds. The POS SDKs are destroyed, ActivityCollector restarts
        // the app with the given reason, and then both lifecycle observers are destroyed.
        override fun rebootApp(reason: String?) {
            if (isPowerOff()) {
                return
            }

            if (isRestartApp) {
                return
            }

            isRestartApp = true

            BaJieLog.d(TAG, "rebootApp")

            //关闭pos机sdk
            posType.takeIf { !it.isNullOrEmpty() }?.also {
                PosManager.destroy()
            }

            PosUtils.onDestroy()

            ActivityCollector.rebootApp(this@MainActivity, MainActivity::class.java, reason)
            //销毁所有监听器
            LifeCycleObserver.get().onDestroy()
            LifeCycleWithStateMachineObserver.get().onDestroy()
        }

        // Unlike rebootApp, this has no isRestartApp check and destroys the lifecycle observers
        // before the POS SDKs; RootsUtils.reboot is the last step. It is still skipped inside the
        // power-off window.
        override fun rebootDevice() {
            if (isPowerOff()) {
                return
            }

            // 销毁所有监听器
            LifeCycleObserver.get().onDestroy()
            LifeCycleWithStateMachineObserver.get().onDestroy()

            BaJieLog.d(TAG, "rebootDevice")

            //关闭pos机sdk
            posType.takeIf { !it.isNullOrEmpty() }?.also {
                PosManager.destroy()
            }

            PosUtils.onDestroy()

            RootsUtils.reboot()
        }

        // Runs without any power-off window or restart check.
        override fun rebootHard() {
            BaJieLog.d(TAG, "rebootHard")
            RootsUtils.rebootHard()
        }

        // Losing the TCP link tears down both POS paths on the UI thread; they are set up in
        // initPosConnectType and onPosConnect.
        override fun serviceDisconnect() {
            BaJieLog.w(TAG, "TCP Disconnect")
            runOnUiThread {
                //断开透传，关闭连接pos机的sdk
                posType.takeIf { !it.isNullOrEmpty() }?.also {
                    PosManager.destroy()
                }

                PosUtils.onDestroy()
            }
        }

        // Board-map form of the serial report. It runs on the delivering thread, and
        // updateBatteryInfo posts only the adapter refresh.
        override fun receiveSerialPortData(boardDeviceMap: Map<String, BoardDeviceInfo>) {
            updateBatteryInfo(boardDeviceMap)
        }
    }

    /**
     * 设备信息监听器
     */
    private val deviceInfoListener = object : DeviceInfoListener {
        // Returns early while a restart is pending. For the five posType values that PosUtils
        // handles, PosUtils starts when POS is enabled, and posNotWork runs otherwise. The branch
        // that checks permission starts PosManager only when checkPermission passes. Any other
        // non-empty posType starts PosManager directly, and an empty one starts nothing.
        override fun initPosConnectType(posConnectType: String?) {
            runOnUiThread {
                if (isRestartApp) {
                    BaJieLog.d(TAG, "initPosConnectType isRestartApp")
                    return@runOnUiThread
                }

                val isEnablePos = BaJiePowerInfo.get().isEnablePos

                BaJieLog.i(TAG, "posType:$posType,initPosConnectType:${posConnectType},isEnablePos:${isEnablePos}")

                when (posType) {
                    "nayaxvpos", "stripe", "paxlink", "unomini", "pax" -> {
                        isEnablePos.apply {
                            if (this) {
                                PosUtils.init(this@MainActivity)
                            } else {
                                posNotWork()
                            }
                        }
                    }
                    "sumup" -> {
                        if (checkPermission(5555)) {
                            PosManager.init(posWorkListener)
                        }
                    }
                    else -> {
                        if (!posType.isNullOrEmpty()) {
                            PosManager.init(posWorkListener)
                        }
                    }
                }
            }
        }

        // Any reconnect request tears down both POS paths before the new connection is made.
        override fun connectRegister(hostName: String?, port: String?) {
            posType.takeIf { !it.isNullOrEmpty() }?.also {
                PosManager.destroy()
            }

            PosUtils.onDestroy()
        }

        // apkInfo is passed on unchanged, null included, together with a progress listener bound
        // to this activity.
        override fun updateApk(apkInfo: ApkInfo?) {
            //升级apk
            ApkUpgradeUtils.upgrade(this@MainActivity, apkInfo, UpdateApkProgressListener(this@MainActivity))
        }

        // initImageDataSource reads the current image resource from BaJiePowerInfo rather than
        // from the argument.
        override fun updateImageResource(imageResource: ImageResource?) {
            initImageDataSource()
        }

        // The first update builds the banner through initBanner. Later updates replace
        // bannerList's contents in place and notify the existing adapter, so the page-change
        // callback is registered only once.
        override fun updateBannerResource() {
            val bannerResource = BaJiePowerInfo.get().bannerResource

            BaJieLog.d(TAG, "bannerResource: $bannerResource")

            if (bannerAdapter == null) {
                //设置adapter
                initBanner()
            } else {
                runOnUiThread {
                    bannerList.clear()
                    bannerList.addAll(bannerResource)
                    banner?.visibility = View.VISIBLE
                    videoPlayer?.visibility = View.GONE
                    bannerAdapter?.notifyDataSetChanged()   // 通知 Adapter 更新数据
                }
            }
        }

        // Applied only when this instance runs in VIDEO mode.
        override fun updateVideoResource(videoResource: VideoResource?) {
            if (adPlayMode == AdvertisePlayMode.VIDEO) {
                initVideoDataSource()
            }
        }

        // Empty content means the device is offline: the cached code is cleared, the POS is marked
        // offline and disconnected, the start drawable replaces the code, and a brand-dependent
        // offline dialog appears. Non-empty content marks the POS online and closes the countdown
        // dialog before the duplicate check, so a repeat of the same code still clears an offline
        // dialog.
        override fun updateQrCode(qrCode: String?) {
            Logger2.log("DeviceInfoListener.updateQrCode:", qrCode, TAG)
            runOnUiThread {
                if (TextUtils.isEmpty(qrCode)) {
                    // 二维码为空，设备离线
                    tempQrCode = ""
                    if (!BaJiePowerInfo.get().posType.isNullOrEmpty()) {
                        PosManager.getPos()?.deviceOnline = false
                        PosManager.getPos()?.disconnect()
                    }
                    this@MainActivity.qrCode?.setImageBitmap(BitmapFactory.decodeResource(resources, R.drawable.start))
                    if (isFireVolt()) {
                        DialogUtils.showStationNotConnectDialog(this@MainActivity)
                    } else if (!isAusRecharge() && screenType.trim() == "B1") {
                        DialogUtils.showCountdownDialog(getString(R.string.offline), 0)
                    }
                } else {
                    if (!BaJiePowerInfo.get().posType.isNullOrEmpty()) {
                        PosManager.getPos()?.deviceOnline = true
                    }
                    if (isFireVolt()) {
                        DialogUtils.closeCountdownDialog()
                    } else if (screenType.trim() == "B1") {
                        DialogUtils.closeCountdownDialog()
                    }
                    if (tempQrCode == qrCode) {
                        return@runOnUiThread
                    }
                    tempQrCode = qrCode
                    BaJiePowerInfo.get().setQRCode(qrCode)
                    // Content ending in .jpg, .jpeg or .png is treated as an image address and
                    // downloaded. The check is case-sensitive, so "CODE.PNG" is drawn as a QR code
                    // instead. Any other text, such as "ABC123", is drawn locally as a 240 by 240
                    // QR bitmap. A null result from QRUtils leaves the previous image in place.
                    if (!qrCode!!.endsWith(".jpg") && !qrCode.endsWith(".jpeg") && !qrCode.endsWith(".png")) {
                        val bitmap: Bitmap? = QRUtils.createQRCodeImage(qrCode, 240, 240)
                        if (bitmap != null) {
                            this@MainActivity.qrCode?.setImageBitmap(bitmap)
                        }
                    } else {
                        // 二维码为图片地址，下载后显示
                        Thread {
                            // The download runs on a plain thread because network I/O is not
                            // allowed on the main thread; the bitmap is posted back through a
                            // main-looper Handler. On failure, tempQrCode is cleared only if it
                            // still holds this code, so a newer code set in the meantime is kept
                            // and the same address can be retried.
                            try {
                                val connection: URLConnection = URL(qrCode).openConnection()
                                connection.connect()
                                val bitmap = connection.getInputStream().use { BitmapFactory.decodeStream(it) }
                                Handler(Looper.getMainLooper()).post {
                                    this@MainActivity.qrCode?.setImageBitmap(bitmap)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Handler(Looper.getMainLooper()).post {
                                    if (tempQrCode == qrCode) tempQrCode = ""
                                }
                            }
                        }.start()
                    }
                }
            }
        }

        // The string must be a decimal integer; null or any other text throws here.
        override fun updateMediaVolume(volume: String?) {
            setStreamVolume(volume!!.toInt())
        }
    }

    // 通过反射从当前布局绑定中获取控件
    private val qrCode: ImageView?
        get() {
            // In custom advertise mode AdvertiseView's view is used. Otherwise the view named
            // ivQRCode is looked up on the current binding each time this property is read, so it
            // follows whichever binding loadView assigned.
            advertiseView?.let { return it.qrCode }
            return CommonUtils.getDeclaredView(viewBinding, "ivQRCode") as ImageView?
        }

    val info: TextView?
        get() {
            advertiseView?.let { return it.info }
            return CommonUtils.getDeclaredView(viewBinding, "tvInfo") as TextView?
        }

    /**
     * Unlike qrCode and info, this getter and bottom, right and banner have no AdvertiseView
     * fallback; they read from viewBinding only.
     */
    private val videoPlayer: VideoImagePlayer?
        get() = CommonUtils.getDeclaredView(viewBinding, "videoPlayer") as VideoImagePlayer?

    private val bottom: ImageView?
        get() = CommonUtils.getDeclaredView(viewBinding, "ivBottom") as ImageView?

    private val right: ImageView?
        get() = CommonUtils.getDeclaredView(viewBinding, "ivRight") as ImageView?

    val banner: ViewPager2?
        get() = CommonUtils.getDeclaredView(viewBinding, "banner") as ViewPager2?

    private val deviceVersionId: TextView?
        get() {
            advertiseView?.let { return it.deviceId }
            return CommonUtils.getDeclaredView(viewBinding, "tvDeviceVersionId") as TextView?
        }

    private val signalView: SignalView?
        get() {
            advertiseView?.let { return it.signalView }
            return CommonUtils.getDeclaredView(viewBinding, "signalView") as SignalView?
        }

    private val ivPos: ImageView?
        get() {
            advertiseView?.let { return it.pos }
            return CommonUtils.getDeclaredView(viewBinding, "ivPos") as ImageView?
        }

    private val log: RecyclerView?
        get() {
            advertiseView?.let { return it.log }
            return CommonUtils.getDeclaredView(viewBinding, "rvLog") as RecyclerView?
        }

    /**
     * Layouts name the rent control either tvRent or llRent; llRent is tried when tvRent is not
     * found.
     */
    private val rent: View?
        get() = CommonUtils.getDeclaredView(viewBinding, "tvRent") as View?
            ?: CommonUtils.getDeclaredView(viewBinding, "llRent") as View?

    private val tvDeviceId: TextView?
        get() = CommonUtils.getDeclaredView(viewBinding, "tvDeviceId") as TextView?

    // 当前使用的布局绑定，自定义广告布局时为空
    private val viewBinding: ViewBinding?
        get() {
            // Keeps the same order as loadView: test station, isWizarPOS, isPAXPOS, custom
            // advertise, then screen type and orientation. The screenType it reads is the value
            // that loadView may have replaced with B1.
            if (isTestStation) {
                return activityTestStationBinding
            }

            if (isWizarPOS()) {
                return activityMainWizarposBinding
            }

            if (isPAXPOS()) {
                return activityMainPaxBinding
            }

            if (advertiseView != null) {
                return null
            }

            // isBigDevice is recomputed from the current display, so this matches loadView's
            // choice while the display keeps the width-to-height relation it had at inflation.
            return when (screenType.trim()) {
                "B1" -> activityMainFullBinding
                "B2" -> {
                    if (isBigDevice()) {
                        activityMainBigBinding
                    } else if (isDtn()) {
                        activityMainDtnBinding
                    } else {
                        activityMainBinding
                    }
                }
                "B3" -> {
                    if (isBigDevice()) {
                        activityMainThreeBinding
                    } else if (isDtn()) {
                        activityMainDtnBinding
                    } else {
                        activityMainBinding
                    }
                }
                else -> {
                    if (isBigDevice()) {
                        activityMainBigBinding
                    } else if (isDtn()) {
                        activityMainDtnBinding
                    } else {
                        activityMainBinding
                    }
                }
            }
        }

    /**
     * The order of branches decides the layout: test station, isWizarPOS, isPAXPOS (which also
     * forces B1), a custom AdvertiseView when CUSTOM mode has advertise info, then fixed-B1
     * brands. After that, B1 is full screen. B2 and B3 use the big or three layout on a portrait
     * display, the dtn layout for dtn transfer, and the standard layout otherwise. For example, B3
     * on a landscape, non-dtn device gives ActivityMainBinding, and any unknown type behaves like
     * B2.
     */
    override fun loadView(): View {
        if (isTestStation) {
            activityTestStationBinding = ActivityTestStationBinding.inflate(
                layoutInflater
            )
            return activityTestStationBinding.root
        }

        if (isWizarPOS()) {
            activityMainWizarposBinding = ActivityMainWizarposBinding.inflate(
                layoutInflater
            )
            return activityMainWizarposBinding.root
        }

        if (isPAXPOS()) {
            screenType = "B1"
            activityMainPaxBinding = ActivityMainPaxBinding.inflate(
                layoutInflater
            )
            return activityMainPaxBinding.root
        }

        val advertiseResource: AdvertiseInfo? = BaJiePowerInfo.get().advertiseResource
        if (advertiseResource != null && adPlayMode == AdvertisePlayMode.CUSTOM) {
            // apply stores the view in advertiseView before it is returned, and that switches all
            // the widget getters over to it.
            return AdvertiseView(this, advertiseResource).apply { advertiseView = this }
        }

        if (isFixedB1()) {
            screenType = "B1"
        }

        return when (screenType.trim()) {
            "B1" -> {
                activityMainFullBinding = ActivityMainFullBinding.inflate(layoutInflater)
                activityMainFullBinding.root
            }
            "B2" -> {
                if (isBigDevice()) {
                    activityMainBigBinding = ActivityMainBigBinding.inflate(layoutInflater)
                    activityMainBigBinding.root
                } else if (isDtn()) {
                    activityMainDtnBinding = ActivityMainDtnBinding.inflate(layoutInflater)
                    activityMainDtnBinding.root
                } else {
                    activityMainBinding = ActivityMainBinding.inflate(layoutInflater)
                    activityMainBinding.root
                }
            }
            "B3" -> {
                if (isBigDevice()) {
                    activityMainThreeBinding = ActivityMainThreeBinding.inflate(layoutInflater)
                    activityMainThreeBinding.root
                } else if (isDtn()) {
                    activityMainDtnBinding = ActivityMainDtnBinding.inflate(layoutInflater)
                    activityMainDtnBinding.root
                } else {
                    activityMainBinding = ActivityMainBinding.inflate(layoutInflater)
                    activityMainBinding.root
                }
            }
            else -> {
                if (isBigDevice()) {
                    activityMainBigBinding = ActivityMainBigBinding.inflate(layoutInflater)
                    activityMainBigBinding.root
                } else if (isDtn()) {
                    activityMainDtnBinding = ActivityMainDtnBinding.inflate(layoutInflater)
                    activityMainDtnBinding.root
                } else {
                    activityMainBinding = ActivityMainBinding.inflate(layoutInflater)
                    activityMainBinding.root
                }
            }
        }
    }

    @SuppressLint("NewApi")
    override fun initData() {
        isRestartApp = false

        // Both monitors are unregistered in onDestroy.
        mUSBMonitor = USBMonitor(this)
        mDeviceKeyMonitor = DeviceKeyMonitor(this)

        val versionName = AppUtils.getVersionName(this)

        BaJieLog.d(
            TAG,
            "App Brand:$brand,PosType:$posType,VersionName:$versionName"
        )

        // Only logs device identity. The IMEI comes from getNewImei on Android 8.0 (O) and later
        // and from getIMEI before that; firmware and modem module are logged for every
        // manufacturer except QUALCOMM.
        Build.MANUFACTURER.also {
            val BRAND = Build.BRAND
            val MODEL = Build.MODEL
            BaJieLog.d(TAG, "MANUFACTURER:$it,BRAND:$BRAND,MODEL:$MODEL")

            val sdkInt = Build.VERSION.SDK_INT
            val imei = if (sdkInt >= Build.VERSION_CODES.O) {
                DeviceUtils.getNewImei(this)
            } else {
                DeviceUtils.getIMEI(this)
            }
            if (it != "QUALCOMM") {
                val firmwareVersion = Build.VERSION.INCREMENTAL
                val moduleName = RootsUtils.communicationModuleName
                BaJieLog.d(TAG, "firmwareVersion:$firmwareVersion,moduleName:$moduleName,imei:$imei")
            }

            BaJieLog.d(TAG, "Build.VERSION.SDK_INT：$sdkInt, AndroidVersion: ${Build.VERSION.RELEASE}")
        }

        //设置 root 密钥
        setRootKey()

        // 禁用内置的 pos 机
        PosStatusUtils.disablePos()

        // On isPAXPOS devices above Android 9, SDK setup waits for the permission result. init
        // runs from onGranted, whether or not allGranted is true. On denial only a toast appears,
        // so the SDK and its observers stay unregistered for this instance. Media read permissions
        // are added only on Android 13 and later.
        if (isPAXPOS() && Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            val permissions = mutableListOf<String>()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add("android.permission.READ_MEDIA_IMAGES")
                permissions.add("android.permission.READ_MEDIA_AUDIO")
                permissions.add("android.permission.READ_MEDIA_VIDEO")
            }
            permissions.add("android.permission.WRITE_SETTINGS")
            permissions.add("android.permission.ACCESS_FINE_LOCATION")
            permissions.add("android.permission.READ_PHONE_STATE")
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE")
            XXPermissions.with(this).permission(permissions)
                .request(object : OnPermissionCallback {
                    override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                        Toaster.show(getString(R.string.please_permissions_tips))
                    }

                    override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                        init()
                    }
                })

        } else {
            init()
        }

        // The rent control is shown only for these two posType values; its click calls
        // PosUtils.startPayment.
        if (posType== "sumup"|| posType== "paxlink"){
            rent?.visibility = View.VISIBLE
        }else{
            rent?.visibility = View.GONE
        }

        //获取布局大小
        calcImageSize()

        //品牌二维码位置，根据相关特征，计算二维码
        brandQrCodePosition()
    }

    /**
     * 初始化 SDK 并注册各监听器
     */
    private fun init() {
        // The WizarPOS serial implementation is loaded by class name and assigned before
        // BaJiePowerSDK.init runs; Class.forName throws if the class cannot be found.
        if (isWizarPOS()) {
            BaJiePowerSDK.customSerialPort2TcpTransfer =
                Class.forName("com.meltalix.pos.wizar.WizarPOSSerialPortCommunication")
                    .newInstance() as BaseSerialPortCommunication
        }
        BaJiePowerSDK.init(this)
        // The six listeners registered here are removed one for one in onDestroy, so adding a
        // listener here means adding its removal there too.
        DeviceInfoObserver.get().addObserver(deviceInfoListener)
        Serial2TcpTransferObserver.get().addObservers(serial2TcpTransferListener)
        PosManageObserver.get().addObserver(posManageListener)
        ShowMessageObserver.get().addObservers(showMessageListener)
        ChangeAndroidConfigObserver.get().addObserver(changeAndroidConfigListener)
        TakeScreenshotObserver.get().addObservers(takeScreenshotListener)
        ResourceManager.init(this)
    }

    /**
     * 品牌二维码位置，根据相关特征，计算二维码
     */
    private fun brandQrCodePosition() {
        // Brand tweaks to the device id text come first. QR visibility is then decided in this
        // order: a barcode scanner hides the code unless B1 display is forced on or
        // isChargeNowFull is true; then the app or SDK hide flags; then, for non-fixed B1 screens,
        // the B1 show setting and the keep-shop override. All other screens get their saved size
        // and position restored.
        val ivQRCode = qrCode
        when (brand) {
            "lemon" -> {
                if (screenType== "B2" && !isBigDevice()) {
                    (deviceVersionId?.layoutParams as FrameLayout.LayoutParams).apply { bottomMargin = 80 }
                    deviceVersionId?.postInvalidate()
                }
            }

            "skyroam" -> {
                if (!isBigDevice()) {
                    deviceVersionId?.setTextColor(Color.WHITE)
                }
            }

            "qiosk" -> {
                (deviceVersionId?.layoutParams as FrameLayout.LayoutParams).apply { bottomMargin = 0 }
                deviceVersionId?.postInvalidate()
            }
        }

        // Setting the SDK hide flag here makes the isHideQRCode check below hide the code for
        // these two brands, unless the scanner branch has already hidden it.
        if (isDestRoomBank() || isJuuceFull()) {
            BaJiePowerInfo.get().setHideQRCode(1)
        }

        //有扫码枪外设时隐藏二维码
        if (BarCodeHelper.hasBarcodeInputDeviceExist() && !SpUtils.isB1ShowQrCode && !isChargeNowFull()) {
            ivQRCode?.visibility = View.INVISIBLE
        } else {
            //应用界面设置隐藏二维码
            if (App.instance!!.isHideQRCode() || BaJiePowerInfo.get().isHideQRCode) {
                ivQRCode?.visibility = View.INVISIBLE
            } else {
                if (!isFixedB1() && screenType.trim().equals("B1", ignoreCase = true)) {
                    if (SpUtils.isB1ShowQrCode) {
                        //后台设置隐藏二维码
                        if (BaJiePowerInfo.get().isHideQRCode) {
                            ivQRCode?.visibility = View.INVISIBLE
                        } else {
                            updateShowQrCode(ivQRCode)
                            ivQRCode?.visibility = View.VISIBLE
                        }
                    } else {
                        //B1未设置显示二维码时隐藏
                        ivQRCode?.visibility = View.INVISIBLE
                    }

                    if (App.instance!!.isKeepShopQRCode()) {
                        //保持显示二维码
                        ivQRCode?.visibility = View.VISIBLE
                    }
                } else {
                    updateShowQrCode(ivQRCode)
                }
            }
        }
    }

    private fun setRootKey() {

        if (isPlugheur()) {
            BaJiePowerInfo.get().rootKey = "YOUR_ROOT_KEY"
        }
    }

    private fun calcImageSize() {
        // Delayed 50 ms through the QR view so the layout has been measured before widths and
        // heights are read. Each size is stored as "width,height": for example, a 1080 by 360
        // bottom image gives "1080,360", and a missing view gives "null,null". B1 stores nothing,
        // screenType is compared untrimmed here, and nothing is posted when the QR view is absent.
        qrCode?.postDelayed({
            when (screenType) {
                "B1" -> {

                }
                "B2" -> {
                    if (isBigDevice()) {
                        BaJieGlobal.buttonImageSize = "${bottom?.width},${bottom?.height}"
                    } else {
                        BaJieGlobal.rightImageSize = "${right?.width},${right?.height}"
                        BaJieGlobal.buttonImageSize = "${bottom?.width},${bottom?.height}"
                    }
                }
                "B3" -> {
                    if (isBigDevice()) {
                        BaJieGlobal.topImageSize = "${right?.width},${right?.height}"
                        BaJieGlobal.buttonImageSize = "${bottom?.width},${bottom?.height}"
                    } else {
                        BaJieGlobal.rightImageSize = "${right?.width},${right?.height}"
                        BaJieGlobal.buttonImageSize = "${bottom?.width},${bottom?.height}"
                    }
                }

            }

        }, 50)
    }

    override fun initViews() {
        // Hides the window but keeps the activity alive; onResume also sends the task to the back.
        if (BaJiePowerInfo.get().isHideScreen) {
            BaJieLog.d(TAG, "isHideScreen is true")
            setVisible(false)
        }

        // Started here; onDestroy cancels it together with the shared timer.
        startTimerTask()

        val language = resources.configuration.locale.language
        Logger2.log("language:", language, TAG)

        // Sets up the test-station grid, which serial reports then fill.
        if (isTestStation) {
            initTestBatteryInfo()
        }
    }

    override fun initViewsListener() {
        // 信号view
        signalView?.setOnClickListener {
            // Unlock gesture for isFireVolt. Each tap shifts the window left and appends the
            // current time, and settings open when the oldest of the last eight taps is at most
            // five seconds old. For example, with taps at t, t+500 ms and so on up to t+3500 ms,
            // the eighth tap finds mHits[0] = t, which is at least t+3500-5000, so settings open
            // and the window resets. Other brands open settings on a single tap.
            if (isFireVolt()) {
                val mHits = mHits
                System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
                mHits[mHits.size - 1] = SystemClock.uptimeMillis()
                if (mHits[0] >= SystemClock.uptimeMillis() - duration) {
                    this@MainActivity.mHits = LongArray(clickCount)
                    startActivity(Intent(this@MainActivity, SettingActivity::class.java))
                }
            } else {
                startActivity(Intent(this@MainActivity, SettingActivity::class.java))
            }
        }

        rent?.setOnClickListener {
            // Payment starts only when CommonUtils.isFastClick with a 1000 ms window reports
            // false.
            if(!CommonUtils.isFastClick(1000)){
                PosUtils.startPayment()
            }
        }

        qrCodeDrag()
    }

    /**
     * 二维码拖拽
     */
    private fun qrCodeDrag() {
        // Dragging is off for isWizarPOS, isPAXPOS and custom advertise layouts; updateShowQrCode
        // likewise skips isWizarPOS and AdvertiseView.
        if (isWizarPOS() || advertiseView != null || isPAXPOS()) {
            return
        }
        val metrics = DisplayMetrics()
        // Real metrics cover the whole display, system bars included. They are captured once here
        // for the drop clamp in dragListener.
        window.windowManager.defaultDisplay.getRealMetrics(metrics)
        qrCode?.apply {
            setOnLongClickListener { v ->
                val myShadow = View.DragShadowBuilder(v)
                // The drag carries no data, because only the drop coordinates are used.
                // DRAG_FLAG_OPAQUE gives an opaque shadow on API 24 and later; older versions use
                // the deprecated startDrag.
                val data = ClipData.newPlainText("dummyData", "")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    v.startDragAndDrop(
                        data, myShadow, null,
                        View.DRAG_FLAG_OPAQUE
                    )
                } else {
                    @Suppress("DEPRECATION")
                    v.startDrag(data, myShadow, null, 0)
                }
                true
            }

            setOnClickListener {
                qrCodeClick()
            }
        }

        // The whole layout root is the drop target, so the QR code can land anywhere on it.
        // Returning true keeps this listener receiving the drag's later events.
        viewBinding?.root?.setOnDragListener { _, event ->
            dragListener(event, metrics)
            true
        }
    }

    /**
     * 二维码拖拽监听
     * @param event DragEvent
     * @param metrics DisplayMetrics
     */
    private fun dragListener(event: DragEvent, metrics: DisplayMetrics) {
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                BaJieLog.d(
                    TAG,
                    "ACTION_DRAG_STARTED"
                )

                // The original view hides while its shadow is dragged; ACTION_DRAG_ENDED shows it
                // again even if the drop lands outside the root.
                if (qrCode?.visibility == View.VISIBLE) {
                    qrCode?.visibility = View.INVISIBLE
                }
            }

            DragEvent.ACTION_DRAG_ENTERED -> BaJieLog.d(
                TAG,
                "ACTION_DRAG_ENTERED"
            )

            DragEvent.ACTION_DRAG_EXITED -> BaJieLog.d(
                TAG,
                "ACTION_DRAG_EXITED"
            )

            DragEvent.ACTION_DROP -> {
                // Converts the finger position to the view's top-left corner by subtracting half
                // the view's size, then clamps only the right and bottom edges. For example, on a
                // display 1080 wide with a view 240 wide, a drop at x 1000 gives 880, which is
                // above 840, so x becomes 840. The saved location is what updateShowQrCode
                // restores later.
                val qrCodeCenterX = (qrCode?.width ?: 0) / 2
                val qrCodeCenterY = (qrCode?.height ?: 0) / 2
                val x = event.x - qrCodeCenterX
                val y = event.y - qrCodeCenterY
                // 限制二维码不超出屏幕
                val dropX =
                    if (x > metrics.widthPixels - qrCode!!.width) (metrics.widthPixels - qrCode!!.width).toFloat() else x
                val dropY =
                    if (y > metrics.heightPixels - qrCode!!.height) (metrics.heightPixels - qrCode!!.height).toFloat() else y
                qrCode?.x = dropX
                qrCode?.y = dropY
                qrCode?.visibility = View.VISIBLE

                BaJiePowerInfo.get().setQrCodeLocation(dropX.toInt(), dropY.toInt())

                BaJieLog.d(
                    TAG, "ACTION_DROP x:$x ---qrCodeCenterX: $dropX \ny:$y ---qrCodeCenterY: $dropY "
                )
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                qrCode?.visibility = View.VISIBLE

                BaJieLog.d(
                    TAG,
                    "ACTION_DRAG_ENDED"
                )
            }
        }
    }

    override fun initViewsValue() {
        // Image sources load in every mode; VIDEO or BANNER mode then adds its own media, and
        // CUSTOM needs nothing here. Any exception is logged, so the signal and log setup below
        // still runs.
        try {
            BaJieLog.d(TAG, "adPlayMode: $adPlayMode")
            initImageDataSource()
            when (adPlayMode) {
                AdvertisePlayMode.VIDEO -> initVideoDataSource()
                AdvertisePlayMode.BANNER -> initBanner()
                else -> {}
            }
        } catch (e: Exception) {
            BaJieLog.e(TAG, e)
        }

        //监听网络信号
        NetworkSignalManager.getInstance().registerListener()
        // The APN type number becomes the network label: 2 or more shows, for example, "4G" for 4;
        // isEasyCharge always shows "5G"; lower values show nothing.
        NetworkSignalManager.getInstance().setOnNetworkSignalListener {
            signalView?.setSignalValue(it)
            val apnTypeNumber = NetworkSignalManager.getAPNTypeNumber(App.instance!!)
            if (apnTypeNumber >= 2) {
                if (isEasyCharge()) {
                    //easycharge统一是5g
                    signalView?.signalTypeText = "5G"
                } else {
                    signalView?.signalTypeText = apnTypeNumber.toString() + "G"
                }
            } else {
                signalView?.signalTypeText = ""
            }
        }

        setSignalView()

        // With on-screen logging enabled, every BaJieLog line is appended to the list on the UI
        // thread and the list scrolls to the newest entry; the interface's default print still
        // runs first.
        if (SpUtils.isOpenLog) {
            log?.layoutManager = LinearLayoutManager(this)
            log?.visibility = View.VISIBLE
            log?.adapter = logAdapter
            BaJieLog.setLogListener(object : LogListener {

                override fun print(level: String?, tag: String?, message: String?) {
                    super.print(level, tag, message)
                    runOnUiThread {
                        logAdapter.addData(message)
                        log?.scrollToPosition(logAdapter.itemCount - 1)
                    }
                }

            })
        } else {
            log?.visibility = View.GONE
        }
    }

    private fun setSignalView() {
        // The signal is white when the log is on or the layout is B1, except on the test station.
        // The info text colour changes only for B1 layouts: blue for isFireVolt and white
        // otherwise.
        val color = if (!isTestStation && (SpUtils.isOpenLog || isB1Type())) Color.WHITE else Color.BLACK
        signalView?.signalColor = color
        if (isFireVolt()) {
            if (isB1Type()) {
                info?.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.blue))
            }
        } else {
            if (isB1Type()) {
                info?.setTextColor(Color.WHITE)
            }
        }
    }

    fun isB1Type(): Boolean {
        // Exact match on "B1" without trimming, unlike loadView; a custom AdvertiseView reports
        // its own B1 flag.
        return screenType == "B1" || advertiseView?.isB1 == true
    }

    /**
     * 拦截扫码枪按键事件
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Key events recognised as barcode input go to BarCodeHelper and never reach normal
        // dispatch; transformBarCodeKeyEvent decides the return value.
        return if (with(BarCodeHelper) { event.isBarcodeKeyEvent() }) {
            BarCodeHelper.transformBarCodeKeyEvent(event, BarCodeHandler)
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    override fun onBackPressed() {
        // Back never finishes this activity: the press time is stored for JobHandlerService and
        // the task only moves to the background.
        BaJieLog.d(TAG, "onBackPressed")
        //记录按返回键的时间
        JobHandlerService.backPressedTime = System.currentTimeMillis()
        //退到后台
        moveTaskToBack(true)
    }

    override fun handleEventBus(eventMsg: EventMsg) {
        // Events whose what is 1104 carry scanned text in any and are handled only once
        // BaJieGlobal.QRCode is non-empty. Each scan is offered to every handler below in turn,
        // and none excludes the others; a JSON scan, for example, still reaches scanBaJieQr, which
        // then ignores it.
        if (eventMsg.what == 1104 && !TextUtils.isEmpty(BaJieGlobal.QRCode)) {
            val barCode = eventMsg.any.toString()
            // 国家电网
            if (barCode.contains("95598.cn") && isGuoJiaDianWang()) {
                // When the scan contains that host string and isGuoJiaDianWang is true, the
                // trimmed text is sent as the user id.
                val userId = barCode.trim()
                BaJieLog.i(TAG, "国家电网UserId: $userId")
                BaJieApi.get().getGdToken(BaJieGlobal.ApiBaseUrl, userId)
            }

            if (!TextUtils.isEmpty(posType) && !TextUtils.isEmpty(barCode)) {
                BaJieLog.i(TAG, "$posType scan barcode: $barCode")
                //支付并租借
                if (posType == "rmquickpay" || posType == "KSherQuickPay") {
                    BaJieApi.get().getScanToken(BaJieGlobal.ApiBaseUrl, barCode.trim(), posType)
                }
            }

            scanBaJieMiFi(barCode)

            scanBaJieQr(barCode)
        } else {
            super.handleEventBus(eventMsg)
        }
    }

    /**
     * 扫描 basin 二维码并结算
     * @param barCode String?
     */
    private fun scanBaJieQr(barCode: String?){
        if (!TextUtils.isEmpty(barCode)) {
            // Matching and parameter extraction both use the lowercased text, so the basin code
            // sent to basinSettle is lowercase even when the scan was not.
            if (barCode.orEmpty().lowercase().contains("qr.example/#/?basin")) {
                val basin = CommonUtils.getParameterFromUrl(barCode.orEmpty().lowercase(), "basin")
                val code = basin.toString()
                BaJieLog.d(TAG, "scanBaJieQr code: $code")

                // The return dialog appears only on success, with delay 5.
                BaJieApi.get().basinSettle(this, code, object : BaJieApi.BasinSettleListener {
                    override fun onBasinSettleSuccess() {
                        DialogUtils.showReturnBasinDialog(this@MainActivity, 5)
                    }
                })
            }
        }
    }

    /**
     * 解析扫码内容并获取 MiFi 扫码 token
     * @param barCode String?
     */
    private fun scanBaJieMiFi(barCode:String?){
        try {
            if (!TextUtils.isEmpty(barCode)) {
                // Plain barcodes are not JSON, so JSONObject throws and the catch ignores them. A
                // JSON scan goes on only when source, payment, orderId and deposit are all
                // present, and each is passed as a string.
                val jsonObject = JSONObject(barCode)
                if (jsonObject.has("source") && jsonObject.has("payment") && jsonObject.has("orderId") && jsonObject.has("deposit")) {
                    BaJieApi.get().getBaJieMiFiScanToken(
                        jsonObject.optString("payment"),
                        jsonObject.optString("orderId"),
                        jsonObject.optString("deposit"),
                        jsonObject.optString("source")
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 二维码点击事件
     */
    private fun qrCodeClick() {
        // The flag is set before the dialog exists and cleared by its dismiss listener, which
        // covers confirm, cancel, an outside touch and the timed auto-dismiss.
        if (isClickQrCode) {
            return
        }

        isClickQrCode = true

        val binding = ViewWidthHeightInputBinding.inflate(LayoutInflater.from(this))

        // The field starts with the saved size and takes focus so it can be edited straight away.
        val qrCodeSize = BaJiePowerInfo.get().qrCodeSize
        //设置二维码的大小
        val etSize = binding.etSize
        etSize.setText(qrCodeSize)

        etSize.isFocusable = true
        etSize.isFocusableInTouchMode = true
        etSize.requestFocus()

        val dialog = AlertDialog.Builder(this).apply {
            setTitle("Hint")
            setMessage("Please enter the size of the QR code")
            setView(binding.root)
            setOnDismissListener {
                isClickQrCode = false
            }
            setPositiveButton("confirm") { _, _ ->
                qrCodeClickConfirm(etSize)
            }
            setNegativeButton("Cancel", null)
        }.show()

        // After 30 seconds the dialog closes on its own if it is still open.
        etSize.postDelayed({
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }, 30000)
    }

    private fun qrCodeClickConfirm(etSize: EditText) {
        val size = etSize.text.toString()
        // The value must be digits. Empty text or anything 50 or below is rejected, so "50" fails
        // while "51" is saved and applied; non-numeric text makes toInt throw
        // NumberFormatException.
        if (TextUtils.isEmpty(size) || size.toInt() <= 50) {
            Toaster.show("Invalid input")
        } else {
            BaJiePowerInfo.get().setQrCodeSize(size)
            updateQrCodeSize(size)
        }
    }

    private fun updateQrCodeLocation(x: Int, y: Int) {
        // Sets the view's x and y relative to its parent, the same values that dragListener saves.
        qrCode?.x = x.toFloat()
        qrCode?.y = y.toFloat()
        BaJieLog.d(TAG, "updateQrCodeLocation: $x,$y")
        qrCode?.postInvalidate()
    }

    /**
     * Makes the view square in pixels, so "300" gives 300 by 300; the string must parse as an
     * integer.
     */
    private fun updateQrCodeSize(size: String) {
        Logger2.log("updateQrCodeSize:", size, TAG)
        val layoutParams = qrCode?.layoutParams
        layoutParams?.width = size.toInt()
        layoutParams?.height = size.toInt()
        qrCode?.layoutParams = layoutParams
    }

    /**
     * 按保存的大小和位置显示二维码
     */
    private fun updateShowQrCode(qrCode: ImageView?) {
        if (!isWizarPOS() && advertiseView == null && qrCode != null) {
            // Delayed 50 ms so the view is laid out before the saved size and location are
            // applied. When no location was saved, the view stays where the layout put it. It is
            // made visible last.
            qrCode.postDelayed({
                updateQrCodeSize(BaJiePowerInfo.get().qrCodeSize)
                val qrCodeLocation: Point? = BaJiePowerInfo.get().qrCodeLocation
                if (qrCodeLocation != null) {
                    updateQrCodeLocation(qrCodeLocation.x, qrCodeLocation.y)
                }
                qrCode.visibility = View.VISIBLE
            }, 50)
        }
    }

    /**
     * 初始化 Banner
     */
    private fun initBanner() {
        // bannerList is appended to, not cleared; updateBannerResource clears it for later
        // updates.
        runOnUiThread {
            banner?.visibility = View.VISIBLE
            videoPlayer?.visibility = View.GONE

            val bannerResource = BaJiePowerInfo.get().bannerResource

            BaJieLog.d(TAG, "bannerResource: $bannerResource")

            bannerList.addAll(bannerResource)

            // 创建 Adapter
            bannerAdapter = BannerImageOrVideoAdapter(this, bannerList)

            // Swipes are off, so pages change only through onNextItem, called from the timer.
            banner?.offscreenPageLimit = 1

            // 设置适配器
            banner?.adapter = bannerAdapter

            banner?.isUserInputEnabled = false

            //设置banner一次显示一页内容
            banner?.setPageTransformer(MarginPageTransformer(0))

            // On each selected page the adapter's media player, if any, starts, the page's video
            // plays, and a one-shot task on the shared timer selects the next page after 10
            // seconds. Every selection schedules exactly one such task, which keeps the rotation
            // going.
            banner?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }
                override fun onPageSelected(pos: Int) {
                    BaJieLog.d(TAG, "onPageChanged: $pos")

                    bannerAdapter!!.getItem(pos)?.apply {
                        if (!TextUtils.isEmpty(url)) {
                            BaJieLog.d(TAG, "onPageChanged jockerPath: $url")
                        }
                    }
                    val mediaPlayer = bannerAdapter?.getMediaPlayer(pos)
                    if (mediaPlayer != null) {
                        //第一次可以直接播放
                        mediaPlayer.start()
                    }
                    bannerAdapter?.playVideo(pos)


                    //页面停留指定时长后切换到下一页
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            runOnUiThread { onNextItem(pos) }
                        }
                    }, 10 * 1000L)

                }
            })
        }
    }

    fun onNextItem(position: Int) {
        // Wraps to the first page after the last: with 3 pages, position 2 moves to 0. The jump is
        // not animated.
        var nextPosition = position + 1
        if (nextPosition >= bannerList.size) {
            nextPosition = 0
        }
        BaJieLog.d(TAG, "onNext: $nextPosition")
        banner?.setCurrentItem(nextPosition, false)
    }

    /**
     * 获取更新广告图片
     */
    private fun initImageDataSource() {
        runOnUiThread {
            // Each slot prefers the image for this device class and falls back to the other class;
            // for example, a portrait device with no big right image uses the normal right image.
            // The bottom view falls back to the right image when neither bottom path exists. Empty
            // results leave the current bitmap untouched.
            val imageResource = BaJiePowerInfo.get().imageResource
            Logger2.log("imageResource:", GsonUtils.toJson(imageResource), TAG)

            var rightImagePath: String?
            var bottomImagePath: String?

            if (isBigDevice()) {
                rightImagePath = imageResource.bigDeviceRightImagePath
                if (TextUtils.isEmpty(rightImagePath)) {
                    rightImagePath = imageResource.rightImagePath
                }
                bottomImagePath = imageResource.bigDeviceBottomImagePath
                if (TextUtils.isEmpty(bottomImagePath)) {
                    bottomImagePath = imageResource.bottomImagePath
                }
            } else {
                rightImagePath = imageResource.rightImagePath
                if (TextUtils.isEmpty(rightImagePath)) {
                    rightImagePath = imageResource.bigDeviceRightImagePath
                }
                bottomImagePath = imageResource.bottomImagePath
                if (TextUtils.isEmpty(bottomImagePath)) {
                    bottomImagePath = imageResource.bigDeviceBottomImagePath
                }
            }

            if (!TextUtils.isEmpty(rightImagePath)) {
                Logger2.log("rightImagePath:", rightImagePath, TAG)
                right?.setImageBitmap(FileUtils.createBitmapOfFile(rightImagePath))
            }
            if (!TextUtils.isEmpty(bottomImagePath)) {
                Logger2.log("bottomImagePath:", bottomImagePath, TAG)
                bottom?.setImageBitmap(FileUtils.createBitmapOfFile(bottomImagePath))
            } else if (!TextUtils.isEmpty(rightImagePath)) {
                bottom?.setImageBitmap(FileUtils.createBitmapOfFile(rightImagePath))
            }
        }
    }

    /**
     * 获取更新广告视频，优先使用 SD 卡中的视频
     */
    private fun initVideoDataSource() {
        runOnUiThread {
            banner?.visibility = View.GONE
            videoPlayer?.visibility = View.VISIBLE

            val videoResource = BaJiePowerInfo.get().videoResource
            Logger2.log("videoResource:", GsonUtils.toJson(videoResource), TAG)

            try {
                var videos: List<String> = videoResource.videos
                // A list holding only the bundled default video clears videoVersion in
                // BaJiePowerInfo.
                if (videos.size == 1 && videos[0].contains("resource/video.mp4")) {
                    BaJiePowerInfo.get().videoVersion = ""
                }
                // Any videos found on the external SD path replace the server list entirely; the
                // server list is used only when the card has none.
                val sdCardVideos = FileUtils.getSDCardVideos("/mnt/external_sd")
                if (sdCardVideos.isNotEmpty()) {
                    BaJieLog.d(TAG, "load sdcard resources:" + GsonUtils.toJson(sdCardVideos))
                    videos = sdCardVideos
                }
                val list = ArrayList<PlayerResource>()
                for (video in videos) {
                    list.add(PlayerResource(video))
                }
                videoPlayer?.setDataSource(list)
                videoPlayer?.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 初始化 RecyclerView
    private fun initTestBatteryInfo() {
        batteryInfoAdapter = BatteryInfoAdapter(this, batteryMap)
        // Two columns, matching the left/right interleaving of batteryMap indices in
        // updateBatteryInfo.
        activityTestStationBinding.rvContent.layoutManager = GridLayoutManager(this, 2)
        activityTestStationBinding.rvContent.adapter = batteryInfoAdapter
        batteryInfoAdapter?.onBatteryInfoClickListener = object :
            BatteryInfoAdapter.OnBatteryInfoClickListener {
            override fun onBatteryInfoClick(batteryInfo: BatteryInfoModel) {
                ejectBattery(batteryInfo)
            }

        }

        // Marks every slot empty before sending its eject command; notifyDataSetChanged runs once
        // per entry.
        activityTestStationBinding.btnEjectAll.setOnClickListener {
            batteryMap.entries.forEach {
                it.value.isNull = true
                batteryInfoAdapter?.notifyDataSetChanged()
                ejectBattery(it.value)
            }
        }
    }

    /**
     * 解析测试站上报的数据并更新电池信息
     * @param jsonObject JSONObject
     */
    private fun updateBatteryInfo(jsonObject: JSONObject) {
        if (isTestStation) {
            // A G report builds a firmware summary from the main version V and, for each
            // sub-device whose C equals its position plus one, that sub-device's V; entries out of
            // that order are skipped. Any other report is treated as a single board on channel 0,
            // so its slots are numbered 1 to Y.
            if (jsonObject.optString("R") == "G") {
                val mainVersion = jsonObject.optInt("V")
                val subDeviceStatusList = jsonObject.optJSONArray("subDeviceStatusList")

                val sb = StringBuilder()

                if (subDeviceStatusList != null) {
                    for (i in 0 until subDeviceStatusList.length()) {
                        val obj = subDeviceStatusList.optJSONObject(i)
                        val portName = obj.optInt("C")
                        if (portName == i + 1) {
                            sb.append("从机" + (i + 1) + "固件:" + obj.optString("V"))
                            if (i < subDeviceStatusList.length() - 1) sb.append(",")
                        }
                    }

                }

                runOnUiThread {
                    activityTestStationBinding.tvInfo.text = String.format(
                        Locale.CHINA, "主机固件:%d，%s",
                        mainVersion, sb.toString()
                    )
                }
            } else {
                val portName = ""
                val deviceId = jsonObject.optString("D")
                val slotSum = jsonObject.optInt("Y")
                val version = 0
                val batteries = jsonObject.optJSONArray("L")
                updateBatteryInfo(0, portName, deviceId, slotSum, batteries, version)

                runOnUiThread {
                    batteryInfoAdapter?.notifyDataSetChanged()
                }

            }
        }
    }

    private fun updateBatteryInfo(boardDeviceMap: Map<String, BoardDeviceInfo>) {
        if (!isTestStation) {
            return
        }

        // Channel indices follow the map's iteration order, so boards get consecutive slot ranges:
        // with 8 slots each, the first entry covers slots 1 to 8 and the second 9 to 16.
        var i = 0
        for ((key, value) in boardDeviceMap) {
            val portName = key
            val deviceId = value.deviceId
            val slotSum = value.slotSum
            val version = value.version
            val batteries = value.batteryList
            updateBatteryInfo(i, portName, deviceId, slotSum, batteries, version)
            i++
        }

        runOnUiThread {
            batteryInfoAdapter?.notifyDataSetChanged()
        }
    }


    private fun updateBatteryInfo(
        channelIndex: Int,
        portName: String,
        deviceId: String,
        slotSum: Int,
        batteries: JSONArray?,
        version: Int
    ) {

        for (i in 0 until slotSum) {
            // 计算实际槽位编号
            val realSlot = channelIndex * slotSum + i + 1

            // Interleaves slots for the two-column grid: the first half of a board's slots go to
            // even indices and the second half to odd ones. With slotSum 8 on channel 0, slots 1
            // to 4 map to 0, 2, 4 and 6, and slots 5 to 8 map to 1, 3, 5 and 7; channel 1 uses
            // indices 8 to 15. The mapping relies on an even slotSum.
            val index: Int
            if (i > (slotSum / 2) - 1) {
                index = (channelIndex * slotSum) + (i % (slotSum / 2)) * 2 + 1
                BaJieLog.d(TAG, "right index:$index,slot:$realSlot")
            } else {
                index = (channelIndex * slotSum) + (i * 2)
                BaJieLog.d(TAG, "left index:$index,slot:$realSlot")
            }

            //判断是否存在电池
            addToBatteryInfo(portName, deviceId, batteries, index, realSlot, slotSum, version)
        }

    }

    private fun addToBatteryInfo(
        portName: String,
        deviceId: String,
        batteries: JSONArray?,
        index: Int,
        realSlots: Int,
        slotSum: Int,
        version: Int
    ) {

        // slot is the board-local number: realSlots 9 with slotSum 8 gives 1, while 16 gives 0,
        // which is mapped back to 8. The battery search compares against the global realSlots
        // instead.
        val realSlot = realSlots % slotSum
        var slot = realSlot
        if (realSlot == 0) {
            slot = slotSum
        }

        val battery: BatteryInfoModel

        var isNull = true
        var batteryId = ""
        var batterySoh = 0

        // The loop stops at the first report whose slot matches. batteryId and batterySoh are read
        // for every entry but used only after a match. In dtn format, B1 packs slot, id and SOH as
        // fixed-width text at offsets 0 to 2, 2 to 12 and 12 to 14, so B1 must be at least 14
        // characters long. Otherwise B2 is the slot, B1 the id and B3 the SOH:
        // {"B2":3,"B1":"X","B3":95} fills global slot 3.
        batteries?.also {
            for (i in 0 until it.length()) {
                val batteryStatus = it.optJSONObject(i)
                if (mTransfer == "dtn") {
                    val batterySlot = batteryStatus.optString("B1").substring(0, 2)
                    batteryId = batteryStatus.optString("B1").substring(2, 12)
                    val realSlotDTNInt = CommonUtils.hexToInt(batterySlot)
                    batterySoh = CommonUtils.hexToInt(batteryStatus.optString("B1").substring(12, 14))
                    if (realSlotDTNInt == realSlots) {
                        isNull = false
                        break
                    }
                } else {
                    val batterySlot = batteryStatus.optInt("B2")
                    batteryId = batteryStatus.optString("B1")
                    batterySoh = batteryStatus.optInt("B3")
                    if (batterySlot == realSlots) {
                        isNull = false
                        break
                    }
                }
            }
        }

        // An empty slot keeps its numbers with a blank id and SOH 0, so every slot of the board
        // gets an entry.
        battery = if (isNull) {
            BatteryInfoModel(portName, deviceId, true, "", realSlots, slot, 0, version)
        } else {
            BatteryInfoModel(portName, deviceId, false, batteryId, realSlots, slot, batterySoh, version)
        }

        batteryMap[index] = battery
    }

    private fun ejectBattery(batteryInfo: BatteryInfoModel) {
        // Sends the eject command through SendSerialPortDataObserver with the device id, battery
        // id, port name and the global realSlot, not the board-local slot.
        val jsonObject = JsonObjects.of("T", "W", "R", "J")
        jsonObject.put("D", batteryInfo.deviceId)
        jsonObject.put("M", "123456")
        jsonObject.put("K", batteryInfo.realSlot)
        jsonObject.put("B", batteryInfo.batteryId)
        jsonObject.put("portName", batteryInfo.portName)
        //吐出电池
        SendSerialPortDataObserver.get().sendSerialPortJsonData(jsonObject)
    }

    private fun isBigDevice(): Boolean {
        val windowManager = windowManager
        val display = windowManager.defaultDisplay
        val outPoint = Point()
        display.getSize(outPoint)
        // A portrait display counts as a big device and a square one does not. Display.getSize can
        // leave out system decoration areas, so this size may differ from the real metrics used
        // for dragging.
        return outPoint.y > outPoint.x
    }

    private fun isDtn(): Boolean {
        return mTransfer == "dtn"
    }

    private fun isWizarPOS(): Boolean {
        // Exact, case-sensitive match on Build.MANUFACTURER, as in isPAXPOS.
        return Build.MANUFACTURER == "wizarPOS"
    }

    private fun isPAXPOS(): Boolean {
        return Build.MANUFACTURER == "PAX"
    }

    private fun isFixedB1(): Boolean {
        // isPower4u on a portrait display overrides the list below; isJuuceFull or isDestRoomBank
        // always force B1; otherwise the brand must appear in the list exactly as written.
        if (isPower4u() && isBigDevice()) {
            return false
        }

        if (isJuuceFull() || isDestRoomBank()) {
            return true
        }

        return when (brand) {
            "voltergy", "bearblitz", "japan3r", "juicepoint", "boosty",
            "grabngollc", "chargi", "chargenowfull", "adpower", "bajiefull",
            "citypower", "pwrnow", "revive", "shahin", "ruchargemate",
            "luxmovil", "mobylink", "hellocharge", "power4u", "powergo",
            "powerup", "mychargy", "ausrechargefull", "greenpower", "myfalcon",
            "nomadfull", "woolshed", "cargamos", "bzit", "nrgy",
            "onno", "toki", "volt", "zapt", "zuubear",
            "basin", "blitz", "blyte", "fluro", "maama",
            "mobey", "topup", "cargaya", "voltigo", "zhongxingenfull",
            "charg_e", "powerwatt", "citygocharge", "jbcharging", "juicebank",
            "juicepack", "watlyde", "wattsup", "amptracharging", "beechargy",
            "powerrabbit", "fullbatt", "chargespot", "charge24", "chargeey",
            "chargeup", "charge247", "chargefly", "chargepal", "icharge1full",
            "boosthuitz", "batteryhub", "easypower", "boostedcharge", "boostbox",
            "shtfull", "pocketpower", "recharge2biz", "babylontech",
            -> {
                true
            }
            else -> false
        }
    }

    private fun startTimerTask() {
        // Each tick posts the clock and power-window update to the UI thread, while the POS
        // connection checks run on the timer thread itself. Inside the power-off window the banner
        // is hidden, the volume is set to 0 and PowerUtil.close is called on every tick; outside
        // it, PowerUtil.open is called on every tick.
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    // With isSkyroam the version view shows time and version and the device id
                    // goes into its own view; otherwise one string combines id, time and version.
                    val time = DateFormat.format("HH:mm:ss", System.currentTimeMillis()).toString()
                    if (isSkyroam()) {
                        deviceVersionId?.apply {
                            text = getString(R.string.time_of_version, time, AppUtils.getVersionName(this@MainActivity))
                        }
                        tvDeviceId?.apply {
                            text = BaJiePowerInfo.get().deviceId
                        }
                    } else {
                        deviceVersionId?.apply {
                            text = getString(
                                R.string.devices_id_version,
                                BaJiePowerInfo.get().deviceId, time, AppUtils.getVersionName(this@MainActivity)
                            )
                        }
                    }

                    if (isPowerOff()) {
                        banner?.apply { visibility = View.GONE }
                        setStreamVolume(0)
                        PowerUtil.close(this@MainActivity)
                    } else {
                        PowerUtil.open(this@MainActivity)
                    }
                }
                PosManager.checkConnect()
                PosUtils.checkConnect()
            }
        }
        // The first run is immediate, then it repeats every 1000 ms on the shared timer.
        timer.schedule(task, 0, 1000)
    }

    private fun isPowerOff(): Boolean {
        val powerOnTime = SpUtils.powerOnTime
        val powerOffTime = SpUtils.powerOffTime
        // Both times are "H:mm" text split on the colon. Anything after the second field is
        // ignored, and a non-numeric part makes toInt throw. If either time is unset, the window
        // is off. Seconds are set to 0, but milliseconds keep their current value.
        if (!TextUtils.isEmpty(powerOnTime) && !TextUtils.isEmpty(powerOffTime)) {
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]
            var arrayOfString = powerOnTime.split(":")
            calendar[year, month, day, arrayOfString[0].toInt(), arrayOfString[1].toInt()] = 0
            val timeOn = calendar.time.time
            arrayOfString = powerOffTime.split(":")
            calendar[year, month, day, arrayOfString[0].toInt(), arrayOfString[1].toInt()] = 0
            val timeOff = calendar.time.time
            val timeNow = System.currentTimeMillis()
            // The window is built from today's date with powerOffTime as the start and powerOnTime
            // as the end. For example, off "01:00" and on "06:00" gives true from 01:00 to 06:00.
            // When the off time is later than the on time, the window wraps past midnight.
            return if (timeOff <= timeOn) timeNow in timeOff..timeOn else timeNow >= timeOff || timeNow <= timeOn
        }
        return false

    }

    /**
     * Only isFireVolt shows a dialog here; for any other brand the call has no effect.
     */
    private fun posNotWork() {
        runOnUiThread {
            if (isFireVolt()) {
                DialogUtils.showPosNotWorkDialog(this@MainActivity)
            }
        }
    }

    /**
     * Pauses the media that the play mode uses; onResume starts it again.
     */
    override fun onPause() {
        super.onPause()

        //检测pause
        if (adPlayMode == AdvertisePlayMode.VIDEO) {
            if (videoPlayer != null && videoPlayer!!.isPlaying()) {
                videoPlayer?.pause()
            }
        } else if (adPlayMode == AdvertisePlayMode.BANNER) {
            bannerAdapter?.pauseAllVideos()
        }
    }

    override fun onResume() {
        super.onResume()

        //隐藏界面时退到后台
        val hideScreen = BaJiePowerInfo.get().isHideScreen
        // With the hidden-screen flag set, the activity sends itself to the back on every resume,
        // then still launches JobHandlerService and resumes media.
        if (hideScreen) {
            BaJieLog.d(TAG, "isHideScreen is true")
            moveTaskToBack(true)
        }

        //启动 JobHandlerService
        JobHandlerService.launcher(this)

        if (adPlayMode == AdvertisePlayMode.VIDEO) {
            if (videoPlayer != null && videoPlayer!!.isPlaying() == false) {
                videoPlayer?.start()
            }
        } else if (adPlayMode == AdvertisePlayMode.BANNER) {
            bannerAdapter?.resumeAllVideos()
        }
    }

    override fun onDestroy() {
        BaJieLog.d(TAG, "onDestroy")

        // POS teardown comes first, then the job service is finished and the serial device
        // rebooted, then the listeners are removed one for one as registered in init. Last, the
        // monitors, the shared timer and the countdown dialog are released.
        PosUtils.onDestroy()

        val posType = BaJiePowerInfo.get().posType
        if (!TextUtils.isEmpty(posType)){
            PosManager.destroy()
            PosUtils.onDestroy()
        }

        val jobHandlerService = JobHandlerService.instance
        jobHandlerService?.finish()

        BaJiePowerSDK.serialPort2TcpTransfer?.rebootSerialPortDevice()

        DeviceInfoObserver.get().removeObserver(deviceInfoListener)

        Serial2TcpTransferObserver.get().removeObservers(serial2TcpTransferListener)

        PosManageObserver.get().removeObserver(posManageListener)

        ShowMessageObserver.get().removeObservers(showMessageListener)

        ChangeAndroidConfigObserver.get().removeObserver(changeAndroidConfigListener)

        TakeScreenshotObserver.get().removeObservers(takeScreenshotListener)

        super.onDestroy()

        mDeviceKeyMonitor?.unregister()
        mUSBMonitor?.unregister()

        timer.cancel()

        DialogUtils.closeCountdownDialog(this)
    }

    private fun setStreamVolume(volume: Int) {
        // The value is stored globally at once but applied to the music stream on the UI thread;
        // FLAG_SHOW_UI shows the system volume panel.
        BaJieGlobal.volume = volume
        runOnUiThread {
            val mgr =
                getSystemService(Context.AUDIO_SERVICE) as AudioManager
            mgr.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI)
        }
    }
}
