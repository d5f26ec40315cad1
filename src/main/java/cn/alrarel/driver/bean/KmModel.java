/*
 * Wraps a single List of KmBean under costDetailKms. The setter keeps the caller's list reference,
 * so later changes to that list show through the getter.
 */
package cn.alrarel.driver.bean;

import java.io.Serializable;
import java.util.List;

public class KmModel implements Serializable{
    List<KmBean> costDetailKms;

    public List<KmBean> getCostDetailKms() {
        return costDetailKms;
    }

    public void setCostDetailKms(List<KmBean> costDetailKms) {
        this.costDetailKms = costDetailKms;
    }
}
