/*
 * Plain Serializable record for one rule under an assessment item, holding ids, a name, a rule
 * value and a remark, all as strings.
 */
package cn.alrarel.performancelib.bean;

import java.io.Serializable;

/*
考核规则
 */
public class AssessRule  implements Serializable {
    private String ASSESSINDEXID;
    private String ASSESSINDEXRULEVALUE;
    private String ID;
    private String NAME;
    private String REMARK;

    public String getASSESSINDEXID() { return ASSESSINDEXID; }
    public void setASSESSINDEXID(String ASSESSINDEXID) { this.ASSESSINDEXID = ASSESSINDEXID; }

    public String getASSESSINDEXRULEVALUE() { return ASSESSINDEXRULEVALUE; }
    public void setASSESSINDEXRULEVALUE(String ASSESSINDEXRULEVALUE) { this.ASSESSINDEXRULEVALUE = ASSESSINDEXRULEVALUE; }

    public String getID() { return ID; }
    public void setID(String ID) { this.ID = ID; }

    public String getNAME() { return NAME; }
    public void setNAME(String NAME) { this.NAME = NAME; }

    /**
     * The remark is the only field the expandable list displays, as the text of each child row.
     */
    public String getREMARK() { return REMARK; }
    public void setREMARK(String REMARK) { this.REMARK = REMARK; }
}
