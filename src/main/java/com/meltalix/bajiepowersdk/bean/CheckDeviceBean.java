/*
 * Holds one record of values as plain mutable fields, each with its own getter and setter:
 * top-level amounts and text, plus three nested records reached through the PriceStrategy,
 * Currency and Batcab accessors. No method here computes, checks or converts anything. A getter
 * returns exactly what was last set, and a setter overwrites the field, so values stay as the
 * caller supplied them. Instances share no state, need no call order and have no synchronization.
 */
package com.meltalix.bajiepowersdk.bean;

/**
 * A new instance has every reference field null and the two int fields at 0. Before unboxing a
 * Double or Integer from a getter, or calling through a nested-object getter, a caller must check
 * for null, because unboxing a null Double or Integer throws NullPointerException.
 */
public class CheckDeviceBean {


    /**
     * This object is replaced only as a whole, through setPriceStrategy. getPriceStrategy hands
     * back this same reference, so changing its fields changes what this bean holds.
     */
    private PriceStrategy priceStrategy;

    /**
     * Stored apart from currencyName, currencyFee, currencyNum and currencyDecimalPlaces. Setting
     * this object does not update those fields, and setting them does not touch this object or its
     * pFee or pName.
     */
    private Currency currency;

    /**
     * This and the other Double fields are boxed, so each can be null for "not set", where a
     * primitive double would read 0.0. For example, getMyyue() + 1 throws NullPointerException on
     * a fresh bean instead of giving 1.0.
     */
    private Double myyue;
    private Double yajin;
    private Double jifei;
    /**
     * A boxed Integer, so null is a state apart from every number. Comparing two such values with
     * == compares references and only matches reliably inside the small cached range, so equals or
     * intValue() gives a dependable comparison.
     */
    private Integer yajintype;
    private Double fee;
    /**
     * Held apart from fee and from Currency.pFee. Nothing here keeps the three equal or derives
     * one from another.
     */
    private Double currencyFee;
    private Double fengding;
    private Double jine;
    /**
     * paySM_Key and pay_SM are two independent Strings with separate accessors, and neither is
     * derived from the other.
     */
    private String paySM_Key;
    private String pay_SM;
    private String shopName;
    /**
     * A primitive int, so it reads 0 until set and can never be null, which means a stored 0 looks
     * the same as "never set". Passing a null Integer to setCurrencyNum throws on unboxing before
     * the setter runs.
     */
    private int currencyNum;
    private String currencyName;
    /**
     * Also a primitive int that defaults to 0. No method here rounds fee, currencyFee or any other
     * amount with it; it is only stored and returned.
     */
    private int currencyDecimalPlaces;
    private Integer nayaxCode;
    /**
     * A String returned exactly as set, with no format or length check.
     */
    private String outTradeNo;
    private String agentName;
    private Double jifeiDanwei;
    /**
     * Like priceStrategy, this is one shared reference: getBatcab returns the stored object
     * itself, not a copy, and it stays null until setBatcab is called.
     */
    private Batcab batcab;


    public String getAgentName() {
        return agentName;
    }

    /**
     * Returns null on a fresh bean, so chained calls such as getBatcab().getPId() throw
     * NullPointerException until a Batcab has been set.
     */
    public Batcab getBatcab() {
        return batcab;
    }

    public Currency getCurrency() {
        return currency;
    }

    /**
     * Returns 0 both when never set and when set to 0, because the field is a primitive int.
     */
    public int getCurrencyDecimalPlaces() {
        return currencyDecimalPlaces;
    }

