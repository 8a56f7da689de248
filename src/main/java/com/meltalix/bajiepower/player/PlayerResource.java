/*
 * Immutable holder for one playback item, with all fields final and set once; the one-argument
 * constructor gives duration 0 and a null type.
 */
package com.meltalix.bajiepower.player;

/**
 * 播放资源：地址、图片显示时长（毫秒）和类型（"video" 或图片；为空时按文件名判断）
 */
public class PlayerResource {
    private final String url;
    private final int duration;
    private final String type;

    public PlayerResource(String url) {
        this(url, 0, null);
    }

    public PlayerResource(String url, int duration, String type) {
        this.url = url;
        this.duration = duration;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public int getDuration() {
        return duration;
    }

    public String getType() {
        return type;
    }
}
