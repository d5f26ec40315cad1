/*
 * Holds three Strings named becoming, been and normal, declared in one statement and exposed
 * through plain accessors. All three start null, and an instance can be written with Java
 * serialization.
 */
package cn.alrarel.driver.bean;

import java.io.Serializable;

public class QualiStatus implements Serializable {
    String becoming, been, normal;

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
