/*
 * Holds one tag choice as plain state; the two constructors differ only in what is preset, and
 * every field can be changed later through its setter.
 */
package cn.alrarel.carrier.bean;

/**
 * A choice shown as a tag: its name (or licence or product) and whether it is checked.
 */
public class SpecValueBean {
    private String backLicenseName;
    /**
     * fillInMax is text, so any limit it holds must be parsed by the reader; nothing here enforces
     * it.
     */
    private String fillInMax;
    private String id;
    private String licenseName;
    private String name;
    private String productId;
    private String productName;
    /**
     * check and existence are independent flags; setting one never changes the other.
     */
    private boolean check;
    private boolean existence;

    /**
     * Leaves every String null and both flags false.
     */
    public SpecValueBean() {
    }

    /**
     * Sets only name and check; the other String fields stay null and existence stays false, e.g.
     * new SpecValueBean("A", true) gives a checked tag named A with no id.
     */
    public SpecValueBean(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public String getBackLicenseName() {
        return backLicenseName;
    }

    public void setBackLicenseName(String backLicenseName) {
        this.backLicenseName = backLicenseName;
    }

    public String getFillInMax() {
        return fillInMax;
    }

    public void setFillInMax(String fillInMax) {
        this.fillInMax = fillInMax;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLicenseName() {
        return licenseName;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isExistence() {
        return existence;
    }

    public void setExistence(boolean existence) {
        this.existence = existence;
    }
}
