/*
 * Runs a firmware upgrade of backplane boards one board at a time. A server command supplies a
 * download URL and a version. The file is downloaded and held in memory as a hex string, and an
 * "UP" message goes to the first board whose version differs. Each board reply is answered with
 * the next byte range as a "DP" message until that board has the whole image; then the next board
 * is started, or the run ends and the file is deleted. All progress state lives in the companion
 * object and is shared by every caller, so serverUpgradeFirmware must run before board replies
 * reach deviceUpgradeFirmware.
 */
package com.meltalix.bajiepowersdk.utils

import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.bean.BoardDeviceInfo
import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import com.meltalix.bajiepowersdk.services.OkHttpUtils
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.ConcurrentHashMap
import okhttp3.internal.and
import org.json.JSONObject

/**
 * 底板升级固件
 */
class UpgradeFirmwareUtils {
    companion object {
        const val TAG = "UpgradeFirmwareUtils"

        private var instance: UpgradeFirmwareUtils? = null

        private fun getInstance(): UpgradeFirmwareUtils? {
            if (null == instance)
                instance = UpgradeFirmwareUtils()
            return instance
        }

        /**
         * Creates the single instance lazily; it is synchronized so concurrent first calls cannot
         * create two.
         */
        @Synchronized
        fun get(): UpgradeFirmwareUtils {
            return getInstance()!!
        }

        /**
         * Bytes per data chunk. A board's B value replaces it when the board replies with UP, and
         * the new value stays for later boards.
         */
        private var firmwareSinglePackSize = 256    //固件单包大小
        private var firmwareUrl = ""
        private var firmwareVersion: String = ""
        /**
         * Counts boards finished or skipped in this run; deviceUpgradeFirmware compares it with
         * the board map size to decide whether another board remains.
         */
        private var upgradedBackplaneSum: Int = 0
        private var upgradeBoardDeviceInfo: BoardDeviceInfo? = null
        /**
         * Holds the whole firmware file as lowercase hex with two characters per byte, so half its
         * length is the byte count.
         */
        var firmwareHex = ""
        /**
         * Serial number of the board being served, starting at 1; CommonUtils.convertDeviceMapKey
         * turns it into a map key and a send address.
         */
        private var upgradeFirmwareSerialNumber: Int = 1
        /**
         * Keeps the server command so the same message can restart the UP step for the next board.
         */
        private var upgradeFirmwareJson: JSONObject? = null
    }

    //向底板发送json数据
    interface SendJsonDataToBackplaneListener {
        fun onSendJsonDataToBoard(backplaneNum: String, dataJson: JSONObject)
    }

    //开始升级固件
    interface StartUpgradeFirmwareListener {
        fun onStartUpgradeFirmware()
    }

    //下载升级固件
    interface DownloadUpgradeFirmwareListener {
        fun onDownloadSuccess()
    }

    //固件升级完成
    interface UpgradeCompleteListener {
        fun onUpgradeComplete()
    }

