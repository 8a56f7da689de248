/*
 * Bridges firmware-download traffic between serial ports and HTTP servers, keeping one socket
 * client per serial port in `clients`. `checkSerialPortData` is the entry point. A GET for a
 * `.BIN` or `.EBIN` path that has a `Host:` line gets its headers rewritten and is sent through
 * that port's client, which is created or replaced first when needed. Any other text goes to
 * `sendAtCommand`. Server replies return through `mBJPUpdateSocketCallBack`, which writes them to
 * the serial side using whichever transfer type `BaJiePowerSDK.serialPort2TcpTransfer` holds.
 */
package com.meltalix.bajiepowersdk.socket

import android.text.TextUtils
import cn.zenmerel.ch934xlib.exception.ChipException
import cn.zenmerel.ch934xlib.exception.UartLibException
import com.meltalix.bajiepowersdk.BaJiePowerSDK
import com.meltalix.bajiepowersdk.serial.SerialPort2TcpTransferBJH
import com.meltalix.bajiepowersdk.serial.SerialPort2TcpTransferBJU
import com.meltalix.bajiepowersdk.serial.SerialPort2TcpTransferDTA

object BJPUpdateTool {
    /**
     * Read only to force port 443 when it starts with "https"; while it stays empty, the port
     * comes from the Host line or defaults to 80.
     */
    private var serverURL: String = ""

    /**
     * Keyed by serial port name; a port's client is reused until a request for range 0-1023
     * replaces it.
     */
    private val clients: HashMap<String, BJPUpdateSocketClient> = HashMap()
    /**
     * Receives socket output for every client made by `createClient`; the serial port argument
     * selects which port the bytes are written back to.
     */
    var mBJPUpdateSocketCallBack: BJPUpdateSocketCallBack = object : BJPUpdateSocketCallBack {
        override fun onPrint(serialPort: String?, info: String?) {
            print("${info}")
        }

        override fun onReceiveUpdateSocketData(serialPort: String?, data: ByteArray?) {
            // Dispatch is on the concrete transfer type; if it is none of the three, the reply is
            // dropped.
            val serialClient = BaJiePowerSDK.serialPort2TcpTransfer
            if (serialClient is SerialPort2TcpTransferBJH) {
                serialClient.sendSerialPortData(serialPort, data)
            } else if (serialClient is SerialPort2TcpTransferDTA) {
                serialClient.sendSerialPortData(serialPort, data)
            } else if (serialClient is SerialPort2TcpTransferBJU) {
                val str = String(data!!)
                val size = data.size
                // Finds the first CR LF CR LF (13 10 13 10); the i + 3 guard keeps the four-byte
                // read in bounds, and if no terminator is found nothing is sent at all.
                for (i in 0 until size) {
                    if (i + 3 < data.size) {
                        if (data[i].toInt() == 13 && data[i + 1].toInt() == 10 && data[i + 2].toInt() == 13 && data[i + 3].toInt() == 10) {
                            //先发送HTTP头，再把正文按256字节分包发送
                            val newLine = ByteArray(i + 4)
                            System.arraycopy(data, 0, newLine, 0, newLine.size)
                            try {
                                serialClient.sendSerialPortData(serialPort, newLine)
                            } catch (e: UartLibException) {
                                e.printStackTrace()
                            } catch (e: ChipException) {
                                e.printStackTrace()
                            }

                            val j = newLine.size
                            // Example: 1000 bytes with the terminator at i = 95 gives a 99-byte
                            // head, then 901 body bytes as three 256-byte writes plus a 133-byte
                            // remainder.
                            val length = (data.size - j) / 256
                            for (index in 0 until length) {
                                val bytes = ByteArray(256)
                                System.arraycopy(data, j + index * 256, bytes, 0, bytes.size)
                                try {
                                    serialClient.sendSerialPortData(serialPort, bytes)
                                } catch (e: UartLibException) {
                                    e.printStackTrace()
                                } catch (e: ChipException) {
                                    e.printStackTrace()
                                }
                            }
                            if ((data.size - j) % 256 != 0) {
                                val surplusArray = ByteArray((data.size - j) % 256)
                                // The remainder is taken from the tail of `data`, which matches
                                // the bytes after the last full chunk.
                                System.arraycopy(data, data.size - surplusArray.size, surplusArray, 0, surplusArray.size)
                                try {
                                    serialClient.sendSerialPortData(serialPort, surplusArray)
                                } catch (e: UartLibException) {
                                    e.printStackTrace()
                                } catch (e: ChipException) {
                                    e.printStackTrace()
                                }
                            }
                            // Stops at the first terminator, so CR LF CR LF sequences inside the
                            // body are never treated as headers.
                            return
                        }
                    }
                }
            }
        }
    }

    fun createClient(host: String, port: Int, serialPort: String): BJPUpdateSocketClient {
        val client = BJPUpdateSocketClient(mBJPUpdateSocketCallBack, host, port, serialPort)
        client.startAndRead()
        return client
    }

    /**
     * Starts at 0, and the Range clamp needs `contentLength` > start, so until it is set Range
     * lines pass through unchanged.
     */
    var contentLength = 0

