/*
 * Formats raw bytes as hex text. Each byte is masked with 0xFF so negative values print as two
 * digits: -1 gives "FF " rather than a sign-extended value. Null input or a length of zero or less
 * returns an empty string.
 */
package cn.zenmerel.ch934xlib.utils;

public class FormatUtil {

    /**
     * 字节数组转为以空格分隔的大写十六进制字符串，每个字节后跟一个空格，如 {0x0D,0x0A} 得到 "0D 0A "
     *
     * @param bytes  数据
     * @param length 转换的字节数，超出数组长度的部分忽略
     */
    public static String bytesToHexString(byte[] bytes, int length) {
        if (bytes == null || length <= 0) {
            return "";
        }
        int count = Math.min(bytes.length, length);
        StringBuilder sb = new StringBuilder(count * 3);
        for (int i = 0; i < count; i++) {
            sb.append(String.format("%02X ", bytes[i] & 0xFF));
        }
        return sb.toString();
    }
}
