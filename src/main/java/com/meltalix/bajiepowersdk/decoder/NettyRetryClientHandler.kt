/*
 * Netty inbound handler that logs the channel's short id when a client channel goes inactive and
 * then asks NettyUtils to retry.
 */
package com.meltalix.bajiepowersdk.decoder

import com.meltalix.bajiepowersdk.netty.NettyUtils
import com.meltalix.bajiepowersdk.utils.BaJieLog
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter

class NettyRetryClientHandler(private val protobuf: Boolean) : ChannelInboundHandlerAdapter() {
    override fun channelInactive(ctx: ChannelHandlerContext) {
        BaJieLog.e(TAG, "Netty ${ctx.channel().id().asShortText()} channel inactive, try to reconnect!")
        // The constructor's protobuf flag is passed through unchanged on every disconnect.
        NettyUtils.nettyMessageRetry(protobuf)
    }

    companion object {
        const val TAG = "NettyRetryClientHandler"
    }
}