    /**
     * 根据底板应答的状态继续下发固件数据
     */
    fun deviceUpgradeFirmware(
        dataJson: JSONObject,
        boardDeviceMap: ConcurrentHashMap<String, BoardDeviceInfo>,
        sendJsonDataToBackplaneListener: SendJsonDataToBackplaneListener,
        upgradeCompleteListener: UpgradeCompleteListener
    ) {
        val s = dataJson.optString("S")
        val b = dataJson.optString("B")
        val h = dataJson.optString("H")
        var firmwareHexLength = firmwareHex.length
        var startPosition = 0   //固件开始位置
        var endPosition = 0 //固件结束位置
        // An S starting with UP means the board accepted a new upgrade, so sending restarts at
        // byte 0 and one more board is counted. Any other reply carries in H the last byte index
        // received, so the next chunk starts right after it.
        if (s.startsWith("UP")) {
            /**
             * 开始升级固件
             */
            if (b.isNotEmpty())
                firmwareSinglePackSize = b.toInt()
            upgradedBackplaneSum++
        } else {
            startPosition = h.toInt() + 1
        }
        // For a 600-byte image with 256-byte chunks, the ranges are 0..255, then 256..511, then
        // 512..767, which is clipped to 599 below. A reply with H=599 gives start 600 and end 855,
        // which falls to the finished branch.
        endPosition = startPosition + firmwareSinglePackSize - 1
        dataJson.put("S", "DP")
        BaJieLog.d(
            TAG,
            "startPosition：" + startPosition + "----\"endPosition：" + endPosition + "-----firmwareHexLength：" + firmwareHexLength / 2
        )
        if (startPosition < firmwareHexLength / 2 || endPosition <= firmwareHexLength / 2) {

            if (endPosition >= firmwareHexLength / 2)
                // The prefix decrement runs before the division: a hex length of 1200 gives 1199 /
                // 2 = 599, the last byte index.
                endPosition = --firmwareHexLength / 2
            // Byte indexes are doubled into hex character indexes, and the end is made exclusive
            // by adding one.
            val _b = firmwareHex.substring(startPosition * 2, (endPosition + 1) * 2)
            dataJson.put("G", startPosition.toString())
            dataJson.put("H", endPosition.toString())
            dataJson.put("B", _b)
        } else {
            //固件已完成升级
            if (upgradedBackplaneSum < boardDeviceMap.size) {
                BaJieLog.d(TAG, "继续升级下一个底板")
                upgradeFirmwareJson?.let {
                    upgradeFirmwareSerialNumber++
                    sendUpToUpgradeFirmware(
                        it,
                        boardDeviceMap,
                        sendJsonDataToBackplaneListener,
                        null,
                        upgradeCompleteListener,
                        true
                    )
                }
                return
            } else {
                ShowMessageObserver.get().closeCountdownDialog()
                deleteFirmwareFile()
                BaJieLog.d(TAG, "底板固件已全部升级完成")
                upgradeCompleteListener.onUpgradeComplete()
                return
            }
        }
        // Resolves the target again for the current serial number before sending, because the
        // chunk is addressed to that board's device id.
        getBoardDeviceInfo(boardDeviceMap, null, false)
        upgradeBoardDeviceInfo?.let {
            dataJson.put("D", it.deviceId)
            dataJson.put("V", firmwareVersion)
            sendJsonDataToBackplaneListener.onSendJsonDataToBoard(
                CommonUtils.convertDeviceMapKey(upgradeFirmwareSerialNumber),
                dataJson
            )
        }
    }

    /**
     * 服务器下发升级固件
     */
    fun serverUpgradeFirmware(
        dataJson: JSONObject,
        boardDeviceMap: ConcurrentHashMap<String, BoardDeviceInfo>,
        sendJsonDataToBackplaneListener: SendJsonDataToBackplaneListener,
        startUpgradeFirmwareListener: StartUpgradeFirmwareListener
    ) {
        // The download URL arrives in S; anything not starting with http is dropped before any
        // state changes.
        val url = dataJson.optString("S")
        if (!(url.startsWith("http") || url.startsWith("https"))) {
            BaJieLog.d(TAG, "固件下载链接不正确")
            return
        }
        firmwareVersion = dataJson.optString("V")
        if (firmwareVersion.isEmpty()) {
            BaJieLog.w(
                TAG, "下发固件的json数据没有带版本号，无法过滤已升级的底板，只能升级全部底板。"
            )
        }
        // Resets the per-run state so a new command starts at serial 1 with no boards counted.
        upgradeFirmwareSerialNumber = 1
        upgradedBackplaneSum = 0
        upgradeBoardDeviceInfo = null
        downloadFirmware(url, object : DownloadUpgradeFirmwareListener {
            override fun onDownloadSuccess() {
                firmwareHex = getFileToHex()
                if (firmwareHex.isNotEmpty()) {
                    sendUpToUpgradeFirmware(
                        dataJson,
                        boardDeviceMap,
                        sendJsonDataToBackplaneListener,
                        startUpgradeFirmwareListener,
                        null,
                        false
                    )
                    // This is stored after sendUpToUpgradeFirmware has already written D, S, R and
                    // G into the same object; each later restart writes those keys again.
                    upgradeFirmwareJson = dataJson
                } else {
                    BaJieLog.e(TAG, "固件文件不存在")
                }

            }
        })
    }

