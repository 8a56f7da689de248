/*
 * Renders a string as a QR code bitmap of the requested pixel size, returning null for empty input
 * or when ZXing cannot encode it.
 */
package com.meltalix.bajiebasicsdk.uitls

import android.graphics.Bitmap

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.meltalix.bajiepowersdk.utils.BaJieLog

import java.util.Hashtable

class QRUtils {
    companion object {
        const val TAG = "QRUtils"

        fun createQRCodeImage(content: String?, widthPix: Int, heightPix: Int): Bitmap? {
            try {
                if (content == null || "" == content || content.isEmpty()) {
                    return null
                }

                //配置参数
                BaJieLog.d(TAG,"createQRCodeImage")
                // The hints set UTF-8 as the character set, and margin 0 lets the code fill the
                // bitmap with no blank border.
                val hints = Hashtable<EncodeHintType, Any>()
                hints[EncodeHintType.CHARACTER_SET] = "utf-8"

                //设置空白边距的宽度
                hints[EncodeHintType.MARGIN] = 0


                val qrCodeWriter = QRCodeWriter()
                val bitMatrix =
                    qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints)
                // Fills a row-major pixel array where (x, y) maps to y * widthPix + x, so with
                // widthPix 200 the point (3, 2) lands at 403. Set modules become opaque black
                // -0x1000000 and the rest opaque white -0x1.
                val pixels = IntArray(widthPix * heightPix)

                for (y in 0 until heightPix) {
                    for (x in 0 until widthPix) {
                        if (bitMatrix[x, y]) {
                            pixels[y * widthPix + x] = -0x1000000
                        } else {
                            pixels[y * widthPix + x] = -0x1
                        }
                    }
                }
                val bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888)
                bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix)
                return bitmap
            } catch (e: WriterException) {
                e.printStackTrace()
                BaJieLog.d(TAG, "createQRCodeImage：$e")
            }
            return null
        }
    }

}