    public Double getCurrencyFee() {
        return currencyFee;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public int getCurrencyNum() {
        return currencyNum;
    }

    public Double getFee() {
        return fee;
    }

    public Double getFengding() {
        return fengding;
    }

    public Double getJifei() {
        return jifei;
    }

    public Double getJifeiDanwei() {
        return jifeiDanwei;
    }

    public Double getJine() {
        return jine;
    }

    public Double getMyyue() {
        return myyue;
    }

    public Integer getNayaxCode() {
        return nayaxCode;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPaySM_Key() {
        return paySM_Key;
    }

    public String getPay_SM() {
        return pay_SM;
    }

    public PriceStrategy getPriceStrategy() {
        return priceStrategy;
    }

    public String getShopName() {
        return shopName;
    }

    public Double getYajin() {
        return yajin;
    }

    public Integer getYajintype() {
        return yajintype;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setBatcab(Batcab batcab) {
        this.batcab = batcab;
    }

    /**
     * Replaces only the reference. Passing null clears it and leaves currencyName, currencyFee,
     * currencyNum and currencyDecimalPlaces as they were.
     */
    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setCurrencyDecimalPlaces(int currencyDecimalPlaces) {
        this.currencyDecimalPlaces = currencyDecimalPlaces;
    }

    public void setCurrencyFee(Double currencyFee) {
        this.currencyFee = currencyFee;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    /**
     * Takes a primitive int. An Integer argument is unboxed at the call site, so a null Integer
     * throws there.
     */
    public void setCurrencyNum(int currencyNum) {
        this.currencyNum = currencyNum;
    }

    /**
     * Stores the Double as given, null included. No rounding, sign or range check is applied.
     */
    public void setFee(Double fee) {
        this.fee = fee;
    }

    public void setFengding(Double fengding) {
        this.fengding = fengding;
    }

    public void setJifei(Double jifei) {
        this.jifei = jifei;
    }

    public void setJifeiDanwei(Double jifeiDanwei) {
        this.jifeiDanwei = jifeiDanwei;
    }

    public void setJine(Double jine) {
        this.jine = jine;
    }

    public void setMyyue(Double myyue) {
        this.myyue = myyue;
    }

    public void setNayaxCode(Integer nayaxCode) {
        this.nayaxCode = nayaxCode;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPaySM_Key(String paySM_Key) {
        this.paySM_Key = paySM_Key;
    }

    public void setPay_SM(String pay_SM) {
        this.pay_SM = pay_SM;
    }

    public void setPriceStrategy(PriceStrategy priceStrategy) {
        this.priceStrategy = priceStrategy;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setYajin(Double yajin) {
        this.yajin = yajin;
    }

    public void setYajintype(Integer yajintype) {
        this.yajintype = yajintype;
    }

    /**
     * A static nested class, so it can be created with new CheckDeviceBean.PriceStrategy() without
     * an outer bean. It keeps no link back to the bean that stores it.
     */
    public static class PriceStrategy {

        private Integer pId;
        private String pName;
        private Double pPrice;
        private Double pDepositAmount;
        private Integer pOvertimeDay;
        private String pPtid;
        private Integer pAutoRefund;
        /**
         * A boxed Boolean with three states: null, true and false. Using it directly in an if
         * condition unboxes it and throws when it is null.
         */
        private Boolean pIsdeposit;
        private Double pOvertimeAmount;
        private Double pDayAmount;
        private String pEndid;
        private String pAddid;
        private String pSfid;
        private String pAuditid;
        private String pDpid;
        /**
         * Kept as raw text; no method parses it as a date or time.
         */
        private String pAddtime;
        private String pCsid;
        private String pQyid;
        private Integer pUserType;
        private String pUserGroup;
        private Integer pType;
        /**
         * puserGroup and pUserGroup differ only in letter case and are separate fields.
         * setPUserGroup writes only pUserGroup and setPuserGroup writes only puserGroup, so a
         * value stored through one pair of accessors is not seen through the other.
         */
        private String puserGroup;
        /**
         * pFreeuseMinute and pPriceMinute are boxed Integers returned as set. No conversion to
         * other units is done here.
         */
        private Integer pFreeuseMinute;
        private Integer pPriceMinute;
        private String pYwid;
        private Integer pPriority;
        private Integer pStatus;

        public String getPAddid() {
            return pAddid;
        }

        public String getPAddtime() {
            return pAddtime;
        }

        public String getPAuditid() {
            return pAuditid;
        }

        public Integer getPAutoRefund() {
            return pAutoRefund;
        }

        public String getPCsid() {
            return pCsid;
        }

        public Double getPDayAmount() {
            return pDayAmount;
        }

        public Double getPDepositAmount() {
            return pDepositAmount;
        }

        public String getPDpid() {
            return pDpid;
        }

        public String getPEndid() {
            return pEndid;
        }

        public Integer getPFreeuseMinute() {
            return pFreeuseMinute;
        }

        public Integer getPId() {
            return pId;
        }

        public Boolean getPIsdeposit() {
            return pIsdeposit;
        }

        public String getPName() {
            return pName;
        }

        public Double getPOvertimeAmount() {
            return pOvertimeAmount;
        }

        public Integer getPOvertimeDay() {
            return pOvertimeDay;
        }

        public Double getPPrice() {
            return pPrice;
        }

        public Integer getPPriceMinute() {
            return pPriceMinute;
        }

        public Integer getPPriority() {
            return pPriority;
        }

        public String getPPtid() {
            return pPtid;
        }

        public String getPQyid() {
            return pQyid;
        }

        public String getPSfid() {
            return pSfid;
        }

        public Integer getPStatus() {
            return pStatus;
        }

        public Integer getPType() {
            return pType;
        }

        /**
         * Reads pUserGroup only; getPuserGroup reads the separate puserGroup field.
         */
        public String getPUserGroup() {
            return pUserGroup;
        }

        public Integer getPUserType() {
            return pUserType;
        }

        public String getPYwid() {
            return pYwid;
        }

        /**
         * Returns null when only setPUserGroup was called, since that setter writes the other
         * field.
         */
        public String getPuserGroup() {
            return puserGroup;
        }

        public void setPAddid(String pAddid) {
            this.pAddid = pAddid;
        }

        public void setPAddtime(String pAddtime) {
            this.pAddtime = pAddtime;
        }

        public void setPAuditid(String pAuditid) {
            this.pAuditid = pAuditid;
        }

        public void setPAutoRefund(Integer pAutoRefund) {
            this.pAutoRefund = pAutoRefund;
        }

        public void setPCsid(String pCsid) {
            this.pCsid = pCsid;
        }

        public void setPDayAmount(Double pDayAmount) {
            this.pDayAmount = pDayAmount;
        }

        public void setPDepositAmount(Double pDepositAmount) {
            this.pDepositAmount = pDepositAmount;
        }

        public void setPDpid(String pDpid) {
            this.pDpid = pDpid;
        }

        public void setPEndid(String pEndid) {
            this.pEndid = pEndid;
        }

        public void setPFreeuseMinute(Integer pFreeuseMinute) {
            this.pFreeuseMinute = pFreeuseMinute;
        }

        public void setPId(Integer pId) {
            this.pId = pId;
        }

        public void setPIsdeposit(Boolean pIsdeposit) {
            this.pIsdeposit = pIsdeposit;
        }

        public void setPName(String pName) {
            this.pName = pName;
        }

        public void setPOvertimeAmount(Double pOvertimeAmount) {
            this.pOvertimeAmount = pOvertimeAmount;
        }

        public void setPOvertimeDay(Integer pOvertimeDay) {
            this.pOvertimeDay = pOvertimeDay;
        }

        public void setPPrice(Double pPrice) {
            this.pPrice = pPrice;
        }

        public void setPPriceMinute(Integer pPriceMinute) {
            this.pPriceMinute = pPriceMinute;
        }

        public void setPPriority(Integer pPriority) {
            this.pPriority = pPriority;
        }

        public void setPPtid(String pPtid) {
            this.pPtid = pPtid;
        }

        public void setPQyid(String pQyid) {
            this.pQyid = pQyid;
        }

        public void setPSfid(String pSfid) {
            this.pSfid = pSfid;
        }

        public void setPStatus(Integer pStatus) {
            this.pStatus = pStatus;
        }

        public void setPType(Integer pType) {
            this.pType = pType;
        }

        public void setPUserGroup(String pUserGroup) {
            this.pUserGroup = pUserGroup;
        }

        public void setPUserType(Integer pUserType) {
            this.pUserType = pUserType;
        }

        public void setPYwid(String pYwid) {
            this.pYwid = pYwid;
        }

        public void setPuserGroup(String puserGroup) {
            this.puserGroup = puserGroup;
        }
    }

    /**
     * A static nested class in which every field has a twin whose name differs only in letter
     * case, such as pId and pid, pBatteryid and pbatteryid, pState and pstate. Each twin has its
     * own getter and setter, and nothing copies values between them, so readers must use the same
     * accessor set the writer used.
     */
    public static class Batcab {
        /**
         * pId here and pid below are independent. setPId leaves getPid unchanged, and setPid
         * leaves getPId unchanged.
         */
        private Integer pId;
        private Integer pid;
        private String pBatteryid;
        /**
         * pLogtime and plogtime are both unparsed Strings and are independent of each other.
         */
        private String pLogtime;
        private String plogtime;
        private Integer pState;
        /**
         * pSalePrice and pPurchasePrice are boxed Doubles that may be null, and no method relates
         * one to the other.
         */
        private Double pSalePrice;
        private String pCabinetid;
        private Integer pCanSaleTotal;
        private Integer pInvTotal;
        private Double pPurchasePrice;
        private Integer pFaultType;
        private Integer pKakou;
        private Integer pErrid;
        private Integer pBatfailTime;
        private String pIsGuard;
        private String pFaultCause;
        private Integer pDianliang;
        private Integer pNum;
        /**
         * From here down are the lower-case twins of the fields above. They are separate storage,
         * not aliases.
         */
        private String pbatteryid;
        private Integer pstate;
        private Double psalePrice;
        private String pcabinetid;
        private Integer pcanSaleTotal;
        private Integer pinvTotal;
        private Double ppurchasePrice;
        private Integer pfaultType;
        private String pisGuard;
        private String pfaultCause;
        private Integer pbatfailTime;
        private Integer perrid;
        private Integer pnum;
        private Integer pkakou;
        private Integer pdianliang;

        public Integer getPBatfailTime() {
            return pBatfailTime;
        }

        public String getPBatteryid() {
            return pBatteryid;
        }

        public String getPCabinetid() {
            return pCabinetid;
        }

        public Integer getPCanSaleTotal() {
            return pCanSaleTotal;
        }

        public Integer getPDianliang() {
            return pDianliang;
        }

        public Integer getPErrid() {
            return pErrid;
        }

        public String getPFaultCause() {
            return pFaultCause;
        }

        public Integer getPFaultType() {
            return pFaultType;
        }

        /**
         * Reads pId only. A value stored with setPid is returned by getPid, not by this getter.
         */
        public Integer getPId() {
            return pId;
        }

        public Integer getPInvTotal() {
            return pInvTotal;
        }

        public String getPIsGuard() {
            return pIsGuard;
        }

        public Integer getPKakou() {
            return pKakou;
        }

        public String getPLogtime() {
            return pLogtime;
        }

        public Integer getPNum() {
            return pNum;
        }

        public Double getPPurchasePrice() {
            return pPurchasePrice;
        }

        public Double getPSalePrice() {
            return pSalePrice;
        }

        public Integer getPState() {
            return pState;
        }

        public Integer getPbatfailTime() {
            return pbatfailTime;
        }

        public String getPbatteryid() {
            return pbatteryid;
        }

        public String getPcabinetid() {
            return pcabinetid;
        }

        public Integer getPcanSaleTotal() {
            return pcanSaleTotal;
        }

        public Integer getPdianliang() {
            return pdianliang;
        }

        public Integer getPerrid() {
            return perrid;
        }

        public String getPfaultCause() {
            return pfaultCause;
        }

        public Integer getPfaultType() {
            return pfaultType;
        }

        /**
         * Reads pid only, independent of getPId.
         */
        public Integer getPid() {
            return pid;
        }

        public Integer getPinvTotal() {
            return pinvTotal;
        }

        public String getPisGuard() {
            return pisGuard;
        }

        public Integer getPkakou() {
            return pkakou;
        }

        public String getPlogtime() {
            return plogtime;
        }

        public Integer getPnum() {
            return pnum;
        }

        public Double getPpurchasePrice() {
            return ppurchasePrice;
        }

        public Double getPsalePrice() {
            return psalePrice;
        }

        public Integer getPstate() {
            return pstate;
        }

        public void setPBatfailTime(Integer pBatfailTime) {
            this.pBatfailTime = pBatfailTime;
        }

        public void setPBatteryid(String pBatteryid) {
            this.pBatteryid = pBatteryid;
        }

        public void setPCabinetid(String pCabinetid) {
            this.pCabinetid = pCabinetid;
        }

        public void setPCanSaleTotal(Integer pCanSaleTotal) {
            this.pCanSaleTotal = pCanSaleTotal;
        }

        public void setPDianliang(Integer pDianliang) {
            this.pDianliang = pDianliang;
        }

        public void setPErrid(Integer pErrid) {
            this.pErrid = pErrid;
        }

        public void setPFaultCause(String pFaultCause) {
            this.pFaultCause = pFaultCause;
        }

        public void setPFaultType(Integer pFaultType) {
            this.pFaultType = pFaultType;
        }

        /**
         * Writes pId only. Its twin pid keeps whatever value it had, null by default.
         */
        public void setPId(Integer pId) {
            this.pId = pId;
        }

        public void setPInvTotal(Integer pInvTotal) {
            this.pInvTotal = pInvTotal;
        }

        public void setPIsGuard(String pIsGuard) {
            this.pIsGuard = pIsGuard;
        }

        public void setPKakou(Integer pKakou) {
            this.pKakou = pKakou;
        }

        public void setPLogtime(String pLogtime) {
            this.pLogtime = pLogtime;
        }

        public void setPNum(Integer pNum) {
            this.pNum = pNum;
        }

        public void setPPurchasePrice(Double pPurchasePrice) {
            this.pPurchasePrice = pPurchasePrice;
        }

        public void setPSalePrice(Double pSalePrice) {
            this.pSalePrice = pSalePrice;
        }

        public void setPState(Integer pState) {
            this.pState = pState;
        }

        public void setPbatfailTime(Integer pbatfailTime) {
            this.pbatfailTime = pbatfailTime;
        }

        public void setPbatteryid(String pbatteryid) {
            this.pbatteryid = pbatteryid;
        }

        public void setPcabinetid(String pcabinetid) {
            this.pcabinetid = pcabinetid;
        }

        public void setPcanSaleTotal(Integer pcanSaleTotal) {
            this.pcanSaleTotal = pcanSaleTotal;
        }

        public void setPdianliang(Integer pdianliang) {
            this.pdianliang = pdianliang;
        }

        public void setPerrid(Integer perrid) {
            this.perrid = perrid;
        }

        public void setPfaultCause(String pfaultCause) {
            this.pfaultCause = pfaultCause;
        }

        public void setPfaultType(Integer pfaultType) {
            this.pfaultType = pfaultType;
        }

        public void setPid(Integer pid) {
            this.pid = pid;
        }

        public void setPinvTotal(Integer pinvTotal) {
            this.pinvTotal = pinvTotal;
        }

        public void setPisGuard(String pisGuard) {
            this.pisGuard = pisGuard;
        }

        public void setPkakou(Integer pkakou) {
            this.pkakou = pkakou;
        }

        public void setPlogtime(String plogtime) {
            this.plogtime = plogtime;
        }

        public void setPnum(Integer pnum) {
            this.pnum = pnum;
        }

        public void setPpurchasePrice(Double ppurchasePrice) {
            this.ppurchasePrice = ppurchasePrice;
        }

        public void setPsalePrice(Double psalePrice) {
            this.psalePrice = psalePrice;
        }

        public void setPstate(Integer pstate) {
            this.pstate = pstate;
        }

    }

    /**
     * A static nested class holding four pairs of fields that differ only in letter case: pId/pid,
     * pName/pname, pCurrency/pcurrency and pFee/pfee. Each field has its own getter and setter,
     * and nothing synchronizes a pair.
     */
    public static class Currency {
        private Integer pId;
        private String pName;
        private String pCurrency;
        /**
         * pFee and pfee are separate boxed Doubles. Neither is tied to the outer bean's
         * currencyFee or fee.
         */
        private Double pFee;
        private Integer pid;
        private String pname;
        private String pcurrency;
        private Double pfee;

        public String getPCurrency() {
            return pCurrency;
        }

        /**
         * Returns pFee only; pfee is read by getPfee.
         */
        public Double getPFee() {
            return pFee;
        }

        public Integer getPId() {
            return pId;
        }

        public String getPName() {
            return pName;
        }

        public String getPcurrency() {
            return pcurrency;
        }

        /**
         * Returns pfee only, which stays null when just setPFee has been called.
         */
        public Double getPfee() {
            return pfee;
        }

        public Integer getPid() {
            return pid;
        }

        public String getPname() {
            return pname;
        }

        public void setPCurrency(String pCurrency) {
            this.pCurrency = pCurrency;
        }

        public void setPFee(Double pFee) {
            this.pFee = pFee;
        }

        /**
         * Writes pId only, leaving pid as it was.
         */
        public void setPId(Integer pId) {
            this.pId = pId;
        }

        public void setPName(String pName) {
            this.pName = pName;
        }

        public void setPcurrency(String pcurrency) {
            this.pcurrency = pcurrency;
        }

        public void setPfee(Double pfee) {
            this.pfee = pfee;
        }

        public void setPid(Integer pid) {
            this.pid = pid;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }
    }
}
