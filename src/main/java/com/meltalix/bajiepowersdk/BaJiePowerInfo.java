/*
 * Reads and writes the cabinet's persistent settings through one shared instance, with getters
 * that supply defaults. Values kept as text files go through readFile, saveFile and readIntFile;
 * values in preferences go through SharedUtil. Advertising resources are found by scanning the
 * resource folder and the old data folder, by base name or by extension. When stored text is
 * missing or empty, most getters fall back to a default, an empty JSON object or array, an empty
 * list or null, as each one shows.
 */
package com.meltalix.bajiepowersdk;

import android.graphics.Point;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.meltalix.bajiepower.BuildConfig;
import com.meltalix.bajiepowersdk.bean.AdvertiseInfo;
import com.meltalix.bajiepowersdk.bean.BannerResource;
import com.meltalix.bajiepowersdk.bean.ImageResource;
import com.meltalix.bajiepowersdk.bean.ReconnectRule;
import com.meltalix.bajiepowersdk.bean.VideoResource;
import com.meltalix.bajiepowersdk.constants.AdvertisePlayMode;
import com.meltalix.bajiepowersdk.constants.LampThemeConfig;
import com.meltalix.bajiepowersdk.utils.FileUtils;
import com.meltalix.bajiepowersdk.utils.GsonUtils;
import com.meltalix.bajiepowersdk.utils.SharedPreferencesUtils;
import com.meltalix.bajiepowersdk.utils.SharedUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 机柜配置（持久化）
 * Most values are kept in the default SharedPreferences through SharedUtil, so "clear data" in the
 * settings wipes them together with the app's data folder. The values that describe the cabinet
 * itself (transfer, register server, board sum, backplane slots, last register message and last
 * batteries) are text files under BaJieGlobal.configBasePath, which SettingActivity deletes one by
 * one. Images and videos are the files in BaJieGlobal.resourcePath; only their versions are stored.
 * Brand and POS type are the build's (BuildConfig).
 * SharedUtil needs BaJieGlobal.context, so the SharedPreferences values are read after it is set.
 */
public class BaJiePowerInfo {

    private static BaJiePowerInfo instance;

    /**
     * synchronized makes the lazy creation happen once across threads; the instance has no fields,
     * so every getter reads storage on each call.
     */
    public static synchronized BaJiePowerInfo get() {
        if (instance == null) {
            instance = new BaJiePowerInfo();
        }
        return instance;
    }

    // 注册服务器默认地址（host:port）
    private static final String DEFAULT_REGISTER_SERVER = "register.example:12406";

    /**
     * Keys under which SharedUtil stores values; renaming one leaves values saved under the old
     * key unread.
     */
    private static final String KEY_DEVICE_ID = "deviceId";
    private static final String KEY_POS_SERIAL_PORT = "posSerialPort";
    private static final String KEY_SCREEN_TYPE = "screenType";
    private static final String KEY_SERIAL_PORT_JSON = "serialPortJson";
    private static final String KEY_ROOT_KEY = "rootKey";
    private static final String KEY_QR_CODE = "QRCode";
    private static final String KEY_QR_CODE_SIZE = "qrCodeSize";
    private static final String KEY_QR_CODE_X = "qrCodeLocationX";
    private static final String KEY_QR_CODE_Y = "qrCodeLocationY";
    private static final String KEY_HIDE_QR_CODE = "hideQRCode";
    private static final String KEY_HIDE_SCREEN = "hideScreen";
    private static final String KEY_SUMUP_OPEN_LOGIN = "sumUpOpenLogin";
    private static final String KEY_ENABLE_POS = "enablePos";
    private static final String KEY_VIDEO_PLAYER_TYPE = "videoPlayerType";
    private static final String KEY_STATION_COLOR = "stationColor";
    private static final String KEY_LAMP_THEME = "lampTheme";
    private static final String KEY_RESTART_RULE = "restartRule";
    private static final String KEY_VIDEO_VERSION = "videoVersion";
    private static final String KEY_RIGHT_IMAGE_VERSION = "rightImageVersion";
    private static final String KEY_BOTTOM_IMAGE_VERSION = "bottomImageVersion";
    private static final String KEY_BANNER_RESOURCE = "bannerResource";
    private static final String KEY_ADVERTISE_RESOURCE = "advertiseResource";

    //<editor-fold desc="配置文件路径">
    public static String getTransferFilePath() {
        // Paths are joined by plain concatenation, so getConfigBasePath must end with a separator
        // for the files to land inside it.
        return BaJieGlobal.INSTANCE.getConfigBasePath() + "transfer.txt";
    }

