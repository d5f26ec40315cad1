package cn.alrarel.baselib.activity;

import cn.alrarel.baselib.bean.RadioSelectItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of list screens with single-choice filters. radioValueMap holds the choices of each filter
 * key, which the subclass fills before it calls RadioSelectView.init with that key.
 */
public class FilterBaseActivity extends RequestActivity {

    protected Map<String, List<RadioSelectItem>> radioValueMap = new HashMap<>();

    /**
     * The choices of a key's filter, first choice first.
     */
    public List<RadioSelectItem> getRadioValueList(String key) {
        return radioValueMap.get(key);
    }
}
