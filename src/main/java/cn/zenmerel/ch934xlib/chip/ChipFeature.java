/*
 * Carries the chip capabilities that ChipInitUtil.getChipFeature decodes: how many serial ports
 * the chip has and whether it supports nine-line mode.
 */
package cn.zenmerel.ch934xlib.chip;

/**
 *芯片特征
 */
public class ChipFeature {

    //串口数量
    private int serialCount;
    //是否支持9线
    private boolean supportMode9Line;



    /**
     * Taken from the low six bits of the feature byte, so it ranges from 0 to 63.
     */
    public int getSerialCount() {
        return serialCount;
    }

    public boolean isSupportMode9Line() {
        return supportMode9Line;
    }


    public void setSerialCount(int serialCount) {
        this.serialCount = serialCount;
    }

    public void setSupportMode9Line(boolean supportMode9Line) {
        this.supportMode9Line = supportMode9Line;
    }

}
