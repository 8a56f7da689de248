/*
 * Converts each decoded MainMessage into a JSON string with ProtobufUtils after logging its
 * message type, so handlers after it receive text instead of protobuf objects.
 */
package com.meltalix.bajiepowersdk.decoder;

import com.meltalix.bajiepowersdk.protobuf.MainMessageProtos;
import com.meltalix.bajiepowersdk.utils.BaJieLog;
import com.meltalix.bajiepowersdk.utils.ProtobufUtils;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

//ProtoBuf解码器
public class ProtobufToJsonDecoder extends MessageToMessageDecoder<MainMessageProtos.MainMessage> {
    protected String TAG="ProtobufToJsonDecoder";
    @Override
    public void decode(ChannelHandlerContext ctx, MainMessageProtos.MainMessage entity, List<Object> out) throws Exception {
        // Any exception from the conversion propagates out of decode and nothing is emitted.
        BaJieLog.d(TAG, ctx.channel().id().toString()+",ProtoBuf的消息:"+entity.getMsgType());
        //转换为json字符串
        out.add(ProtobufUtils.protobuf2JsonStr(entity));
    }
}
