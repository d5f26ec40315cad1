package cn.alrarel.baselib.bean;

import java.io.Serializable;

/**
 * One saved keyword of a search screen's history, kept per search type by SearchRecordDao.
 */
public class SearchRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;//关键字
    private int type;//搜索类型

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
