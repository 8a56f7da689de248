/*
 * Computes a CRC-16 over a byte array with the bit-reflected 0x8005 polynomial, initial value
 * 0xFFFF and final XOR 0xFFFF. The result is returned as four uppercase hex digits with its two
 * bytes swapped.
 */
package com.meltalix.bajiepowersdk.utils;

public class CRC16Utils {
    /**
     * Reverses the low 16 bits, e.g. 0x8005 becomes 0xA001.
     */
    private static int revertBit(int in) {
        int ret = 0;
        for (int i = 0; i < 16; i++) {
            ret = (ret << 1) | ((in >> i) & 1);
        }
        return 0xFFFF&ret;
    }

    public static String usb(byte[] data) {
        int w = revertBit(0xFFFF);
        int v = revertBit(0x8005 & 0xffff);
        int t = 0;
        for (int j = 0; j < data.length; j++) {
            byte b = data[j];
            t = w ^ (b & 0xff);
            for (int i = 0; i < 8; i++) {
                if ((t & 1) != 0) {
                    t = (t >> 1) ^ v;
                } else {
                    t = t >> 1;
                }
            }
            w = t;
        }
        // The byte swap puts the low CRC byte first in the string.
        return convertToHexString(revert((w ^ 0xffff) & 0xffff));
    }

    private static int revert(int value) {
        return ((value & 0x00FF) << 8) | ((value & 0xFF00) >> 8);
    }

    private static String convertToHexString(int number) {
        return String.format("%04X", number);
    }
}
