/*
 * Converts between raw bytes, hex strings, text and little-endian integers, and packs or unpacks
 * 10-byte battery records. A record is laid out as byte 0 B2, bytes 1–5 B1 as hex, byte 6 B3, byte
 * 7 B6, byte 8 a flag byte built from B4, B5, B8, B9 and B10, and byte 9 B7. Battery objects and
 * JSON arrays are packed through batteryListToBytes, and bytesToBatteryList, hexToBattery and the
 * hexToBattery*Json methods read the same layout back. The AES helpers all use ECB without padding
 * and a 16-character key, so every plaintext or ciphertext block they handle is a multiple of 16
 * bytes. Encrypt with a timestamp builds the block that CheckAuth later decrypts and splits into
 * an 8-byte ID and a 4-byte time.
 */
package com.meltalix.bajiepowersdk.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.google.protobuf.ByteString;
import com.meltalix.bajiepowersdk.BaJiePowerInfo;
import com.meltalix.bajiepowersdk.json.Battery;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method is static and keeps no state between calls, so the helpers can be called in any
 * order.
 */
@SuppressWarnings({"unused", "IfStatementWithIdenticalBranches", "RedundantSuppression"})
public class ByteUtils {
    /**
     * 对原始字符串进行AES加密
     */
    public static byte[] Encrypt(String value, Long timestamp, String key)//
            throws Exception {
        // A missing or wrongly sized key is logged and turned into a null result rather than an
        // exception; callers must test for null.
        if (key == null) {
            BaJieLog.d(TAG, "Key为空null");
            return null;
        }
        // Make sure key is 16 bytes long
        if (key.length() != 16) {
            BaJieLog.d(TAG, "Key长度不是16位");
            return null;
        }

        // The length check above counts chars, but getBytes uses the platform default charset, so
        // the AES-128 key is 16 bytes only when each char encodes to one byte.
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        // With NoPadding the input must be a whole number of 16-byte blocks, which is why exactly
        // one block is built by hand below.
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] original = value.getBytes(StandardCharsets.UTF_8);
        byte[] bytes = ByteUtils.longToBytes(timestamp);
        // First 8 bytes of the value, then the 4-byte timestamp, rest zero
        byte[] original2 = new byte[16];
        for (int i = 0; i < 16; i++) {
            if (i < 8) {
                original2[i] = original[i];
            } else {
                original2[i] = 0;
            }
        }
        // Bytes 8–11 hold the low 32 bits of the timestamp, least significant first: 0x12345678
        // lands as 78 56 34 12, which is the order CheckAuth reads back with bytesToLong.
        original2[8] = bytes[0];
        original2[9] = bytes[1];
        original2[10] = bytes[2];
        original2[11] = bytes[3];
        byte[] encrypted1 = cipher.doFinal(original2);
        BaJieLog.d(TAG, "解密后的不可见字符串长度1:" + ByteString.copyFrom(encrypted1));
        return encrypted1;

    }

    /**
     * 对原始字符串进行AES加密
     */
    public static byte[] Encrypt(String value, String key)//
            throws Exception {
        if (key == null) {
            BaJieLog.d(TAG, "Key为空null");
            return null;
        }
        // Make sure key is 16 bytes long
        if (key.length() != 16) {
            BaJieLog.d(TAG, "Key长度不是16位");
            return null;
        }

        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] original = value.getBytes(StandardCharsets.UTF_8);
        BaJieLog.d(TAG, "当前解码字符串长度" + original.length);
        // A value of exactly 16 bytes is encrypted as is; any other length keeps only its first 8
        // bytes. A 20-byte value loses bytes 8–19, and a value shorter than 8 bytes throws in the
        // copy.
        if (original.length == 16) {
            byte[] encrypted1 = cipher.doFinal(original);
            BaJieLog.d(TAG, "解密后的不可见字符串长度2:" + ByteString.copyFrom(encrypted1));
            return encrypted1;
        } else {
            // First 8 bytes of the value, rest zero
            byte[] original2 = new byte[16];
            for (int i = 0; i < 16; i++) {
                if (i < 8) {
                    original2[i] = original[i];
                } else {
                    original2[i] = 0;
                }
            }
            byte[] encrypted1 = cipher.doFinal(original2);
            BaJieLog.d(TAG, "解密后的不可见字符串长度3:" + ByteString.copyFrom(encrypted1));
            return encrypted1;
        }

    }

    protected static String TAG = "ByteUtils";

    // Decodes one byte as UTF-8; a byte of 0x80 or above is not a complete sequence, so the
    // decoder puts the replacement character U+FFFD in its place.
    public static char getChar(byte b) {
        Charset cs = Charset.forName("UTF-8");
        ByteBuffer bb = ByteBuffer.allocate(1);
        bb.put(b);
        bb.flip();
        CharBuffer cb = cs.decode(bb);
        return cb.array()[0];
    }

    public static char[] getChars(byte[] bs) {
        Charset cs = Charset.forName("UTF-8");
        ByteBuffer bb = ByteBuffer.allocate(bs.length);
        bb.put(bs);
        bb.flip();
        CharBuffer cb = cs.decode(bb);
        // The decoder's backing array can be longer than the decoded text, so it is cut at
        // limit().
        return Arrays.copyOf(cb.array(), cb.limit());
    }

    public static byte getByte(char c) {
        Charset cs = Charset.forName("UTF-8");
        CharBuffer cb = CharBuffer.allocate(1);
        cb.put(c);
        cb.flip();
        ByteBuffer bb = cs.encode(cb);
        // Returns only the first byte of the UTF-8 encoding; 'A' gives 0x41, but 'é' encodes to C3
        // A9 and gives just 0xC3.
        return bb.array()[0];
    }

    @SuppressWarnings("SameParameterValue")
    public static byte[] getBytes(char[] chars) {
        Charset cs = Charset.forName("UTF-8");
        CharBuffer cb = CharBuffer.allocate(chars.length);
        cb.put(chars);
        cb.flip();
        ByteBuffer bb = cs.encode(cb);
        // The encoder's array may have spare capacity, so only the bytes up to limit() are
        // returned.
        return Arrays.copyOf(bb.array(), bb.limit());
    }

    // Keeps the low 32 bits only, least significant byte first: 0x1_0000_0001 becomes 01 00 00 00,
    // so the upper bits are silently dropped.
    public static byte[] longToBytes(long l) {
        byte[] result = new byte[4];
        result[0] = (byte) (l & 0xFF);
        result[1] = (byte) ((l >> 8) & 0xFF);
        result[2] = (byte) ((l >> 16) & 0xFF);
        result[3] = (byte) ((l >> 24) & 0xFF);
        return result;
    }

    // Same 32 bits in the opposite order: 0x12345678 becomes 12 34 56 78.
    public static byte[] longToBytesBigEndian(long l) {
        byte[] result = new byte[4];
        result[3] = (byte) (l & 0xFF);
        result[2] = (byte) ((l >> 8) & 0xFF);
        result[1] = (byte) ((l >> 16) & 0xFF);
        result[0] = (byte) ((l >> 24) & 0xFF);
        return result;
    }

    public static long bytesToLong(byte[] b) {
        // -1 marks an array that is not exactly 4 bytes; four real bytes always give a value from
        // 0 to 4294967295, so -1 cannot be produced by valid input.
        if (b.length != 4) {
            return -1;
        }
        return bytesToLong(b[0], b[1], b[2], b[3]);
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    public static long bytesToLong(byte b0, byte b1, byte b2, byte b3) {
        long l;
        // The (long) cast on the top byte keeps 0x80 and above from turning the shifted int
        // negative; FF FF FF FF gives 4294967295 rather than -1.
        l = b0 & 0xFF | (b1 & 0xFF) << 8 | (b2 & 0xFF) << 16 | (long) (b3 & 0xFF) << 24;
        return l;
    }

    public static int bytesToInt(byte b0, byte b1) {
        // Reads an unsigned 16-bit little-endian value: 0x34, 0x12 gives 0x1234, which is 4660.
        return b0 & 0xFF | (b1 & 0xFF) << 8;
    }

    public static byte[] copy(byte[] src, int start, int length) {
        byte[] temp = new byte[length];
        // An out-of-range start or length throws IndexOutOfBoundsException from arraycopy.
        System.arraycopy(src, start, temp, 0, length);
        return temp;
    }

    public static byte[] stringToBytes(String s) {
        // A length of 0 means no padding, so the result is just the UTF-8 bytes of s.
        return stringToBytes(s, 0);
    }

    public static byte[] intToBytes(int i) {
        // Same little-endian order as longToBytes, so -1 gives FF FF FF FF.
        byte[] ret = new byte[4];
        ret[3] = (byte) (i >> 24 & 0xFF);
        ret[2] = (byte) (i >> 16 & 0xFF);
        ret[1] = (byte) (i >> 8 & 0xFF);
        ret[0] = (byte) (i & 0xFF);
        return ret;
    }

    public static String bytesToAscii(byte[] bytes) {
        return bytesToAscii(bytes, 0, bytes.length);
    }

    public static String bytesToAscii(byte[] bytes, int len) {
        return bytesToAscii(bytes, 0, len);
    }

    @SuppressWarnings("SameParameterValue")
    public static String bytesToAscii(byte[] bytes, int pos, int len) {
        String ret = null;
        // Any range that does not fit inside the array gives null: with 10 bytes, pos 8 and len 3,
        // only 2 bytes remain, so the result is null.
        if (bytes == null || bytes.length == 0 || pos < 0 || len <= 0 || pos >= bytes.length || bytes.length - pos < len) {
            return null;
        }

        byte[] tmpBytes = new byte[len];
        System.arraycopy(bytes, pos, tmpBytes, 0, len);

        try {
            ret = new String(tmpBytes, "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
        }
        return ret;
    }

    public static byte[] stringToAsciiBytes(String str) {
        try {
            // Chars above U+00FF have no ISO-8859-1 form and are replaced by the charset's
            // replacement byte.
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new byte[0];
    }

    public static byte[] stringToBytes(String s, int len) {
        char[] cs = (s == null || s.length() == 0) ? new char[0] : s.toCharArray();
        byte[] bytes = getBytes(cs);
        // Pads with zeros up to len but never truncates: "ab" with len 4 gives 61 62 00 00, and
        // longer text comes back whole.
        byte[] newBytes = new byte[len < bytes.length ? bytes.length : len];
        System.arraycopy(bytes, 0, newBytes, 0, bytes.length);
        return newBytes;
    }

    public static String byte2HexPrint(byte[] bytes) {
        if (bytes != null && bytes.length > 0) {
            return byte2HexPrint(bytes, 0, bytes.length);
        }
        return "";
    }

    @SuppressWarnings("SameParameterValue")
    public static String byte2HexPrint(byte[] bytes, int pos, int len) {
        // Each byte becomes two uppercase hex digits followed by a space, including after the last
        // one: {0x0A, 0xFF} gives "0A FF ".
        if (bytes != null && bytes.length > 0 && pos >= 0 && len <= bytes.length) {
            StringBuilder sb = new StringBuilder(len);
            for (int i = 0; i < len; ++i) {
                String hex = Integer.toHexString(bytes[pos + i] & 255);
                if (hex.length() < 2) {
                    sb.append(0);
                }

                sb.append(hex.toUpperCase());
                sb.append(" ");
            }

            return sb.toString();
        }

        return "";
    }

    /**
     * 将字节数组转换为十六进制字符串
     *
     * @param bytes 待转换的字节数组
     * @return 转换后的十六进制字符串
     */
    public static String bytesToHexString(byte[] bytes) {

        // Same pairs as byte2HexPrint without separators; null or empty input gives "", and {0x0A,
        // 0xFF} gives "0AFF".
        if (bytes != null && bytes.length > 0) {
            StringBuilder sb = new StringBuilder(bytes.length);
            for (byte aByte : bytes) {
                String hexString = Integer.toHexString(aByte & 255);
                if (hexString.length() < 2) {
                    sb.append(0);
                }
                sb.append(hexString.toUpperCase());
            }
            return sb.toString();
        }
        return "";
    }

    // Scans every start position in s and stops at the first full match of d. An empty d never
    // sets the flag, so it reports false.
    public static boolean contains(byte[] s, byte[] d) {
        if (d.length > s.length) {
            return false;
        }

        boolean flag = false;
        for (int i = 0; i < s.length; ++i) {
            flag = false;
            for (int j = 0; j < d.length; ++j) {
                // The bound test lets a partial match near the end of s fail instead of reading
                // past the array.
                if (i + j < s.length && s[i + j] == d[j]) {
                    flag = true;
                } else {
                    flag = false;
                    break;
                }
            }

            if (flag) {
                break;
            }
        }

        return flag;
    }

    // Swaps in place and returns the same array; with an odd length the middle byte stays put.
    public static byte[] reverse(byte[] s) {
        for (int i = 0; i <= s.length / 2 - 1; ++i) {
            byte temp = s[i];
            s[i] = s[s.length - i - 1];
            s[s.length - i - 1] = temp;
        }
        return s;
    }

    /**
     * 16进制的字符串表示转成字节数组
     *
     * @param hexString 16进制格式的字符串
     * @return byte[] 字节数组
     */
    public static byte[] string2Bytes(String hexString) {
        // Null or empty input gives null here, unlike hexStringToBytes, which gives an empty
        // array.
        if (hexString == null || "".equals(hexString)) {
            return null;
        }
        hexString = hexString.toUpperCase();
        // Odd-length input drops its last digit: "ABC" gives one byte, 0xAB.
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // The first digit is the high nibble: 'A' and 'F' give 10 << 4 | 15 = 0xAF. A char
            // outside 0-9/A-F maps to -1 and is not rejected, which sets every bit of the result.
            d[i] = (byte) (char2Byte(hexChars[pos]) << 4 | char2Byte(hexChars[pos + 1]));
        }

        return d;
    }

    @SuppressWarnings("unused")
    public static byte charToByte(char c) {
        // Only uppercase digits are found, so 'a' gives -1; the hex parsers uppercase their input
        // first to avoid this.
        return (byte) ("0123456789ABCDEF".indexOf(c));
    }

    private static byte char2Byte(char v) {
        return (byte) ("0123456789ABCDEF".indexOf(v));
    }

    private static final String HEX = "0123456789ABCDEF";

    @SuppressWarnings("unused")
    public static boolean endsWith(byte[] s, byte[] d) {
        // Compares the last d.length bytes of s with d: s = 01 02 03 and d = 02 03 compare s[1]
        // and s[2] and give true. An empty d gives false.
        if (d.length > s.length) {
            return false;
        }

        boolean flag = false;
        for (int i = 0; i < d.length; ++i) {
            if (s.length - d.length + i < s.length && s[s.length - d.length + i] == d[i]) {
                flag = true;
            } else {
                flag = false;
                break;
            }
        }

        return flag;
    }

    public static List<byte[]> split(byte[] s, byte[] token) {
        return split(s, token, false);
    }

    public static List<byte[]> split(byte[] s, byte[] token, boolean tokenAtEnd) {
        List<byte[]> l = new ArrayList<>();
        // A token at least as long as s returns s itself, uncopied, as the only element.
        if (token.length >= s.length) {
            l.add(s);
            return l;
        }
        int startIndex = 0;
        boolean flag = false;
        for (int i = 0; i < s.length; ++i) {
            flag = false;
            for (int j = 0; j < token.length; ++j) {
                if (i + j < s.length && s[i + j] == token[j]) {
                    flag = true;
                } else {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                // When tokenAtEnd is set, each piece keeps its token: s = AA 0D BB 0D CC split on
                // 0D gives AA, BB, CC, or AA 0D, BB 0D, CC with tokenAtEnd. A length of 0 still
                // adds an empty piece, so adjacent tokens or a leading token produce empty arrays.
                int mm = i + (tokenAtEnd ? token.length : 0) - startIndex;
                if (mm >= 0) {
                    byte[] tmp = new byte[mm];
                    System.arraycopy(s, startIndex, tmp, 0, i + (tokenAtEnd ? token.length : 0) - startIndex);
                    l.add(tmp);
                }
                startIndex = i + token.length;
                // The loop's ++i resumes the scan at the first byte after the token, so
                // overlapping matches are not counted.
                i = startIndex - 1;
                continue;
            }
        }
        // After a trailing token startIndex equals s.length, so no empty final piece is added.
        if (startIndex < s.length) {
            byte[] tmp = new byte[s.length - startIndex];
            System.arraycopy(s, startIndex, tmp, 0, s.length - startIndex);
            l.add(tmp);
        }
        return l;
    }

    public static byte[] batteriesJsonToBytes(JSONArray jsonArray) {
        // When the shared power-info transfer setting contains "dtn", the short layout that
        // carries only B1 is used instead.
        if (BaJiePowerInfo.get().getTransfer().contains("dtn")) {
            return batteriesJsonToBytesRs485(jsonArray);
        }
        if (jsonArray == null || jsonArray.length() == 0) {
            return new byte[0];
        }
        ArrayList<Battery> batteries = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // An entry that is not an object is logged and skipped. optString yields "" for a
                // missing key, and batteryListToBytes then throws NumberFormatException for an
                // empty B2 or B3 outside this try.
                JSONObject object = jsonArray.getJSONObject(i);
                Battery battery1 = new Battery();
                battery1.setB1(object.optString("B1"));
                battery1.setB2(object.optString("B2"));
                battery1.setB3(object.optString("B3"));
                battery1.setB4(object.optString("B4"));
                battery1.setB5(object.optString("B5"));
                battery1.setB6(object.optString("B6"));
                battery1.setB7(object.optString("B7"));
                battery1.setB8(object.optString("B8"));
                battery1.setB9(object.optString("B9"));
                battery1.setB10(object.optString("B10"));
                batteries.add(battery1);
            } catch (Exception e) {
                BaJieLog.e(TAG, "转换json时出错：" + e.getMessage());
            }
        }
        return batteryListToBytes(batteries);
    }

    @SuppressWarnings("unused")
    public static byte[] batteriesJsonToBytesRs485(JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() == 0) {
            return new byte[0];
        }
        ArrayList<Battery> batteries = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject object = jsonArray.getJSONObject(i);
                Battery battery1 = new Battery();
                battery1.setB1(object.optString("B1"));
                batteries.add(battery1);
            } catch (Exception e) {
                BaJieLog.e(TAG, "转换json时出错：" + e.getMessage());
            }
        }
        return batteryListToBytesRs485(batteries);
    }


    // Each battery becomes a fixed 10-byte slot in the result, written at pos in list order.
    public static byte[] batteryListToBytes(List<Battery> batteries) {
        int batStructLen = 10;
        if (batteries == null || batteries.size() == 0) {
            return new byte[0];
        }
        byte[] resByte = new byte[batteries.size() * batStructLen];
        int pos = 0;
        for (Battery info : batteries) {
            byte[] btype = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
            // B2 and B3 must be decimal integers; only their low 8 bits are kept, so "300" is
            // stored as 44 and "-56" as 0xC8.
            btype[0] = (byte) (Integer.parseInt(info.getB2()) & 0xFF);
            byte[] by = ByteUtils.hexStringToBytes(info.getB1());
            // B1 must decode to exactly 5 bytes, i.e. 10 hex digits; otherwise bytes 1–5 stay
            // zero.
            if (by.length == 5) {
                System.arraycopy(by, 0, btype, 1, by.length);
            }
            btype[6] = (byte) (Integer.parseInt(info.getB3()) & 0xFF);
            // An empty B6 or B7 is stored as 0 instead of failing to parse.
            btype[7] = (byte) ((TextUtils.isEmpty(info.getB6()) ? 0 : Integer.parseInt(info.getB6())) & 0xFF);
            btype[9] = (byte) ((TextUtils.isEmpty(info.getB7()) ? 0 : Integer.parseInt(info.getB7())) & 0xFF);
            // Flag byte layout: bit 7 B4, bit 6 B5, bits 5–4 B8, bits 3–2 B9, bits 1–0 B10. For
            // the three two-bit fields "1" gives 01, "0" gives 00, and any other text, including
            // "", gives 10.
            int b4 = 0;
            if (TextUtils.equals("1", info.getB4())) {
                b4 = 0x80;
            }
            int b5 = 0;
            if (TextUtils.equals("1", info.getB5())) {
                b5 = 0x40;
            }
            int b8 = 0;
            if (TextUtils.equals("1", info.getB8())) {
                b8 = 0x10;
            } else if (TextUtils.equals("0", info.getB8())) {
                b8 = 0;
            } else {
                b8 = 0x20;
            }
            int b9 = 0;
            if (TextUtils.equals("1", info.getB9())) {
                b9 = 0x04;
            } else if (TextUtils.equals("0", info.getB9())) {
                b9 = 0;
            } else {
                b9 = 0x08;
            }
            int b10 = 0;
            if (TextUtils.equals("1", info.getB10())) {
                b10 = 0x01;
            } else if (TextUtils.equals("0", info.getB10())) {
                b10 = 0;
            } else {
                b10 = 0x02;
            }
            // Example: B4 "1", B5 "0", B8 "1", B9 "0" and B10 "x" give 0x80 | 0x10 | 0x02 = 0x92.
            btype[8] = (byte) ((b4 & 0xFF) | (b5 & 0xFF) | (b8 & 0xFF) | (b9 & 0xFF) | (b10 & 0xFF));
            System.arraycopy(btype, 0, resByte, pos, btype.length);
            pos += btype.length;
        }
        return resByte;
    }

    @SuppressWarnings("unused")
    public static byte[] batteryListToBytesRs485(List<Battery> batteries) {
        if (batteries == null || batteries.size() == 0) {
            return new byte[0];
        }

        byte[] resByte = new byte[batteries.size() * 10];
        int pos = 0;
        for (Battery info : batteries) {
            // The decoded ids are concatenated at their own lengths, not in fixed 10-byte slots;
            // the buffer is sized 10 bytes per battery, so shorter ids leave zero bytes at the
            // end.
            byte[] by = ByteUtils.hexStringToBytes(info.getB1());
            System.arraycopy(by, 0, resByte, pos, by.length);
            pos += by.length;
        }
        return resByte;
    }


    public static byte[] hexStringToBytes(String hexString) {
        // Null or empty input gives an empty array, which lets the packers test by.length without
        // a null check.
        if (hexString == null || hexString.isEmpty()) {
            return new byte[0];
        }
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    public static List<Battery> bytesToBatteryList(byte[] bytes) {
        int batStructLen = 10;
        // Rounds up, so a short tail becomes its own record: 25 bytes give three chunks of 10, 10
        // and 5 bytes. A null array throws NullPointerException.
        int listSize = bytes.length % batStructLen == 0 ? (bytes.length / batStructLen) : (bytes.length / batStructLen + 1);
        ArrayList<List<Byte>> objList = new ArrayList<>();
        for (int index = 0; index < listSize; index++) {
            int pos = index * batStructLen;
            List<Byte> bat_list = new ArrayList<>();
            for (int j = 0; j < batStructLen && pos < bytes.length; j++, pos++) {
                bat_list.add(bytes[pos]);
            }
            objList.add(bat_list);
        }
        List<Battery> res_list = new ArrayList<>();
        for (List<Byte> battery : objList) {
            Battery battery1 = new Battery();
            StringBuffer sb2_6_Str = new StringBuffer();
            //初始B4值
            battery1.setB4("0");
            //初始B5值
            battery1.setB5("0");
            battery1.setB6("");
            battery1.setB7("");
            battery1.setB8("2");
            battery1.setB9("2");
            battery1.setB10("2");
            for (int index = 0; index < battery.size(); index++) {
                if (index == 0) {
                    // B2 is printed from the signed byte, so 0xC8 reads back as "-56", while B3,
                    // B6 and B7 are masked to 0–255. Packing "-56" again gives 0xC8, so the round
                    // trip holds.
                    battery1.setB2(String.format("%d", battery.get(index)));
                }
                if (index >= 1 && index <= 5) {
                    // %02X on a negative Byte prints its unsigned value, so bytes 1–5 rebuild B1
                    // as 10 uppercase hex digits, e.g. "C8" rather than a sign.
                    sb2_6_Str.append(String.format("%02X", battery.get(index)));
                }
                if (index == 6) {
                    battery1.setB3(String.format("%d", (battery.get(index) & 0xff)));
                }
                if (index == 7) {
                    battery1.setB6(String.format("%d", (battery.get(index) & 0xff)));
                }
                if (index == 9) {
                    battery1.setB7(String.format("%d", (battery.get(index) & 0xff)));
                }
                if (index == 8) {
                    battery1.setB8("2");
                    battery1.setB9("2");
                    battery1.setB10("2");
                    // Reverses the flag packing: 0x92 gives B10 "2" (bits 10), B9 "0" (00), B8 "1"
                    // (01), B5 "0" and B4 "1". A pair of 11 matches none of the tests and stays
                    // "2".
                    if ((byte) ((battery.get(index) >> 1) & 0x1) == 0 && (byte) ((battery.get(index) >> 0) & 0x1) == 0) {
                        battery1.setB10("0");
                    }
                    //1
                    if ((byte) ((battery.get(index) >> 1) & 0x1) == 0 && (byte) ((battery.get(index) >> 0) & 0x1) == 1) {
                        battery1.setB10("1");
                    }
                    //2
                    if ((byte) ((battery.get(index) >> 1) & 0x1) == 1 && (byte) ((battery.get(index) >> 0) & 0x1) == 0) {
                        battery1.setB10("2");
                    }
                    if ((byte) ((battery.get(index) >> 3) & 0x1) == 0 && (byte) ((battery.get(index) >> 2) & 0x1) == 0) {
                        battery1.setB9("0");
                    }
                    //1
                    if ((byte) ((battery.get(index) >> 3) & 0x1) == 0 && (byte) ((battery.get(index) >> 2) & 0x1) == 1) {
                        battery1.setB9("1");
                    }
                    //2
                    if ((byte) ((battery.get(index) >> 3) & 0x1) == 1 && (byte) ((battery.get(index) >> 2) & 0x1) == 0) {
                        battery1.setB9("2");
                    }
                    if ((byte) ((battery.get(index) >> 5) & 0x1) == 0 && (byte) ((battery.get(index) >> 4) & 0x1) == 0) {
                        battery1.setB8("0");
                    }
                    //1
                    if ((byte) ((battery.get(index) >> 5) & 0x1) == 0 && (byte) ((battery.get(index) >> 4) & 0x1) == 1) {
                        battery1.setB8("1");
                    }
                    //2
                    if ((byte) ((battery.get(index) >> 5) & 0x1) == 1 && (byte) ((battery.get(index) >> 4) & 0x1) == 0) {
                        battery1.setB8("2");
                    }
                    //6位
                    if ((byte) ((battery.get(index) >> 6) & 0x1) == 1) {
                        battery1.setB5("1");
                    }
                    //7位
                    if ((byte) ((battery.get(index) >> 7) & 0x1) == 1) {
                        battery1.setB4("1");
                    }
                }
            }
            battery1.setB1(sb2_6_Str.toString());
            res_list.add(battery1);
        }
        return res_list;
    }

    public static String byte2BatteryId(byte[] by) {
        // Same hex text as bytesToHexString, but null input throws and empty input gives "".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < by.length; i++) {
            String str = Integer.toHexString((int) by[i] & 0xff);
            if (str.length() == 1) {
                stringBuffer.append("0");
            }
            stringBuffer.append(str);
        }
        return stringBuffer.toString().toUpperCase();
    }

    public static String getRandomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // Each char is drawn from the 62 letters and digits above; a length of 0 or less gives
            // "".
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    /**
     * 字符串AES解密
     */
    public static String decrypt(String cipherValue, String key) {
        // Null means a bad key, bad Base64 or a failed decryption; any zero bytes in the decrypted
        // block stay in the string as U+0000.
        byte[] rawKey = decryptToBytes(cipherValue, key);
        if (rawKey != null) {
            return new String(rawKey, StandardCharsets.UTF_8);
        }
        return null;
    }

    /**
     * AES算法解密
     *
     * @param cipherValue 原始串
     * @param seed        解密密钥
     * @return cipherValue解密后的byte数组
     */
    public static byte[] decryptToBytes(String cipherValue, String seed) {
        try {
            if (seed == null) {
                BaJieLog.d(TAG, "Key为空null");
                return null;
            }

            // Make sure key is 16 bytes long
            if (seed.length() != 16) {
                BaJieLog.d(TAG, "Key长度不是16位");
                return null;
            }
            byte[] rawKey = seed.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);

            // The decoded ciphertext must be a multiple of 16 bytes for NoPadding; other lengths
            // make doFinal throw, and the inner catch turns that into null.
            byte[] encrypted =
                    android.util.Base64.decode(cipherValue, Base64.DEFAULT);
            try {
                return cipher.doFinal(encrypted);
            } catch (Exception e) {
                BaJieLog.d(TAG, e.toString());
                return null;
            }
        } catch (Exception e) {
            // Invalid Base64 or cipher setup errors are caught here, so this method never throws
            // and reports every failure as null.
            BaJieLog.d(TAG, e.toString());
            return null;
        }
    }

    public static String decrypt(byte[] value, String key) {
        try {
            if (key == null) {
                BaJieLog.d(TAG, "Key为空null");
                return null;
            }
            // Make sure key is 16 bytes long
            if (key.length() != 16) {
                BaJieLog.d(TAG, "Key长度不是16位");
                return null;
            }
            byte[] raw = key.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            try {
                // The byte array must already be whole 16-byte blocks; any padding bytes decode to
                // U+0000 chars in the returned string.
                byte[] original = cipher.doFinal(value);
                return new String(original, StandardCharsets.UTF_8);
            } catch (Exception e) {
                BaJieLog.e(TAG, e.getMessage(), e);
                return null;
            }
        } catch (Exception e) {
            BaJieLog.e(TAG, e.getMessage(), e);
            return null;
        }
    }

    // Three outcomes: null for a missing or wrong-length key, true when the decrypted ID equals
    // deviceId, and false for a mismatch or any decoding or decryption error. Unboxing a null
    // result throws.
    public static Boolean CheckAuth(String auth, String key, String deviceId, String dataTime) {
        try {
            if (key == null) {
                BaJieLog.e(TAG, "Key为空null");
                return null;
            }
            // Make sure key is 16 bytes long
            if (key.length() != 16) {
                BaJieLog.e(TAG, "Key长度不是16位");
                return null;
            }
            byte[] raw = key.getBytes();

            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);

            byte[] encrypted =
                    Base64.decode(auth, Base64.DEFAULT);
            try {
                byte[] original = cipher.doFinal(encrypted);
                // The block mirrors Encrypt with a timestamp: bytes 0–7 are read as the ID in the
                // default charset, bytes 8–11 as a little-endian time. The time and dataTime
                // appear only in the log message; the result depends on the ID match alone.
                String authID = new String(Arrays.copyOf(original, 8));
                long authTime = ByteUtils.bytesToLong(Arrays.copyOfRange(original, 8, 12));
                if (authID.equals(deviceId)) {
                    return true;
                } else {
                    BaJieLog.e(TAG, "auth's deviceId: " + authID + ", timestamp:" + authTime + "; device's ID:" + deviceId + ", message's timestamp:" + dataTime);
                }
            } catch (Exception e) {
                BaJieLog.e(TAG, e.toString());
            }
        } catch (Exception e) {
            BaJieLog.e(TAG, e.toString());
        }
        return false;
    }

    public static Battery hexToBattery(String str) {
        // Null or empty input makes string2Bytes return null, and bs.length then throws
        // NullPointerException.
        byte[] bs = ByteUtils.string2Bytes(str);
        List<Byte> byteList = new ArrayList<>();
        for (int i = 0; i < bs.length; i++) {
            byteList.add(bs[i]);
        }
        Battery battery = new Battery();
        StringBuilder stringBuffer = new StringBuilder();
        //初始B4值
        battery.setB4("0");
        //初始B5值
        battery.setB5("0");
        battery.setB6("");
        battery.setB7("");
        battery.setB8("2");
        battery.setB9("2");
        battery.setB10("2");
        // Decodes one record exactly as bytesToBatteryList does; bytes past index 9 are ignored,
        // and a record shorter than 10 bytes keeps the defaults set above.
        for (int i = 0; i < byteList.size(); i++) {
            if (i == 0) {
                battery.setB2(String.format(Locale.CHINA, "%d", byteList.get(i)));
            }
            if (i >= 1 && i <= 5) {
                stringBuffer.append(String.format(Locale.CHINA, "%02X", byteList.get(i)));
            }
            if (i == 6) {
                battery.setB3(String.format(Locale.CHINA, "%d", (byteList.get(i) & 0xff)));
            }
            if (i == 7) {
                battery.setB6(String.format(Locale.CHINA, "%d", (byteList.get(i) & 0xff)));
            }
            if (i == 9) {
                battery.setB7(String.format(Locale.CHINA, "%d", (byteList.get(i) & 0xff)));
            }
            if (i == 8) {
                battery.setB8("2");
                battery.setB9("2");
                battery.setB10("2");
                //第1、0位 B10
                //0
                if ((byte) ((byteList.get(i) >> 1) & 0x1) == 0 && (byte) ((byteList.get(i) >> 0) & 0x1) == 0) {
                    battery.setB10("0");
                }
                //1
                if ((byte) ((byteList.get(i) >> 1) & 0x1) == 0 && (byte) ((byteList.get(i) >> 0) & 0x1) == 1) {
                    battery.setB10("1");
                }
                //2
                if ((byte) ((byteList.get(i) >> 1) & 0x1) == 1 && (byte) ((byteList.get(i) >> 0) & 0x1) == 0) {
                    battery.setB10("2");
                }
                //3~2位 B9
                //0
                if ((byte) ((byteList.get(i) >> 3) & 0x1) == 0 && (byte) ((byteList.get(i) >> 2) & 0x1) == 0) {
                    battery.setB9("0");
                }
                //1
                if ((byte) ((byteList.get(i) >> 3) & 0x1) == 0 && (byte) ((byteList.get(i) >> 2) & 0x1) == 1) {
                    battery.setB9("1");
                }
                //2
                if ((byte) ((byteList.get(i) >> 3) & 0x1) == 1 && (byte) ((byteList.get(i) >> 2) & 0x1) == 0) {
                    battery.setB9("2");
                }
                //5~4位 B8
                //0
                if ((byte) ((byteList.get(i) >> 5) & 0x1) == 0 && (byte) ((byteList.get(i) >> 4) & 0x1) == 0) {
                    battery.setB8("0");
                }
                //1
                if ((byte) ((byteList.get(i) >> 5) & 0x1) == 0 && (byte) ((byteList.get(i) >> 4) & 0x1) == 1) {
                    battery.setB8("1");
                }
                //2
                if ((byte) ((byteList.get(i) >> 5) & 0x1) == 1 && (byte) ((byteList.get(i) >> 4) & 0x1) == 0) {
                    battery.setB8("2");
                }
                //6位
                if ((byte) ((byteList.get(i) >> 6) & 0x1) == 1) {
                    battery.setB5("1");
                }
                //7位
                if ((byte) ((byteList.get(i) >> 7) & 0x1) == 1) {
                    battery.setB4("1");
                }
            }
        }
        battery.setB1(stringBuffer.toString());
        return battery;
    }

    /**
     * 电池json转换
     */
    public static JSONObject hexToBatteryJson(String str) throws JSONException {
        // Produces the same fields as hexToBattery, but as JSON keys B1–B10, which
        // batteriesJsonToBytes accepts to pack the record again.
        byte[] bs = ByteUtils.string2Bytes(str);
        List<Byte> byteList = new ArrayList<>();
        for (int i = 0; i < bs.length; i++) {
            byteList.add(bs[i]);
        }
        JSONObject battery = new JSONObject();
        StringBuilder stringBuffer = new StringBuilder();
        //初始B4值
        battery.put("B4", "0");
        //初始B5值
        battery.put("B5", "0");
        battery.put("B6", "");
        battery.put("B7", "");
        battery.put("B8", "2");
        battery.put("B9", "2");
        battery.put("B10", "2");

        for (int i = 0; i < byteList.size(); i++) {
            if (i == 0) {
                battery.put("B2", String.format(Locale.CHINA, "%d", byteList.get(i)));
            }
            if (i >= 1 && i <= 5) {
                stringBuffer.append(String.format(Locale.CHINA, "%02X", byteList.get(i)));
            }
            if (i == 6) {
                battery.put("B3", String.format(Locale.CHINA, "%d", (byteList.get(i) & 0xff)));
            }
            if (i == 7) {
                battery.put("B6", String.format(Locale.CHINA, "%d", (byteList.get(i) & 0xff)));
            }

            if (i == 9) {
                battery.put("B7", String.format(Locale.CHINA, "%d", (byteList.get(i) & 0xff)));
            }

            if (i == 8) {
                battery.put("B8", "2");
                battery.put("B9", "2");
                battery.put("B10", "2");

                // 第1、0位 B10
                if ((byte) (byteList.get(i) >> 1 & 0x1) == 0 && (byte) ((byteList.get(i) >> 0) & 0x1) == 0) {
                    battery.put("B10", "0");
                }
                if ((byte) (byteList.get(i) >> 1 & 0x1) == 0 && (byte) ((byteList.get(i) >> 0) & 0x1) == 1) {
                    battery.put("B10", "1");
                }
                if ((byte) (byteList.get(i) >> 1 & 0x1) == 1 && (byte) ((byteList.get(i) >> 0) & 0x1) == 0) {
                    battery.put("B10", "2");
                }

                // 3~2位 B9
                if ((byte) (byteList.get(i) >> 3 & 0x1) == 0 && (byte) ((byteList.get(i) >> 2) & 0x1) == 0) {
                    battery.put("B9", "0");
                }
                if ((byte) (byteList.get(i) >> 3 & 0x1) == 0 && (byte) ((byteList.get(i) >> 2) & 0x1) == 1) {
                    battery.put("B9", "1");
                }
                if ((byte) (byteList.get(i) >> 3 & 0x1) == 1 && (byte) ((byteList.get(i) >> 2) & 0x1) == 0) {
                    battery.put("B9", "2");
                }

                // 5~4位 B8
                if ((byte) (byteList.get(i) >> 5 & 0x1) == 0 && (byte) ((byteList.get(i) >> 4) & 0x1) == 0) {
                    battery.put("B8", "0");
                }
                if ((byte) (byteList.get(i) >> 5 & 0x1) == 0 && (byte) ((byteList.get(i) >> 4) & 0x1) == 1) {
                    battery.put("B8", "1");
                }
                if ((byte) (byteList.get(i) >> 5 & 0x1) == 1 && (byte) ((byteList.get(i) >> 4) & 0x1) == 0) {
                    battery.put("B8", "2");
                }

                // 6位 B5
                if ((byte) ((byteList.get(i) >> 6) & 0x1) == 1) {
                    battery.put("B5", "1");
                }

                // 7位 B4
                if ((byte) ((byteList.get(i) >> 7) & 0x1) == 1) {
                    battery.put("B4", "1");
                }
            }
        }
        battery.put("B1", stringBuffer.toString());
        return battery;
    }

    /**
     * 电池json转换，默认转换B6数据
     */
    public static JSONObject hexToBatteryLimitB6Json(String str) throws JSONException {
        // Null or empty input throws NullPointerException at bs.length, as in hexToBattery.
        byte[] bs = ByteUtils.string2Bytes(str);
        List<Byte> byteList = new ArrayList<>();
        for (int i = 0; i < bs.length; i++) {
            byteList.add(bs[i]);
        }
        JSONObject battery = new JSONObject();
        StringBuilder stringBuffer = new StringBuilder();
        //初始B4值
        battery.put("B4", "0");
        //初始B5值
        battery.put("B5", "0");
        // Only B1–B6 are written and byte 9 is never read. B5 always stays "0", since bit 6 is not
        // examined.
        battery.put("B6", "");

        for (int i = 0; i < byteList.size(); i++) {
            if (i == 0) {
                battery.put("B2", String.format(Locale.CHINA, "%d", byteList.get(i)));
            }
            if (i >= 1 && i <= 5) {
                stringBuffer.append(String.format(Locale.CHINA, "%02X", byteList.get(i)));
            }
            if (i == 6) {
                battery.put("B3", String.format(Locale.CHINA, "%d", (byteList.get(i) & 0xff)));
            }
            if (i == 7) {
                battery.put("B6", String.format(Locale.CHINA, "%d", (byteList.get(i) & 0xff)));
            }

            if (i == 8) {
                // Only bit 7 of the flag byte is decoded. If this JSON is packed again, the
                // missing B7 becomes 0 and the missing B8–B10 each become the two-bit value 10.
                if ((byte) (byteList.get(i) >> 7 & 0x1) == 1) {
                    battery.put("B4", "1");
                }
            }
        }
        battery.put("B1", stringBuffer.toString());
        return battery;
    }

}
