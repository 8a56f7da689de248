/*
 * Turns an outbound buffer holding JSON text into a MainMessage object via JsonUtils, so the next
 * outbound handler receives a protobuf message rather than bytes.
 */
package com.meltalix.bajiepowersdk.decoder;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.meltalix.bajiepowersdk.protobuf.MainMessageProtos;
import com.meltalix.bajiepowersdk.utils.BaJieLog;
import com.meltalix.bajiepowersdk.utils.JsonUtils;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageEncoder;

import java.util.List;

public class JsonToProtobufEncoder extends MessageToMessageEncoder<ByteBuf> {
    protected String TAG="JsonToProtobufEncoder";
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void encode(ChannelHandlerContext ctx, ByteBuf msg, List<Object> out)  {
        byte[] data =new byte[msg.readableBytes()];
        msg.readBytes(data);
        // Decodes with the platform default charset, which is UTF-8 on Android.
        String json=new String(data);
        BaJieLog.d(TAG, "要发送到服务器的json字符串："+json);
        //封装成protobuf对象
        MainMessageProtos.MainMessage protobufEntity= JsonUtils.jsonStr2Protobuf(json);
        BaJieLog.d(TAG, "要发送到服务器的protobuf消息类型:"+protobufEntity.getMsgType());
        // Emits the message object itself; turning it into bytes is left to a later encoder.
        out.add(protobufEntity);
    }
}