    public static String getRegisterServerFilePath() {
        return BaJieGlobal.INSTANCE.getConfigBasePath() + "registerServer.txt";
    }

    public static String getBoardSumFilePath() {
        return BaJieGlobal.INSTANCE.getConfigBasePath() + "boardSum.txt";
    }

    public static String getBackplaneSlotFilePath() {
        return BaJieGlobal.INSTANCE.getConfigBasePath() + "backplaneSlot.txt";
    }

    public static String getLastRegisterFilePath() {
        return BaJieGlobal.INSTANCE.getConfigBasePath() + "lastRegister.txt";
    }

    public static String getLastBatteriesFilePath() {
        return BaJieGlobal.INSTANCE.getConfigBasePath() + "lastBatteries.txt";
    }
    //</editor-fold>

    private static String readFile(String path) {
        // Callers test the result with TextUtils.isEmpty, which treats null and empty text alike.
        return FileUtils.Companion.readFile(new File(path));
    }

    private static void saveFile(String path, String data) {
        FileUtils.Companion.saveFile(data, path);
    }

    private static int readIntFile(String path, int defaultValue) {
        String value = readFile(path);
        try {
            // "12" gives 12, while "3\n" or "x" throws NumberFormatException and gives the
            // default, because parseInt does not trim.
            return TextUtils.isEmpty(value) ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * 设备ID，空字符串表示还没有
     */
    public String getDeviceId() {
        // Defaults to empty text when no id has been saved.
        return SharedUtil.read(KEY_DEVICE_ID, "");
    }

    public void setDeviceId(String deviceId) {
        SharedUtil.save(KEY_DEVICE_ID, deviceId);
    }

    /**
     * 转发类型，如 dta、bjh、bju、bjk
     */
    public String getTransfer() {
        String transfer = readFile(getTransferFilePath());
        // An empty or missing file falls back to the build flavor's transfer, so saving empty text
        // also restores that default.
        return TextUtils.isEmpty(transfer) ? BuildConfig.FLAVOR_transfer : transfer;
    }

    public void setTransfer(String transfer) {
        saveFile(getTransferFilePath(), transfer);
    }

    /**
     * True for the transfers that BaJiePowerSDK runs as a SerialPort2TcpTransfer instead of a state
     * machine.
     */
    public boolean isNotStateMachine() {
        String transfer = getTransfer();
        // Listed names match exactly and case-sensitively; anything else, including "BJH" in
        // capitals, goes to the default branch.
        switch (transfer) {
            case "bjk":
            case "4":
            case "1":
            case "bju_old":
            case "bjh_old":
            case "bjh_s_old":
            case "bjd":
            case "old":
                return true;
            case "bjh":
            case "bjh_s":
            case "bju":
            case "dta":
            case "bjn":
            case "dtn":
                return false;
            default:
                // Fallback: true when the text contains "bjk" but not "bjh", ignoring case; "BJK2"
                // gives true, while "bjh_bjk" and "abc" give false.
                String lower = transfer.toLowerCase();
                return !lower.contains("bjh") && lower.contains("bjk");
        }
    }

    public String getBrand() {
        return BuildConfig.FLAVOR_brand;
    }

    public String getPosType() {
        return BuildConfig.FLAVOR_postype;
    }

    public String getPosSerialPort() {
        // Defaults to null, so callers must handle an unset port.
        return SharedUtil.read(KEY_POS_SERIAL_PORT, null);
    }

    public void setPosSerialPort(String posSerialPort) {
        SharedUtil.save(KEY_POS_SERIAL_PORT, posSerialPort);
    }

    /**
     * 主板数量
     */
    public int getBoardSum() {
        // Defaults to 1 board when the file is missing, empty or not a plain integer.
        return readIntFile(getBoardSumFilePath(), 1);
    }

    public void setBoardSum(int boardSum) {
        saveFile(getBoardSumFilePath(), String.valueOf(boardSum));
    }

    /**
     * 单个背板的卡槽数，0 表示还没有主板上报
     */
    public int getBackplaneSlot() {
        return readIntFile(getBackplaneSlotFilePath(), 0);
    }

    public void setBackplaneSlot(int backplaneSlot) {
        saveFile(getBackplaneSlotFilePath(), String.valueOf(backplaneSlot));
    }

    /**
     * 注册服务器地址，形如 host:port
     */
    public String getRegisterServer() {
        String registerServer = readFile(getRegisterServerFilePath());
        // A missing or empty file gives DEFAULT_REGISTER_SERVER.
        return TextUtils.isEmpty(registerServer) ? DEFAULT_REGISTER_SERVER : registerServer;
    }

    public void setRegisterServer(String registerServer) {
        // Null is saved as empty text, which the getter treats as unset and replaces with the
        // default; surrounding whitespace is trimmed first.
        saveFile(getRegisterServerFilePath(), registerServer == null ? "" : registerServer.trim());
    }

    public String getRegisterServerIP() {
        String registerServer = getRegisterServer();
        // Splits at the last colon, so "a:b:c" gives "a:b"; with no colon, the whole text is
        // returned.
        int index = registerServer.lastIndexOf(':');
        return index < 0 ? registerServer : registerServer.substring(0, index);
    }

    /**
     * 注册服务器端口，没有端口时为 null
     */
    public String getRegisterServerHost() {
        String registerServer = getRegisterServer();
        int index = registerServer.lastIndexOf(':');
        // Text after the last colon; "a:" gives an empty string, not null.
        return index < 0 ? null : registerServer.substring(index + 1);
    }

    public String getScreenType() {
        // Defaults to "B2" when nothing has been saved.
        return SharedUtil.read(KEY_SCREEN_TYPE, "B2");
    }

    public void setScreenType(String screenType) {
        SharedUtil.save(KEY_SCREEN_TYPE, screenType);
    }

    /**
     * 配置的主板串口：主板编号 -> 串口路径，未配置时为 null
     */
    public JSONObject getSerialPortJson() {
        String json = SharedUtil.read(KEY_SERIAL_PORT_JSON, "");
        // Empty text and invalid JSON both give null, so callers cannot tell them apart.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public void setSerialPortJson(String serialPortJson) {
        SharedUtil.save(KEY_SERIAL_PORT_JSON, serialPortJson);
    }

    public String getRootKey() {
        return SharedUtil.read(KEY_ROOT_KEY, "");
    }

    public void setRootKey(String rootKey) {
        SharedUtil.save(KEY_ROOT_KEY, rootKey);
    }

    public String getQRCode() {
        return SharedUtil.read(KEY_QR_CODE, "");
    }

    public void setQRCode(String qrCode) {
        SharedUtil.save(KEY_QR_CODE, qrCode);
    }

    /**
     * 二维码边长（像素），文本形式
     */
    public String getQrCodeSize() {
        return SharedUtil.read(KEY_QR_CODE_SIZE, "240");
    }

    public void setQrCodeSize(String qrCodeSize) {
        SharedUtil.save(KEY_QR_CODE_SIZE, qrCodeSize);
    }

    /**
     * 二维码位置，没有保存过时为 null
     */
    public Point getQrCodeLocation() {
        // Both coordinates must have been saved; a single saved one counts as no location.
        if (!SharedUtil.contains(KEY_QR_CODE_X) || !SharedUtil.contains(KEY_QR_CODE_Y)) {
            return null;
        }
        // The 0 defaults are never used here, because both keys were checked above.
        return new Point(SharedUtil.read(KEY_QR_CODE_X, 0), SharedUtil.read(KEY_QR_CODE_Y, 0));
    }

    public void setQrCodeLocation(int x, int y) {
        // Two separate saves; the getter returns a point only once both keys exist.
        SharedUtil.save(KEY_QR_CODE_X, x);
        SharedUtil.save(KEY_QR_CODE_Y, y);
    }

    /**
     * 1 隐藏二维码，0 显示
     */
    public boolean isHideQRCode() {
        // The default is BuildConfig.hideQRCode parsed as an integer on every call; any stored
        // value other than 1, such as 2, means the code is shown.
        return SharedUtil.read(KEY_HIDE_QR_CODE, Integer.parseInt(BuildConfig.hideQRCode)) == 1;
    }

    public void setHideQRCode(int hideQRCode) {
        SharedUtil.save(KEY_HIDE_QR_CODE, hideQRCode);
    }

    /**
     * 1 不把应用放到前台（无屏模式），0 正常
     */
    public boolean isHideScreen() {
        // Defaults to 0, so only an explicit 1 hides the screen.
        return SharedUtil.read(KEY_HIDE_SCREEN, 0) == 1;
    }

    public void setHideScreen(int hideScreen) {
        SharedUtil.save(KEY_HIDE_SCREEN, hideScreen);
    }

    public boolean isSumUpOpenLogin() {
        return SharedUtil.read(KEY_SUMUP_OPEN_LOGIN, 0) == 1;
    }

    public void setSumUpOpenLogin(int sumUpOpenLogin) {
        SharedUtil.save(KEY_SUMUP_OPEN_LOGIN, sumUpOpenLogin);
    }

    public boolean isEnablePos() {
        // Stored as a boolean, unlike the int flags above, and defaults to true.
        return SharedUtil.read(KEY_ENABLE_POS, true);
    }

    public void setEnablePos(boolean enablePos) {
        SharedUtil.save(KEY_ENABLE_POS, enablePos);
    }

    /**
     * "hard" 硬解码，"soft" 软解码
     */
    public String getVideoPlayerType() {
        // Falls back to the build's videoPlayerType when nothing has been saved.
        return SharedUtil.read(KEY_VIDEO_PLAYER_TYPE, BuildConfig.videoPlayerType);
    }

    public void setVideoPlayerType(String videoPlayerType) {
        SharedUtil.save(KEY_VIDEO_PLAYER_TYPE, videoPlayerType);
    }

    public String getStationColor() {
        return SharedUtil.read(KEY_STATION_COLOR, "white");
    }

    public void setStationColor(String stationColor) {
        SharedUtil.save(KEY_STATION_COLOR, stationColor);
    }

    /**
     * 灯效主题（LampThemeConfig 的 JSON 文本），默认主题 0
     */
    public String getLampTheme() {
        // The default is the text of LampThemeConfig's theme 0, built on each call while nothing
        // is saved.
        return SharedUtil.read(KEY_LAMP_THEME, LampThemeConfig.INSTANCE.getLampThemeColor(0).toString());
    }

    public void setLampTheme(String lampTheme) {
        SharedUtil.save(KEY_LAMP_THEME, lampTheme);
    }

    public ReconnectRule getRestartRule() {
        String json = SharedUtil.read(KEY_RESTART_RULE, "");
        // Empty text gives null; otherwise the stored JSON is decoded into ReconnectRule by
        // GsonUtils.
        return TextUtils.isEmpty(json) ? null : GsonUtils.fromJson(json, ReconnectRule.class);
    }

    public void setRestartRule(ReconnectRule restartRule) {
        // A null rule is passed to SharedUtil as null rather than as JSON text.
        SharedUtil.save(KEY_RESTART_RULE, restartRule == null ? null : GsonUtils.toJson(restartRule));
    }

    /**
     * 上次发给服务器的注册报文，没有时为空对象
     */
    public JSONObject getLastRegister() {
        String json = readFile(getLastRegisterFilePath());
        try {
            // Missing, empty or malformed text all give a new empty object, so the result is never
            // null.
            return TextUtils.isEmpty(json) ? new JSONObject() : new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void setLastRegister(JSONObject lastRegister) {
        // A null argument throws NullPointerException at toString; pass an empty object to record
        // nothing.
        saveFile(getLastRegisterFilePath(), lastRegister.toString());
    }

    /**
     * 上次上报的电池列表，没有时为空数组
     */
    public JSONArray getLastBatteries() {
        String json = readFile(getLastBatteriesFilePath());
        try {
            // Same fallback as getLastRegister: a new empty array, never null.
            return TextUtils.isEmpty(json) ? new JSONArray() : new JSONArray(json);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    //<editor-fold desc="广告资源">
    public String getVideoVersion() {
        // Version texts default to "1" when nothing has been saved; the resource files themselves
        // are not checked.
        return SharedUtil.read(KEY_VIDEO_VERSION, "1");
    }

    public void setVideoVersion(String videoVersion) {
        SharedUtil.save(KEY_VIDEO_VERSION, videoVersion);
    }

    public String getRightImageVersion() {
        return SharedUtil.read(KEY_RIGHT_IMAGE_VERSION, "1");
    }

    public void setRightImageVersion(String rightImageVersion) {
        SharedUtil.save(KEY_RIGHT_IMAGE_VERSION, rightImageVersion);
    }

    public String getBottomImageVersion() {
        return SharedUtil.read(KEY_BOTTOM_IMAGE_VERSION, "1");
    }

    public void setBottomImageVersion(String bottomImageVersion) {
        SharedUtil.save(KEY_BOTTOM_IMAGE_VERSION, bottomImageVersion);
    }

    /**
     * Files sitting directly in the folder, sorted by name; an absent folder gives none.
     */
    private static List<File> listFiles(String folder) {
        // The filter keeps regular files and drops subfolders; listFiles returns null when the
        // folder is missing or cannot be read, handled below.
        File[] files = new File(folder).listFiles(File::isFile);
        if (files == null) {
            return new ArrayList<>();
        }
        List<File> list = new ArrayList<>(Arrays.asList(files));
        // Files are ordered by path comparison, which is case-sensitive on Android, so "B.mp4"
        // sorts before "a.mp4".
        Collections.sort(list);
        return list;
    }

    /**
     * The path of the file named name (any extension) in the resource folder, else in the old data
     * folder, else null.
     */
    private static String findResource(String name) {
        // The resource folder is searched first; the old data folder is used only when nothing
        // there matches.
        for (String folder : new String[]{BaJieGlobal.INSTANCE.getResourcePath(), BaJieGlobal.INSTANCE.getOldDataBasePath()}) {
            String path = findFile(folder, name);
            if (path != null) {
                return path;
            }
        }
        return null;
    }

    private static String findFile(String folder, String name) {
        for (File file : listFiles(folder)) {
            String fileName = file.getName();
            // Only the last extension is removed: "bottom.png" matches "bottom", but
            // "bottom.big.png" does not.
            int dot = fileName.lastIndexOf('.');
            // Because files are sorted, "bottom.jpg" wins over "bottom.png"; whole base names are
            // compared, so "bottom_big" never matches "bottom".
            if ((dot < 0 ? fileName : fileName.substring(0, dot)).equals(name)) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }

    /**
     * 当前的宣传图：资源目录中的 bottom、right、bottom_big、right_big 图片及其版本号
     */
    public ImageResource getImageResource() {
        ImageResource imageResource = new ImageResource();
        // Each path is null when no file with that base name exists in either folder.
        imageResource.setBottomImagePath(findResource("bottom"));
        imageResource.setRightImagePath(findResource("right"));
        imageResource.setBigDeviceBottomImagePath(findResource("bottom_big"));
        imageResource.setBigDeviceRightImagePath(findResource("right_big"));
        imageResource.setBottomImageVersion(getBottomImageVersion());
        imageResource.setRightImageVersion(getRightImageVersion());
        return imageResource;
    }

    /**
     * 当前的视频：资源目录（及旧数据目录）中的 mp4 文件及其版本号
     */
    public VideoResource getVideoResource() {
        VideoResource videoResource = new VideoResource();
        // Resource-folder videos come first, then old-data-folder videos, each group sorted by
        // name; the extension test ignores case, so ".MP4" files are included.
        for (String folder : new String[]{BaJieGlobal.INSTANCE.getResourcePath(), BaJieGlobal.INSTANCE.getOldDataBasePath()}) {
            for (File file : listFiles(folder)) {
                if (file.getName().toLowerCase().endsWith(".mp4")) {
                    videoResource.getVideos().add(file.getAbsolutePath());
                }
            }
        }
        videoResource.setVideosVersion(getVideoVersion());
        return videoResource;
    }

    /**
     * 轮播资源（url 为 bannerPath 中已下载的文件），没有时为空列表
     */
    public ArrayList<BannerResource> getBannerResource() {
        String json = SharedUtil.read(KEY_BANNER_RESOURCE, "");
        // Empty text, or JSON that GsonUtils decodes to null, both end as a new empty list.
        ArrayList<BannerResource> list = TextUtils.isEmpty(json) ? null
                : GsonUtils.fromJson(json, new TypeToken<ArrayList<BannerResource>>() {
                }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void setBannerResource(ArrayList<BannerResource> bannerResource) {
        SharedUtil.save(KEY_BANNER_RESOURCE, GsonUtils.toJson(bannerResource));
    }

    /**
     * 自定义模板广告，没有时为 null
     */
    public AdvertiseInfo getAdvertiseResource() {
        String json = SharedUtil.read(KEY_ADVERTISE_RESOURCE, "");
        // Empty text gives null; otherwise GsonUtils decodes the stored JSON.
        return TextUtils.isEmpty(json) ? null : GsonUtils.fromJson(json, AdvertiseInfo.class);
    }

    public void setAdvertiseResource(AdvertiseInfo advertiseResource) {
        SharedUtil.save(KEY_ADVERTISE_RESOURCE, advertiseResource == null ? null : GsonUtils.toJson(advertiseResource));
    }

    public AdvertisePlayMode getAdvertisePlayMode() {
        // The play mode is kept by SharedPreferencesUtils, not under any key of this class.
        return SharedPreferencesUtils.Companion.get().getAdvertisePlayMode();
    }

    public void setAdvertisePlayMode(AdvertisePlayMode advertisePlayMode) {
        SharedPreferencesUtils.Companion.get().setAdvertisePlayMode(advertisePlayMode);
    }
    //</editor-fold>
}
