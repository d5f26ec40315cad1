package cn.alrarel.carrier.bean;

/**
 * One dispatch requirement text of the server's list, offered in the dispatch form's requirement
 * field.
 */
public class RuleVo {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
