/*
 * Builds an admin settings screen for the power station app, shown behind a password dialog that
 * closes the page after about a minute without touches or typing. Each row is a tappable frame
 * paired with a switch or spinner, and most changes are written straight to BaJiePowerInfo or
 * SpUtils. Power-on and power-off times and the register server are held in memory until Save is
 * tapped. Spinner listeners only store a value once the activity has seen real user input, so the
 * initial adapter setup and setSelection calls do not overwrite stored settings. Board count,
 * transfer type and device make together pick the serial ports listed in the RecyclerView.
 */
package com.meltalix.bajiepower.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.meltalix.bajiebasicsdk.service.JobHandlerService
import com.meltalix.bajiebasicsdk.weight.ViewDialog
import com.meltalix.bajiepower.adapter.SerialAdapter
import com.meltalix.bajiepower.base.BaseActivity
import com.meltalix.bajiepower.databinding.ActivitySettingBinding
import com.meltalix.bajiepower.databinding.ViewAdminPasswordBinding
import com.meltalix.bajiepower.databinding.ViewPaxAdminPasswordBinding
import com.meltalix.bajiepower.pos.PosManager
import com.meltalix.bajiepower.pos.PosUtils
import com.meltalix.bajiepower.utils.ActivityCollector
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.constants.LampThemeConfig
import com.meltalix.bajiepowersdk.observer.ChangeAndroidConfigObserver
import com.meltalix.bajiepowersdk.observer.LifeCycleObserver
import com.meltalix.bajiepowersdk.observer.LifeCycleWithStateMachineObserver
import com.meltalix.bajiepowersdk.observer.PosManageObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.CommonUtils
import com.meltalix.bajiepowersdk.utils.FileUtils
import com.meltalix.bajiepowersdk.utils.SharedPreferencesUtils
import com.meltalix.bajiepowersdk.utils.SharedUtil
import com.meltalix.bajiepowersdk.utils.SpUtils
import com.hjq.toast.Toaster
import logging.Logger2
import java.io.File
import java.util.Timer
import java.util.TimerTask

/**
 * Settings activity; the base class decides when loadView, initViewsListener, initViews and
 * initViewsValue run.
 */
class SettingActivity : BaseActivity() {
    companion object {
        private const val TAG = "SettingActivity"
    }

    private lateinit var activitySettingBinding: ActivitySettingBinding
    /**
     * Read once when the activity is built, then kept in step with the POS switch so the click and
     * check-change paths can tell whether anything changed.
     */
    private var mIsEnablePos = BaJiePowerInfo.get().isEnablePos
    private val brand = BaJiePowerInfo.get().brand
    /**
     * Local copy of the transfer type; addToSerialList reads this copy rather than the stored
     * value.
     */
    private var mTransfer = BaJiePowerInfo.get().transfer
    private var timer: Timer? = null
    /**
     * Stays false until onUserInteraction runs, which keeps programmatic spinner selections from
     * being saved.
     */
    private var userIsInteracting = false
    /**
     * Held as an "hour:minute" string and changed by the time pickers; it is only persisted when
     * Save is tapped.
     */
    private var powerOnTime = SpUtils.powerOnTime
    private var powerOffTime = SpUtils.powerOffTime

    /**
     * Seconds since the last touch or keystroke; the timer thread increments it while the UI
     * thread resets it.
     */
    @Volatile
    private var closePageCount = 0
    private var unlock = false
    /**
     * Backing list for mSerialAdapter; addToSerialList clears and refills it in place, so callers
     * must notify the adapter afterwards.
     */
    private val boardSerialList = ArrayList<String>()
    private val mSerialAdapter by lazy { SerialAdapter(this, boardSerialList) }

    override fun loadView(): View {
        activitySettingBinding = ActivitySettingBinding.inflate(layoutInflater)
        return activitySettingBinding.root
    }

