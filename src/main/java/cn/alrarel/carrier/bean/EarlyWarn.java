/*
 * Groups four QualiStatus values, covering vehicle, people and enterprise qualification and
 * vehicle insurance, under one serializable object with plain getters and setters.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;

public class EarlyWarn implements Serializable {
    /**
     * The fields are package-private, so classes in cn.alrarel.carrier.bean can read and assign
     * them without the accessors; each is null until set.
     */
    QualiStatus vehicleQuali;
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
