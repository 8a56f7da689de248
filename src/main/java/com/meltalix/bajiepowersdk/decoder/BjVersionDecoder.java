/*
 * Consumes the leading version byte of a frame and passes on the remaining bytes only when that
 * byte equals the configured version. Otherwise it throws InvalidProtocolBufferException. It is
 * marked sharable since decode only reads the version field.
 */
package com.meltalix.bajiepowersdk.decoder;

import com.google.protobuf.InvalidProtocolBufferException;
import com.meltalix.bajiepowersdk.utils.BaJieLog;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

@ChannelHandler.Sharable
public class BjVersionDecoder extends MessageToMessageDecoder<ByteBuf> {
    protected String TAG="BjVersionDecoder";

    public byte version;

    public BjVersionDecoder(byte version) {
        this.version = version;
    }

    @Override
    public void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
        // Reading advances the reader index, so the retained slice emitted below starts just after
        // the version byte.
        byte currentVersion=in.readByte();
        String msg=String.format("要求版本：%d 当前版本:%d",version,currentVersion);
        if(version!=currentVersion){
            BaJieLog.e(TAG, ctx.channel().id().toString()+",当前版本校验不通过,"+msg);
            throw new InvalidProtocolBufferException("当前版本校验不通过,"+msg);
        }
        BaJieLog.d(TAG, ctx.channel().id().toString()+","+msg);
        out.add(in.retainedSlice());
    }
}
