/*
 * Holds a check's settings, with a getter and setter per field and no logic. It is Serializable,
 * so it can be put into an intent or a Bundle.
 */
package cn.alrarel.securitychecklib.bean;

import java.io.Serializable;

/**
 * The settings of a started check: its business id and whether photos and signatures are needed.
 */
public class SecuritySet implements Serializable {
    private String businessId;
    /**
     * photo, signBeCheck and signCheck are kept as strings; this class reads no meaning into them.
     */
    private String photo;
    private String signBeCheck;
    private String signCheck;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSignBeCheck() {
        return signBeCheck;
    }

    public void setSignBeCheck(String signBeCheck) {
        this.signBeCheck = signBeCheck;
    }

    public String getSignCheck() {
        return signCheck;
    }

    public void setSignCheck(String signCheck) {
        this.signCheck = signCheck;
    }
}
