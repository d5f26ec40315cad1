package cn.alrarel.baselib.bean;

import java.io.Serializable;

/**
 * One entry of a filter condition (drop-down entry, sort field or check box): the text shown,
 * the value sent to the server (for a sort, "asc" or "desc") and whether it is chosen.
 */
public class PopupWindowItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;//显示名称
    private String value;//值
    private boolean select;//是否选中

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
