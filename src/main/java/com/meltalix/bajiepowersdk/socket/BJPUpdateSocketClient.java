/*
 * Keeps one plain TCP or TLS client socket to a host, which defaults to loopback, and passes
 * everything it receives to a callback under this instance's tag. startAndRead runs readLoop on a
 * new pooled thread. readLoop connects, then reads chunks of up to 3 MiB until end of stream or an
 * error, giving the callback the raw bytes and a printable copy. A Content-Range total found in a
 * chunk is pushed to both update tools. send writes CRLF-terminated lines on the same socket, and
 * the shared socket field is cleared on close so that connect builds a fresh one.
 */
package com.meltalix.bajiepowersdk.socket;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.Executors;

import okhttp3.internal.tls.OkHostnameVerifier;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class BJPUpdateSocketClient {
    public String host = "127.0.0.1";
    public int port = 37280;
    public String tag ;
    public BJPUpdateSocketCallBack callBack;
    /**
     * Used by connect only when the port is 443.
     */
    public static final SSLSocketFactory sslSocketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();
    public Socket socket;
    public int retryCount;

    /**
     * A null host keeps the loopback default and a negative port keeps 37280, while any port of 0
     * or more replaces it.
     */
    public BJPUpdateSocketClient(BJPUpdateSocketCallBack callBack, String host, int port, String tag) {
        this.callBack = callBack;
        if (null != host) {
            this.host = host;
        }
        if (0 <= port) {
            this.port = port;
        }
        this.tag = tag;
    }
    /**
     * If connect left an unconnected socket, the while test below fails at once and the thread
     * simply ends.
     */
    private void readLoop() {
        connect();
        try {
            if (null != socket) {
                InputStream inputStream = socket.getInputStream();
                byte[] buffer = new byte[3 * 1024 * 1024];
                // isConnected stays true after a successful connect even once the peer closes, so
                // the loop ends through the -1 read or an exception.
                while (socket.isConnected()) {
                    int len = inputStream.read(buffer);
                    // End of stream: the field is nulled so the next connect creates a new socket
                    // instead of reusing a closed one.
                    if (len == -1) {
                        socket.close();
                        socket = null;
                        break;
                    }
                    byte[] bodyArr = new byte[len];
                    bodyArr = Arrays.copyOf(buffer, len);
                    // Decoded with the platform charset for logging and header parsing only; the
                    // callback receives the untouched bytes.
                    String receive = new String(buffer, 0, len);
                    if (null != callBack) {
                        callBack.onPrint(tag,"接收信息 -> " + receive);
                    }
                    // 从Content-Range头中解析文件总长度
                    if (receive.contains("Content-Range: bytes")) {
                        // Example: the line "Content-Range: bytes 0-99/2048" splits on "/" into
                        // two parts, the second is all digits, so 2048 becomes the content length
                        // in both tools.
                        String[] strArr = receive.split("\r\n");
                        for (String str : strArr) {
                            if (str.contains("Content-Range: bytes") && str.contains("-") && str.contains("/")) {
                                String[] strArr1 = str.split("/");
                                if (strArr1.length == 2 && TextUtils.isDigitsOnly(strArr1[1].trim())) {
                                    int contentLength = Integer.parseInt(strArr1[1].trim());
                                    BJPUpdateTool.INSTANCE.setContentLength(contentLength);
                                    DTAUpdateTool.INSTANCE.setContentLength(contentLength);
                                }
                            }
                        }
                    }
                    if (null != callBack) {
                        callBack.onReceiveUpdateSocketData(tag,bodyArr);
                    }
                }
            }
        } catch (Exception e) {
            // Any read or parse failure closes and clears the socket, so a later startAndRead can
            // connect again.
            if (null != callBack) {
                callBack.onPrint(tag,"接收socket信息失败" + e);
            }
            try {
                if (null != socket) {
                    socket.close();
                }
            } catch (Exception ignored) {
            }
            socket = null;
        }
    }
    /**
     * 连接Socket服务器
     */
    public final void connect() {
        try {
            if (null == socket) {
                // Port 443 selects a TLS socket and any other port a plain one; keep-alive is set
                // once, at creation.
                socket = port == 443 ? sslSocketFactory.createSocket() : new Socket();
                socket.setKeepAlive(true);
            }
            if (!socket.isConnected()) {
                InetSocketAddress address = new InetSocketAddress(host, port);
                socket.connect(address);
                if (socket instanceof SSLSocket) {
                    SSLSocket sslSocket = (SSLSocket) socket;
                    // The handshake runs before the hostname check so that the session holds the
                    // peer certificate.
                    sslSocket.startHandshake();
                    // OkHttp's verifier checks the certificate's names on Android and on the JVM alike.
                    if (!OkHostnameVerifier.INSTANCE.verify(host, sslSocket.getSession())) {
                        // The field is cleared before closing, and the thrown exception is
                        // reported through onPrint by the catch below.
                        socket = null;
                        sslSocket.close();
                        throw new SSLPeerUnverifiedException("主机名校验失败 " + host);
                    }
                }
                if (null != callBack) {
                    callBack.onPrint(tag,"服务器已连接 -> " + host + ":" + port);
                }
            }
        } catch (Exception e) {
            if (null != callBack) {
                callBack.onPrint(tag,"连接服务器失败 " + e.toString());
            }
        }
    }

    public void disconnect(){
        try {
            // Only a connected socket is closed and cleared; an unconnected leftover stays in the
            // field.
            if (null != socket && socket.isConnected()) {
                socket.close();
                socket = null;
                if (null != callBack) {
                    callBack.onPrint(tag,"服务器已断开！ ");
                }
            }
        } catch (Exception e) {
            if (null != callBack) {
                callBack.onPrint(tag,"断开socket失败!");
            }
        }
    }

    public boolean isConnected() {
        return (null != socket && socket.isConnected()) ? true : false;
    }

    /**
     * 向服务器发送数据
     */
    public boolean send(String msg) {
        try {
            if (isConnected()) {
                OutputStream outputStream = socket.getOutputStream();
                PrintWriter mPrintWriter = new PrintWriter(outputStream);
                // Example: "GET /a\nRange: bytes=0-" goes out as "GET /a\r\nRange:
                // bytes=0-\r\n\r\n", each line trimmed and a blank line ending the request.
                String[] arr = msg.split("\n");
                for (int i = 0; i < arr.length; i++){
                    mPrintWriter.print(arr[i].trim() + "\r\n");
                }
                mPrintWriter.print("\r\n");
                mPrintWriter.flush();
                // PrintWriter does not throw on write errors, so checkError is how a failed write
                // is detected here.
                if (mPrintWriter.checkError()) {
                    throw new IOException("write failed");
                }
                if (null != callBack) {
                    callBack.onPrint(tag,"发送信息 -> " + msg);
                }
                return true;
            } else {
                // Tells a socket that was never created apart from one that exists but is not
                // connected.
                if (null == socket && null != callBack) {
                    callBack.onPrint(tag,"未建立连接！清先连接后，再发送。");
                } else if (null != callBack){
                    callBack.onPrint(tag,"未连接服务器！清先连接后，再发送。");
                }
                // Starts a reconnect with its reader but still returns false, so the caller must
                // send again.
                startAndRead();
                return false;
            }
        } catch (Exception e) {
            if (null != callBack) {
                callBack.onPrint(tag,"发送socket信息失败！");
            }
            return false;
        }
    }

    public void startAndRead(){
        // Otherwise each call makes a new cached thread pool just to run one readLoop.
        if(isConnected()) return;
        Executors.newCachedThreadPool().execute(()->{
            readLoop();
        });
    }
}
