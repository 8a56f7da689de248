/*
 * Holds one timed layout for DynamicLayoutPlayer: a daily start and end time as text, and a list
 * of Screen regions, each with a position, a size, a measure mode and a list of media Resources.
 * The player picks the model whose window contains the current time, reads measureMode to treat
 * offsets and sizes as pixels (1) or display fractions (2), and copies each Resource into a
 * PlayerResource. None of the setters validate their input.
 */
package com.meltalix.bajiepower.player;

import java.util.List;

/**
 * 动态布局播放组件数据模型
 */
public class DynamicLayoutPlayerModel {

    /**
     * 结束播放时间 HH:mm
     */
    private String endTime;

    /**
     * One player region per entry; a null list makes the player add no views.
     */
    private List<Screen> screens;

    /**
     * 开始播放时间 HH:mm
     */
    private String startTime;

    /**
     * The player appends this and the start time to the current date and parses them; a value that
     * fails to parse skips the whole model.
     */
    public String getEndTime() {
        return endTime;
    }

    public List<Screen> getScreens() {
        return screens;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setScreens(List<Screen> screens) {
        this.screens = screens;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Offsets and sizes share one unit chosen by measureMode, e.g. mode 2 with width 0.5 spans
     * half the display width; indexZ is stored and printed but not read by the player.
     */
    public static class Screen {
        //屏幕高度
        private double height;

        //屏幕层级
        private int indexZ;

        //测量模式 1:非百分比 2:百分比
        private int measureMode;

        //偏移左侧距离
        private double offsetLeft;

        //偏移顶部距离
        private double offsetTop;

        //播放窗口下属资源列表
        private List<Resource> resources;
        //屏幕宽度
        private double width;

        public double getHeight() {
            return height;
        }

        public int getIndexZ() {
            return indexZ;
        }

        public int getMeasureMode() {
            return measureMode;
        }

        public double getOffsetLeft() {
            return offsetLeft;
        }

        public double getOffsetTop() {
            return offsetTop;
        }

        public List<Resource> getResources() {
            return resources;
        }

        public double getWidth() {
            return width;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public void setIndexZ(int indexZ) {
            this.indexZ = indexZ;
        }

        public void setMeasureMode(int measureMode) {
            this.measureMode = measureMode;
        }

        public void setOffsetLeft(double offsetLeft) {
            this.offsetLeft = offsetLeft;
        }

        public void setOffsetTop(double offsetTop) {
            this.offsetTop = offsetTop;
        }

        public void setResources(List<Resource> resources) {
            this.resources = resources;
        }

        public void setWidth(double width) {
            this.width = width;
        }

        /**
         * Printed by the player while building views; resources appear via Resource's inherited
         * toString, since Resource does not override it.
         */
        @Override
        public String toString() {
            return "Screen{" +
                    "offsetTop=" + offsetTop +
                    ", offsetLeft=" + offsetLeft +
                    ", width=" + width +
                    ", height=" + height +
                    ", measureMode=" + measureMode +
                    ", indexZ=" + indexZ +
                    ", resources=" + resources +
                    '}';
        }

        public static class Resource {
            /**
             * 时长
             */
            private int duration;
            /**
             * 类型（视频/图片）
             */
            private String type;
            /**
             * 媒体文件URL
             */
            private String url;

            public int getDuration() {
                return duration;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            /**
             * Each setter returns this so calls can be chained, as in new
             * Resource().setUrl(u).setType(t).setDuration(d).
             */
            public Resource setDuration(int duration) {
                this.duration = duration;
                return this;
            }

            public Resource setType(String type) {
                this.type = type;
                return this;
            }

            public Resource setUrl(String url) {
                this.url = url;
                return this;
            }
        }
    }
}
