/*
 * Manages the device's Netty TCP links: a registration connection to the register server, a
 * long-lived message connection, and a retry loop that reconnects and resends the last message.
 * registerToNetty starts a 60-second watchdog and opens the register connection on a new thread.
 * sendMessageToNetty opens the long connection when no channel is active, publishes it in ctx,
 * then writes through it. Pipelines come from dealNettyMessage (text split at "}") or
 * dealProtobufNettyMessage (length, CRC and version framing around protobuf/JSON conversion),
 * ending in register or message handlers. The caller, connect threads, event loops and timer
 * thread share the status flags and reconnectTimer, and each connect method blocks its thread
 * until its channel closes.
 */
package com.meltalix.bajiepowersdk.netty

import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.decoder.BjCrcDecoder
import com.meltalix.bajiepowersdk.decoder.BjLengthFieldBasedFrameDecoder
import com.meltalix.bajiepowersdk.decoder.BjProtobufDecoder
import com.meltalix.bajiepowersdk.decoder.BjVersionDecoder
import com.meltalix.bajiepowersdk.decoder.BjVersionLengthCrcEncoder
import com.meltalix.bajiepowersdk.decoder.JsonToProtobufEncoder
import com.meltalix.bajiepowersdk.decoder.NettyRetryClientHandler
import com.meltalix.bajiepowersdk.decoder.ProtobufToJsonDecoder
import com.meltalix.bajiepowersdk.globalization.Globalization
import com.meltalix.bajiepowersdk.observer.DeviceInfoObserver
import com.meltalix.bajiepowersdk.observer.LifeCycleObserver
import com.meltalix.bajiepowersdk.observer.LifeCycleWithStateMachineObserver
import com.meltalix.bajiepowersdk.observer.PosManageObserver
import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import com.meltalix.bajiepowersdk.protobuf.MainMessageProtos
import com.meltalix.bajiepowersdk.tcp.MessageClientHandler
import com.meltalix.bajiepowersdk.tcp.RegisterClientHandler
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.CommonUtils
import com.meltalix.bajiepowersdk.utils.FileUtils
import com.meltalix.bajiepowersdk.utils.NetworkUtils
import io.netty.bootstrap.Bootstrap
import io.netty.buffer.Unpooled
import io.netty.channel.Channel
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelHandler
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.ChannelPipeline
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.codec.DelimiterBasedFrameDecoder
import io.netty.handler.codec.protobuf.ProtobufEncoder
import io.netty.handler.codec.string.StringDecoder
import io.netty.handler.codec.string.StringEncoder
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

/**
 * Netty工具类
 */
object NettyUtils {

    const val TAG = "NettyUtils"

    /** 连接超时时间（秒） */
    const val CONNECT_TIME_OUT = 30

    /** 客户端跟netty服务器注册中 */
    private var registering: Boolean = false

    /** 当前netty通道 */
    @Volatile
    var ctx: Channel? = null

    /** 服务器端未回复注册指令，设置一个定时器自动执行断开重连 */
    @Volatile
    private var reconnectTimer: Timer? = null

    // 以下为消息重试的变量
    /** 缓存最后一次发送的数据，连接时再做发送 */
    @Volatile
    private var lastSentMessage: String = ""

    /** 连接重试的次数，若10次连接不上直接重新从注册开始 */
    @Volatile
    private var retryCount: Int = 0

    /** 当前是否消息重试中 */
    @Volatile
    private var messageRetrying: Boolean = false

    /** Netty通信是否成功建立 */
    @Volatile
    private var nettyConnected: Boolean = false

    /** 长连接是否正在建立中 */
    @Volatile
    private var longConnecting: Boolean = false

    /**
     * 二维码是否等待中
     */
    private var qrCodePending: Boolean = false

    /** 是否已注册成功，一分钟内未注册成功则重连 */
    private var registered: Boolean = false

    /** 长连接最大重试次数 */
    private var maxRetryCount: Int = 10

    /** 是否支持消息重试 */
    private var supportRetry: Boolean = true

    /**
     * True from the moment nettyMessageRetry schedules an attempt until that attempt's connect
     * resolves, the timer finds the channel already active, an exception ends it, or destroy runs.
     */
    fun isMessageRetry(): Boolean = messageRetrying

    /**
     * Set only through setRegistered and cleared by registerToNetty and resetRegistration; the
     * 60-second watchdog reads it to decide whether to reconnect.
     */
    fun isRegistered(): Boolean = registered

