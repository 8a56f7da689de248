/*
 * Lists the supported USB chips, each holding the vendor ID, product ID and label that
 * ChipValidUtil compares with an attached device's IDs. There is a single constant, CH934X, with
 * vendor 0x1A86 and product 0xE018.
 */
package cn.zenmerel.ch934xlib.chip;

/**
 * 支持的芯片
 */
public enum ChipType {

    /**
     * 934x
     */
    CH934X(0x1A86, 0xE018, "CH934X");


    //芯片VID
    int vid;
    //芯片PID
    int pid;
    //芯片描述
    String description;

    ChipType(int vid, int pid, String description) {
        this.vid = vid;
        this.pid = pid;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public int getPid() {
        return pid;
    }

    public int getVid() {
        return vid;
    }

    @Override
    public String toString() {
        return "ChipType{" +
                "vid=" + vid +
                ", pid=" + pid +
                ", description='" + description + '\'' +
                '}';
    }
}
