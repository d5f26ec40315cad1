/*
 * Extends the base library User with a phone string that is held and returned unchanged.
 */
package cn.alrarel.carrier.bean;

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
