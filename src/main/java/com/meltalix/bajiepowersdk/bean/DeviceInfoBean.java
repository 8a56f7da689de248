/*
 * Carries a set of String values, each stored and returned unchanged through its own getter and
 * setter, with no parsing, defaults or checks between them.
 */
package com.meltalix.bajiepowersdk.bean;

/**
 * Every field is a String, including version, volume and code. Any numeric use means parsing on
 * the caller's side, where Integer.parseInt throws NumberFormatException on null or non-numeric
 * text. All fields start null.
 */
public class DeviceInfoBean {


    private String version;
    private String volume;
    private String movie;
    private String screen_type;
    private String pos_connect_type;
    private String code;
    private String apk;
    private String patch;
    private String video_Code;
    private String img3;
    private String img2;
    /**
     * img1, img2 and img3 and the three img_Code fields are six independent values. Setting img1
     * does not set img1_Code, and the reverse holds too.
     */
    private String img1;
    private String img1_Code;
    private String img2_Code;
    private String img3_Code;
    private String nettype;

    /**
     * Set and read like the other fields and unrelated to code. No setter here derives one field
     * from another.
     */
    private String msg;

    public String getApk() {
        return apk;
    }

    public String getCode() {
        return code;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg1_Code() {
        return img1_Code;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg2_Code() {
        return img2_Code;
    }

    public String getImg3() {
        return img3;
    }

    public String getImg3_Code() {
        return img3_Code;
    }

    public String getMovie() {
        return movie;
    }

    public String getMsg() {
        return msg;
    }

    public String getNettype() {
        return nettype;
    }

    public String getPatch() {
        return patch;
    }

    public String getPos_connect_type() {
        return pos_connect_type;
    }

    public String getScreen_type() {
        return screen_type;
    }

    public String getVersion() {
        return version;
    }

    public String getVideo_Code() {
        return video_Code;
    }

    public String getVolume() {
        return volume;
    }

    public void setApk(String apk) {
        this.apk = apk;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public void setImg1_Code(String img1_Code) {
        this.img1_Code = img1_Code;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public void setImg2_Code(String img2_Code) {
        this.img2_Code = img2_Code;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public void setImg3_Code(String img3_Code) {
        this.img3_Code = img3_Code;
    }

    public void setMovie(String movie) {
        this.movie = movie;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNettype(String nettype) {
        this.nettype = nettype;
    }

    public void setPatch(String patch) {
        this.patch = patch;
    }

    public void setPos_connect_type(String pos_connect_type) {
        this.pos_connect_type = pos_connect_type;
    }

    public void setScreen_type(String screen_type) {
        this.screen_type = screen_type;
    }

    /**
     * Stores the text as given. No setter rejects null or blank input.
     */
    public void setVersion(String version) {
        this.version = version;
    }

    public void setVideo_Code(String video_Code) {
        this.video_Code = video_Code;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
