/*
 * Replacement for XXPermissions' callback (com.hjq.permissions.OnPermissionCallback), not served by
 * any registry. Only the members the project implements.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * @param permissions the permissions that are granted
     * @param allGranted  true when every requested permission is granted
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * @param permissions   the permissions that are still denied
     * @param doNotAskAgain true when the system will no longer show the request for one of them
     */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
