/*
 * Holds four Integer counters (voiceNum, paymentApplyBillNum, costBillNum, settlementNum) behind
 * plain getters and setters, with no defaults or checks.
 */
package cn.alrarel.carrier.bean;

/**
 * The counters are boxed Integers, so an unset one is null, and unboxing it into an int throws
 * NullPointerException.
 */
public class TmsAuditNum {
    Integer voiceNum;
    Integer paymentApplyBillNum;
    Integer costBillNum;
    Integer settlementNum;

    public Integer getCostBillNum() {
        return costBillNum;
    }

    public void setCostBillNum(Integer costBillNum) {
        this.costBillNum = costBillNum;
    }

    public Integer getPaymentApplyBillNum() {
        return paymentApplyBillNum;
    }

    public void setPaymentApplyBillNum(Integer paymentApplyBillNum) {
        this.paymentApplyBillNum = paymentApplyBillNum;
    }

    public Integer getSettlementNum() {
        return settlementNum;
    }

    public void setSettlementNum(Integer settlementNum) {
        this.settlementNum = settlementNum;
    }

    public Integer getVoiceNum() {
        return voiceNum;
    }

    public void setVoiceNum(Integer voiceNum) {
        this.voiceNum = voiceNum;
    }
}