    fun sendAtCommand(serialPort: String, data: String) {
        println("processATCommand:${data}")
        val serialClient = BaJiePowerSDK.serialPort2TcpTransfer
        // The safe casts leave at most one of these non-null, so each branch below writes through
        // the active transfer only.
        val serialPortBJH = serialClient as? SerialPort2TcpTransferBJH
        val serialPortBJU = serialClient as? SerialPort2TcpTransferBJU
        val serialPortDTA = serialClient as? SerialPort2TcpTransferDTA
        // Exact commands are matched after trimming; AT+CIPSTART carries arguments, so it is
        // matched with `contains` in the else branch, and all other text is ignored.
        when (data.trim()) {
            "AT+CIPCLOSE", "AT+QIDEACT=1", "AT+CGMM", "AT+CREG=1", "AT+CSOCKET=1", "AT+CIPMODE=0", "AT+CIPMODE=1", "AT+QIACT=1", "AT+CGREG=1" -> {
                serialPortBJH?.sendSerialPortData(serialPort, "")
                serialPortBJU?.sendSerialPortData(serialPort, "")
                serialPortDTA?.sendSerialPortData(serialPort, "")
            }

            "AT+CIPSEND" -> {
                serialPortBJH?.sendSerialPortData(serialPort, "")
                serialPortBJU?.sendSerialPortData(serialPort, "")
                serialPortDTA?.sendSerialPortData(serialPort, "")
            }

            else -> {
                if (data.contains("AT+CIPSTART")) {
                    serialPortBJH?.sendSerialPortData(serialPort, "")
                    serialPortBJU?.sendSerialPortData(serialPort, "")
                    serialPortDTA?.sendSerialPortData(serialPort, "")
                }
                return
            }
        }
    }


    fun checkSerialPortData(serialPort: String, data: String) {
        var request = data
        //对GET请求包做处理
        if (data.contains("GET ") && !data.startsWith("GET ")) {
            val i = data.indexOf("GET ")
            request = data.substring(i)
        }
        if (request.contains("GET ") && request.contains("Host:")) {
            // The trailing space means the extension must end the path token, as in "/fw.bin
            // HTTP/1.1".
            if (request.uppercase().contains(".BIN ") || request.uppercase().contains(".EBIN ")) {
                val sb = StringBuffer()
                val list = request.split("\r\n")
                var url = ""
                var port = 80
                var operation = 1024
                for (str: String in list) {
                    if (str.contains("Host:")) {
                        url = str.replace("Host:", "").trim()
                        if (url.contains(":")) {
                            // "host:8080" yields host "host" and port 8080; a non-numeric port
                            // makes `toInt` throw.
                            val split = url.split(":")
                            url = split.get(0)
                            port = split.get(1).toInt()
                        }
                        sb.append("Host: ")
                        sb.append(str.replace("Host:", "").trim())
                        sb.append("\r\n")
                    } else if (str.contains("Content-Type", ignoreCase = true) || str.contains("Content-Length", ignoreCase = true)) {//移除Content-Type和Content-Length
                    } else if (str.contains("Range: bytes=")) {
                        val position = str.replace("Range: bytes=", "")
                        if (!TextUtils.isEmpty(position)) {
                            val bytePosition = position.trim { it <= ' ' }
                            // operation 0 marks the start of a download and forces a new
                            // connection below. Each Range line is preceded by an added
                            // "Connection: keep-alive" header.
                            if (bytePosition == "0-1023") {//请求0-1023时需要重新连接服务器
                                operation = 0
                            }
                            sb.append("Connection: keep-alive\r\n")
                            val split = bytePosition.split('-')
                            if (split.size == 2) {
                                val range = split[0]
                                val start = range.toIntOrNull()
                                val end = split[1].toIntOrNull()
                                // Clamps an end past the file size; with contentLength 5000,
                                // "4096-5119" becomes "4096-4999".
                                if (start != null && end != null && contentLength > start && end > contentLength - 1) {
                                    sb.append("Range: bytes=$range-${contentLength - 1}")
                                    sb.append("\r\n")
                                    continue
                                }
                            }
                        }
                        sb.append(str)
                        sb.append("\r\n")
                    } else {
                        sb.append(str)
                        sb.append("\r\n")
                    }
                }
                println("$url, url:$serverURL")
                if (serverURL.startsWith("https", true)) {
                    port = 443
                }
                var client = clients[serialPort]
                // The old client is disconnected before its map entry is overwritten, so each port
                // keeps a single live client.
                if (client == null || operation == 0) {//第一次连接的时候需要连接
                    if (operation == 0 && client != null) {
                        client.disconnect()
                    }
                    client = createClient(url, port, serialPort)
                    clients[serialPort] = client
                    val millis = 300L
                    val sleepTimes = 50
                    var i1 = 0
                    // Polls every 300 ms up to 50 times (about 15 s), then sends whether or not
                    // the connection came up.
                    while (!client.isConnected()) {
                        if (i1 >= sleepTimes) {
                            break
                        }
                        try {
                            Thread.sleep(millis)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                        i1++
                    }
                }
                // `startAndRead` runs again only after a successful send, 150 ms later.
                if (client.send(sb.toString())) {
                    try {
                        Thread.sleep(150)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    client.startAndRead()
                }
                return
            }
        }
        // Reached for anything that is not a matching .BIN/.EBIN GET with a Host line.
        sendAtCommand(serialPort, data)
    }

    fun updateServerURL(url: String) {
        serverURL = url
    }
}
