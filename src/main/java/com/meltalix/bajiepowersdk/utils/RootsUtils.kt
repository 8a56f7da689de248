/*
 * Runs privileged device operations from an Android app by starting su or sh processes, writing
 * shell commands to their stdin and judging success by the exit code. Most file helpers go through
 * rootCommand, where exit code 0 means true; copySystemFile and rmFile first remount /system
 * read-write through it and stop if that fails. Reboot, scheduled power off/on and the Settings
 * replacement choose a path by Build.MODEL or by flags in SharedPreferencesUtils. The
 * isUsedOnOff2RebootAndroid flag is shared: the schedule setters raise it, and the two turn-off
 * methods act only while it is set. Failures are logged or printed and become false, an empty
 * string or "Failure" rather than exceptions, except in execCommand and communicationModuleName.
 */
package com.meltalix.bajiepowersdk.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper

import com.android.xhapimanager.XHApiManager
import com.meltalix.bajiepowersdk.BaJieGlobal

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.PrintWriter
import java.nio.charset.Charset
import java.util.Calendar
import java.util.Date

/**
 * All members live in the companion object, so callers use RootsUtils.name without creating an
 * instance.
 */
class RootsUtils {
    companion object {
        const val TAG = "RootsUtils"

        /**
         * 检测是否有root权限
         */
        private fun sysHasRootPermission(): Boolean {
            var process: Process? = null
            try {
                process = Runtime.getRuntime().exec("su")
                val os = PrintWriter(process.outputStream)
                os.flush()
                os.close()
                val result = returnResult(process.waitFor())
                return result
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                process?.destroy()
            }
            return false
        }

        /**
         * 判断返回码
         * @param value 返回码
         */
        private fun returnResult(value: Int): Boolean {
            //代表成功
            return (value == 0)
        }

        /**
         * 执行 su 权限指令
         * @param command 指令
         * @return true=指令执行成功 false=指令执行失败
         */
        private fun rootCommand(command: String): Boolean {
            // Runs one command as root by starting /system/xbin/su by that absolute path, while
            // the other methods start the su found on PATH. It writes the command followed by exit
            // so the shell ends and waitFor returns. The result is true only for exit code 0, and
            // any exception, such as a missing su binary, gives false.
            var process: Process? = null
            var os: DataOutputStream? = null
            try {
                process = Runtime.getRuntime().exec("/system/xbin/su")
                os = DataOutputStream(process.outputStream)
                os.writeBytes(command + "\n")
                os.writeBytes("exit\n")
                os.flush()
                //必须放到 os.close之前
                val result = process.waitFor()
                BaJieLog.d(TAG, "rootCommand $result : $command")
                return returnResult(result)
            } catch (e: Exception) {
                BaJieLog.d(TAG, "rootCommand：$e")
            } finally {
                // Errors while cleaning up are ignored, so they cannot replace the result already
                // returned from the try block.
                try {
                    os?.close()
                    process?.destroy()
                } catch (e: Exception) {
                }
            }
            return false
        }

        /**
         * 手机es文件系统可读写
         */
        private fun rootWriteRead(): Boolean {
            // Files under /system can be copied or removed only after this remount; it returns
            // false when the mount command exits non-zero.
            return rootCommand("mount -o remount,rw /system")
        }

        /**
         * 替换安卓设置应用
         */
        fun replaceSettingApp(context: Context) {
            // The stored flag makes the replacement run once. It is set only after a successful
            // copy, so later calls return at once, while a failed copy leaves it unset and the
            // next call tries again.
            if (SharedPreferencesUtils.get().isReplaceSettingApp) {
                return
            }
            try {
                // Assets are released into BaJieGlobal.dataBasePath, where Settings.apk is then
                // expected as the copy source. The path is joined by plain concatenation, so
                // dataBasePath must end with a separator.
                AssetsCopyer.releaseAssets(context, "", BaJieGlobal.dataBasePath)
                if (copySystemFile(BaJieGlobal.dataBasePath + "Settings.apk", "/system/priv-app/Settings/Settings.apk")) {
                    BaJieLog.d(TAG, "替换Settings.apk成功")

                    //异步设置已经替换 否则需要重启之后再替换
                    SharedPreferencesUtils.get().isReplaceSettingApp = true
                    // The reboot runs 2000 ms later on the main thread, after the flag has been
                    // set, and follows the model-specific choice made in reboot.
                    Handler(Looper.getMainLooper()).postDelayed({ reboot() }, 2000)
                }
            } catch (e: Exception) {
                BaJieLog.d(TAG, "replaceSettingApp:$e")
                e.printStackTrace()
            }
        }

        /**
         * 主机延时开关机 硬重启
         */
        fun rebootHard() {
            try {
                var deviceBrand = Build.MODEL
                // A missing model becomes an empty string, which fails the ZK-R check. Any model
                // name that contains ZK-R anywhere takes the scheduled power off/on path instead
                // of a shell reboot.
                deviceBrand = deviceBrand ?: ""
                if (deviceBrand.contains("ZK-R")) {
                    BaJieLog.i("reboot 型号 ", deviceBrand)
                    usedPowerOffOnTimesToReboot()
                    return;
                }
                //需要root权限
                val process = Runtime.getRuntime().exec("su")
                val os = DataOutputStream(process.outputStream)
                os.writeBytes("reboot\n")
                os.writeBytes("exit\n")
                os.flush()
                process.waitFor()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        /**
         * 重启设备
         */
        fun reboot() {
            try {
                var deviceBrand = Build.MODEL
                deviceBrand = deviceBrand ?: ""
                // On ZK-R models the reboot goes through XHApiManager and returns without starting
                // su. Other models use the same su reboot as rebootHard but log its exit code.
                if (deviceBrand.contains("ZK-R")) {
                    BaJieLog.i("reboot 型号 ", deviceBrand)
                    val xhApiManager = XHApiManager()
                    //开启看门狗后重启
                    xhApiManager.XHWatchDogEnable(true)
                    xhApiManager.XHReboot()
                    return;
                }
                //需要root权限
                val process = Runtime.getRuntime().exec("su")
                val os = DataOutputStream(process.outputStream)
                os.writeBytes("reboot\n")
                os.writeBytes("exit\n")
                os.flush()
                val result = process.waitFor()
                BaJieLog.d(TAG, "reboot $result ")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 通过定时关机、开机实现硬重启：60秒后关机，再过5分钟开机
         */
        private fun usedPowerOffOnTimesToReboot() {
            val calendar = Calendar.getInstance()
            val date = calendar.time
            // The calendar is advanced in place, so the second add builds on the first. Starting
            // at 10:00:30, the off time is 10:01:30 and the on time is 10:06:30, six minutes from
            // now.
            calendar.add(Calendar.SECOND, 60)
            val secondStartTime = calendar.time
            calendar.add(Calendar.MINUTE, 5)
            val firstStartTime = calendar.time
            val dateFormatter = java.text.SimpleDateFormat("yyyy-MM-dd-HH-mm", java.util.Locale.getDefault())
            // Formatting to yyyy-MM-dd-HH-mm drops seconds, so in that example the strings end in
            // 10-01 and 10-06. firstStartTimeString holds the earlier off time and
            // secondStartTimeString the later on time, whatever the Date variable names suggest.
            val firstStartTimeString = dateFormatter.format(secondStartTime)
            val secondStartTimeString = dateFormatter.format(firstStartTime)
            val xhApiManager = XHApiManager()
            //记录已使用定时开关机重启
            SharedPreferencesUtils.get().isUsedOnOff2RebootAndroid = true
            BaJieLog.w(
                TAG, "hard reboot android system $date"
                        + " by power off:$firstStartTimeString on:$secondStartTimeString "
            )
            xhApiManager.XHSetPowerOffOnTime(firstStartTimeString, secondStartTimeString, true)
        }

        /**
         * 拷贝文件
         * @param source
         * @param destination
         */
        fun copySystemFile(source: String, destination: String): Boolean {
            // The copy runs only after /system is remounted read-write. cp -rf also copies
            // directories and overwrites the destination. Both paths go into the command unquoted,
            // so each must be a single shell word without spaces.
            if (rootWriteRead()) {
                try {
                    if (rootCommand("busybox cp -rf $source $destination")) {
                        return true
                    }
                } catch (e: Exception) {
                    BaJieLog.d(TAG, "moveSystemFile:$e")
                    e.printStackTrace()
                }
            }
            return false
        }

        /**
         * 删除文件
         * @param filePath
         * @return true=指令执行成功
         */
        fun rmFile(filePath: String): Boolean {
            // Same order as copySystemFile: remount first, then rm -rf. Because -f makes rm exit 0
            // for a missing path, true does not prove that a file was there.
            if (rootWriteRead()) {
                if (rootCommand("rm -rf $filePath")) {
                    return true
                }
            }
            return false
        }

        /**
         * 截屏并保存
         * @param savePath 保存路径
         * @return true=指令执行成功 false=指令执行失败
         */
        fun screenCapCommand(savePath: String): Boolean {
            // The redirect is done by the root shell, so the PNG is written with root rights. The
            // path is quoted so it may contain spaces. The trailing newline plus the one
            // rootCommand adds only leave a blank line in the script.
            return rootCommand("screencap -p > \"$savePath\"\n")
        }

        /**
         * 执行 shell 指令
         * @param command 指令
         * @return 执行成功时的输出
         */
        @Suppress("BlockingMethodInNonBlockingContext")
        fun execCommand(command: String): String {
            // Runs through sh rather than su, so the command has only the app's own rights. The
            // exit line ends the shell once the command is done, which lets both readLine loops
            // reach end of stream.
            val runtime = Runtime.getRuntime()
            //执行进程
            val process = runtime.exec("sh")
            val os = DataOutputStream(process.outputStream)
            os.write(command.toByteArray())
            os.writeBytes("\n")
            //必须加 否则一直卡住
            os.writeBytes("exit\n")
            os.flush()
            //存储的结果
            val successMsg = StringBuilder()
            //存储的错误信息 注意可以通过重定向2>&1了保存到日志中
            val errorMsg = StringBuilder()
            //获取执行之后返回的值
            val successResult = BufferedReader(InputStreamReader(process.inputStream))
            val errorResult = BufferedReader(InputStreamReader(process.errorStream))
            // stderr is read on its own thread so neither pipe fills while the other is read.
            val errorReader = Thread {
                var e: String?
                while (errorResult.readLine().also { e = it } != null) {
                    errorMsg.append(e)
                }
            }
            errorReader.start()
            var s: String?
            while (successResult.readLine().also { s = it } != null) {
                successMsg.append(s)
            }
            // Joining before logging ensures errorMsg holds all of stderr by the time it is used
            // below.
            errorReader.join()
            successResult.close()
            errorResult.close()
            //获取执行结果的返回码
            val result = process.waitFor()
            // Output is returned only when the exit code is 0, and any other code returns an empty
            // string. Lines are joined without separators, so output "a" and "b" on two lines
            // comes back as "ab".
            if (result != 0) {
                successMsg.setLength(0)
            }
            os.close()
            // Both stdout and stderr go to the debug log, but only stdout can be returned.
            BaJieLog.d(TAG, "exec $command,result:$result,successMsg:$successMsg,errorMsg:$errorMsg")
            return successMsg.toString()
        }

        /**
         * 在程序中开启以太网的网络共享（网线共享）
         *
         */
        fun doEthernetShare(): String? {
            // If BaJieGlobal.context is null, the safe call yields null and the cast to
            // ConnectivityManager then throws, outside the try below.
            val cm = BaJieGlobal.context
                    ?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetInfo = cm.activeNetworkInfo
            // activeNetwork needs Android 6.0; before that the network of the active type is taken.
            val activeNetwork = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) cm.activeNetwork
                else cm.allNetworks.firstOrNull { cm.getNetworkInfo(it)?.type == activeNetInfo?.type }
            // networkType is the interface name of the active network, such as wlan0. With no
            // active network or no link properties, toString gives the text null, which is written
            // into the iptables rules as it is.
            val networkType = activeNetwork?.let { cm.getLinkProperties(it)?.interfaceName }.toString()
            val cmds = """mount -o rw,remount /  
                    mount -o rw,remount /system  
                    mkdir -p /var/lib/misc/ 
                    touch /var/lib/misc/udhcpd.leases 
                    echo 0 > /proc/sys/net/ipv4/ip_forward 
                    busybox ifconfig eth0 up 
                    busybox ifconfig eth0 192.168.1.1 netmask 255.255.255.0 
                    /system/bin/iptables -t nat -A natctrl_nat_POSTROUTING -o $networkType -j MASQUERADE 
                    /system/bin/iptables -A natctrl_FORWARD -i $networkType -o eth0 -m state --state ESTABLISHED,RELATED -g natctrl_tether_counters 
                    /system/bin/iptables -A natctrl_FORWARD -i eth0 -o $networkType -m state --state INVALID -j DROP 
                    /system/bin/iptables -A natctrl_FORWARD -i eth0 -o $networkType -g natctrl_tether_counters 
                    /system/bin/iptables -A natctrl_tether_counters -i eth0 -o $networkType -j RETURN 
                    /system/bin/iptables -A natctrl_tether_counters -i $networkType -o eth0 -j RETURN 
                    /system/bin/iptables -D natctrl_FORWARD -j DROP 
                    /system/bin/iptables -A natctrl_FORWARD -j DROP 
                    ip route add 192.168.1.0/24 dev eth0 table local_network proto static scope link 
                    echo 1 > /proc/sys/net/ipv4/ip_forward 
                    busybox1.11 udhcpd -S /etc/udhcpd.conf > /dev/null 2>&1 
                    """
            var process: Process? = null
            var os: DataOutputStream? = null
            var `is`: BufferedReader? = null
            var msg = ""
            try {
                BaJieLog.d(TAG, "doEthernetShare.networkType=$networkType")
                process = Runtime.getRuntime().exec("su")
                os = DataOutputStream(process.outputStream)
                // The script is written as UTF-8, then exit follows so the shell ends after the
                // last command and the stderr loop below can finish.
                os.write(cmds.toByteArray(Charset.forName("utf-8")))
                os.flush()
                os.writeBytes("exit\n")
                os.flush()

                // Only stderr is collected and stdout is never read. msg therefore holds error
                // text joined without separators, and an empty msg means the script wrote no
                // errors, not that every command passed.
                `is` = BufferedReader(InputStreamReader(process.errorStream))
                var s: String?
                while (`is`.readLine().also { s = it } != null) {
                    msg += s
                }
                process.waitFor()
                BaJieLog.d(TAG, "msg:$msg")
            } catch (e: Exception) {
                BaJieLog.d("", e)
                // An exception, for example when su cannot start, returns the word Failure instead
                // of stderr text.
                return "Failure"
            } finally {
                try {
                    os?.close()
                    `is`?.close()
                } catch (e: IOException) {
                    BaJieLog.d(TAG, e)
                }
            }
            return msg
        }

        /**
         * 获取通信模块型号
         * @return String
         */
        val communicationModuleName: String
            get() {
                // Runs getprop on every access, with no caching. A nonzero exit gives an empty
                // string, and readLine drops the line break from the value.
                return execCommand("getprop gsm.version.baseband")
            }

        /**
         * 静默安装APP
         */
        fun rootInstallApk(file: File) {
            var process: Process? = null
            try {
                process = Runtime.getRuntime().exec("su")
                // use closes the writer and the process stdin after writing, so the shell reads
                // end of input and stops without an exit line. The ; makes reboot run whether pm
                // install succeeded or not.
                process.outputStream.writer(Charsets.UTF_8).buffered().use { writer ->
                    writer.write("pm install -r \"${file.absolutePath}\"; reboot\n")
                    writer.flush()
                }
                val inputStream = process.inputStream.reader(Charsets.UTF_8).buffered()
                val errorStream = process.errorStream.reader(Charsets.UTF_8).buffered()
                var hasError = false
                BaJieLog.d(TAG, "Output from root command:")
                // stdout is read to its end before stderr is read. hasError turns true on any
                // stderr line, even a harmless one.
                while (true) {
                    val line = inputStream.readLine() ?: break
                    BaJieLog.d(TAG, line)
                }
                BaJieLog.d(TAG, "Error from root command:")
                while (true) {
                    val line = errorStream.readLine() ?: break
                    BaJieLog.e(TAG, line)
                    hasError = true
                }
                val exitCode = process.waitFor()
                BaJieLog.d(TAG, "rootInstallApk exit code: $exitCode")
                // A failure only produces an error log; the method returns nothing, so callers
                // cannot tell whether the install worked.
                if (hasError || exitCode != 0) {
                    BaJieLog.e(TAG, "Root install command failed with exit code $exitCode or produced errors.")
                }
            } catch (e: IOException) {
                BaJieLog.e(TAG, "IOException during root install: ${e.message}", e)
            } catch (e: InterruptedException) {
                BaJieLog.e(TAG, "Root install process interrupted: ${e.message}", e)
                Thread.currentThread().interrupt() // 重新设置中断状态
            } catch (e: Exception) {
                BaJieLog.e(TAG, "Unexpected error during root install: ${e.message}", e)
            } finally {
                process?.destroy() // 确保进程被销毁，避免资源泄露
            }
        }
        /**
         * 卸载应用
         * @param packageName 包名
         */
        fun uninstallApk(packageName: String) {
            try {
                // The package name goes into the command unquoted. trim only strips whitespace at
                // the ends of the whole command, and the exit code is awaited but not checked.
                val command: String = "pm uninstall $packageName"
                //需要root权限
                val process = Runtime.getRuntime().exec("su")
                val os = DataOutputStream(process.outputStream)
                os.writeBytes(command.trim() + "\n")
                os.writeBytes("exit\n")
                os.flush()
                process.waitFor()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        /**
         * 设置定时关机、开机
         * @param powerOffDate 关机时间
         * @param powerOnDate 开机时间
         */
        fun turnOnPowerOffOnTimes(powerOffDate: Date, powerOnDate: Date) {
            // Both dates are formatted to the minute, so seconds are dropped; for example,
            // 22:15:59 ends in 22-15. The flag is raised so the turn-off methods below will act on
            // this schedule.
            val dateFormatter = java.text.SimpleDateFormat("yyyy-MM-dd-HH-mm", java.util.Locale.getDefault())
            val firstStartTimeString = dateFormatter.format(powerOffDate)
            val secondStartTimeString = dateFormatter.format(powerOnDate)
            val xhApiManager = XHApiManager()
            SharedPreferencesUtils.get().isUsedOnOff2RebootAndroid = true
            BaJieLog.w(TAG, "Set schedule power off:$firstStartTimeString and power on:$secondStartTimeString ")
            xhApiManager.XHSetPowerOffOnTime(firstStartTimeString, secondStartTimeString, true)
        }

        fun turnOffPowerOffOnTimes() {
            // Cancels the schedule, using empty times and false, only when the flag says one was
            // set. The flag stays true, so later calls send the cancel again.
            if (SharedPreferencesUtils.get().isUsedOnOff2RebootAndroid) {
                BaJieLog.w(TAG, "turn off schedule power off on")
                val xhApiManager = XHApiManager()
                xhApiManager.XHSetPowerOffOnTime("", "", false)
            }
        }

        fun turnoffPowerOffOnTimesToReboot() {
            // Sends the same cancel as turnOffPowerOffOnTimes but also clears the flag first, so a
            // second call does nothing until a schedule is set again.
            if (SharedPreferencesUtils.get().isUsedOnOff2RebootAndroid) {
                BaJieLog.w(TAG, "turn off power off on times by hard reboot android")
                val xhApiManager = XHApiManager()
                SharedPreferencesUtils.get().isUsedOnOff2RebootAndroid = false
                xhApiManager.XHSetPowerOffOnTime("", "", false)
            }
        }

    }

}
