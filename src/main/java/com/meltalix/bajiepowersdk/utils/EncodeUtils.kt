/*
 * Hashes strings with MD5 and writes the digest as hex. toMD5 digests the string's bytes and
 * passes the 16 bytes to bytesToHex, giving 32 characters. A failure returns "".
 */
package com.meltalix.bajiepowersdk.utils

import java.security.MessageDigest

class EncodeUtils {
    companion object {

        fun bytesToHex(bytes: ByteArray, upperCase: Boolean): String {
            val builder = StringBuffer()
            for (b: Byte in bytes) {
                var value = b.toInt()
                // Bytes are signed, so adding 256 maps -1 to 255.
                if (value < 0) {
                    value += 256
                }
                // Pads values below 16 with a zero, so 10 becomes "0a" and each byte takes two
                // characters.
                if (value < 16) {
                    builder.append("0")
                }
                builder.append(Integer.toHexString(value))
            }
            return if (upperCase) {
                builder.toString().uppercase()
            } else {
                builder.toString().lowercase()
            }
        }

        fun toMD5(value: String): String {
            return try {
                // 创建一个提供信息摘要算法的对象，初始化为md5算法对象
                val messageDigest: MessageDigest = MessageDigest.getInstance("MD5");
                // 计算后获得字节数组
                val bytes = messageDigest.digest(value.toByteArray())
                // 把数组每一字节换成16进制连成md5字符串
                bytesToHex(bytes, false)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }
}
