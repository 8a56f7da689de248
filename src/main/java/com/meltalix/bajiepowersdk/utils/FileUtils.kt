/*
 * Static helpers for local files: decoding an image path into a Bitmap and re-saving it as PNG,
 * recursive deletion filtered by name or extension, collecting media paths under a folder, reading
 * and writing UTF-8 text, and formatting a string's byte size. Everything lives in the companion
 * object, so callers use FileUtils.method without an instance, and no state is kept between calls.
 * convert2Png depends on createBitmapOfFile, and deleteWithType depends on getFileType for its
 * extension match. readFile and saveFile catch and print IOExceptions, while convert2Png and
 * createBitmapOfFile let them reach the caller.
 */
package com.meltalix.bajiepowersdk.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.text.DecimalFormat
import java.util.regex.Pattern

class FileUtils {

    companion object {

        /**
         * 把文件转换成png
         */
        fun convert2Png(imageFilePath: String?, pngFilePath: String) {
            //先读取这个文件，转换为bitmap
            val bitmap = createBitmapOfFile(imageFilePath)
            // A null bitmap, from an empty path or an undecodable file, makes the method return
            // without creating any file.
            if (bitmap != null) {
                // pngFilePath must have a parent directory, because parentFile is force-unwrapped
                // below; missing folders are created first.
                val pngFile = File(pngFilePath)
                //先检查文件夹是否存在
                if (!pngFile.parentFile!!.exists()) {
                    pngFile.parentFile!!.mkdirs()
                }
                //再检查文件是否存在
                if (!pngFile.exists()) {
                    pngFile.createNewFile()
                }
                //保存到本地png格式
                val fos = FileOutputStream(pngFilePath)
                fos.use {
                    // PNG is lossless, so the quality value 80 does not change the output; flush
                    // runs only when compress reports success, and use closes the stream either
                    // way.
                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos)) {
                        fos.flush()
                    }
                }
                // The bitmap is recycled once written, so its pixels cannot be used again; it is
                // never handed back to the caller.
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                    System.gc()
                }
            }
        }

        /**
         * 给定一个图片文件的绝对路径，读取文件并转换为Bitmap对象。
         *
         * @param imagePath 图片文件的绝对路径
         * @return 转换后的Bitmap对象，如果路径为空则返回null
         */
        fun createBitmapOfFile(imagePath: String?): Bitmap? {
            // Null and empty paths return null without touching the file system; a path that does
            // not exist throws FileNotFoundException from the stream below.
            if (imagePath == null || imagePath.isEmpty()) {
                return null
            }

            val decodeOptions = BitmapFactory.Options()
            // false means a full pixel decode rather than reading only width and height;
            // decodeFileDescriptor returns null if the data is not a supported image.
            decodeOptions.inJustDecodeBounds = false
            // 创建文件流
            val fileInputStream = FileInputStream(File(imagePath))
            // 解码为bitmap
            val bitmap = BitmapFactory.decodeFileDescriptor(fileInputStream.fd, null, decodeOptions)
            fileInputStream.close()
            return bitmap
        }

        /**
         * 递归删除文件及文件夹下的所有文件（不删除文件夹本身）
         *
         */
        fun delete(file: File?) {
            // Only regular files are removed: a directory is walked and emptied of files, but it
            // and its subdirectories stay. A null argument reaches listFiles through the safe call
            // and simply returns.
            if (file != null && !file.exists()) return
            if (file != null && file.isFile) {
                file.delete()
                return
            }
            val files = file?.listFiles() ?: return
            for (temp in files) {
                delete(temp)
            }
        }

        /**
         * 递归删除文件夹下所有文件名（不含扩展名）相同的文件
         *
         */
        fun deleteWithName(file: File?, name: String?) {
            // Matching is exact and case-sensitive on the name before the last dot, so with name
            // "a.b" the file "a.b.png" is deleted but "A.b.png" and "a.png" are not.
            if (file == null || name.isNullOrEmpty() || !file.exists()) return
            if (file.isFile) {
                val fileNameWithoutExtension: String = file.nameWithoutExtension
                if (fileNameWithoutExtension.equals(name)) file.delete();
            } else {
                val files = file.listFiles()
                files?.forEach { temp -> deleteWithName(temp, name) };
            }

        }

        /**
         * 递归删除文件夹下指定类型的文件，文件名为fileName的文件除外
         *
         */
        fun deleteWithType(file: File?, type: String?, fileName: String? = "") {
            if (file == null) return
            if (!file.exists()) return
            if (file.isFile) {
                // Despite its name this holds only the file name, which is what fileName is
                // compared against; with the default empty fileName no file is spared.
                val absolutePath: String = file.name
                // 获取文件扩展名
                val extension: String? = getFileType(file.absolutePath)
                // 比较两个字符串时忽略大小写差异 并与文件名不相同时删除文件
                if (extension.equals(type, ignoreCase = true) && absolutePath != fileName) {
                    BaJieLog.d("deleteWithType", "fileName：$absolutePath--$fileName")
                    file.delete()
                }
            } else {
                val files = file.listFiles()
                files.forEach { temp -> deleteWithType(temp, type, fileName) };
            }

        }

        /**
         * 缓存目录 path
         */
        fun getCacheDirDir(context: Context?): String {
            // Requires a non-null context and available external storage; otherwise the
            // force-unwrap throws NullPointerException.
            return context?.externalCacheDir!!.absolutePath
        }

        /**
         * 下载目录 path
         */
        fun getDownloadDir(context: Context?): String {
            // Only builds the path string; the download folder is not created here.
            return getCacheDirDir(context) + File.separator + "download"
        }

        /**
         *获取文件名
         */
        fun getFileName(path: String): String {
            // Splits on '/' only: "a/b/c.txt" gives "c.txt", and a path without '/' is returned
            // whole because lastIndexOf gives -1.
            return path.substring(path.lastIndexOf('/') + 1, path.length)
        }

        /**
         * 根据绝对路径获取文件类型
         *
         */
        fun getFileType(path: String?): String? {
            // Returns the text after the last dot, so "x/y.tar.gz" gives "gz"; with no dot the
            // whole path comes back, and null stays null.
            return path?.substring(path.lastIndexOf('.') + 1, path.length)
        }

        /**
         * 获取文件夹下所有视频及图片文件
         * 包括所有子目录
         */
        fun getSDCardVideos(path: String): List<String> {
            val videoList = mutableListOf<String>()
            // find matches anywhere in the name and is case-sensitive, so "clip.mp4" and even a
            // folder named "jpg_old" count as hits. "PHOTO.JPG" does not match and goes to the
            // recursive call, where listFiles returns null for a file, so nothing is added.
            val p = Pattern.compile("(mp4|png|jpg|jpeg)")
            val file = File(path)
            if (file.exists()) {
                // A path that is a file, or a folder that cannot be listed, gives null here and
                // yields the empty list.
                val allFile = file.listFiles() ?: return videoList
                for (f in allFile) {
                    if (!f.exists()) {
                        continue;
                    }
                    if (p.matcher(f.name).find()) {
                        videoList.add(f.absolutePath)
                    } else {
                        videoList.addAll(getSDCardVideos(f.absolutePath))
                    }
                }
            }
            return videoList
        }

        /**
         * 获取文本大小，表示字节数,适用于json字符串等大小
         */
        fun getTextSize(text: String?): String {
            // Null or empty text returns "0BT" instead of a formatted size.
            if (text.isNullOrEmpty()) return "0BT"
            // Kotlin's toByteArray defaults to UTF-8, so each Chinese character counts as three
            // bytes.
            val bytes = text.toByteArray()
            val byte = bytes.size.toLong()
            // Sizes scale in steps of 1024 with two decimals kept: 500 bytes give "500.00B", and
            // 1536 bytes give "1.50KB".
            val decimalFormat = DecimalFormat("#.00")
            return when {
                byte < 1024 -> decimalFormat.format(byte.toDouble()) + "B"
                byte < 1048576 -> decimalFormat.format(byte.toDouble() / 1024) + "KB"
                byte < 1073741824 -> decimalFormat.format(byte.toDouble() / 1048576) + "MB"
                else -> decimalFormat.format(byte.toDouble() / 1073741824) + "GB"
            }
        }

        /**
         * 读取文本内容
         */
        fun readFile(file: File?): String? {
            if (file != null && file.exists()) {
                var stringBuilder: StringBuilder
                var fileInputStream: FileInputStream? = null
                var inputStreamReader: InputStreamReader? = null
                var bufferedReader: BufferedReader? = null
                try {
                    stringBuilder = StringBuilder()
                    fileInputStream = FileInputStream(file)
                    inputStreamReader = InputStreamReader(fileInputStream, "UTF-8")
                    bufferedReader = BufferedReader(inputStreamReader)
                    var next = 0
                    // Reads one character at a time until read returns -1. The closes below run on
                    // the success path, and finally closes the streams again, which also covers
                    // the exception path.
                    while (bufferedReader.read().also { next = it } > -1) {
                        stringBuilder.append(next.toChar())
                    }
                    bufferedReader.close()
                    inputStreamReader.close()
                    fileInputStream.close()
                    // Leading and trailing characters with codes up to and including space are
                    // trimmed, which removes whitespace and control characters.
                    return stringBuilder.toString().trim { it <= ' ' }
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    try {
                        bufferedReader?.close()
                        inputStreamReader?.close()
                        fileInputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            // Reached for a null or missing file and after a caught IOException, so callers get ""
            // rather than null in those cases.
            return ""
        }

        /**
         * 保存文本内容
         */
        fun saveFile(data: String?, filePath: String) {
            val file = File(filePath)
            try {
                if (!file.exists()) {
                    if (!file.parentFile.exists()) {
                        file.parentFile!!.mkdirs()
                    }
                    file.createNewFile()
                }
                // FileOutputStream truncates any existing content, so null data leaves an empty
                // file; use closes the writer and, with it, the underlying stream.
                val fileOutputStream = FileOutputStream(file)
                val writer = OutputStreamWriter(fileOutputStream, "UTF-8")
                writer.use { if (data != null) it.write(data) }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    }

}
