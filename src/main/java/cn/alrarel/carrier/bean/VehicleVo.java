package cn.alrarel.carrier.bean;

/**
 * A vehicle id sent to ask for the products it carried last; type 0 is a tractor, 1 a trailer.
 */
public class VehicleVo {
    private String lastProductsStr;
    private int type;
    private String id;

    public String getLastProductsStr() {
        return lastProductsStr;
    }

    public void setLastProductsStr(String lastProductsStr) {
        this.lastProductsStr = lastProductsStr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
