/*
 * Splits the inbound byte stream into length-prefixed frames using Netty's
 * LengthFieldBasedFrameDecoder, and adds a hex log plus removal of a CR LF pair at the front. The
 * constructors only forward their settings to the parent, which does the actual framing. The
 * parent calls decode again after each extracted frame. A CR LF trailer, like the one
 * BjVersionLengthCrcEncoder writes after each CRC, is therefore dropped before the next length
 * field is read.
 */
package com.meltalix.bajiepowersdk.decoder;

import com.meltalix.bajiepowersdk.utils.BaJieLog;
import com.meltalix.bajiepowersdk.utils.ByteUtils;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;

import java.nio.ByteOrder;

public class BjLengthFieldBasedFrameDecoder extends LengthFieldBasedFrameDecoder {
    protected String TAG="BjLengthFieldBasedFrameDecoder";

    public BjLengthFieldBasedFrameDecoder(int maxFrameLength, int lengthFieldOffset, int lengthFieldLength) {
        super(maxFrameLength, lengthFieldOffset, lengthFieldLength);
    }

    public BjLengthFieldBasedFrameDecoder(int maxFrameLength, int lengthFieldOffset, int lengthFieldLength, int lengthAdjustment, int initialBytesToStrip) {
        super(maxFrameLength, lengthFieldOffset, lengthFieldLength, lengthAdjustment, initialBytesToStrip);
    }

    public BjLengthFieldBasedFrameDecoder(int maxFrameLength, int lengthFieldOffset, int lengthFieldLength, int lengthAdjustment, int initialBytesToStrip, boolean failFast) {
        super(maxFrameLength, lengthFieldOffset, lengthFieldLength, lengthAdjustment, initialBytesToStrip, failFast);
    }

    public BjLengthFieldBasedFrameDecoder(ByteOrder byteOrder, int maxFrameLength, int lengthFieldOffset, int lengthFieldLength, int lengthAdjustment, int initialBytesToStrip, boolean failFast) {
        super(byteOrder, maxFrameLength, lengthFieldOffset, lengthFieldLength, lengthAdjustment, initialBytesToStrip, failFast);
    }


    @Override
    public Object decode(ChannelHandlerContext ctx, ByteBuf in) throws Exception {
        // Logs everything currently buffered, not just one frame, and only peeks via getBytes, so
        // the parent still sees those bytes.
        if(in.readableBytes()>=2){
            byte[] bytes=new byte[in.readableBytes()];
            in.getBytes(in.readerIndex(),bytes);
            String str16=  ByteUtils.byte2HexPrint(bytes);
            BaJieLog.d(TAG, ctx.channel().id().toString()+",收到服务器的16进制字符串:"+str16);
            if(bytes[0]==0x0d && bytes[1]==0x0a){
                in.skipBytes(2);
            }
        }else if (in.readableBytes()==1){
            // A single byte might be the first half of a CR LF trailer, so decoding waits for more
            // data rather than letting the parent read it as part of a length field.
            return null;
        }
        return super.decode(ctx, in);
    }
}
