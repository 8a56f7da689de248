/*
 * Stand-in for PAX NeptuneLite (com.pax.neptunelite.api.NeptuneLiteUser), the entry to the PAX
 * terminal's device layer (DAL). Not served by any registry. Off a PAX terminal there is no DAL
 * service to bind, so getDal answers null, as the callers already handle (no navigation-key or
 * install call is made). Only the members the project calls are here.
 */
package com.pax.neptunelite.api;

import android.content.Context;
import android.util.Log;

import com.pax.dal.IDAL;

public class NeptuneLiteUser {

    private static final NeptuneLiteUser INSTANCE = new NeptuneLiteUser();

    private NeptuneLiteUser() {
    }

    public static NeptuneLiteUser getInstance() {
        return INSTANCE;
    }

    /**
     * @return the terminal's DAL, or null when no PAX device service is present (always here)
     */
    public IDAL getDal(Context context) {
        Log.w("NeptuneLiteUser", "getDal: no PAX device service on this machine");
        return null;
    }
}
