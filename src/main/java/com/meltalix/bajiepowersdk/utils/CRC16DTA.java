package com.meltalix.bajiepowersdk.utils;

/**
 * CRC of the DTA protobuf frames (length + 0x28 + protobuf, then CRC and CR LF), used by the
 * frame encoders and decoders on both the board and the server link.
 */
public class CRC16DTA {
    /**
     * CRC-16/XMODEM: polynomial 0x1021, initial value 0x0000, no reflection, no final XOR. The
     * two bytes come high byte first, like the frame's length field.
     */
    public static byte[] getCRCBytes(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            crc ^= (b & 0xff) << 8;
            for (int i = 0; i < 8; i++) {
                if ((crc & 0x8000) != 0) {
                    crc = (crc << 1) ^ 0x1021;
                } else {
                    crc = crc << 1;
                }
            }
            crc &= 0xffff;
        }
        return new byte[]{(byte) (crc >> 8), (byte) crc};
    }
}
