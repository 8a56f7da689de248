/*
 * Stand-in for the PAX system-control interface (com.pax.dal.ISys), not served by any registry.
 * Only the members the project calls.
 */
package com.pax.dal;

import com.pax.dal.entity.ENavigationKey;

public interface ISys {

    void enableNavigationKey(ENavigationKey key, boolean enable);

    /**
     * @return a positive value when the terminal installed the apk
     */
    int installApp(String apkPath);
}
