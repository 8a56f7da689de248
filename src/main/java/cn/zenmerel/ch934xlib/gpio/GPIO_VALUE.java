/*
 * Pairs each GPIO level with the byte getValue returns, for use as a register bit.
 */
package cn.zenmerel.ch934xlib.gpio;

/**
 * GPIO电平及其寄存器位值：低 0，高 1
 */
public enum GPIO_VALUE {
    LOW((byte) 0),
    HIGH((byte) 1);

    private final byte value;

    GPIO_VALUE(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }
}
