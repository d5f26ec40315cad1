/*
 * Holds eight String values in two mirrored groups: one for shipment (areaPhoneShipment,
 * shipCheGua, shipCheTou, shipXianChang) and one for unload (areaPhoneUnload, unloadCheGua,
 * unloadCheTou, unloadXianChang). Each value has a plain getter and setter with no validation or
 * conversion. Every field stays null until its setter runs, so callers must handle null for any
 * value that was never set.
 */
package cn.alrarel.driver.bean;

/**
 * Does not implement Serializable, unlike several beans in the same package, so an instance cannot
 * go where a java.io.Serializable is required.
 */
public class FleeGoodsPic {
    private String areaPhoneShipment;
    private String areaPhoneUnload;
    private String shipCheGua;
    private String shipCheTou;
    private String shipXianChang;
    private String unloadCheGua;
    private String unloadCheTou;
    private String unloadXianChang;

    public String getAreaPhoneShipment() {
        return areaPhoneShipment;
    }

    public void setAreaPhoneShipment(String areaPhoneShipment) {
        this.areaPhoneShipment = areaPhoneShipment;
    }

    public String getAreaPhoneUnload() {
        return areaPhoneUnload;
    }

    public void setAreaPhoneUnload(String areaPhoneUnload) {
        this.areaPhoneUnload = areaPhoneUnload;
    }

    public String getUnloadXianChang() {
        return unloadXianChang;
    }

    public void setUnloadXianChang(String unloadXianChang) {
        this.unloadXianChang = unloadXianChang;
    }

    public String getShipCheTou() {
        return shipCheTou;
    }

    public void setShipCheTou(String shipCheTou) {
        this.shipCheTou = shipCheTou;
    }

    public String getShipCheGua() {
        return shipCheGua;
    }

    public void setShipCheGua(String shipCheGua) {
        this.shipCheGua = shipCheGua;
    }

    public String getShipXianChang() {
        return shipXianChang;
    }

    public void setShipXianChang(String shipXianChang) {
        this.shipXianChang = shipXianChang;
    }

    public String getUnloadCheTou() {
        return unloadCheTou;
    }

    public void setUnloadCheTou(String unloadCheTou) {
        this.unloadCheTou = unloadCheTou;
    }

    public String getUnloadCheGua() {
        return unloadCheGua;
    }

    public void setUnloadCheGua(String unloadCheGua) {
        this.unloadCheGua = unloadCheGua;
    }
}
