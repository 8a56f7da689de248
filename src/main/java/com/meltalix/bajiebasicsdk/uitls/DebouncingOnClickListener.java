/*
 * Click listener that passes a click to doClick only when at least 500 ms of uptime have passed
 * since the last click it accepted; onClick is final, so subclasses cannot skip the check.
 */
package com.meltalix.bajiebasicsdk.uitls;

import android.os.SystemClock;
import android.view.View;

/**
 * 防抖点击监听：距上次生效的点击不足 {@link #INTERVAL_MS} 毫秒的点击被丢弃。
 */
public abstract class DebouncingOnClickListener implements View.OnClickListener {

    private static final long INTERVAL_MS = 500;

    /**
     * Starting at -500 lets the first click through even when uptime is under 500 ms. Clicks at
     * 1000, 1300 and 1600 fire, drop and fire, because only accepted clicks update this value.
     */
    private long lastClickTime = -INTERVAL_MS;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        doClick(v);
    }

    public abstract void doClick(View v);
}
