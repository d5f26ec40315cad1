/*
 * Searches check objects of one type and keeps a local search history for that type. The type
 * comes from the launching intent's "type" extra, and both history reads and writes through
 * searchRecordDao are scoped to it. While the user types, a history list filtered by the text is
 * shown. Pressing search or picking a history entry sets keyWord, switches to the result list and
 * calls xList.refresh(), which drives onRefresh and posts "searchCheckObj" for page 1.
 * handleSuccess fills the shared result list, and recyclerItemClick returns the chosen result with
 * the type as the activity result.
 */
package cn.alrarel.securitychecklib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.Page;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.SearchRecord;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.db.SearchRecordDao;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.adapter.SearchAdapter;
import cn.alrarel.securitychecklib.bean.SearchCheckObjVo;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WriteObjSearchActivity extends RequestActivity implements XRecyclerView.LoadingListener, HandleSuccess {
    /**
     * History store, created in onCreate before initView runs, because initView already reads and
     * writes records through it.
     */
    SearchRecordDao searchRecordDao;
    private EditText et_search;
    private ListView listView;
    private BaseAdapter adapter;
    /**
     * Names currently shown in listView; queryData rebuilds it on every call.
     */
    String[] nameStr;
    private XRecyclerView xList;
    SearchAdapter searchAdapter = null;
    /**
     * Result rows shared with searchAdapter; handleSuccess changes this same list in place, so
     * notifyDataSetChanged is enough to show new rows.
     */
    List<SearchCheckObjVo> list = new ArrayList<>();
    List<SearchRecord> searchRecordList = new ArrayList<>();
    private TextView tv_tip;
    /**
     * 1-based page sent as pageNumber; onRefresh resets it to 1 and onLoadMore increments it
     * before each request.
     */
    private int page = 1;
    private ScrollView scrollView;
    /**
     * 关键字，实际搜索时所用字段
     */
    private String keyWord;//关键字，实际搜索时所用字段
    private TextView searchBtn;
    private TextView tv_clear;
    /**
     * Read from the "type" extra with default 0; it scopes history queries, is sent with each
     * request and is echoed back as "objArrType".
     */
    private int type;
    /**
     * The handler is registered before initView, because initView ends with xList.refresh(), which
     * starts the first request whose response goes to handleSuccess.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_obj_search);
        searchRecordDao = new SearchRecordDao(this);
        setHandleSuccess(this);
        initView();

    }


    protected void initView() {
        et_search = (EditText) findViewById(R.id.et_search);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        listView=(ListView) findViewById(R.id.listView);
        tv_clear = (TextView) findViewById(R.id.tv_clear);
        searchBtn = (TextView) findViewById(R.id.searchBtn);
        scrollView = (ScrollView)findViewById(R.id.scrollView);
        // Focusing the field swaps the result list for the history panel; losing focus changes
        // nothing.
        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    scrollView.setVisibility(View.VISIBLE);
                    xList.setVisibility(View.GONE);
                }
            }
        });
        type = getIntent().getIntExtra("type",0);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Deletes every history record of this type, then reruns queryData with an empty keyword
        // so the list shows what remains.
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteData();
                queryData("");
            }
        });
        scrollView=(ScrollView)findViewById(R.id.scrollView);
        et_search=(EditText)findViewById(R.id.et_search);
        scrollView.setVisibility(View.GONE);
        xList=(XRecyclerView) findViewById(R.id.xlistView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xList.setLayoutManager(mLayoutManager);
        xList.setLoadingListener(this);
        searchAdapter = new SearchAdapter(WriteObjSearchActivity.this, list);
        xList.setAdapter(searchAdapter);
        // The field's starting text is saved to history only when it is non-empty and not already
        // stored for this type.
        keyWord = et_search.getText().toString().trim();
        if (!hasData(keyWord) && !keyWord.equals("")){
            searchRecordDao.saveOrUpdate(keyWord,type);
        }
        scrollView.setVisibility(View.GONE);
        xList.setVisibility(View.VISIBLE);
        // Any edit switches back to the history panel and refilters it; results only return on
        // search or on a history tap.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                scrollView.setVisibility(View.VISIBLE);
                xList.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, e.g. "  " gives the history header and "ab
                // " gives the results header.
                if (s.toString().trim().length() == 0) tv_tip.setText("搜索历史");
                else tv_tip.setText("搜索结果");
                // The untrimmed text is passed on; queryData trims it before matching.
                String keyword = et_search.getText().toString();
                queryData(keyword);
            }
        });
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 隐藏键盘
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(WriteObjSearchActivity.this.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                // The keyword is trimmed before saving and searching, so "  pump " is stored and
                // sent as "pump".
                keyWord = et_search.getText().toString().trim();
                if (!hasData(keyWord) && (keyWord != null)&!keyWord.equals("")){
                    searchRecordDao.saveOrUpdate(keyWord,type);
                }
                scrollView.setVisibility(View.GONE);
                xList.setVisibility(View.VISIBLE);
                xList.refresh();
            }
        });
        // setText on the field fires the TextWatcher, which shows the history panel, so the
        // visibility switch to results must come after it. A history entry is not saved again.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows come from simple_list_item_1, whose text lives in android.R.id.text1.
                TextView textView = (TextView) view.findViewById(android.R.id.text1);
                String keyword = textView.getText().toString();
                et_search.setText(keyword);
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(WriteObjSearchActivity.this.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                keyWord = et_search.getText().toString().trim();
                scrollView.setVisibility(View.GONE);
                xList.setVisibility(View.VISIBLE);
                xList.refresh();
            }
        });
        findViewById(R.id.searchBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 隐藏键盘
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(WriteObjSearchActivity.this.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                keyWord = et_search.getText().toString().trim();
                if (!hasData(keyWord) && (keyWord != null)&!keyWord.equals("")){
                    searchRecordDao.saveOrUpdate(keyWord,type);
                }
                scrollView.setVisibility(View.GONE);
                xList.setVisibility(View.VISIBLE);
                xList.refresh();
            }
        });
        // Shows the full history for this type first, then starts the first search with whatever
        // keyWord holds.
        queryData("");
        xList.refresh();
    }


    /**
     * Packs the chosen result as "result" plus the type, sets the result code and closes the
     * screen.
     */
    public void recyclerItemClick(SearchCheckObjVo searchCheckObj) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", searchCheckObj);
        bundle.putInt("objArrType",type);
        setResult(Constant.WRITE_OBJ_SEARCH_ACTIVITY_RESULT, new Intent().putExtras(bundle));
        finish();
    }

    /**
     * 查询当前类型的搜索记录
     *
     * @param keyword
     */
    private void queryData(String keyword) {
        // A null result from the DAO is shown as an empty list. Otherwise each record's name that
        // contains the keyword becomes one row, in DAO order.
        List<SearchRecord> list = searchRecordDao.find(type);
        if (list == null){
            nameStr = new String[]{};
            adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, nameStr);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }else {
            List<String> names = new ArrayList<>();
            for (int i = 0; i < list.size(); i ++){
                String name = list.get(i).getName();
                // An empty keyword matches every name, since String.contains("") is true. With
                // names "boiler" and "pump" and keyword " pu", only "pump" is kept. Null names are
                // skipped.
                if (name != null && name.contains(keyword.trim())) names.add(name);
            }
            nameStr = names.toArray(new String[0]);
            adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, nameStr);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除当前类型的所有搜索记录
     */
    private void deleteData() {
        searchRecordDao.delAll(type);
    }

    /**
     * True only when the DAO returns a non-empty list for this type and keyword; a null list
     * counts as no record.
     */
    private boolean hasData(String keyWord) {
        List<SearchRecord> list = searchRecordDao.find(type, keyWord);
        if (list != null && list.size() != 0){
            return true;
        }else return false;
    }

    /**
     * 搜索检查对象
     */
    public void objects() {
        // Every value is sent as a string, e.g. page 2 and type 3 become "2" and "3". The response
        // comes back to handleSuccess under the tag "searchCheckObj".
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", page+"");
        params.put("keyWord", keyWord);
        params.put("type",""+type);
        new HttpRequest(this, new TypeReference<RetData<Page<SearchCheckObjVo>>>() {
        }).postAsyn("searchCheckObj", params);
    }

    /**
     * 获取检查对象搜索响应
     *
     * @param tag
     * @param result
     */
    @Override
    public void handleSuccess(String tag, Object result) {
        // Page 1 replaces the rows and later pages append them; either way, both loading
        // indicators are then stopped.
        switch (tag) {
            case "searchCheckObj":
                Page<SearchCheckObjVo> mPage = (Page<SearchCheckObjVo>) result;
                if (page == 1) list.clear();
                list.addAll(mPage.getList());
                searchAdapter.notifyDataSetChanged();
                loadComplete();
                break;
        }
    }

    /**
     * Pull-to-refresh and xList.refresh() both restart from page 1.
     */
    @Override
    public void onRefresh() {
        page = 1;
        objects();
    }

    /**
     * The page is bumped before the request, so the request asks for the next page.
     */
    @Override
    public void onLoadMore() {
        page++;
        objects();
    }

    /**
     * Both indicators are ended because one response handler serves both refresh and load-more.
     */
    private void loadComplete() {
        xList.loadMoreComplete();
        xList.refreshComplete();
    }

}
