package cn.alrarel.carrier.bean;

/**
 * A choice of a list: its id (or code) and the name that is shown; a few lists also carry a
 * phone number (detail rows that can be called) or a tyre position.
 */
public class UnitBean {
    private String id;
    private String name;
    private String phone;
    private String curPosition;

    public UnitBean() {
    }

    public UnitBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCurPosition() {
        return curPosition;
    }

    public void setCurPosition(String curPosition) {
        this.curPosition = curPosition;
    }
}
