/*
 * Copies a path from the app's assets into a destination directory, recreating the asset folder
 * layout beneath it. releaseAssets normalizes both paths and lists the asset path. It then either
 * recurses into subfolders or streams each file through writeFile, which first creates missing
 * parent directories via checkFolderExists. Exceptions inside releaseAssets are printed and
 * swallowed, so a failure can leave a partial copy behind.
 */
package com.meltalix.bajiepowersdk.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * @Description 资源文件复制
 */
public class AssetsCopyer {
    /**
     * 拷贝assets下的所有文件到SD卡目录下
     *
     * @param ctx       应用程序上下文
     * @param assetsDir 文件相对路径,参照assets目录结构
     * @param destDir   内置SD卡的文件目录，例如：Environment.getExternalStorageDirectory().toString();
     */
    public static void releaseAssets(Context ctx, String assetsDir, String destDir) {
        // An empty destination aborts before anything is read; a trailing slash is trimmed so
        // joined paths get no double separator.
        if (TextUtils.isEmpty(destDir)) {
            return;
        }
        if (destDir.endsWith("/")) {
            destDir = destDir.substring(0, destDir.length() - 1);
        }

        // Empty or "/" becomes "", which AssetManager.list treats as the assets root; otherwise a
        // trailing slash is dropped so "fonts/" joins as "fonts/a.ttf".
        if (TextUtils.isEmpty(assetsDir) || assetsDir.equals("/")) {
            assetsDir = "";
        } else {
            if (assetsDir.endsWith("/")) {
                assetsDir = assetsDir.substring(0, assetsDir.length() - 1);
            }
        }
        AssetManager assetManager = ctx.getAssets();
        String[] files;
        try {
            files = assetManager.list(assetsDir);
            if (files.length > 0) {
                // 此处为文件夹目录，采用递归办法继续遍历拷贝
                for (String fileName : files) {
                    if (!TextUtils.isEmpty(assetsDir)) {
                        // list returns bare names, so they are prefixed with the current folder to
                        // get a path relative to the assets root, e.g. "fonts" + "a.ttf" gives
                        // "fonts/a.ttf".
                        fileName = assetsDir + File.separator + fileName;
                    }
                    String[] children = assetManager.list(fileName);
                    if (!TextUtils.isEmpty(fileName) && children.length > 0) {
                        // 为文件夹，递归拷贝
                        checkFolderExists(destDir + File.separator + fileName);
                        // destDir stays fixed while the relative path grows, so the output mirrors
                        // the asset tree.
                        releaseAssets(ctx, fileName, destDir);
                    } else {
                        // 为文件，递归到底,并读取二进制流写入SD卡
                        InputStream is = assetManager.open(fileName);
                        writeFile(destDir + File.separator + fileName, is);
                    }
                }
            } else {
                // 此处为assets目录传递进来的为文件路径,直接读流写入目录中,建议说能传递一个目录进来
                InputStream is = assetManager.open(assetsDir);
                writeFile(destDir + File.separator + assetsDir, is);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the whole stream is copied, and false if the output file cannot be opened;
     * other IO errors propagate. Both streams are closed in every case.
     */
    private static boolean writeFile(String fileName, InputStream is) throws IOException {
        boolean isSuccess = false;
        OutputStream out = null;
        try {
            checkFolderExists(new File(fileName).getParent());
            out = new FileOutputStream(fileName);
            byte[] buffer = new byte[4 * 1024];
            int angleInit = 0;
            while ((angleInit = is.read(buffer)) != -1) {
                out.write(buffer, 0, angleInit);
            }
            isSuccess = true;
            out.flush();
            return isSuccess;
        } catch (FileNotFoundException fe) {
            fe.printStackTrace();
        } finally {
            try {
                is.close();
            } finally {
                if (out != null) {
                    out.close();
                }
            }
        }
        return isSuccess;
    }


    private static void checkFolderExists(String path) {
        File file = new File(path);
        // The condition reduces to "not an existing directory".
        if ((file.exists() && !file.isDirectory()) || !file.exists()) {
            file.mkdirs();
        }
    }
}
