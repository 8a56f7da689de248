/*
 * Wraps an outbound payload into a frame, written in this order: a two-byte length field holding
 * the payload length plus 2, the configured version byte, the payload, a CRC over all of those
 * bytes, and a CR LF trailer. The input is fully read into a new heap buffer, so its reader index
 * ends at its writer index. For a 10-byte payload, the length field is 12 and the frame is 17
 * bytes.
 */
package com.meltalix.bajiepowersdk.decoder;

import com.meltalix.bajiepowersdk.utils.BaJieLog;
import com.meltalix.bajiepowersdk.utils.ByteUtils;
import com.meltalix.bajiepowersdk.utils.CRC16DTA;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageEncoder;

import java.util.List;

public class BjVersionLengthCrcEncoder extends MessageToMessageEncoder<ByteBuf> {
    protected String TAG="BjVersionDecoder";
    public byte version;

    public BjVersionLengthCrcEncoder(byte version) {
        this.version = version;
    }


    @Override
    public void encode(ChannelHandlerContext ctx, ByteBuf msg, List<Object> out) {
        //给传入的数据加上版本号和长度字段
        ByteBuf buf= Unpooled.buffer();
        int len=msg.readableBytes();
        byte[] temp=new byte[len];
        msg.readBytes(temp);
        //写长度字段
        buf.writeShort(len+2);
        //写版本号
        buf.writeByte(version);

        //向协议内容中写数据
        buf.writeBytes(temp);

        byte[] bytes=new byte[buf.readableBytes()];
        //不修改指针位置
        buf.getBytes(0,bytes);
        // The CRC is computed before it and the trailer are written, so it covers only the length,
        // version and payload.
        byte[] calcCrc = CRC16DTA.getCRCBytes(bytes);
        BaJieLog.d(TAG, String.format("%s,crc校验字段:%02X,%02X",ctx.channel().id().toString(),calcCrc[0],calcCrc[1]));
        //写crc字段
        buf.writeBytes(calcCrc);
        //写包尾
        buf.writeByte(0x0d);
        buf.writeByte(0x0a);
        bytes=new byte[buf.readableBytes()];
        //不修改指针位置
        buf.getBytes(0,bytes);
        String str16=  ByteUtils.byte2HexPrint(bytes);
        BaJieLog.d(TAG,ctx.channel().id().toString()+",设备发送的16进制字符串:"+str16);
        //不修改指针位置
        out.add(buf.slice());
    }
}
