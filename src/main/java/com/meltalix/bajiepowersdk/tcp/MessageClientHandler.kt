/*
 * Receives string messages from the Netty pipeline, keeps the text from the first '{' onward, and
 * patches the tail of a few known message types whose closing brackets may be missing. The result
 * then goes to both the plain and the state-machine data observers, and the message is released
 * afterwards. When the channel goes inactive or an exception is caught, a reconnect is requested
 * through the state-machine lifecycle observer, but only when CommonUtils.isNotSupportRetry()
 * returns true.
 */
package com.meltalix.bajiepowersdk.tcp

import com.meltalix.bajiepowersdk.observer.LifeCycleWithStateMachineObserver
import com.meltalix.bajiepowersdk.observer.ReceivedDataObserver
import com.meltalix.bajiepowersdk.observer.ReceivedDataWithStateMachineObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.CommonUtils
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter
import io.netty.util.ReferenceCountUtil

/**
 * 消息客户端Handler
 */
class MessageClientHandler : ChannelInboundHandlerAdapter() {

    companion object {
        const val TAG = "MessageClientHandler"
    }

    override fun channelInactive(ctx: ChannelHandlerContext?) {
        super.channelInactive(ctx)
        val channelId = ctx?.channel()?.id()?.asShortText()
        BaJieLog.e(TAG,"$channelId channelInactive：$ctx")
        if (CommonUtils.isNotSupportRetry()) {
            LifeCycleWithStateMachineObserver.get().onReconnect()
        }
    }

    override fun channelRead(ctx: ChannelHandlerContext, msg: Any?) {
        try {
            // A non-String message makes this cast throw; messages of 6 characters or fewer, or
            // with no '{', are dropped without notifying observers.
            val content = msg as String?
            if (content != null && content.length > 6 && content.contains("{")) {
                val startIndex = content.indexOf("{")
                var realContent = content.substring(startIndex)
                if (realContent.contains("ScreenDeviceGetQrCode") || realContent.contains("ModifyRegisterAPN") || realContent.contains("Extended")) {
                    // Tail repair applies only when the text doesn't already end with two closing
                    // braces. For example, a language response ending in 'x' becomes 'x}]}'; other
                    // text containing '[{' gets ']}' appended, and anything else gets a single
                    // '}'.
                    if (!realContent.endsWith("}}")) {
                        if (realContent.contains("ANDROID_LANGUAGE_RESPONSE")) {
                            if (!realContent.endsWith("}}]}")) {
                                realContent = "$realContent}]}"
                            }
                        } else {
                            realContent += if (realContent.contains("[{")) "]}" else "}"
                        }
                        if (realContent.contains("ModifyRegisterAPN")) {
                            // Escaped quotes are stripped only from APN messages that needed
                            // repair; complete ones keep them.
                            realContent = realContent.replace("\\\"", "")
                        }
                    }
                }
                // 通知消息
                ReceivedDataObserver.get().updateMessageData(realContent)
                // 通知状态机消息
                ReceivedDataWithStateMachineObserver.get().updateMessageData(realContent)
            }
        } finally {
            // Runs in finally, so the message is released whether or not handling throws.
            ReferenceCountUtil.release(msg)
        }
    }

    override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable) {
        BaJieLog.e(TAG,"${ctx.channel().id().asShortText()} exceptionCaught：${cause.message}", cause)
        if (CommonUtils.isNotSupportRetry()) {
            LifeCycleWithStateMachineObserver.get().onReconnect()
        }
    }
}
