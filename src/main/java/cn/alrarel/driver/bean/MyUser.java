/*
 * Extends the shared User type with one extra phone String, which is stored and returned without
 * checks.
 */
package cn.alrarel.driver.bean;

import cn.alrarel.baselib.bean.User;

public class MyUser extends User {

    String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
