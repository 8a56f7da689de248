/*
 * Stand-in for com.android.xhapimanager.XHApiManager, the vendor system service of the ZK-R /
 * rockchip station boards (watchdog, reboot, scheduled power off/on, APN table, silent install).
 * Not served by any registry. This machine has no such service, so every call is answered the
 * way a board without it would answer: nothing is done, the call is logged and reports false.
 * Only the members the project calls are here.
 */
package com.android.xhapimanager;

import android.util.Log;

public class XHApiManager {

    private static final String TAG = "XHApiManager";

    private boolean unavailable(String call) {
        Log.w(TAG, call + ": vendor system service not present, nothing done");
        // also on standard output, where the start shows what the vendor service was asked
        System.out.println(TAG + " " + call + ": vendor system service not present, nothing done");
        return false;
    }

    public boolean XHWatchDogEnable(boolean enable) {
        return unavailable("XHWatchDogEnable(" + enable + ")");
    }

    public boolean XHReboot() {
        return unavailable("XHReboot");
    }

    /**
     * @param powerOffTime yyyy-MM-dd-HH-mm, empty to cancel
     * @param powerOnTime  yyyy-MM-dd-HH-mm, empty to cancel
     */
    public boolean XHSetPowerOffOnTime(String powerOffTime, String powerOnTime, boolean enable) {
        return unavailable("XHSetPowerOffOnTime(" + powerOffTime + ", " + powerOnTime + ", " + enable + ")");
    }

    public boolean XHDelApn(String name) {
        return unavailable("XHDelApn(" + name + ")");
    }

    public boolean XHAddApn(String name, String apn, String type, String proxy, String port,
                            String user, String password, String mcc, String mnc, String numeric,
                            String server, String mmsc, String authType) {
        return unavailable("XHAddApn(" + name + ", " + apn + ", " + numeric + ")");
    }

    public boolean XHInstallOnBackground(String apkPath, String packageOrVendor) {
        return unavailable("XHInstallOnBackground(" + apkPath + ", " + packageOrVendor + ")");
    }
}
