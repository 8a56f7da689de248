package com.meltalix.bajiepowersdk.json;

/**
 * 一个槽位的充电宝信息（主板 10 字节结构），字段名与协议 JSON 的 B1..B10 相同，值均为字符串
 */
public class Battery {
    private String B1; // 第 1..5 字节，十六进制字符串
    private String B2; // 第 0 字节
    private String B3; // 第 6 字节
    private String B4; // 第 8 字节 bit7
    private String B5; // 第 8 字节 bit6
    private String B6; // 第 7 字节
    private String B7; // 第 9 字节
    private String B8; // 第 8 字节 bit5..4
    private String B9; // 第 8 字节 bit3..2
    private String B10; // 第 8 字节 bit1..0

    public String getB1() {
        return B1;
    }

    public void setB1(String b1) {
        this.B1 = b1;
    }

    public String getB2() {
        return B2;
    }

    public void setB2(String b2) {
        this.B2 = b2;
    }

    public String getB3() {
        return B3;
    }

    public void setB3(String b3) {
        this.B3 = b3;
    }

    public String getB4() {
        return B4;
    }

    public void setB4(String b4) {
        this.B4 = b4;
    }

    public String getB5() {
        return B5;
    }

    public void setB5(String b5) {
        this.B5 = b5;
    }

    public String getB6() {
        return B6;
    }

    public void setB6(String b6) {
        this.B6 = b6;
    }

    public String getB7() {
        return B7;
    }

    public void setB7(String b7) {
        this.B7 = b7;
    }

    public String getB8() {
        return B8;
    }

    public void setB8(String b8) {
        this.B8 = b8;
    }

    public String getB9() {
        return B9;
    }

    public void setB9(String b9) {
        this.B9 = b9;
    }

    public String getB10() {
        return B10;
    }

    public void setB10(String b10) {
        this.B10 = b10;
    }
}
