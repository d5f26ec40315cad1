/*
 * Pairs a key with its list of CheckItem. It is Serializable, which only succeeds if CheckItem is
 * serializable too.
 */
package cn.alrarel.securitychecklib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A group of check items under one title.
 */
public class NqCheck implements Serializable {
    private String key;
    private List<CheckItem> list;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<CheckItem> getList() {
        return list;
    }

    public void setList(List<CheckItem> list) {
        this.list = list;
    }
}
