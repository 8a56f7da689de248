/*
 * Keeps one plain TCP connection to a host and port, reads incoming bytes on a background thread,
 * and reports text logs and raw chunks through a callback. startAndRead spawns the thread that
 * connects and then loops on reads. send writes on the caller's thread, and disconnect closes the
 * shared socket field. The reader also clears that field when the stream ends or fails.
 */
package com.meltalix.bajiepowersdk.socket

import com.meltalix.bajiepowersdk.utils.BaJieLog

import java.io.InputStream
import java.net.Socket

class BJKUpdateSocketClient {
    var host: String = "127.0.0.1"
    var port: Int = 37280
    var socket: Socket? = null

    var call: BJKUpdateSocketCallBack? = null

    constructor(call: BJKUpdateSocketCallBack?,host: String?, port: Int) {
        this.call = call
        // A null host throws NullPointerException here.
        this.host = host!!
        this.port = port
    }

    companion object {
        private fun connectAndReadLoop(client: BJKUpdateSocketClient) {
            try {
                // An existing socket is reused and only read from, and a failed connect leaves it
                // null so the read block below does nothing.
                if(client.socket == null) {
                    client.socket = Socket(
                        client.host,
                        client.port
                    )
                    client.socket!!.keepAlive = true
                    client.call?.onPrint("BJKUpdateSocketClient 服务器已连接 -> ${client.host}:${client.port}")
                }
            }catch (e: Exception){
                client.call?.onPrint("连接服务器失败 $e")
            }
            try {
                client.socket?.apply {
                    // 3 MiB (3,145,728 bytes) is the largest chunk a single read can return.
                    val buffer = ByteArray(1024 * 1024 * 3)
                    val inputStream: InputStream = getInputStream()
                    var len: Int = 0
                    BaJieLog.d("BJKUpdateSocketClient", client.socket!!.isConnected.toString())
                    while (client.socket!!.isConnected) {
                        // read blocks until data, end of stream or an error, and returns whatever
                        // bytes have arrived, so one chunk may hold part of a message or several.
                        if (inputStream.read(buffer).also { len = it } == -1) {
                            // socket被正常关闭
                            close()
                            client.socket = null
                            break
                        }
                        val sss = String(buffer, 0, len)
                        client.call!!.onPrint("接收信息 -> $sss")
                        // Passes an exact-length copy because the buffer is reused by the next
                        // read; for example, a 10-byte read yields a 10-byte array.
                        client.call!!.onReceiveSocketData(buffer.copyOf(len))
                    }
                }
            }catch (e: Exception){
                client.call?.onPrint("接收socket信息失败$e")
                // Clearing the field lets a later startAndRead open a fresh connection.
                runCatching { client.socket?.close() }
                client.socket = null
            }
        }
    }

    fun disconnect(){
        try {
            // Closing here makes the reader's blocked read throw, which its catch handles.
            if (socket?.isConnected == true) {
                // 关闭socket
                socket?.close()
                socket = null
                call?.onPrint("服务器已断开！ ")
            }
        }catch (e: Exception){
            call?.onPrint("断开socket失败!")
        }
    }

    fun send(data: String):Boolean{
        try {
            if (socket?.isConnected == true) {
                // ISO-8859-1 maps each char up to U+00FF to one byte, and other chars are replaced
                // with '?'.
                socket!!.getOutputStream().write(data.toByteArray(Charsets.ISO_8859_1))
                socket!!.getOutputStream().flush()
                call?.onPrint("发送信息 -> $data")
                return true
            }else{
                if(socket == null){
                    call?.onPrint("未建立连接！清先连接后，再发送。")
                }
                call?.onPrint("未连接服务器！清先连接后，再发送。")
            }
        }catch (e: Exception){
            call?.onPrint("发送socket信息失败！")
        }
        return false
    }

    fun startAndRead(){
        if (socket?.isConnected == true) {
            return
        }
        // Connecting and reading both block, so they run off the caller's thread and this returns
        // at once.
        Thread{
            connectAndReadLoop(this)
        }.start()
    }
}
