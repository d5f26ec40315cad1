package cn.alrarel.baselib.activity;

import cn.alrarel.baselib.bean.PopupWindowItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of list screens with filter conditions. selectMap holds one SelectMapValue per condition
 * key, which the subclass fills before binding the filter views (PopupSelectView, SortView,
 * FilterView, CheckBoxView, ...) to their keys; the views read the condition's items from it and
 * write the user's choice back into it.
 */
public class ConditionBaseActivity extends RequestActivity {

    protected Map<String, SelectMapValue> selectMap = new HashMap<>();

    /**
     * The condition of a key, or null when the subclass has not put one.
     */
    public SelectMapValue getSelectMapValue(String key) {
        return selectMap.get(key);
    }

    /**
     * Makes item the chosen one of the key's condition: it becomes the condition's item and the
     * only selected entry of its list.
     */
    public void updateSelect(String key, PopupWindowItem item) {
        SelectMapValue value = selectMap.get(key);
        if (value == null) {
            value = new SelectMapValue();
            selectMap.put(key, value);
        }
        for (PopupWindowItem listItem : value.getItemList()) {
            listItem.setSelect(listItem == item);
        }
        value.setItem(item);
    }

    /**
     * One filter condition: its current item (the chosen entry, or the sort or check item itself)
     * and, for drop-down conditions, the list of entries to choose from.
     */
    public static class SelectMapValue {
        private PopupWindowItem item;
        private final List<PopupWindowItem> itemList = new ArrayList<>();

        public PopupWindowItem getItem() {
            return item;
        }

        public void setItem(PopupWindowItem item) {
            this.item = item;
        }

        public List<PopupWindowItem> getItemList() {
            return itemList;
        }
    }
}