    /**
     * nettyMessageRetry returns at once until this has been called, so no retry happens before a
     * first successful session; destroy clears it again.
     */
    fun setNettyConnected() {
        nettyConnected = true
    }

    fun setRegistered() {
        registered = true
    }

    /**
     * Checked only by nettyMessageRetry; whether the retry handler is added to a pipeline is
     * decided separately by CommonUtils.isNotSupportRetry.
     */
    fun setSupportRetry(isSupportRetry: Boolean) {
        supportRetry = isSupportRetry
    }

    /** 注册报文发送到Netty服务器 */
    private fun connectToRegisterServer(handler: ChannelHandler, reconnect: ReconnectListener, data: String?) {
        //处理网络事件独立的线程池对象(可通过 workerGroup关闭)
        val workerGroup = NioEventLoopGroup()
        // Runs on the thread started by registerToNetty and blocks there until the register
        // channel closes; the payload is written once, as raw bytes, as soon as the connect
        // succeeds.
        try {
            //创建辅助类，并设置各种参数
            val bootstrap = Bootstrap()
            //指定线程组
            bootstrap.group(workerGroup)
            //指定通道类型
            bootstrap.channel(NioSocketChannel::class.java)
            //设置tcp长连接，一直保持连接
            bootstrap.option(ChannelOption.SO_KEEPALIVE, true)
            // 设置超时时间为30秒
            bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 30 * 1000)
            //设置消息处理程序
            bootstrap.handler(handler)
            //调用connect方法连接指定的服务器
            val instance = BaJiePowerInfo.get()
            BaJieLog.w(TAG, "********* onSendRegisterToNetty starting connect to Register Server:${instance.registerServer}")
            val future =
                bootstrap.connect(instance.registerServerIP, instance.registerServerHost!!.toInt())
            // The listener runs on the event loop when the connect attempt resolves; registering
            // is cleared on both outcomes so registerToNetty can be entered again.
            future.addListener(ChannelFutureListener {
                registering = false
                if (it.isSuccess) {
                    BaJieLog.w(TAG, "********* onSendRegisterToNetty connect to Register Server success DataSize:${FileUtils.getTextSize(data)} $data")
                    //信息输入到缓存
                    val byte = data?.toByteArray()
                    // The buffer is sized exactly to the encoded bytes of data, then filled and
                    // written without going through a String encoder.
                    val firstMessage = Unpooled.buffer(byte!!.size)
                    firstMessage.writeBytes(byte)
                    //通过通道发送到netty服务器端
                    future.channel().writeAndFlush(firstMessage)
                } else {
                    // resetRegistration cancels the watchdog timer so it cannot fire a second
                    // reconnect on top of the one made here; ping() also updates the displayed
                    // network message.
                    BaJieLog.e(TAG, "********* onSendRegisterToNetty Failure, ping result：${ping()}, try to re-connect：$data\n ${it.cause()}")
                    resetRegistration()
                    //注册连接失败重试
                    reconnect.reconnect()
                }
            })
            //阻塞等待通道关闭
            future.channel().closeFuture().sync()
        } catch (e: InterruptedException) {
            // 异常时清理状态
            registering = false
            // An interrupt while waiting on closeFuture is treated like a failed connect: state is
            // cleared and the listener is asked to reconnect.
            resetRegistration()
            BaJieLog.e(TAG, "********* onSendRegisterToNetty have issue, try to re-connect：", e)
            reconnect.reconnect()
        } finally {
            // Each call creates its own NioEventLoopGroup, so it is shut down here whichever way
            // the method ends.
            workerGroup.shutdownGracefully()
        }
    }


    /** 正常报文发送到Netty长连接服务器 */
    private fun connectToLongCommunication(handler: ChannelHandler, reconnect: ReconnectListener, data: String?) {
        //处理网络事件独立的线程池对象(可通过 workerGroup关闭)
        val workerGroup = NioEventLoopGroup()
        // Called on a new thread by sendMessageToNetty with longConnecting already set to true;
        // every path below clears that flag.
        try {
            //创建辅助类，并设置各种参数
            val bootstrap = Bootstrap()
            //指定线程组
            bootstrap.group(workerGroup)
            //指定通道类型
            bootstrap.channel(NioSocketChannel::class.java)
            //设置tcp长连接，一直保持连接
            bootstrap.option(ChannelOption.SO_KEEPALIVE, true)
            // 设置超时时间为30秒
            bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 30 * 1000)
            //设置消息处理程序
            bootstrap.handler(handler)
            //调用connect方法连接指定的服务器
            val future = bootstrap.connect(BaJieGlobal.clientIP, BaJieGlobal.clientHost)
            BaJieLog.d(TAG, "********* conneting to Netty LongCommunication server: ${BaJieGlobal.clientIP}:${BaJieGlobal.clientHost}")
            future.addListener(ChannelFutureListener {
                if (it.isSuccess) {
                    // 长连接成功后，直接发送数据
                    BaJieLog.d(TAG, "********* successed conneted to Netty LongCommunication server")
                    // The channel is published before the flag is cleared and before sending, so
                    // isActive() is true inside sendMessageToNetty.
                    ctx = future.channel()
                    longConnecting = false
                    // The two-argument overload writes data through ctx and caches it in
                    // lastSentMessage for later resends.
                    sendMessageToNetty(data, reconnect)
                } else {
                    longConnecting = false
                    // 长连接失败则直接重连
                    BaJieLog.d(TAG, "********* failure connet to Netty LongCommunication server, re-connect: $data \n ${it.cause()}")
                    // No retry counter is kept here; the ReconnectListener alone decides what
                    // happens after a failed long connect.
                    reconnect.reconnect()
                }
            })
            //阻塞等待通道关闭
            future.channel().closeFuture().sync()
        } catch (e: Exception) {
            // Catches any exception from bootstrap setup, the connect call or the closeFuture
            // wait, and hands recovery to the listener.
            longConnecting = false
            BaJieLog.d(TAG, "********* error connet to Netty LongCommunication server, re-connect: ${e.message}")
            reconnect.reconnect()
        } finally {
            workerGroup.shutdownGracefully()
        }
    }

    /** 第一次处理netty服务器返回报文的步骤 */
    fun dealNettyMessage(
        ch: SocketChannel,
        isRegister: Boolean = true,
        isAddDelimiter: Boolean = true
    ): ChannelPipeline {
        //超过5120没有找到分隔符则抛出异常
        val delimiterData = "}".toByteArray()
        // The second constructor argument is Netty's stripDelimiter flag: with true (the default)
        // "{"a":1}" arrives as "{"a":1", with false (as retryConnect passes) the "}" is kept.
        val delimiter = Unpooled.copiedBuffer(delimiterData)
        val pipeline = ch.pipeline()
        //按}分割报文
        pipeline.addLast(DelimiterBasedFrameDecoder(5120, isAddDelimiter, delimiter))
        //编码转成了字符串
        pipeline.addLast(StringDecoder())
        //这个是netty响应的返回数据（自定义解析）
        addClientHandlers(isRegister, pipeline, false)
        // Returned so callers can add further handlers after the client handlers.
        return pipeline
    }

    /** 处理protobuf版本 */
    fun dealProtobufNettyMessage(ch: SocketChannel, isRegister: Boolean = true): ChannelPipeline {
        // Inbound bytes pass length framing, CRC, version, protobuf, JSON and StringDecoder in
        // that order. Outbound writes go from tail to head: StringEncoder, JsonToProtobufEncoder,
        // ProtobufEncoder, then BjVersionLengthCrcEncoder.
        val pipeline = ch.pipeline()
        // 1. 自定义长度字段解码器，处理 2 字节长度字段
        val bjLengthFieldBasedFrameDecoder =
            BjLengthFieldBasedFrameDecoder(20 * 1024, 0, 2, 1, 0)
        // The first argument caps a frame at 20 * 1024 = 20480 bytes.
        pipeline.addLast(bjLengthFieldBasedFrameDecoder)
        // 2. 自定义crc解码器
        val bjCrcDecoder = BjCrcDecoder()
        pipeline.addLast(bjCrcDecoder)
        // 3. 自定义版本解码器
        val bjVersionDecoder = BjVersionDecoder('('.code.toByte())
        // The same '(' byte is given to BjVersionLengthCrcEncoder below, so inbound and outbound
        // use one version value.
        pipeline.addLast(bjVersionDecoder)
        // 4. Protobuf 解码器
        pipeline.addLast(BjProtobufDecoder(MainMessageProtos.MainMessage.getDefaultInstance()))

        //转为json解析
        pipeline.addLast(ProtobufToJsonDecoder())
        // StringDecoder converts only ByteBuf messages and passes anything else on unchanged, so
        // handlers receive text here as in the delimiter pipeline.
        pipeline.addLast(StringDecoder())

        // 版本号、拼装长度和CRC编码器
        val bjVersionLengthCrcEncoder = BjVersionLengthCrcEncoder('('.code.toByte())
        pipeline.addLast(bjVersionLengthCrcEncoder)
        // ProtobufEncoder
        pipeline.addLast(ProtobufEncoder())

        pipeline.addLast(JsonToProtobufEncoder())
        // StringEncoder encodes only CharSequence messages; ByteBufs written by sendMessageToNetty
        // pass it unchanged and reach JsonToProtobufEncoder directly.
        pipeline.addLast(StringEncoder())

        //处理netty服务器返回信息
        addClientHandlers(isRegister, pipeline, true)
        return pipeline
    }

    /** 关闭netty并进行状态清理 */
    fun destroy() {
        BaJieLog.d(TAG, "destroy")
        // Closing lets the blocked connect thread's closeFuture return and shut down its group;
        // clearing ctx makes isActive false, so the next send opens a new long connection.
        ctx?.close()
        nettyConnected = false
        messageRetrying = false
        ctx = null
        // retryCount, reconnectTimer and registration state are left as they are.
        PosManageObserver.get().onPosDisconnect()
    }

    /**
     * 先注册netty的客户端handler，注册消息
     *
     * @param isRegister 是否是注册转态 => 影响客户端handler注册的类型
     * @param p pipeline对象
     */
    private fun addClientHandlers(isRegister: Boolean, p: ChannelPipeline, isProtobuf: Boolean) {
        // Register pipelines get only RegisterClientHandler and never the retry handler.
        if (isRegister) {
            // 注册消息
            p.addLast(RegisterClientHandler())
        } else {
            // 正常消息
            p.addLast(MessageClientHandler())
            // The retry handler is added only to message pipelines, and only when CommonUtils
            // reports that retry is supported.
            if (!CommonUtils.isNotSupportRetry()) {
                p.addLast(NettyRetryClientHandler(isProtobuf))
            }
        }
    }

    /** 重置注册状态 */
    private fun resetRegistration() {
        // Timer.cancel discards every pending task, including scheduled retries, and a cancelled
        // Timer cannot be reused, so the field is nulled for the next caller to recreate.
        reconnectTimer?.cancel()
        reconnectTimer = null
        registered = false
    }

    /** 重置连接重试次数 */
    private fun resetRetryCount() {
        // Shares reconnectTimer with the registration watchdog, so this also cancels any pending
        // watchdog check.
        reconnectTimer?.cancel()
        reconnectTimer = null
        retryCount = 0
    }

    fun isActive(): Boolean {
        // False when ctx is null as well as when the channel has closed.
        return this.ctx?.isActive == true
    }

    /** 处理断开后通道重试 */
    fun nettyMessageRetry(isProtobuf: Boolean) {
        // Without a first successful session there is nothing to resume, so only a log line and a
        // ping status update happen.
        if (!nettyConnected) {
            BaJieLog.d(TAG, "********* Netty message not connect success，can't get qr-code，can't re-connect netty, ping result：${ping()}")
            return
        }
        if (!supportRetry) {
            BaJieLog.d(TAG, "********* Netty message not support retry")
            return
        }

        // Set before scheduling so sendMessageToNetty stops starting new connections or calling
        // reconnect while this attempt is pending.
        this.messageRetrying = true
        if (reconnectTimer == null) {
            reconnectTimer = Timer()
        }

        // 重试间隔随重试次数递增，每次多等5秒
        val delay = retryCount++ * 5000L

        // 重试超过2次时清空二维码
        if (retryCount > 2) {
            // retryCount is post-incremented, so successive calls wait 0, 5, 10, 15 s and so on;
            // from the third call (retryCount 3) the QR code is blanked and a POS disconnect
            // reported, and qrCodePending makes a later success restore them.
            qrCodePending = true
            DeviceInfoObserver.get().updateQrCode("")
            PosManageObserver.get().onPosDisconnect()
        }

        // The task runs on the Timer thread; it starts a separate thread because retryConnect
        // blocks until the channel closes, which would otherwise stall later timer tasks.
        reconnectTimer?.schedule(object : TimerTask() {
            override fun run() {
                if (isActive()) {
                    BaJieLog.w(TAG, "********* nettyMessageRetry already connect, not need re-connect")
                    messageRetrying = false
                    return
                }
                Thread {
                    retryConnect(isProtobuf)
                }.start()
            }
        }, delay)
    }

    private fun retryConnect(isProtobuf: Boolean) {
        //处理网络事件独立的线程池对象(可通过 workerGroup关闭)
        val workerGroup = NioEventLoopGroup()
        try {
            //创建辅助类，并设置各种参数
            val bootstrap = Bootstrap()
            //指定线程组
            bootstrap.group(workerGroup)
            //指定通道类型
            bootstrap.channel(NioSocketChannel::class.java)
            //设置tcp长连接，一直保持连接
            bootstrap.option(ChannelOption.SO_KEEPALIVE, true)
            // 设置超时时间为30秒
            bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 30 * 1000)
            //设置消息处理程序
            bootstrap.handler(object : ChannelInitializer<SocketChannel>() {

                // Retry pipelines are always message pipelines; the text variant keeps the "}"
                // delimiter in each frame.
                override fun initChannel(ch: SocketChannel) {
                    if (isProtobuf) {
                        dealProtobufNettyMessage(ch, false)
                    } else {
                        dealNettyMessage(ch, false, false)
                    }
                }
            })
            //调用connect方法连接指定的服务器
            val future = bootstrap.connect(BaJieGlobal.clientIP, BaJieGlobal.clientHost)

            BaJieLog.w(TAG, "********* nettyMessageRetry, ping result：${ping()}, re-connect $retryCount times: ${BaJieGlobal.clientIP}:${BaJieGlobal.clientHost}")
            future.addListener(ChannelFutureListener {
                // Cleared before the outcome is handled so a failed attempt's call to
                // nettyMessageRetry can set it again.
                messageRetrying = false
                if (it.isSuccess) {
                    ctx = future.channel()
                    var msg = lastSentMessage
                    try {
                        // If the cached message is JSON with an "N" field, that field is refreshed
                        // to the current Unix time in seconds, e.g. 1700000000123 ms becomes
                        // 1700000000; text that is not JSON is resent unchanged.
                        val json = JSONObject(lastSentMessage)
                        if (json.has("N")) {
                            json.put("N", System.currentTimeMillis() / 1000)
                        }
                        msg = json.toString()
                    } catch (e: Exception) {
                    }
                    BaJieLog.w(
                        TAG,
                        "${ctx?.id()?.asShortText()}, ********* nettyMessageRetry re-connect $retryCount times, onSendMessageToNetty DataSize:${FileUtils.getTextSize(msg)}  $msg"
                    )
                    // 重连成功，重新发送最后一次的报文
                    val byte = msg.toByteArray()
                    val buf = Unpooled.buffer(byte.size)
                    buf.writeBytes(byte)
                    future.channel().writeAndFlush(buf)
                    // Zeroing retryCount makes the next disconnect retry start again with a 0 ms
                    // delay.
                    resetRetryCount()
                    ShowMessageObserver.get().processMessage("") // 清空消息显示

                    // 重连成功后更新设备状态
                    if (qrCodePending) {
                        DeviceInfoObserver.get().updateQrCode(BaJieGlobal.QRUrl)
                        PosManageObserver.get().onPosConnect()
                        qrCodePending = false
                    }
                } else {
                    // retryCount was incremented when this attempt was scheduled, so the tenth
                    // failed attempt sees 10 == maxRetryCount and hands over to a full reconnect;
                    // earlier failures reschedule with 5 s more delay.
                    BaJieLog.w(TAG, "********* nettyMessageRetry re-connect $retryCount times, failure:${it.cause()}")
                    // 检查是否超过最大重试次数
                    if (retryCount == maxRetryCount) {
                        // 重置二维码等待标志
                        qrCodePending = false
                        BaJieLog.e(TAG, "********* nettyMessageRetry re-connect failure，retry to connect register")
                        // 重连失败，清空重试次数，重新进行注册
                        resetRetryCount() // 重置重试次数

                        // Both lifecycle observers are told to reconnect, which restarts from
                        // registration rather than from the long connection.
                        LifeCycleObserver.get().onReconnect() // 重连
                        LifeCycleWithStateMachineObserver.get()
                            .onReconnect() // 重连
                    } else {
                        // 重试连接
                        nettyMessageRetry(isProtobuf)
                    }
                }
            })
            //阻塞等待通道关闭
            future.channel().closeFuture().sync()
        } catch (e: Exception) {
            // An exception ends the retry chain without rescheduling; retryCount and
            // reconnectTimer are left as they are.
            qrCodePending = false
            messageRetrying = false
            BaJieLog.e(TAG, "********* nettyMessageRetry re-connect have exception:", e)
        } finally {
            workerGroup.shutdownGracefully()
        }
    }

    /**
     * Besides returning the NetworkUtils.ping result, this pushes a localized network status
     * message, so every log line that calls ping() also changes what is displayed.
     */
    fun ping(): Boolean {
        val pingSuccess = NetworkUtils.ping()
        if (pingSuccess) {
            ShowMessageObserver.get()
                .processMessage(Globalization.get().deviceNetworkNormal)
        } else {
            ShowMessageObserver.get()
                .processMessage(Globalization.get().deviceNoNetwork)
        }
        return pingSuccess
    }

    /** 发送注册报文到Netty服务器，一分钟内未注册成功则重连 */
    fun registerToNetty(data: String?, handler: ChannelHandler, reconnect: ReconnectListener) {
        // Stops a second registration while one is still connecting; the flag is cleared by the
        // connect listener or the interrupt handler.
        if (registering) {
            return
        }
        registering = true

        // The timer may already exist from retry scheduling; the watchdog is queued on the same
        // one.
        if (this.reconnectTimer == null) {
            this.reconnectTimer = Timer()
        }
        // Cleared before scheduling so an earlier successful registration cannot satisfy this new
        // watchdog.
        registered = false
        this.reconnectTimer?.schedule(object : TimerTask() {
            override fun run() {
                // Runs once, 60000 ms (one minute) later, unless resetRegistration cancels the
                // timer first; it does nothing if setRegistered was called meanwhile.
                if (!registered) {
                    BaJieLog.d(TAG, "Netty registration did not respond, reconnect, ping result：${ping()}")
                    reconnect.reconnect()
                }
            }
        }, 60000L)
        ShowMessageObserver.get()
            .processMessage(Globalization.get().startRegister)
        val instance = DeviceInfoObserver.get()
        instance.connectRegister(BaJiePowerInfo.get().registerServerIP, BaJiePowerInfo.get().registerServerHost)
        // Started on its own thread because connectToRegisterServer blocks until the register
        // channel closes.
        Thread {
            connectToRegisterServer(handler, reconnect, data)
        }.start()
    }

    /** 对外开放的发送长连接消息的方法 */
    fun sendMessageToNetty(data: String?, handler: ChannelHandler, reconnect: ReconnectListener) {
        // The lock makes checking and setting longConnecting one step, so two concurrent callers
        // cannot both start a long connection.
        synchronized(this) {
            if (!isActive() && !messageRetrying && !longConnecting) {
                // 连接不存在且未在重试，才需要重新连接
                longConnecting = true
                // The caller returns here; data is sent later by the connect listener once the
                // channel is up.
                Thread { connectToLongCommunication(handler, reconnect, data) }.start()
                return
            }
        }

        // 发送数据
        sendMessageToNetty(data, reconnect)
    }

    /** 发送报文 */
    fun sendMessageToNetty(data: String?, reconnect: ReconnectListener) {
        // Null or empty data is dropped and does not replace the cached message.
        if (data.isNullOrEmpty()) return

        // 检查连接状态
        if (isActive()) {
            // Only messages actually written are cached in lastSentMessage, so a resend repeats
            // the last successful write, not the last attempt.
            BaJieLog.w(
                TAG,
                "${ctx?.id()?.asShortText()} #### onSendMessageToNetty DataSize:${FileUtils.getTextSize(data)} $data"
            )

            // 缓存消息用于重试
            lastSentMessage = data

            // 发送数据
            val bytes = data.toByteArray()
            val buf = Unpooled.buffer(bytes.size)
            buf.writeBytes(bytes)
            // writeAndFlush is asynchronous; a failed write is not reported back to this method.
            ctx!!.writeAndFlush(buf)
        } else if (!messageRetrying && !registering && !longConnecting) {
            // Reconnect is asked for only when no retry, registration or long connect is already
            // under way.
            BaJieLog.e(TAG, "#### sendMessageToNetty send message fail, re-connect, $data")
            reconnect.reconnect()
        } else {
            // When recovery is already in progress the message is neither sent nor cached.
            BaJieLog.e(
                TAG,
                "#### sendMessageToNetty send message fail, isMessageRetry:$messageRetrying, registering:$registering"
            )
        }
    }
}
