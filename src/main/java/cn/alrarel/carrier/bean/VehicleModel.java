/*
 * Holds one vehicle row as plain state with no logic in its accessors. It mixes three kinds of
 * field: Strings that stay null until set; the int id and the booleans haveVehiclePassQuali and
 * liabilityOk, which start at 0 and false; and the boxed drivingType and vehicleQualiLiabilityId,
 * which can be null. Being Serializable, the object can be written whole by Java serialization.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;

/**
 * A vehicle as the vehicle pickers list it: licence, trailer, type, crew, insurance state and
 * conflicts.
 */
public class VehicleModel implements Serializable {
    /**
     * backPlateNo and vehicleBackId are kept apart from license and id; the class keeps no link
     * between them, so each must be set on its own.
     */
    private String backPlateNo;
    /**
     * The upper-case name is kept by its accessors getCONFLICT and setCONFLICT, unlike every other
     * field here; it is text, so no conflict count or flag is derived from it.
     */
    private String CONFLICT;
    private String driverId;
    private String driverName;
    private String driverPhone;
    /**
     * Integer, not int, so it can be null; assigning the getter's result to an int when it is null
     * throws NullPointerException on unboxing.
     */
    private Integer drivingType;
    private String guardId;
    private String guardName;
    private String guardPhone;
    /**
     * id is a primitive int, so an unset vehicle reads as 0, while driverId and guardId are
     * Strings that read as null.
     */
    private int id;
    private String license;
    private String productName;
    private String vehicleBackId;
    /**
     * Also boxed and nullable, under the same unboxing rule as drivingType.
     */
    private Integer vehicleQualiLiabilityId;
    private String vehicleTypeName;
    /**
     * Both boolean flags start false, so a vehicle whose flags were never set reads as lacking the
     * pass qualification and with liability not ok.
     */
    private boolean haveVehiclePassQuali;
    private boolean liabilityOk;

    public String getBackPlateNo() {
        return backPlateNo;
    }

    public void setBackPlateNo(String backPlateNo) {
        this.backPlateNo = backPlateNo;
    }

    public String getCONFLICT() {
        return CONFLICT;
    }

    public void setCONFLICT(String CONFLICT) {
        this.CONFLICT = CONFLICT;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public Integer getDrivingType() {
        return drivingType;
    }

    public void setDrivingType(Integer drivingType) {
        this.drivingType = drivingType;
    }

    public String getGuardId() {
        return guardId;
    }

    public void setGuardId(String guardId) {
        this.guardId = guardId;
    }

    public String getGuardName() {
        return guardName;
    }

    public void setGuardName(String guardName) {
        this.guardName = guardName;
    }

    public String getGuardPhone() {
        return guardPhone;
    }

    public void setGuardPhone(String guardPhone) {
        this.guardPhone = guardPhone;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getVehicleBackId() {
        return vehicleBackId;
    }

    public void setVehicleBackId(String vehicleBackId) {
        this.vehicleBackId = vehicleBackId;
    }

    public Integer getVehicleQualiLiabilityId() {
        return vehicleQualiLiabilityId;
    }

    public void setVehicleQualiLiabilityId(Integer vehicleQualiLiabilityId) {
        this.vehicleQualiLiabilityId = vehicleQualiLiabilityId;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public boolean isHaveVehiclePassQuali() {
        return haveVehiclePassQuali;
    }

    public void setHaveVehiclePassQuali(boolean haveVehiclePassQuali) {
        this.haveVehiclePassQuali = haveVehiclePassQuali;
    }

    public boolean isLiabilityOk() {
        return liabilityOk;
    }

    public void setLiabilityOk(boolean liabilityOk) {
        this.liabilityOk = liabilityOk;
    }
}
