package cn.alrarel.carrier.bean;

/**
 * The user's own cost department and dispatcher, as the server gives them for a new dispatch.
 */
public class DeptAndPeople {
    private String id;
    private String name;
    private String peopleId;
    private String propleNameStr;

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

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public String getPropleNameStr() {
        return propleNameStr;
    }

    public void setPropleNameStr(String propleNameStr) {
        this.propleNameStr = propleNameStr;
    }
}
