/*
 * Checks the protobuf link's framing in both directions on an EmbeddedChannel. A MainMessage
 * written outbound is framed by the pipeline that dealProtobufNettyMessage installs, and the same
 * frame written inbound is decoded to the project's JSON string. registerReplyFrame supplies the
 * frames for both tests. One test checks the header bytes and the JSON fields; the other flips a
 * CRC bit and expects the decoder to throw.
 */
package com.meltalix.bajiepowersdk.netty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.meltalix.bajiepowersdk.protobuf.ConfigParameterProtos.ConfigParameter;
import com.meltalix.bajiepowersdk.protobuf.MainMessageProtos.MainMessage;
import com.meltalix.bajiepowersdk.tcp.RegisterClientHandler;

import io.netty.buffer.ByteBuf;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.DecoderException;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Base64;

/**
 * The protobuf link's codec as NettyUtils.dealProtobufNettyMessage assembles it, on an
 * EmbeddedChannel (the register handler at its end is taken off, so the JSON reaches the test).
 */
@RunWith(RobolectricTestRunner.class)
public class ProtobufFrameCodecTest {

    private EmbeddedChannel channel;

    @Before
    public void setUp() {
        channel = new EmbeddedChannel();
        // dealProtobufNettyMessage only asks the SocketChannel for its pipeline.
        SocketChannel socketChannel = (SocketChannel) Proxy.newProxyInstance(
                SocketChannel.class.getClassLoader(), new Class<?>[]{SocketChannel.class},
                (proxy, method, args) -> method.invoke(channel, args));
        NettyUtils.INSTANCE.dealProtobufNettyMessage(socketChannel, true);
        channel.pipeline().remove(RegisterClientHandler.class);
    }

    @After
    public void tearDown() {
        // Closes the channel and releases any messages still queued in either direction.
        channel.finishAndReleaseAll();
    }

    /** The server's register reply as the link frames it. */
    private ByteBuf registerReplyFrame(byte[] authentication) {
        ConfigParameter config = ConfigParameter.newBuilder()
                .setIpAddress(ByteString.copyFromUtf8("127.0.0.1"))
                .setIpPort(12407)
                .setShortHeartBeatInterval(30)
                .setLongHeartBeatInterval(300)
                .setVoiceControl(ConfigParameter.VOICECONTROL.English)
                .setAuthentication(ByteString.copyFrom(authentication))
                .build();
        MainMessage message = MainMessage.newBuilder()
                .setDeviceID("DTA0000001")
                .setTimeStamp(1700000000)
                .setMsgType(MainMessage.MESSAGETYPE.ConfigParameter)
                .setSubMessage(config.toByteString())
                .build();
        // The outbound encoders turn the message into one ByteBuf, which readOutbound then
        // returns.
        assertTrue(channel.writeOutbound(message));
        return channel.readOutbound();
    }

    @Test
    public void mainMessageFrameDecodesBackToJson() throws Exception {
        byte[] authentication = "0123456789abcdef".getBytes();
        ByteBuf frame = registerReplyFrame(authentication);
        // length(2) = payload + CRC, then the version byte '('
        assertEquals(frame.readableBytes() - 5, frame.getUnsignedShort(0));
        assertEquals('(', frame.getByte(2));

        assertTrue(channel.writeInbound(frame));
        JSONObject json = new JSONObject((String) channel.readInbound());
        // The expected values follow from the ConfigParameter built above: E joins the short and
        // long heartbeat intervals as "30,300", K 2 is what English voice control becomes, and
        // Authentication is the raw bytes in Base64.
        assertEquals("W", json.getString("T"));
        assertEquals("DTA0000001", json.getString("D"));
        assertEquals(1700000000L, json.getLong("N"));
        assertEquals("Z", json.getString("R"));
        assertEquals("127.0.0.1", json.getString("P"));
        assertEquals(12407, json.getInt("O"));
        assertEquals("30,300", json.getString("E"));
        assertEquals(2, json.getInt("K"));
        assertEquals(Base64.getEncoder().encodeToString(authentication), json.getString("Authentication"));
    }

    @Test
    public void frameWithBadCrcIsRejected() {
        ByteBuf frame = registerReplyFrame(new byte[16]);
        // The frame ends in two CRC bytes and CR LF, so readableBytes - 4 is the CRC's first byte;
        // flipping its low bit leaves the length and the payload intact.
        int crcIndex = frame.readableBytes() - 4;
        frame.setByte(crcIndex, frame.getByte(crcIndex) ^ 0x01);
        try {
            channel.writeInbound(frame);
            fail("a frame with a bad CRC was accepted");
        } catch (DecoderException e) {
            // The test requires the rejection to arrive as a DecoderException whose cause is an
            // InvalidProtocolBufferException.
            assertTrue(e.getCause() instanceof InvalidProtocolBufferException);
        }
        assertNull(channel.readInbound());
    }
}
