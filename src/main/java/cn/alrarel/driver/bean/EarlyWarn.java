/*
 * Groups four QualiStatus values, covering vehicle, people, vehicle insurance and enterprise
 * qualifications. Each has a getter and setter and there is no other logic.
 */
package cn.alrarel.driver.bean;

import java.io.Serializable;

public class EarlyWarn implements Serializable {
    /**
     * status  0--已过期, 1--正常, 2--预警
     **/
    QualiStatus vehicleQuali;
    /**
     * Each field is null until set, and the class neither reads nor compares their statuses.
     */
    QualiStatus peopleQuali;
    QualiStatus vehicleInsurance;
    QualiStatus enterpriseQuali;

    public QualiStatus getVehicleQuali() {
        return vehicleQuali;
    }

    public void setVehicleQuali(QualiStatus vehicleQuali) {
        this.vehicleQuali = vehicleQuali;
    }

    public QualiStatus getPeopleQuali() {
        return peopleQuali;
    }

    public void setPeopleQuali(QualiStatus peopleQuali) {
        this.peopleQuali = peopleQuali;
    }

    public QualiStatus getVehicleInsurance() {
        return vehicleInsurance;
    }

    public void setVehicleInsurance(QualiStatus vehicleInsurance) {
        this.vehicleInsurance = vehicleInsurance;
    }

    public QualiStatus getEnterpriseQuali() {
        return enterpriseQuali;
    }

    public void setEnterpriseQuali(QualiStatus enterpriseQuali) {
        this.enterpriseQuali = enterpriseQuali;
    }
}
