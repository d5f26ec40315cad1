/*
 * Plain data holder for one assessment item with its name, remark, agency name, two BigDecimal
 * scores and its list of AssessRule entries. The adapters show SCORE inside the name line and
 * THESCORE as the item's own total.
 */
package cn.alrarel.performancelib.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class AssessDetail  implements Serializable {
    private String NAME;
    private String REMARK;
    private String AGENCYNAME;

    private BigDecimal SCORE;
    private BigDecimal THESCORE;
    /**
     * Used as the child rows of the expandable list, so it should be non-null even when there are
     * no rules.
     */
    private List<AssessRule> RULELIST ;

    public String getNAME() { return NAME; }
    public void setNAME(String NAME) { this.NAME = NAME; }

    public String getREMARK() { return REMARK; }
    public void setREMARK(String REMARK) { this.REMARK = REMARK; }

    public List<AssessRule> getRULELIST() { return RULELIST; }
    public void setRULELIST(List<AssessRule> RULELIST) { this.RULELIST = RULELIST; }

    public String getAGENCYNAME() { return AGENCYNAME; }
    public void setAGENCYNAME(String AGENCYNAME) { this.AGENCYNAME = AGENCYNAME; }

    public BigDecimal getSCORE() { return SCORE; }
    public void setSCORE(BigDecimal SCORE) { this.SCORE = SCORE; }

    public BigDecimal getTHESCORE() { return THESCORE; }
    public void setTHESCORE(BigDecimal THESCORE) { this.THESCORE = THESCORE; }
}
