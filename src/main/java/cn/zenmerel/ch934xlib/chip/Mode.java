/*
 * Names the chip's working modes, each pairing a label with the byte value stored for that mode;
 * toString shows only the label.
 */
package cn.zenmerel.ch934xlib.chip;

/**
 * 工作模式及其槽值
 */
public enum Mode {
    /**
     * Byte values do not follow declaration order (NORMAL 0, HARDFLOW 3, GPIO 2), so use getValue
     * rather than ordinal.
     */
    NORMAL("normal", (byte) 0),
    HARDFLOW("hardFlow", (byte) 3),
    GPIO("gpio", (byte) 2);
    //描述
    private String des;
    //工作模式槽值
    private byte value;

    Mode(String des, byte value) {
        this.des = des;
        this.value = value;
    }

    public String getDes() {
        return des;
    }

    public byte getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "Mode{" +
                "des='" + des + '\'' +
                '}';
    }
}