    /**
     *  升级单个带指定版本号的底板
     */
    private fun sendUpToUpgradeFirmware(
        upgradeFirmwareJson: JSONObject,
        boardDeviceMap: ConcurrentHashMap<String, BoardDeviceInfo>,
        sendJsonDataToBackplaneListener: SendJsonDataToBackplaneListener,
        startUpgradeFirmwareListener: StartUpgradeFirmwareListener?,
        mUpgradeCompleteListener: UpgradeCompleteListener?,
        sendDataThread: Boolean
    ) {
        // Cleared first so that, when the search finds no board, no UP message is sent to the
        // previous target.
        upgradeBoardDeviceInfo = null
        getBoardDeviceInfo(boardDeviceMap, mUpgradeCompleteListener, sendDataThread)
        upgradeBoardDeviceInfo?.let {
            startUpgradeFirmwareListener?.onStartUpgradeFirmware()
            upgradeFirmwareJson.put("D", it.deviceId)
            upgradeFirmwareJson.put("S", "UP")
            upgradeFirmwareJson.put("R", "C")
            // G tells the board the total firmware size in bytes.
            upgradeFirmwareJson.put("G", (firmwareHex.length / 2).toString())
            sendJsonDataToBackplaneListener.onSendJsonDataToBoard(
                CommonUtils.convertDeviceMapKey(upgradeFirmwareSerialNumber),
                upgradeFirmwareJson
            )
            return
        }
    }


    /**
     * 获取底板硬件信息
     */
    private fun getBoardDeviceInfo(
        boardDeviceMap: ConcurrentHashMap<String, BoardDeviceInfo>,
        mUpgradeCompleteListener: UpgradeCompleteListener?,
        sendDataThread: Boolean
    ) {
        // Walks serial numbers upward from the current one by recursion until a board needs the
        // firmware, then stores it as the shared target. When the serial number passes the highest
        // key, the run finishes. An exception, such as a non-numeric version, is logged and leaves
        // the target unset.
        try {
            val backplaneName =
                CommonUtils.convertDeviceMapKey(upgradeFirmwareSerialNumber)
            val upgradeBoardDeviceInfo: BoardDeviceInfo? = boardDeviceMap[backplaneName]
            if (upgradeBoardDeviceInfo == null || upgradeBoardDeviceInfo.deviceId.isEmpty()) {
                val serialNumberLength = getMaxSerialNumber(boardDeviceMap)
                BaJieLog.d(
                    TAG,
                    "upgradeFirmwareSerialNumber：" + upgradeFirmwareSerialNumber + " getMaxSerialNumber：" + serialNumberLength
                )
                // A slot that exists without a device id counts as handled; a slot absent from the
                // map does not.
                if (upgradeBoardDeviceInfo != null && upgradeBoardDeviceInfo.deviceId.isEmpty())
                    upgradedBackplaneSum++
                if (++upgradeFirmwareSerialNumber > serialNumberLength) {
                    // sendDataThread is true only when called from deviceUpgradeFirmware's
                    // next-board path, where reaching the end closes the dialog, deletes the file
                    // and reports completion. On the first search it only logs.
                    if (sendDataThread) {
                        ShowMessageObserver.get().closeCountdownDialog()
                        deleteFirmwareFile()
                        BaJieLog.d(TAG, "底板固件已全部升级为最新的")
                        mUpgradeCompleteListener?.onUpgradeComplete()
                    } else
                        BaJieLog.d(TAG, "所有底板固件版本已是最新的")
                    return
                }
                getBoardDeviceInfo(boardDeviceMap, mUpgradeCompleteListener, sendDataThread)
            } else {
                // A board with the same version is skipped and counted. With no version in the
                // command, every board with a device id is upgraded.
                if (firmwareVersion.isNotEmpty() && upgradeBoardDeviceInfo.version == firmwareVersion.toInt()) {
                    BaJieLog.d(
                        TAG, "卡口号 " + backplaneName + "：固件版本一致"
                    )
                    upgradeFirmwareSerialNumber++
                    upgradedBackplaneSum++
                    getBoardDeviceInfo(boardDeviceMap, mUpgradeCompleteListener, sendDataThread)
                } else {
                    // The name is qualified because the local val shadows the companion field.
                    UpgradeFirmwareUtils.upgradeBoardDeviceInfo = upgradeBoardDeviceInfo
                    return
                }
            }
        } catch (e: Exception) {
            BaJieLog.e(TAG, "getBackplaneDeviceInfo：", e)
        }
    }