    @SuppressLint("SdCardPath")
    override fun initViewsListener() {
        activitySettingBinding.run {
            //记录log
            activitySettingBinding.flOpenLog.setOnClickListener {
                // The new value comes from the stored flag, not from the switch; setting the
                // switch also runs its listener, which stores the same value again.
                val openLog = !SpUtils.isOpenLog
                activitySettingBinding.swOpenLog.isChecked = openLog
                SpUtils.isOpenLog = openLog
            }
            //POS开关
            flPOSEnable.setOnClickListener { view: View ->
                if (CommonUtils.isFastClick(1500)) {
                    return@setOnClickListener
                }
                val isEnablePos = !mIsEnablePos
                mIsEnablePos = isEnablePos
                // This programmatic check fires the switch listener below, but mIsEnablePos was
                // already updated, so that listener returns early and enablePos runs only once.
                swPOSEnable.isChecked = isEnablePos
                BaJieLog.d(TAG, "flPOSEnable onClick $isEnablePos")
                enablePos(isEnablePos)
            }
            swPOSEnable.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked == mIsEnablePos) {
                    return@setOnCheckedChangeListener
                }
                mIsEnablePos = isChecked
                BaJieLog.d(TAG, "swPOSEnable onCheckedChanged $isChecked")
                enablePos(isChecked)
            }
            activitySettingBinding.flSumUpOpenLogin.setOnClickListener {
                // Toggles the stored open-login flag, which is saved as 1 or 0, and mirrors the
                // new state on its switch.
                val hasOpenLogActivity = !BaJiePowerInfo.get().isSumUpOpenLogin()
                swSumUpOpenLogin.isChecked = hasOpenLogActivity
                BaJiePowerInfo.get().setSumUpOpenLogin(if (hasOpenLogActivity) 1 else 0)
            }
            //应用是否展示在前台
            activitySettingBinding.flNoScreen.setOnClickListener {
                // Flips the stored hide-screen flag; the new value is shown on the switch and
                // saved as 1 or 0.
                val allowToForeground = !BaJiePowerInfo.get().isHideScreen()
                swNoScreen.isChecked = allowToForeground
                BaJiePowerInfo.get().setHideScreen(if (allowToForeground) 1 else 0)
            }
            activitySettingBinding.flHideQRCode.setOnClickListener {
                // Flipping the switch here also runs its check-change listener, which notifies
                // ChangeAndroidConfigObserver, so both tap paths reach the observer.
                val isHideSwitchQrCode = !BaJiePowerInfo.get().isHideQRCode()
                swHideQRCode.isChecked = isHideSwitchQrCode
                BaJiePowerInfo.get().setHideQRCode(if (isHideSwitchQrCode) 1 else 0)
            }
            //软解码开启按钮
            activitySettingBinding.flSoftDecoding.setOnClickListener {
                val videoPlayerType = BaJiePowerInfo.get().videoPlayerType
                // Toggles between the two player types: a stored "hard" becomes "soft" and the
                // switch is checked; any other stored value becomes "hard".
                val isSoftDecoding = videoPlayerType == "hard"
                swSoftDecoding.isChecked = isSoftDecoding
                BaJiePowerInfo.get().videoPlayerType = if (isSoftDecoding) "soft" else "hard"
            }
            //退出应用
            activitySettingBinding.tvExitApp.setOnClickListener { view: View ->
                LifeCycleObserver.get().onDestroy()
                LifeCycleWithStateMachineObserver.get().onDestroy()
                val posType = BaJiePowerInfo.get().posType
                if (posType != null && posType.isNotEmpty()) {
                    PosManager.destroy()
                    PosUtils.onDestroy()
                }
                val mJobHandlerService = JobHandlerService.instance
                mJobHandlerService?.finish()
                ActivityCollector.finishAll()
            }
            //重启应用
            activitySettingBinding.tvRebootApp.setOnClickListener {
                // Runs the same teardown as exit, but ends with System.exit(0), which kills the
                // whole process instead of finishing activities.
                LifeCycleObserver.get().onDestroy()
                LifeCycleWithStateMachineObserver.get().onDestroy()
                val posType = BaJiePowerInfo.get().posType
                if (posType != null && posType.isNotEmpty()) {
                    PosManager.destroy()
                    PosUtils.onDestroy()
                }
                val mJobHandlerService = JobHandlerService.instance
                mJobHandlerService?.finish()
                System.exit(0)
            }

