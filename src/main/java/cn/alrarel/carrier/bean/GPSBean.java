/*
 * Holds a GPS reading as strings for receive time, velocity, latitude and longitude, plus an int
 * hasGps, with direct getters and setters that keep each field's lowercase-first spelling, as in
 * getlATITUDE.
 */
package cn.alrarel.carrier.bean;

import java.io.Serializable;

public class GPSBean implements Serializable {
    /**
     * hasGps is package-private and reads 0 until set; nothing here ties it to whether the other
     * fields are filled.
     */
    int hasGps;
    private String rECEIVETIME;
    private String vELOCITY;
    /**
     * Coordinates and velocity stay as text, so callers parse them before any arithmetic; null
     * means the value was never set.
     */
    private String lATITUDE;
    private String lONGITUDE;

    public int getHasGps() {
        return hasGps;
    }

    public void setHasGps(int hasGps) {
        this.hasGps = hasGps;
    }

    public String getrECEIVETIME() {
        return rECEIVETIME;
    }

    public void setrECEIVETIME(String rECEIVETIME) {
        this.rECEIVETIME = rECEIVETIME;
    }

    public String getvELOCITY() {
        return vELOCITY;
    }

    public void setvELOCITY(String vELOCITY) {
        this.vELOCITY = vELOCITY;
    }

    public String getlATITUDE() {
        return lATITUDE;
    }

    public void setlATITUDE(String lATITUDE) {
        this.lATITUDE = lATITUDE;
    }

    public String getlONGITUDE() {
        return lONGITUDE;
    }

    public void setlONGITUDE(String lONGITUDE) {
        this.lONGITUDE = lONGITUDE;
    }
}
