/*
 * Verifies the CRC at the end of one complete frame and passes on the bytes between the leading
 * two-byte length field and that CRC. The CRC is recomputed over every byte before the last two
 * and compared bytewise. A mismatch throws InvalidProtocolBufferException and nothing is emitted.
 * The output is a retained slice because MessageToMessageDecoder releases the input once decode
 * returns, and the slice shares that buffer's memory.
 */
package com.meltalix.bajiepowersdk.decoder;

import com.google.protobuf.InvalidProtocolBufferException;
import com.meltalix.bajiepowersdk.utils.BaJieLog;
import com.meltalix.bajiepowersdk.utils.ByteUtils;
import com.meltalix.bajiepowersdk.utils.CRC16DTA;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.Arrays;
import java.util.List;

public class BjCrcDecoder  extends MessageToMessageDecoder<ByteBuf> {
    protected String TAG="BjCrcDecoder";

    @Override
    public void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
        int length=in.readableBytes();
        byte[] data=new byte[length];
        //读取全部数据
        in.readBytes(data);
        String str16=  ByteUtils.byte2HexPrint(data);
        BaJieLog.d(TAG, ctx.channel().id().toString()+",收到的16进制字符串:"+str16);
        //ByteBuf=长度字段+版本字段+协议字段+CRC字段
        byte[] crcBytes =new byte[2];
        //读取crc值
        int readIndex=length-2;
        // For a 15-byte frame, the CRC is bytes 13 and 14, it is checked over bytes 0 to 12, and
        // the forwarded slice covers bytes 2 to 12.
        crcBytes[0] =in.getByte(readIndex);
        crcBytes[1] =in.getByte(readIndex+1);
        //计算crc字段之前数据的crc值并对比
        byte[] checkData=new byte[readIndex];
        for(int i=0;i<readIndex;i++){
            checkData[i]=data[i];
        }
        byte[] calcCrc = CRC16DTA.getCRCBytes(checkData);
        String msg="传入的crc值："+ByteUtils.byte2HexPrint(crcBytes)+"计算后的crc值："+ByteUtils.byte2HexPrint(calcCrc);
        BaJieLog.d(TAG, ctx.channel().id().toString()+","+msg);
        if(!Arrays.equals(calcCrc,crcBytes)){
            //校验不通过
            BaJieLog.e(TAG, ctx.channel().id().toString()+",当前crc校验不通过,"+msg);
            throw new InvalidProtocolBufferException("当前CRC校验不通过,"+msg);
        }
        //跳过开头2个字节和末尾2个字节的crc，剩下的交给后续解码器
        out.add(in.retainedSlice(2,length-4));
    }
}
