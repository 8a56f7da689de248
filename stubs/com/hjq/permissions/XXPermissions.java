/*
 * Replacement for XXPermissions (com.hjq.permissions.XXPermissions), not served by any registry.
 * Built on Android's own permission calls: runtime permissions through the activity's permission
 * dialog (a headless fragment receives the answer), WRITE_SETTINGS and MANAGE_EXTERNAL_STORAGE
 * through their system settings pages. Only the members the project calls are here.
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests go through a headless RequestFragment that is added to the activity. That fragment asks
 * for the runtime permissions first, then opens one settings page for each special permission, and
 * finally reports the result to the callback. In this stub, with accepts only a FragmentActivity,
 * unlike XXPermissions, whose with also accepts any Context or a Fragment.
 */
public final class XXPermissions {

    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(FragmentActivity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(List<String> permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    /**
     * Asks for what is not granted yet, then calls onGranted with the granted permissions (if any)
     * and onDenied with the denied ones (if any).
     */
    public void request(OnPermissionCallback callback) {
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    static boolean isSpecial(String permission) {
        return Manifest.permission.WRITE_SETTINGS.equals(permission)
                || Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission);
    }

    static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.WRITE_SETTINGS.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context);
        }
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            // The permission exists from Android 11 on; before that storage follows the
            // READ/WRITE_EXTERNAL_STORAGE permissions alone.
            // (the app-op that Environment.isExternalStorageManager() reads, asked for this package)
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                    || context.getSystemService(AppOpsManager.class).unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context.getPackageName())
                    == AppOpsManager.MODE_ALLOWED;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    static Intent settingsIntent(Context context, String permission) {
        String action = Manifest.permission.WRITE_SETTINGS.equals(permission)
                ? Settings.ACTION_MANAGE_WRITE_SETTINGS
                : Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
        return new Intent(action, Uri.parse("package:" + context.getPackageName()));
    }

    /**
     * Headless fragment that carries one request: first the runtime dialog, then one settings page
     * per special permission, then the answer.
     */
    public static class RequestFragment extends Fragment {

        private static final int RUNTIME_REQUEST = 1024;
        private static final int SETTINGS_REQUEST = 1025;

        List<String> permissions;
        OnPermissionCallback callback;
        private final List<String> pendingSpecial = new ArrayList<>();
        private boolean askedRuntime;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated by the system after the request was lost: nothing to answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            List<String> runtime = new ArrayList<>();
            for (String permission : permissions) {
                if (isGranted(requireContext(), permission)) {
                    continue;
                }
                if (isSpecial(permission)) {
                    pendingSpecial.add(permission);
                } else {
                    runtime.add(permission);
                }
            }
            if (runtime.isEmpty()) {
                nextSpecial();
            } else {
                askedRuntime = true;
                requestPermissions(runtime.toArray(new String[0]), RUNTIME_REQUEST);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode == RUNTIME_REQUEST) {
                nextSpecial();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == SETTINGS_REQUEST) {
                nextSpecial();
            }
        }

        private void nextSpecial() {
            if (!pendingSpecial.isEmpty()) {
                String permission = pendingSpecial.remove(0);
                try {
                    startActivityForResult(settingsIntent(requireContext(), permission), SETTINGS_REQUEST);
                    return;
                } catch (Exception e) {
                    // No settings page for it on this device: it stays denied.
                    nextSpecial();
                    return;
                }
            }
            answer();
        }

        private void answer() {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean doNotAskAgain = false;
            for (String permission : permissions) {
                if (isGranted(requireContext(), permission)) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    if (askedRuntime && !isSpecial(permission)
                            && !shouldShowRequestPermissionRationale(permission)) {
                        doNotAskAgain = true;
                    }
                }
            }
            OnPermissionCallback answerTo = callback;
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) {
                answerTo.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                answerTo.onDenied(denied, doNotAskAgain);
            }
        }
    }
}
