/*
 * Parses each inbound buffer into a protobuf message of the prototype's type, in the shape of
 * Netty's protobuf decoder with hex logging added. The static check decides once, when the class
 * loads, whether the protobuf runtime offers getParserForType. decode then picks the parser or the
 * builder, with or without the extension registry, giving four equivalent paths. The handler can
 * be shared because its only state is set in the constructor and never changed.
 */
package com.meltalix.bajiepowersdk.decoder;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;
import com.meltalix.bajiepowersdk.utils.BaJieLog;
import com.meltalix.bajiepowersdk.utils.ByteUtils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;
import io.netty.util.internal.ObjectUtil;

import java.util.List;

@ChannelHandler.Sharable
public class BjProtobufDecoder extends MessageToMessageDecoder<ByteBuf> {
    protected String TAG="BjProtobufDecoder";
    public static final boolean parserForTypeAvailable;

    static {
        boolean tmp = true;
        try {
            MessageLite.class.getDeclaredMethod("getParserForType");
        } catch (Throwable e) {
            // Any failure, including the method being absent in an older protobuf runtime, selects
            // the builder path.
            tmp = false;
        }

        parserForTypeAvailable = tmp;
    }

    public final MessageLite prototype;
    public final ExtensionRegistryLite extensionRegistry;

    public BjProtobufDecoder(MessageLite prototype) {
        this(prototype, (ExtensionRegistry)null);
    }

    public BjProtobufDecoder(MessageLite prototype, ExtensionRegistry extensionRegistry) {
        this(prototype, (ExtensionRegistryLite)extensionRegistry);
    }

    public BjProtobufDecoder(MessageLite prototype, ExtensionRegistryLite extensionRegistry) {
        // Only the type of the given message matters, since its default instance is what gets
        // stored.
        this.prototype = ((MessageLite)ObjectUtil.checkNotNull(prototype, "prototype")).getDefaultInstanceForType();
        this.extensionRegistry = extensionRegistry;
    }

    @Override
    public void decode(ChannelHandlerContext ctx, ByteBuf msg, List<Object> out) throws Exception {
        int length = msg.readableBytes();
        BaJieLog.d(TAG, ctx.channel().id().toString()+","+length+"输入值："+msg);
        byte[] array;
        int offset;
        // A heap buffer is parsed in place from its backing array, so the offset must add the
        // array offset to the reader index. Otherwise, the readable bytes are copied into a new
        // array starting at 0.
        if (msg.hasArray()) {
            array = msg.array();
            offset = msg.arrayOffset() + msg.readerIndex();
        } else {
            array = ByteBufUtil.getBytes(msg, msg.readerIndex(), length, false);
            offset = 0;
        }
        String str16=  ByteUtils.byte2HexPrint(array,offset,length);
        BaJieLog.d(TAG, ctx.channel().id().toString()+","+offset+":"+"ProtoBuf的16进制字符串:"+str16);
        // A null registry means extensions are not parsed. An exception from parseFrom or
        // mergeFrom propagates and nothing is added.
        if (this.extensionRegistry == null) {
            if (parserForTypeAvailable) {
                out.add(this.prototype.getParserForType().parseFrom(array, offset, length));
            } else {
                out.add(this.prototype.newBuilderForType().mergeFrom(array, offset, length).build());
            }
        } else if (parserForTypeAvailable) {
            out.add(this.prototype.getParserForType().parseFrom(array, offset, length, this.extensionRegistry));
        } else {
            out.add(this.prototype.newBuilderForType().mergeFrom(array, offset, length, this.extensionRegistry).build());
        }
    }
}
