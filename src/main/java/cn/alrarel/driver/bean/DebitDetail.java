/*
 * Holds one debit's loanMoney and remark as text, plus a list of UploadImage attachments. It is
 * Serializable, and every setter stores its value unchecked while every getter returns it as
 * stored.
 */
package cn.alrarel.driver.bean;

import cn.alrarel.baselib.bean.UploadImage;

import java.io.Serializable;
import java.util.List;

public class DebitDetail implements Serializable {
    String loanMoney;
    String remark;
    List<UploadImage> attachmentsList;

    public List<UploadImage> getAttachmentsList() {
        return attachmentsList;
    }

    public void setAttachmentsList(List<UploadImage> attachmentsList) {
        this.attachmentsList = attachmentsList;
    }

    public String getLoanMoney() {
        return loanMoney;
    }

    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
