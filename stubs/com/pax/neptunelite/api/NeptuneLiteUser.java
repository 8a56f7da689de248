/*
 * Stand-in for PAX NeptuneLite (com.pax.neptunelite.api.NeptuneLiteUser), the entry to the PAX
 * terminal's device layer (DAL). Not served by any registry. On a device whose maker is PAX the
 * DAL is there: its system part logs each navigation-key switch and, asked to install an apk,
 * reads the file and answers 1 when it is an apk (a zip holding AndroidManifest.xml), -1
 * otherwise; this machine installs nothing. On other devices there is no DAL service to bind, so
 * getDal answers null, as the callers already handle. Only the members the project calls are here.
 */
package com.pax.neptunelite.api;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.pax.dal.IDAL;
import com.pax.dal.ISys;
import com.pax.dal.entity.ENavigationKey;

import java.io.IOException;
import java.util.zip.ZipFile;

public class NeptuneLiteUser {

    private static final String TAG = "NeptuneLiteUser";
    private static final NeptuneLiteUser INSTANCE = new NeptuneLiteUser();

    private static final ISys SYS = new ISys() {
        @Override
        public void enableNavigationKey(ENavigationKey key, boolean enable) {
            Log.i(TAG, "navigation key " + key + (enable ? " enabled" : " disabled"));
        }

        @Override
        public int installApp(String apkPath) {
            try (ZipFile apk = new ZipFile(apkPath)) {
                int result = apk.getEntry("AndroidManifest.xml") != null ? 1 : -1;
                Log.i(TAG, "installApp " + apkPath + ": " + result);
                return result;
            } catch (IOException e) {
                Log.w(TAG, "installApp " + apkPath + ": " + e);
                return -1;
            }
        }
    };

    private NeptuneLiteUser() {
    }

    public static NeptuneLiteUser getInstance() {
        return INSTANCE;
    }

    /**
     * @return the terminal's DAL, or null when the device is not a PAX terminal
     */
    public IDAL getDal(Context context) {
        if (!"PAX".equals(Build.MANUFACTURER)) {
            Log.w(TAG, "getDal: no PAX device service on this machine");
            return null;
        }
        return () -> SYS;
    }
}