            //保存配置
            activitySettingBinding.tvSaveConfig.setOnClickListener {
                // Only the time and register-server values wait for this button; every other
                // setting on this screen is saved as soon as it changes.
                SpUtils.setPowerOnTime(powerOnTime)
                SpUtils.setPowerOffTime(powerOffTime)
                BaJiePowerInfo.get().registerServer = etRegServer.text.toString()
                Toaster.show("Save Success(保存成功)")
            }

            //清除数据
            activitySettingBinding.tvClearData.setOnClickListener {
                // The device id is read before anything is deleted and written back at the end, so
                // clearing data keeps the device identity. The write-back sits after the catch, so
                // it also runs when a deletion throws.
                val deviceId = BaJiePowerInfo.get().deviceId
                try {
                    //数据库
                    val databaseName = BaJieGlobal.dataBasePath
                    // Each store is deleted only if its path exists. One failure jumps to the
                    // catch, which skips the remaining deletions and the success toast.
                    if (File(databaseName).exists()) {
                        FileUtils.delete(File(databaseName))
                    }
                    //sp
                    val sp =
                        "data/data/" + packageName
                    if (File(sp).exists()) {
                        FileUtils.delete(File(sp))
                    }
                    // The preferences held in memory are cleared too, or the next save writes
                    // them all back.
                    SharedUtil.clearAll()
                    SharedPreferencesUtils.editor?.clear()?.apply()
                    //remember file
                    val fileName2 = BaJiePowerInfo.getLastBatteriesFilePath()
                    if (File(fileName2).exists()) {
                        FileUtils.delete(File(fileName2))
                    }
                    //注册文件夹
                    val fileName3 = BaJiePowerInfo.getLastRegisterFilePath()
                    if (File(fileName3).exists()) {
                        FileUtils.delete(File(fileName3))
                    }
                    //boardSum
                    val fileName4 = BaJiePowerInfo.getBoardSumFilePath()
                    if (File(fileName4).exists()) {
                        FileUtils.delete(File(fileName4))
                    }
                    //slot
                    val fileName5 = BaJiePowerInfo.getBackplaneSlotFilePath()
                    if (File(fileName5).exists()) {
                        FileUtils.delete(File(fileName5))
                    }
                    //reg server
                    val fileName6 = BaJiePowerInfo.getRegisterServerFilePath()
                    if (File(fileName6).exists()) {
                        FileUtils.delete(File(fileName6))
                    }
                    //transfer
                    val fileName7 = BaJiePowerInfo.getTransferFilePath()
                    if (File(fileName7).exists()) {
                        FileUtils.delete(File(fileName7))
                    }
                    Toaster.show("clear Success(清除成功)")
                } catch (e: Exception) {
                    BaJieLog.e("activitySettingBinding.tvClearData", e)
                }

                // An empty id is not written back, so a device that had no id stays without one.
                if (deviceId.isNotEmpty()) {
                    BaJiePowerInfo.get().deviceId = (deviceId)
                }
            }
            //上传log
            activitySettingBinding.tvUploadLog.setOnClickListener {
                Toaster.show("Log is being uploaded, please wait...(正在上传日志，请稍等...)")
                // The toast appears before the upload starts; the call itself gives no result
                // here.
                BaJieLog.zipAndUploadByOKHttp(true)
            }
            //删除log
            activitySettingBinding.tvClearLog.setOnClickListener {
                // Deletes the whole log folder under the shared storage root, if it exists.
                val logFolder = BaJieGlobal.sdCardFolder + "/bajie_data/log"
                if (File(logFolder).exists()) {
                    FileUtils.delete(File(logFolder))
                }
            }
            //跳转浏览器
            activitySettingBinding.tvToBrowser.setOnClickListener {
                // The flag is cleared before another app takes the screen; SettingActivity never
                // sets it back.
                SpUtils.isAllowToForeground = false
                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse("http://www.baidu.com")
                }
                startActivity(intent)
            }

            //复制远程软件下载地址到剪切板
            activitySettingBinding.tvCopyRemoteSoftwareLink.setOnClickListener {
                // Puts a fixed download address on the system clipboard as plain text and confirms
                // with a toast.
                val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                val clipData = ClipData.newPlainText(
                    "label", "https://admin.vendor.example/uploads/happynet/happynandroid_debug.apk"
                )
                cm.setPrimaryClip(clipData)
                Toaster.show("Remote software apk link copied to clipboard(远程软件apk链接已复制到剪贴板)")
            }

            //跳转设置
            activitySettingBinding.tvToSetting.setOnClickListener {
                SpUtils.isAllowToForeground = false
                val intent = Intent(Settings.ACTION_SETTINGS)
                startActivity(intent)
            }

            //检网pos
            activitySettingBinding.tvCheckPosNetwork.setOnClickListener {
                // Does nothing when PosManager has no POS instance.
                PosManager.getPos()?.checkNetwork()
            }

            // The starting state is set before the listener is attached, so showing the stored
            // value does not write it back.
            swSumUpOpenLogin.isChecked = BaJiePowerInfo.get().isSumUpOpenLogin()
            swSumUpOpenLogin.setOnCheckedChangeListener { _, isChecked ->
                BaJiePowerInfo.get().setSumUpOpenLogin(if (isChecked) 1 else 0)
            }
            swOpenLog.isChecked = SpUtils.isOpenLog
            swOpenLog.setOnCheckedChangeListener { _, isChecked ->
                SpUtils.isOpenLog = isChecked
            }
            swNoScreen.isChecked = BaJiePowerInfo.get().isHideScreen()
            swNoScreen.setOnCheckedChangeListener { _, isChecked ->
                BaJiePowerInfo.get().setHideScreen(if (isChecked) 1 else 0)
            }
            swHideQRCode.isChecked = BaJiePowerInfo.get().isHideQRCode()
            swHideQRCode.setOnCheckedChangeListener { _, isChecked ->
                BaJiePowerInfo.get().setHideQRCode(if (isChecked) 1 else 0)
                // Apart from saving the flag, a change here is pushed to
                // ChangeAndroidConfigObserver so other parts can react to it.
                ChangeAndroidConfigObserver.get().changeHideQrCode(isChecked)
            }
            // Checked only when the stored type is exactly "soft"; any other value shows
            // unchecked.
            swSoftDecoding.isChecked = BaJiePowerInfo.get().videoPlayerType == "soft"
            swSoftDecoding.setOnCheckedChangeListener { buttonView, isChecked ->
                val videoPlayerType = if (isChecked) "soft" else "hard"
                BaJiePowerInfo.get().videoPlayerType = videoPlayerType
            }

            //开机时间
            if (!TextUtils.isEmpty(powerOnTime)) {
                // Parses the stored "H:m" string into the picker; for example "7:5" sets 7 and 5.
                // Bad or missing parts are caught and the picker keeps its default. Below API 23
                // the hour and minute setters are skipped.
                val time = powerOnTime.split(":")
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        tpPowerOn.hour = time[0].toInt()
                        tpPowerOn.minute = time[1].toInt()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            tpPowerOn.setIs24HourView(true)
            tpPowerOn.setOnTimeChangedListener { _, hourOfDay, minute ->
                powerOnTime = "$hourOfDay:$minute"
                Logger2.log("powerOnTime:", powerOnTime, TAG)
            }

            //关机时间
            if (!TextUtils.isEmpty(powerOffTime)) {
                // Same parsing as the power-on time; a malformed value is logged and leaves the
                // picker unchanged.
                val time = powerOffTime.split(":")
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        tpPowerOff.hour = time[0].toInt()
                        tpPowerOff.minute = time[1].toInt()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            tpPowerOff.setIs24HourView(true)
            tpPowerOff.setOnTimeChangedListener { _, hourOfDay, minute ->
                powerOffTime = "$hourOfDay:$minute"
                Logger2.log("powerOffTime:", powerOffTime, TAG)
            }
        }

    }

    override fun initViews() {
        activitySettingBinding.run {
            // With transfer type "dta" the board count row is hidden, although the spinner is
            // still set up in initBoardSum.
            if (mTransfer == "dta") {
                llBoardSum.visibility = View.GONE
            }
        }
    }

    override fun initData() {

    }

    override fun initViewsValue() {
        activitySettingBinding.run {
            // Shows the state captured at construction; because it equals mIsEnablePos, the switch
            // listener returns without calling enablePos.
            swPOSEnable.isChecked = mIsEnablePos
            tvDeviceId.text=BaJiePowerInfo.get().deviceId
            etRegServer.setText(BaJiePowerInfo.get().registerServer)
            tvPosType.text=BaJiePowerInfo.get().posType
        }

        // Opens the password dialog and starts the idle timer every time values are initialized,
        // before the other rows are filled in.
        initAdminPasswordDialog()
        initTransfer()
        stationColor()
        initBoardSerialPort()
        initBoardSum()
        initPosSerialPort()
        initLampTheme()
    }

    private fun stationColor() {
        // The label shows the stored color, but the spinner is never moved to match, so it starts
        // on its first entry. Only a user pick is saved.
        val colorList = arrayListOf("white", "black", "orange")

        val colorAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            colorList
        )

        activitySettingBinding.tvStationColor.text = BaJiePowerInfo.get().stationColor

        activitySettingBinding.spinnerStationColor.adapter = colorAdapter
        colorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        activitySettingBinding.spinnerStationColor.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The adapter assignment triggers an initial selection; this guard keeps it
                    // from overwriting the stored color.
                    if (userIsInteracting) {
                        val color = colorList[position]
                        Logger2.log("spinnerStationColor onItemSelected ", color, TAG)
                        activitySettingBinding.tvStationColor.text = color
                        BaJiePowerInfo.get().stationColor = color
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    private fun initAdminPasswordDialog() {
        //初始化管理密码弹窗
        val password: EditText
        val viewGroup: LinearLayout
        val clTvConfirm: View
        val manufacturer = Build.MANUFACTURER;
        // The dialog layout depends on the device manufacturer; both layouts provide a password
        // field, a root and a confirm view.
        if (manufacturer == "PAX") {
            val paxBinding = ViewPaxAdminPasswordBinding.inflate(layoutInflater)
            password = paxBinding.edPassword
            viewGroup = paxBinding.root
            clTvConfirm = paxBinding.tvConfirm
        } else {
            val normalBinding = ViewAdminPasswordBinding.inflate(layoutInflater)
            password = normalBinding.edPassword
            viewGroup = normalBinding.root
            clTvConfirm = normalBinding.tvConfirm
        }

        // For this brand the field accepts plain text instead of whatever input type the layout
        // defines.
        if (isFireVolt) {
            password.inputType = InputType.TYPE_CLASS_TEXT
        }
        val builder = ViewDialog(this, viewGroup)
        builder.show()
        clTvConfirm.setOnClickListener { view: View ->
            val pwd = if (isFireVolt) "SeiZ4HaM" else "888888"
            if (password.text.toString().trim { it <= ' ' } == pwd) {
                unlock = true
                builder.dismiss()
            } else {
                Toast.makeText(
                    view.context,
                    "密码错误（Password Error）",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        activitySettingBinding.tvPackageName.text = packageName
        //初始化包名
        //初始化管理员操作频繁的在关闭页面的倒计时次数
        password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Any edit to the password restarts the idle countdown, so someone still typing is not
            // thrown out.
            override fun afterTextChanged(s: Editable?) {
                BaJieLog.d(TAG, "addTextChangedListener")
                closePageCount = 0
            }
        })
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                // Runs on the Timer thread once a second. Touches reset the count through
                // dispatchTouchEvent; when it reaches exactly 60, about a minute without input,
                // the dialog closes and the activity finishes.
                closePageCount++
                if (closePageCount == 60) {
                    builder.dismiss()
                    this@SettingActivity.finish()
                }
            }
        }
        //启动计时器每隔一秒执行一次
        timer = Timer()
        // The first run is immediate (delay 0), then every 1000 ms until onDestroy cancels the
        // timer.
        timer?.schedule(timerTask, 0, 1000)
    }

    private fun initBoardSerialPort() {
        // A stored JSON map takes precedence: each of its values is listed in key order. Without
        // it, the list is derived from the board count by addToSerialList.
        val serialPortJsonObject = BaJiePowerInfo.get().serialPortJson
        if (serialPortJsonObject != null) {
            val iterator: Iterator<String> = serialPortJsonObject.keys()
            while (iterator.hasNext()) {
                val value = serialPortJsonObject.optString(iterator.next())
                boardSerialList.add(value)
            }
        } else {
            addToSerialList(BaJiePowerInfo.get().boardSum)
        }
        activitySettingBinding.rvSerial.setHasFixedSize(true)
        // Nested scrolling is off so the list scrolls with the rest of the page.
        activitySettingBinding.rvSerial.isNestedScrollingEnabled = false
        activitySettingBinding.rvSerial.layoutManager = LinearLayoutManager(this)
        activitySettingBinding.rvSerial.adapter = mSerialAdapter
    }

    private fun initBoardSum() {
        // The only board counts offered; a stored count outside this set still shows in the label,
        // but the spinner stays on its first entry, 1.
        val boardNumbers = arrayOf(1, 2, 3, 4, 6, 9, 12, 15)
        val boardSum = BaJiePowerInfo.get().boardSum
        activitySettingBinding.tvBoardSum.text = boardSum.toString()

        val spinnerAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            boardNumbers
        )

        activitySettingBinding.spinnerBoardSum.adapter = spinnerAdapter
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        for (i in boardNumbers.indices) {
            val boardNumber = boardNumbers[i]
            // Finds the stored count in the array, for example 6 at index 4, and selects that
            // entry in the spinner.
            if (boardNumber == boardSum) {
                activitySettingBinding.spinnerBoardSum.setSelection(boardNumbers.toList().indexOf(boardNumber))
            }
        }
        activitySettingBinding.spinnerBoardSum.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // A user pick saves the count, rebuilds the port list from the device rules
                    // and refreshes the list. Any ports loaded from the stored JSON are replaced.
                    if (userIsInteracting) {
                        val boardNum = boardNumbers[position]
                        BaJieLog.d(TAG, "spinnerBoardSum onItemSelected $boardNum")
                        activitySettingBinding.tvBoardSum.text = boardNum.toString()
                        BaJiePowerInfo.get().boardSum = boardNum
                        addToSerialList(boardNum)
                        mSerialAdapter.notifyDataSetChanged()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    private fun initPosSerialPort() {
        val portNames = CommonUtils.serialPorts
        val posSerialPort = BaJiePowerInfo.get().posSerialPort
        activitySettingBinding.tvPosSerialPort.text = posSerialPort

        val posType = BaJiePowerInfo.get().posType
        // The serial port row is shown only for two POS types; the spinner behind it is set up
        // either way.
        if (posType == "nayaxvpos" || posType == "pax") {
            activitySettingBinding.llPosSerialPort.visibility = View.VISIBLE
        } else {
            activitySettingBinding.llPosSerialPort.visibility = View.GONE
        }

        val spinnerAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            portNames
        )
        activitySettingBinding.spinnerPosSerialPort.adapter = spinnerAdapter
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Selects the stored port when it appears in CommonUtils.serialPorts; otherwise the
        // spinner starts at its first entry.
        for (i in portNames.indices) {
            val portName = portNames[i]
            if (portName == posSerialPort) {
                activitySettingBinding.spinnerPosSerialPort.setSelection(portNames.toList()
                    .indexOf(portName))
            }
        }
        activitySettingBinding.spinnerPosSerialPort.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (userIsInteracting) {
                        val portName = portNames[position]
                        Logger2.log("spinnerPosSerialPort onItemSelected ", portName, TAG)
                        activitySettingBinding.tvPosSerialPort.text = portName
                        BaJiePowerInfo.get().posSerialPort = portName
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    private fun initTransfer() {

        val transferArr = arrayOf(
            "dta", "bjd",
            "bjk", "bjh", "bju", "dtn", "bjn"
        )
        activitySettingBinding.etTransfer.setText(mTransfer)

        val spinnerAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            transferArr
        )

        activitySettingBinding.spinnerTransfer.adapter = spinnerAdapter
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        for (i in transferArr.indices) {
            val transfer = transferArr[i]
            // The matching entry is selected first; the check below runs on every pass through the
            // loop and can override it.
            if (transfer == mTransfer) {
                activitySettingBinding.spinnerTransfer.setSelection(transferArr.toList()
                    .indexOf(transfer))
            }
            // A legacy value of "1" in the copy, or "4" in the stored setting, always ends with
            // "bjk" selected, while etTransfer still shows the raw value.
            if (mTransfer == "1" || BaJiePowerInfo.get().transfer == "4") {
                activitySettingBinding.spinnerTransfer.setSelection(transferArr.toList()
                    .indexOf("bjk"))
            }
        }

        activitySettingBinding.spinnerTransfer.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (userIsInteracting) {
                        val transfer = transferArr[position]
                        Logger2.log("spinnerTransfer onItemSelected ", transfer, TAG)
                        activitySettingBinding.etTransfer.setText(transfer)
                        // mTransfer is updated before addToSerialList because that function
                        // decides the ports from this field; the stored transfer is only written
                        // afterwards.
                        mTransfer = transfer
                        addToSerialList(BaJiePowerInfo.get().boardSum)
                        BaJiePowerInfo.get().transfer = transfer
                        mSerialAdapter.notifyDataSetChanged()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    /**
     * True only for one brand; it changes both the password field's input type and the expected
     * password.
     */
    private val isFireVolt: Boolean
        get() {
            return brand == "firevolt"
        }

    /**
     * Rebuilds the list from scratch: device make first, then model, then transfer type and board
     * count. Example: a QUALCOMM-reporting device with 4 boards gets ttyHS0 to ttyHS3, and with 3
     * boards gets only ttyHS0 and ttyHS1.
     */
    private fun addToSerialList(boardNum: Int) {
        boardSerialList.clear()
        BaJieLog.d(TAG, "addToSerialList $boardNum")
        // Each of these three manufacturer values gets a fixed list and returns, so the model and
        // transfer rules below never apply to them.
        when (Build.MANUFACTURER) {
            "Quectel" -> {
                boardSerialList.add("/dev/ttyHSL1")
                return
            }

            "QUALCOMM" -> {
                // Two or more boards use two ports and exactly four boards use four; a count of 1
                // or less uses a single port.
                if (boardNum >= 2) {
                    boardSerialList.add("/dev/ttyHS0")
                    boardSerialList.add("/dev/ttyHS1")
                    if (boardNum == 4) {
                        boardSerialList.add("/dev/ttyHS2")
                        boardSerialList.add("/dev/ttyHS3")
                    }
                } else {
                    boardSerialList.add("/dev/ttyHS1")
                }
                return
            }

            "PAX" -> {
                boardSerialList.add("/dev/ttyUSB0")
                return
            }
        }
        val model = Build.MODEL.lowercase()
        //只有这几种型号按transfer选择串口，其余型号都是/dev/ttyS1
        when (model) {
            "rk312x", "zk-r31a", "zk-r32d", "zk-r36a" -> {}
            else -> {
                boardSerialList.add("/dev/ttyS1")
                return
            }
        }
        if (mTransfer == "dtn" || mTransfer == "bjn") {
            boardSerialList.add("/dev/ttyS1")
        } else if (mTransfer == "bju") {
            if (boardNum >= 2) {
                boardSerialList.add("0")
                boardSerialList.add("1")
                if (boardNum == 4) {
                    boardSerialList.add("2")
                    boardSerialList.add("3")
                }
            }
        } else if (model == "zk-r36a" && CommonUtils.isDirectSerialPort()) {
            if (boardNum == 2) {
                boardSerialList.add("/dev/ttyS1")
                boardSerialList.add("/dev/ttyS4")
            } else if (boardNum >= 2) {
                boardSerialList.add("/dev/ttyS0")
                boardSerialList.add("/dev/ttyS1")
                if (boardNum == 4) {
                    boardSerialList.add("/dev/ttyS3")
                    boardSerialList.add("/dev/ttyS4")
                }
            } else {
                boardSerialList.add("/dev/ttyS1")
            }
        } else if (CommonUtils.isDomestic() && boardNum == 2) {
            boardSerialList.add("/dev/ttyS1")
            boardSerialList.add("/dev/ttyS4")
        } else if (boardNum >= 2) {
            boardSerialList.add("/dev/ttyWCHUSB0")
            boardSerialList.add("/dev/ttyWCHUSB1")
            if (boardNum == 4) {
                boardSerialList.add("/dev/ttyWCHUSB2")
                boardSerialList.add("/dev/ttyWCHUSB3")
            }
        } else {
            boardSerialList.add("/dev/ttyS1")
        }
    }

    private fun enablePos(enablePos: Boolean) {
        // The flag is saved before the observer is notified, so listeners that read it see the new
        // state.
        BaJiePowerInfo.get().isEnablePos = enablePos
        if (enablePos) {
            PosManageObserver.get().onPosConnect()
        } else {
            PosManageObserver.get().onPosDisconnect()
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Activity calls this before dispatching touch, key and trackball events. From then on,
        // spinner callbacks are treated as user choices.
        userIsInteracting = true
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        BaJieLog.d(TAG, "dispatchTouchEvent")
        // Every touch on the activity window restarts the idle countdown before the event is
        // passed on.
        closePageCount = 0
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the TimerTask, so it cannot call finish or dismiss after the activity
        // is gone.
        if (timer != null) {
            timer!!.cancel()
        }
        timer = null
    }

    private fun initLampTheme() {
        val colorList = arrayOf(
            "2秒3色绿紫蓝",
            "3秒蓝色-青色",
            "6种颜色3秒",
            "5种颜色3秒",
            "4种颜色3秒",
            "3种颜色3秒",
            "红",
            "绿",
            "蓝",
            "紫",
            "青",
            "黄",
            "关闭"
        )

        // The stored key is parsed as a number and used as an index into the 13 labels; when there
        // is no key, the label keeps its layout text.
        val key = LampThemeConfig.getKey()
        key?.let {
            activitySettingBinding.tvLampTheme.text = colorList[it.toInt()]
        }

        val colorAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            colorList
        )

        activitySettingBinding.spinnerLampTheme.adapter = colorAdapter
        colorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        activitySettingBinding.spinnerLampTheme.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (userIsInteracting) {
                        // The spinner position is converted to a lamp color by LampThemeConfig,
                        // and its string form is saved as the theme. The label shows the matching
                        // entry from colorList.
                        LampThemeConfig.getLampThemeColor(position)
                            .also { BaJiePowerInfo.get().lampTheme = it.toString() }
                        activitySettingBinding.tvLampTheme.text = colorList[position]
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

}
