/*
 * Pairs each GPIO direction with the byte getValue returns, for use as a register bit.
 */
package cn.zenmerel.ch934xlib.gpio;

/**
 * GPIO方向及其寄存器位值：输入 0，输出 1
 */
public enum GPIO_DIR {
    IN((byte) 0),
    OUT((byte) 1);

    private final byte value;

    GPIO_DIR(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }
}
