package cn.alrarel.baselib.bean;

import java.io.Serializable;

/**
 * One choice of a single-choice filter: its position in the list, the text shown and the value
 * sent to the server.
 */
public class RadioSelectItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private int index;//序号
    private String name;//显示名称
    private String value;//值

    public RadioSelectItem(int index, String name, String value) {
        this.index = index;
        this.name = name;
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
