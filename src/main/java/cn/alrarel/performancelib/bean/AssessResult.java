/*
 * Carries one monthly assessment result with separate online and offline scores whose sum drives
 * the derived values. getTotalScore adds the two, and getRATING and getRATING_STAR bucket that sum
 * into one to five stars at thresholds 90, 80, 70 and 60, storing the result in their fields each
 * time they are read. Being Serializable lets instances travel in an Intent Bundle.
 */
package cn.alrarel.performancelib.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class AssessResult implements Serializable {
    private String ASSESSPERFORMANCEID;
    private String DRIVERANDGUARDS;
    private String IDCARD;
    private String MONTHS;
    private BigDecimal OFFLINESCORE;
    private BigDecimal ONLINESCORE;
    private String PEOPLEID;
    private String PEOPLENAME;
    private String ALLSCORE;
    private int RATING_STAR;
    private String RATING;
    private String AGENCYCODE;
    private String AGENCYNAME;
    private String agencyId;

    public String getAgencyId() {
        return agencyId;
    }
    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getAGENCYCODE() {
        return AGENCYCODE;
    }

    public void setAGENCYCODE(String AGENCYCODE) {
        this.AGENCYCODE = AGENCYCODE;
    }

    public String getALLSCORE() {
        return ALLSCORE;
    }

    public void setALLSCORE(String ALLSCORE) {
        this.ALLSCORE = ALLSCORE;
    }

    public BigDecimal getTotalScore() {
        // Both scores must be non-null; either being null throws a NullPointerException here and
        // in every rating getter.
        return OFFLINESCORE.add(ONLINESCORE);
    }
    public float getTotalStar() {
        // Scales a 100-point total to five stars and rounds half up, e.g. 85.5 times 0.05 is about
        // 4.275 and gives 4, while 90 gives 4.5 and rounds to 5. The factor is built from the
        // double 0.05, so it carries that double's tiny binary error.
        return Math.round(getTotalScore().multiply(new BigDecimal(0.05)).floatValue());
    }

    public String getASSESSPERFORMANCEID() {
        return ASSESSPERFORMANCEID;
    }

    public void setASSESSPERFORMANCEID(String ASSESSPERFORMANCEID) {
        this.ASSESSPERFORMANCEID = ASSESSPERFORMANCEID;
    }

    public String getDRIVERANDGUARDS() {
        return DRIVERANDGUARDS;
    }

    public void setDRIVERANDGUARDS(String DRIVERANDGUARDS) {
        this.DRIVERANDGUARDS = DRIVERANDGUARDS;
    }

    public String getIDCARD() {
        return IDCARD;
    }

    public void setIDCARD(String IDCARD) {
        this.IDCARD = IDCARD;
    }

    public String getMONTHS() {
        return MONTHS;
    }

    public void setMONTHS(String MONTHS) {
        this.MONTHS = MONTHS;
    }

    public BigDecimal getOFFLINESCORE() {
        return OFFLINESCORE;
    }

    public void setOFFLINESCORE(BigDecimal OFFLINESCORE) {
        this.OFFLINESCORE = OFFLINESCORE;
    }

    public BigDecimal getONLINESCORE() {
        return ONLINESCORE;
    }

    public void setONLINESCORE(BigDecimal ONLINESCORE) {
        this.ONLINESCORE = ONLINESCORE;
    }

    public String getPEOPLEID() {
        return PEOPLEID;
    }

    public void setPEOPLEID(String PEOPLEID) {
        this.PEOPLEID = PEOPLEID;
    }

    public String getPEOPLENAME() {
        return PEOPLENAME;
    }

    public void setPEOPLENAME(String PEOPLENAME) {
        this.PEOPLENAME = PEOPLENAME;
    }

    public String getAGENCYNAME() { return AGENCYNAME; }

    public void setAGENCYNAME(String AGENCYNAME) { this.AGENCYNAME = AGENCYNAME; }

    // 评级
    public String getRATING() {
        // Recomputed on every call and written back, so a value set through setRATING is replaced
        // the next time it is read. Bounds are inclusive: 90 gives 五星, 89.99 gives 四星, and
        // anything below 60 falls to 一星.
        if (getTotalScore().compareTo(BigDecimal.valueOf(90)) >= 0) {
            setRATING("五星");
        } else if (getTotalScore().compareTo(BigDecimal.valueOf(80)) >= 0) {
            setRATING("四星");
        } else if (getTotalScore().compareTo(BigDecimal.valueOf(70)) >= 0) {
            setRATING("三星");
        } else if (getTotalScore().compareTo(BigDecimal.valueOf(60)) >= 0) {
            setRATING("二星");
        } else {
            setRATING("一星");
        }
        return RATING;
    }

    public void setRATING(String RATING) {
        this.RATING = RATING;
    }

    public int getRATING_STAR() {
        // Same inclusive thresholds as getRATING, returning 5 down to 1, so 72 gives 3. Any value
        // set through setRATING_STAR is overwritten on the next read.
        if (getTotalScore().compareTo(BigDecimal.valueOf(90)) >= 0) {
            setRATING_STAR(5);
        } else if (getTotalScore().compareTo(BigDecimal.valueOf(80)) >= 0) {
            setRATING_STAR(4);
        } else if (getTotalScore().compareTo(BigDecimal.valueOf(70)) >= 0) {
            setRATING_STAR(3);
        } else if (getTotalScore().compareTo(BigDecimal.valueOf(60)) >= 0) {
            setRATING_STAR(2);
        } else {
            setRATING_STAR(1);
        }
        return RATING_STAR;
    }

    public void setRATING_STAR(int RATING_STAR) {
        this.RATING_STAR = RATING_STAR;
    }
}
