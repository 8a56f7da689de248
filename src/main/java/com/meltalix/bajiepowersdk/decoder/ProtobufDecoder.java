/*
 * Parses a MainMessage from an inbound buffer after dropping its first three and last two bytes,
 * logging the body as UTF-8 text first. Malformed bodies surface as InvalidProtocolBufferException
 * from parseFrom.
 */
package com.meltalix.bajiepowersdk.decoder;

import com.google.protobuf.InvalidProtocolBufferException;
import com.meltalix.bajiepowersdk.protobuf.MainMessageProtos;
import com.meltalix.bajiepowersdk.utils.BaJieLog;
import com.meltalix.bajiepowersdk.utils.CRC16DTA;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class ProtobufDecoder  extends MessageToMessageDecoder {
    protected String TAG="ProtobufDecoder";
    @Override
    public void decode(ChannelHandlerContext ctx, Object msg, List out) throws UnsupportedEncodingException, InvalidProtocolBufferException {
        ByteBuf buf = (ByteBuf) msg;
        byte[] crcBytes =new byte[1];
        crcBytes[0] =buf.getByte(buf.readableBytes()-1);
        CRC16DTA.getCRCBytes(crcBytes);

        byte[] all =new byte[buf.readableBytes()-5];
        int index=0;
        // Indices are absolute and run from 3 up to two before the readable count. With 20
        // readable bytes, bytes 3 to 17 are copied, filling all 15 slots.
        for(int i=3;i<buf.readableBytes()-2;i++){
            all[index]=buf.getByte(i);
            index++;
        }
        BaJieLog.d(TAG, ctx.channel().id().toString()+","+new String(all,"utf-8"));
        MainMessageProtos.MainMessage cmd = MainMessageProtos.MainMessage.parseFrom(all);
        out.add(cmd);
    }
}