    /**
     * Parses every key as an integer and returns the largest. An empty map gives -1, so the search
     * ends at once; a non-numeric key throws into the caller's catch.
     */
    private fun getMaxSerialNumber(boardDeviceMap: ConcurrentHashMap<String, BoardDeviceInfo>): Int {
        var maxSerialNumber = -1
        for ((key) in boardDeviceMap) {
            val number = key.toInt()
            if (maxSerialNumber < number)
                maxSerialNumber = number
        }
        return maxSerialNumber
    }


    /**
     * 下载升级固件
     */
    private fun downloadFirmware(url: String, listener: DownloadUpgradeFirmwareListener) {
        BaJieLog.d(TAG, "开始下载固件文件")
        // Stored before the download because getFirmwareFile derives the file name from it; the
        // same name is later read and deleted.
        firmwareUrl = url
        OkHttpUtils.get().downloadFile(url, getFirmwareFile(), object : OkHttpUtils.DownloadFileListener {
            override fun onProgress(currentSize: Long, totalSize: Long, progress: Int, networkSpeed: Long) {
            }

            override fun onDownloadSuccess() {
                BaJieLog.d(TAG, "固件文件下载成功，并已保存到本地")
                listener.onDownloadSuccess()
            }

            // A failure is only logged. The listener is never called, so no upgrade starts.
            override fun onDownloadFail(e: Exception) {
                BaJieLog.d(TAG, "下载固件文件失败 onFailure: $e")
            }
        })
    }

    /**
     * 读取文件
     */
    private fun getFileToHex(): String {
        val file = getFirmwareFile()
        return FileInputStream(file).use { inputStream ->
            val content = ByteArray(file.length().toInt())
            BaJieLog.d(TAG, "content.size：" + content.size)
            inputStream.read(content)
            bytesToHex(content)
        }
    }

    private fun bytesToHex(bytes: ByteArray): String {
        val stringBuffer = StringBuffer()
        for (b in bytes) {
            // Masking maps signed bytes to 0..255: -1 becomes "ff", and 10 becomes "a", which is
            // padded to "0a".
            val hex = Integer.toHexString(b.and(0xFF))
            if (hex.length == 1) {
                stringBuffer.append("0")
            }
            stringBuffer.append(hex)
        }
        return stringBuffer.toString()
    }


    /**
     * 删除升级文件
     */
    private fun deleteFirmwareFile() {
        getFirmwareFile().delete()
    }

    private fun getFirmwareFile(): File {
        val filePath: String = BaJieGlobal.dataBasePath

        //用于截取url上的资源名，包括后缀名
        val fileName = firmwareUrl.substring(firmwareUrl.lastIndexOf("/") + 1)

        return File(filePath, fileName)
    }


}
