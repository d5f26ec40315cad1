/*
 * Groups two lists of UnitBean, repair projects and repair accept units, behind plain accessors.
 * Both lists start as null, and each setter stores the list reference it is given.
 */
package cn.alrarel.carrier.bean;

import java.util.List;

public class RepairBean {


    List<UnitBean> repairProjects;
    List<UnitBean> repairAcceptUnits;

    public List<UnitBean> getRepairProjects() {
        return this.repairProjects;
    }

    public void setRepairProjects(List<UnitBean> repairProjects) {
        this.repairProjects = repairProjects;
    }

    public List<UnitBean> getRepairAcceptUnits() {
        return this.repairAcceptUnits;
    }

    public void setRepairAcceptUnits(List<UnitBean> repairAcceptUnits) {
        this.repairAcceptUnits = repairAcceptUnits;
    }


}
