/*
 * Logs messages to Android logcat and appends them to a per-day text file under
 * MY_LOG_PATH_SDCARD_DIR, optionally echoing each written line to a registered LogListener. Every
 * v/d/i/w/e call goes through log. log lazily creates the shared instance, prunes files older than
 * LOG_FILE_SAVE_DAYS and then writes the line. The zip methods pack the log folder into an archive
 * beside it, and upload posts that archive through OkHttpUtils. The static isUploadFile flag
 * refuses a second upload until a failure path or an upload callback clears it, and a successful
 * response deletes log files last modified before 00:01 today.
 */
package com.meltalix.bajiepowersdk.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltalix.bajiepowersdk.BaJieGlobal;
import com.meltalix.bajiepowersdk.BaJiePowerInfo;
import com.meltalix.bajiepowersdk.constants.ReportErrorCode;
import com.meltalix.bajiepowersdk.listener.LogListener;
import com.meltalix.bajiepowersdk.services.OkHttpUtils;
import com.hjq.toast.Toaster;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缩写：BaJieLog
 * 用于自定义App的日志
 * 使用此Log可以根据需要在本类改动日志是否写入文件
 */

public class BaJieLog {
	private static final String TAG = "BaJieLog";

	// 当需要在SDK中屏蔽BaXieLog第三方部分日志时，可关闭
	private static final Boolean MY_LOG_SWITCH = true; // 日志文件总开关
	private static final Boolean MY_LOG_WRITE_TO_FILE = true;// 日志写入文件开关
	/**
	 * With 'v' each level reaches its own logcat call; with 'e' or 'w' only that level (and 'e'
	 * respectively) does, and any level not selected falls through to Log.v.
	 */
	private static final char MY_LOG_TYPE = 'v';// 输入日志类型，w代表只输出告警信息等，v代表输出所有信息
	private static final String MYLOGFILEName = "Log.txt";// 日志文件名
	private static final int LOG_FILE_SAVE_DAYS = 7;// 日志文件保存天数
	/**
	 * Computed once when the class initializes and never updated afterwards.
	 */
	public static final String MY_LOG_PATH_SDCARD_DIR = BaJieGlobal.INSTANCE.getSdCardFolder() + "/bajie_data/log";// 日志文件sd地址
	private final SimpleDateFormat myLogSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.CHINA);// 日志的输出格式
	private static BaJieLog instance = null;

	/**
	 * Set when zipAndUploadByOKHttp starts; cleared on a missing zip, on an exception, and in both
	 * upload callbacks.
	 */
	private static boolean isUploadFile = false;

	public static void setUploadFile(boolean uploadFile) {
		isUploadFile = uploadFile;
	}

	/**
	 * Deletes plain files in the log folder last modified before now minus LOG_FILE_SAVE_DAYS
	 * days; subfolders are left alone. Runs before every file write.
	 */
	public void delFile() {
		File dir = new File(MY_LOG_PATH_SDCARD_DIR);
		if (dir.exists()) {
			File allFile[] = dir.listFiles();
			if (allFile == null)
				return;
			for (int i = 0; i < allFile.length; i++) {
				if (allFile[i].isFile()) {
					Date d = getDateBefore();
					if (allFile[i].lastModified() < d.getTime()) {
						allFile[i].delete();
					}
				}
			}
		}
	}

	private Date getDateBefore() {
		Date today_date = new Date();
		Calendar c_Calendar = Calendar.getInstance();
		c_Calendar.setTime(today_date);
		// Relies on Calendar's lenient rollover: on the 3rd, 3 - 7 = -4, which normalizes to a day
		// near the end of the previous month.
		c_Calendar.set(Calendar.DAY_OF_MONTH, c_Calendar.get(Calendar.DAY_OF_MONTH)
				- LOG_FILE_SAVE_DAYS);
		today_date = c_Calendar.getTime();

		return today_date;
	}

	/**
	 * Picks the logcat call from level and MY_LOG_TYPE, then, when file output is on, prunes old
	 * files and appends the line. Unknown level characters go to Log.v.
	 */
	private static void log(String tag, String msg, char level, Throwable tr) {
		if (MY_LOG_SWITCH) {
			if ('e' == level && ('e' == MY_LOG_TYPE || 'v' == MY_LOG_TYPE)) { // 输出错误信息
				android.util.Log.e(tag, msg, tr);
			} else if ('w' == level && ('w' == MY_LOG_TYPE || 'v' == MY_LOG_TYPE)) {
				android.util.Log.w(tag, msg, tr);
			} else if ('d' == level && 'v' == MY_LOG_TYPE) { // 输出调试信息
				android.util.Log.d(tag, msg, tr);
			} else if ('i' == level && 'v' == MY_LOG_TYPE) {
				android.util.Log.i(tag, msg, tr);
			} else {
				android.util.Log.v(tag, msg, tr);
			}
			if (MY_LOG_WRITE_TO_FILE) { // 输出到LOG文件
				// Lazy singleton shared by all static calls; it owns the timestamp formatter used
				// in writeLogToFile.
				if (null == instance) {
					instance = new BaJieLog();
				}
				// Pruning happens on every log call, so the log directory is listed each time.
				instance.delFile();
				instance.writeLogToFile(String.valueOf(level), tag, msg, tr);
			}
		}
	}

	private static LogListener logListener;

	public static void v(String tag, Object msg) {
		// A null msg throws NullPointerException from toString before anything is logged.
		log(tag, msg.toString(), 'v', null);
	}

	public static void d(String tag, String msg) {
		log(tag, msg, 'd', null);
	}

	public static void d(String tag, Object msg) {
		log(tag, msg.toString(), 'd', null);
	}

	public static void i(String tag, String msg) {
		log(tag, msg, 'i', null);
	}

	public static void i(String tag, Object msg) {
		log(tag, msg.toString(), 'i', null);
	}

	public static void w(String tag, String msg) {
		log(tag, msg, 'w', null);
	}

	public static void w(String tag, Object msg) {
		log(tag, msg.toString(), 'w', null);
	}

	public static void e(String tag, String msg) {
		log(tag, msg, 'e', null);
	}

	public static void e(String tag, Object msg) {
		log(tag, msg.toString(), 'e', null);
	}

	public static void e(String tag, Throwable tr) {
		// Only the throwable is recorded: the message is empty, and the stack trace goes to logcat
		// and to the file.
		log(tag, "", 'e', tr);
	}

	public static void e(String tag, String msg, Throwable tr) {
		log(tag, msg, 'e', tr);
	}

	public static void v(String tag, String msg) {
		log(tag, msg, 'v', null);
	}

	/**
	 * Logs len bytes from off as lowercase two-digit hex, each followed by ':', 16 per
	 * tab-indented row. The output is logged at debug level.
	 */
	public static void dumpPacket(String tag, byte[] data, int off, int len) {
		StringBuilder sb = new StringBuilder(tag).append(":\n\t");
		for (int i = 0; i < len; i++) {
			if (i % 16 == 0 && i > 0) {
				sb.append("\n\t");
			}
			int tmpi;
			// 超出数组末尾时从头部回绕读取
			if (off + i < data.length) {
				tmpi = off+i;
			} else {
				tmpi = off+i-data.length;
			}
			sb.append(String.format("%02x:", data[tmpi]));

		}
		d(tag, sb.toString());
	}

	private void writeLogToFile(String mylogtype, String tag, String text, Throwable tr) {
		// 新建或打开日志文件
		SimpleDateFormat sdfday = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		// The date becomes the file-name prefix, so each day gets its own file named date +
		// "Log.txt". The line fields are separated by four spaces.
		String needWriteFiel = sdfday.format(System.currentTimeMillis());
		String needWriteMessage = myLogSdf.format(System.currentTimeMillis())
				+ "    " + mylogtype + "    " + tag + "    " + text;

		File dir = new File(MY_LOG_PATH_SDCARD_DIR);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File file = new File(dir.toString(), needWriteFiel + MYLOGFILEName);
		if (!file.exists()) {
			try {
				file.createNewFile();// 在指定的文件夹中创建文件
			} catch (Exception e) {
			}
		}

		// Opened in append mode; the writer is closed even if a write fails, and IO errors are
		// only printed.
		try (FileWriter filerWriter = new FileWriter(file, true)) {// 后面这个参数代表是不是要接上文件中原来的数据，不进行覆盖
			BufferedWriter bufWriter = new BufferedWriter(filerWriter);
			bufWriter.write(needWriteMessage);
			// The listener receives the same timestamped line as the file, and later the stack
			// trace text as a separate call.
			if (logListener != null) {
				logListener.print(mylogtype, tag, needWriteMessage);
			}
			bufWriter.newLine();

			if (null != tr) {
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
				tr.printStackTrace(pw);
				bufWriter.write(sw.toString());

				if (logListener != null) {
					logListener.print(mylogtype, tag, sw.toString());
				}
				bufWriter.newLine();
			}
			bufWriter.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static LogListener getLogListener() {
		return logListener;
	}

	public static void setLogListener(LogListener logListener) {
		BaJieLog.logListener = logListener;
	}

	/**
	 * 将文件压缩为ZIP格式
	 */
	public static void zipFolder(String inputFolderPath, String outZipPath) throws Exception {
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(outZipPath));

		File sourceFile = new File(inputFolderPath);
		// sourceFile's parent becomes the base, so entries keep the folder's own name on top, e.g.
		// /a/log/x.txt is stored as log/x.txt.
		zipFiles(sourceFile.getParent() + File.separator, sourceFile.getName(), out);
		out.finish();
		out.close();
	}

	/**
	 * 压缩多个目录到ZIP文件
	 *
	 * @param folderPaths
	 *            目录路径数组
	 * @param zipFilePath
	 *            输出ZIP文件路径
	 * @throws IOException
	 *             如果发生I/O错误
	 */
	public static void compressFoldersToZip(String[] folderPaths, String zipFilePath) throws IOException {
		// Each folder's contents go at the zip root with no folder prefix, so two files with the
		// same relative name make ZipOutputStream throw on the duplicate entry. A missing folder
		// throws IllegalArgumentException.
		try (FileOutputStream fos = new FileOutputStream(zipFilePath); ZipOutputStream zos = new ZipOutputStream(fos)) {
			// 遍历所有文件夹路径
			for (String folderPath : folderPaths) {
				File folderToZip = new File(folderPath);
				if (!folderToZip.exists() || !folderToZip.isDirectory()) {
					throw new IllegalArgumentException("Folder does not exist or is not a directory: " + folderPath);
				}
				addFolderToZip("", folderToZip, zos);
			}
		}
	}

	/**
	 * 递归添加目录内的所有文件到ZIP文件
	 *
	 * @param parentFolder
	 *            父目录名称
	 * @param folder
	 *            当前目录
	 * @param zos
	 *            ZIP输出流
	 * @throws IOException
	 *             如果发生I/O错误
	 */
	private static void addFolderToZip(String parentFolder, File folder, ZipOutputStream zos) throws IOException {
		// 获取文件夹中的所有文件和子文件夹
		File[] files = folder.listFiles();
		// A folder that cannot be listed makes requireNonNull throw NullPointerException; empty
		// subfolders produce no entry.
		for (File file : Objects.requireNonNull(files)) {
			if (file.isDirectory()) {
				// 递归处理子目录
				addFolderToZip(parentFolder + file.getName() + "/", file, zos);
			} else {
				// 构建ZIP条目的完整名称
				String zipEntryName = parentFolder + file.getName();
				zos.putNextEntry(new ZipEntry(zipEntryName));

				// 写入文件内容到ZIP输出流
				try (FileInputStream fis = new FileInputStream(file)) {
					byte[] buffer = new byte[1024];
					int length;
					while ((length = fis.read(buffer)) >= 0) {
						zos.write(buffer, 0, length);
					}
				}
				zos.closeEntry();	
			}
		}
	}

	/**
	 * 压缩文件：将log文件压缩为ZIP格式
	 * 
	 * @param folderPath
	 *            所在的父目录
	 * @param filePath
	 *            相对父目录的文件路径
	 * @param zipOutputSteam
	 *            ZIP输出流
	 * @throws Exception
	 *             异常
	 */
	private static void zipFiles(String folderPath, String filePath, ZipOutputStream zipOutputSteam)
			throws Exception {
		if (zipOutputSteam == null)
			return;
		// folderPath already ends with a separator, so concatenation gives the full path while
		// filePath alone becomes the entry name.
		File file = new File(folderPath + filePath);
		if (file.isFile()) {
			ZipEntry zipEntry = new ZipEntry(filePath);
			try (FileInputStream inputStream = new FileInputStream(file)) {
				zipOutputSteam.putNextEntry(zipEntry);
				int len;
				byte[] buffer = new byte[4096];

				while ((len = inputStream.read(buffer)) != -1) {
					zipOutputSteam.write(buffer, 0, len);
				}
				zipOutputSteam.closeEntry();
			}
		} else {
			// A path that is neither a readable file nor a directory gives a null list here, and
			// .length then throws.
			String fileList[] = file.list();
			// 若文件夹为空文件夹，则将文件夹创建
			if (fileList.length == 0) {
				// An empty folder is kept as an entry whose name ends with the separator.
				ZipEntry zipEntry = new ZipEntry(filePath + File.separator);
				zipOutputSteam.putNextEntry(zipEntry);
				zipOutputSteam.closeEntry();
			}

			// 若不为空递归处理
			for (String file2 : fileList) {
				zipFiles(folderPath, filePath + File.separator + file2, zipOutputSteam);
			}
		}
	}

	public static void zipAndUploadByOKHttp() {
 		zipAndUploadByOKHttp(false);
	}

	public static void zipAndUploadByOKHttp(boolean isShowToast) {
		// Default endpoint: ApiBaseUrl, the separator from lastSlash, then the fixed servlet path,
		// with an empty token.
		String apiUrl = BaJieGlobal.ApiBaseUrl + CommonUtils.INSTANCE.lastSlash(BaJieGlobal.ApiBaseUrl) + "servlet/CommonServlet/uploadlog";
		zipAndUploadByOKHttp(apiUrl, "",isShowToast);
	}

	public static void zipAndUploadByOKHttp(String apiUrl, String token) {
		zipAndUploadByOKHttp(apiUrl, token, false);
	}

	public static void zipAndUploadByOKHttp(String apiUrl, String token, boolean isShowToast) {
		// A second call while an archive is being built or uploaded only logs a message and
		// returns.
		if (isUploadFile) {
			BaJieLog.d(TAG, "正在上传日志文件中，请稍后再试");
			return;
		}
		isUploadFile = true;
		// Only whether a token is present shows in the log; its value is masked.
		BaJieLog.d(TAG, "开始压缩需要上传的日志 apiUrl：" + apiUrl + " token：" + (token == null || token.isEmpty() ? "" : "******"));
		File dir = new File(MY_LOG_PATH_SDCARD_DIR);
		try {
			// The archive goes in the log folder's parent, named deviceId_millis_log.zip, so
			// neither zip method packs it and neither pruning method deletes it.
			String filePath = dir.getParent() + File.separator + BaJiePowerInfo.get().getDeviceId() + "_" + System.currentTimeMillis()
					+ "_log" + ".zip";
			// For one fixed POS type a second fixed external folder is packed with the logs;
			// otherwise only the log folder is zipped.
			if(Objects.equals(BaJiePowerInfo.get().getPosType(), "unomini")){
				compressFoldersToZip(new String[]{dir.getPath(), BaJieGlobal.INSTANCE.getSdCardFolder() + "/Android/media/com.nayax.emvCore"}, filePath);
			}else{
				zipFolder(dir.getPath(), filePath);
			}

			File zipFile = new File(filePath);
			// If no archive appeared, the flag is reset here; otherwise upload's callbacks reset
			// it.
			if (zipFile.exists()) {
				BaJieLog.d(TAG, "日志文件压缩成功");
				upload(apiUrl, zipFile, token, isShowToast);
			} else {
				setUploadFile(false);
			}
		} catch (Exception e) {
			setUploadFile(false);
			e.printStackTrace();
			BaJieLog.e(TAG, e);
		}
	}

	/**
	 * Deletes plain files last modified before 00:01:00 today (milliseconds not reset), so files
	 * written after that time survive a successful upload.
	 */
	public static void delAllFile() {
		File dir = new File(MY_LOG_PATH_SDCARD_DIR);
		if (!dir.exists()) {
			return;
		}
		File allFile[] = dir.listFiles();
		if (allFile == null) {
			return;
		}
		for (File value : allFile) {
			if (value.isFile()) {
				Calendar instance = Calendar.getInstance();
				instance.set(Calendar.HOUR_OF_DAY, 0);
				instance.set(Calendar.MINUTE, 1);
				instance.set(Calendar.SECOND, 0);
				if (value.lastModified() < instance.getTime().getTime()) {
					value.delete();
				}
			}
		}
	}

	public static void upload(String apiUrl, File file, String token, boolean isShowToast) {
		// Millisecond timestamp that ties every progress report of this one upload together.
		String fileId = String.valueOf(System.currentTimeMillis());
		OkHttpUtils.Companion.get().uploadFile(apiUrl, file, token, new OkHttpUtils.UploadFileListener() {
			@Override
			public void onProgress(int pers, @NonNull String msg) {
				DevicesInfoUtils.INSTANCE.reportFileProgress("", fileId, pers, msg, "log", "");
			}

			@Override
			public void onUploadFailure(@NonNull String msg) {
				// Clears the guard flag, deletes the archive, and reports the error plus 0%
				// progress carrying the message.
				setUploadFile(false);
				if (isShowToast) {
					Toaster.show(msg);
				}
				file.delete();
				DevicesInfoUtils.INSTANCE.reportErrorLog(ReportErrorCode.UPLOAD_LOG_FAILURE, msg);
				DevicesInfoUtils.INSTANCE.reportFileProgress("", fileId, 0, "", "log", msg);
			}

			@Override
			public void onUploadResponse(@Nullable String response) {
				// The flag is cleared and the archive deleted before parsing, so a bad response
				// still frees the next upload. Code 0 reports 100% and prunes the log folder; any
				// other code reports its msg and code.
				setUploadFile(false);
				try {
					file.delete();
					JSONObject object = new JSONObject(response);
					int code = object.optInt("code");
					if (code == 0) {
						DevicesInfoUtils.INSTANCE.reportFileProgress("", fileId, 100, "", "log", "");
						delAllFile();
						if (isShowToast) {
							Toaster.show("Log upload successful（日志上传成功）");
						}
					} else {
						String msg = object.optString("msg");
						DevicesInfoUtils.INSTANCE.reportFileProgress("", fileId, 0, "", "log", msg);
						if (isShowToast) {
							Toaster.show(msg);
						}
						DevicesInfoUtils.INSTANCE.reportErrorLog(ReportErrorCode.UPLOAD_LOG_FAILURE, msg + "(" + code + ")");
					}
				} catch (JSONException e) {
					String msg = String.valueOf(e.getMessage());
					DevicesInfoUtils.INSTANCE.reportFileProgress("", fileId, 0, "", "log", msg);
					if (isShowToast) {
						Toaster.show(msg);
					}
					DevicesInfoUtils.INSTANCE.reportErrorLog(ReportErrorCode.UPLOAD_LOG_FAILURE, msg);
				}
			}
		});
	}
}
