/*
 * Picks one hardware communication component from the transfer string in BaJiePowerInfo and starts
 * it. init stores the context in BaJieGlobal, destroys earlier components, creates a transfer or a
 * state machine for the given type, and calls onInit on whichever one exists. The isInit flag lets
 * only the first successful call do this work.
 */
package com.meltalix.bajiepowersdk

import android.content.Context

import com.meltalix.bajiepowersdk.serial.Apk2ServerStateMachine
import com.meltalix.bajiepowersdk.serial.BJHStateMachine
import com.meltalix.bajiepowersdk.serial.BJUStateMachine
import com.meltalix.bajiepowersdk.serial.BaseBoardStateMachine
import com.meltalix.bajiepowersdk.serial.BaseSerialPort2TcpTransfer
import com.meltalix.bajiepowersdk.serial.BaseSerialPortCommunication
import com.meltalix.bajiepowersdk.serial.DTAStateMachine
import com.meltalix.bajiepowersdk.serial.RS485JsonStateMachine
import com.meltalix.bajiepowersdk.serial.RS485StateMachine
import com.meltalix.bajiepowersdk.serial.SerialPort2TcpTransferBJD
import com.meltalix.bajiepowersdk.serial.SerialPort2TcpTransferBJH
import com.meltalix.bajiepowersdk.serial.SerialPort2TcpTransferBJK
import com.meltalix.bajiepowersdk.serial.SerialPort2TcpTransferBJU
import com.meltalix.bajiepowersdk.utils.BaJieLog

object BaJiePowerSDK {
    /**
     * Becomes true only after every onInit call has returned, and nothing shown resets it, so
     * later init calls return at once.
     */
    private var isInit = false
    /**
     * Public, so code outside this object can read or replace the chosen transfer; init destroys
     * whatever is already here before it builds a new one.
     */
    var serialPort2TcpTransfer: BaseSerialPort2TcpTransfer? = null
    private var baseBoardStateMachine: BaseBoardStateMachine? = null
    var customSerialPort2TcpTransfer: BaseSerialPortCommunication? = null
    private var apk2ServerStateMachine: Apk2ServerStateMachine? = null

    fun init(context: Context) {
        if (isInit) {
            return
        }
        BaJieLog.d("BaJiePowerSDK", "version:${BaJieGlobal.sdkVersion}")
        // Set before any component is created or started, so their onInit code can already read
        // the context.
        BaJieGlobal.context = context
        if (apk2ServerStateMachine != null) {
            apk2ServerStateMachine!!.onDestroy()
        }
        if (serialPort2TcpTransfer != null) {
            serialPort2TcpTransfer!!.onDestroy()
        }

        // 按转发类型创建转发器或状态机
        when(BaJiePowerInfo.get().transfer){
            "bjk" , "4" , "1" -> {
                serialPort2TcpTransfer = SerialPort2TcpTransferBJK()
            }
            "bjh" , "bjh_s" -> {
                baseBoardStateMachine = BJHStateMachine.makeBJH()
            }
            "bju" -> {
                baseBoardStateMachine = BJUStateMachine.makeBJU()
            }
            "bju_old" -> {
                serialPort2TcpTransfer = SerialPort2TcpTransferBJU()
            }
            "dta" -> {
                baseBoardStateMachine = DTAStateMachine.makeDTA()
            }
            "bjh_old","bjh_s_old" -> {
                serialPort2TcpTransfer = SerialPort2TcpTransferBJH()
            }
            "bjn" -> {
                baseBoardStateMachine = RS485JsonStateMachine.makeRS485()
            }
            "dtn"-> {
                baseBoardStateMachine = RS485StateMachine.makeRS485()
            }
            "bjd", "old" -> {
                serialPort2TcpTransfer = SerialPort2TcpTransferBJD()
            }
            else -> {
                // Unmatched types fall back to case-insensitive substring matching. For example,
                // "BJH_X" contains "bjh" and gets an Apk2ServerStateMachine built with the full
                // string, while "xbjk" gets a BJK transfer. Any other string leaves all three
                // fields unset, and the onInit calls below then do nothing.
                if (BaJiePowerInfo.get().transfer.contains("bjh",true)){
                    apk2ServerStateMachine = Apk2ServerStateMachine(BaJiePowerInfo.get().transfer)
                }
                else {
                    if (BaJiePowerInfo.get().transfer.contains("bjk",true)) {
                        serialPort2TcpTransfer = SerialPort2TcpTransferBJK()
                    }
                }
            }
        }

        // The safe calls start only the component created above, in the order board state machine,
        // then transfer, then server state machine.
        baseBoardStateMachine?.onInit()

        serialPort2TcpTransfer?.onInit()

        apk2ServerStateMachine?.onInit()

        // If an onInit call throws, this line is never reached, so isInit stays false and a later
        // init call tries again.
        isInit = true
    }
}
