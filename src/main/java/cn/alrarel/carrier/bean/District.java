package cn.alrarel.carrier.bean;

/**
 * One province, city or district of the server's list; parentCode "0" marks a province.
 */
public class District {
    private String code;
    private String parentCode;
    private String districtName;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }
}
