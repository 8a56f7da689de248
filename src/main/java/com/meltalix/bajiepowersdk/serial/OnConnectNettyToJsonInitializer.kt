package com.meltalix.bajiepowersdk.serial

import com.meltalix.bajiepowersdk.netty.NettyUtils

import io.netty.channel.ChannelInitializer
import io.netty.channel.socket.SocketChannel

/**
 * A Netty channel initializer that passes each new socket channel to NettyUtils.dealNettyMessage,
 * with both flags set to false, when the channel is initialised.
 */
class OnConnectNettyToJsonInitializer : ChannelInitializer<SocketChannel>() {
    @Throws(Exception::class)
    override fun initChannel(ch: SocketChannel) {
        NettyUtils.dealNettyMessage(ch,false,false)
    }
}
