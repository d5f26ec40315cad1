/*
 * Holds three status strings, for about to expire, expired and normal, which are set and read
 * through plain accessors with no parsing.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;

public class QualiStatus  implements Serializable{

    /**
     * There are no defaults: each field stays null until its setter runs.
     */
    String becoming;//即将过期
    String been;//已过期
    String normal;//正常

    public String getBecoming() {
        return becoming;
    }

    public void setBecoming(String becoming) {
        this.becoming = becoming;
    }

    public String getBeen() {
        return been;
    }

    public void setBeen(String been) {
        this.been = been;
    }

    public String getNormal() {
        return normal;
    }

    public void setNormal(String normal) {
        this.normal = normal;
    }
}
