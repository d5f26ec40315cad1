/*
 * Searches remote records by keyword in one of two query modes, keeps a search history, and lists
 * the paged results in a pull-to-refresh list. Clicks on the mode tabs, the search button or a
 * history tag set queryType and wordKey, then call refresh() on the list, which leads to onRefresh
 * and getData. The reply arrives in handleSuccess, which fills the shared list and adapter, and
 * onLoad then ends the loading state. Each history entry pairs a query type (id) with a keyword
 * (name). Entries are read back in loadData, shown newest first by initFlowView and written out as
 * JSON in onDestroy.
 */
package cn.alrarel.driver.jt617;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.Page;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.adapter.DrJt617Adapter;
import cn.alrarel.carrier.bean.SpecValueBean;
import cn.alrarel.carrier.widgets.FlowLayout;
import cn.alrarel.driver.bean.Jt617Bean;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Jt617Activity extends RequestActivity implements XRecyclerView.LoadingListener, HandleSuccess {

    XRecyclerView mRecyclerView;
    DrJt617Adapter adapter;

    /**
     * Backing list handed to the adapter; it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    List<Jt617Bean> list = new ArrayList<>();

    /**
     * 1-based page number sent as pageNumber; onRefresh resets it to 1 and onLoadMore raises it
     * before each request.
     */
    private int page = 1;
    /**
     * Set to "un" or "cnNameAndDescription" by the tabs, or to a history tag's value; it is stored
     * as a history entry's id.
     */
    String queryType = "un";
    /**
     * Follows the search box text through the TextWatcher, so a history tag sets it indirectly
     * through setText.
     */
    String wordKey = "";
    /**
     * Search history in insertion order, with the oldest entry at index 0.
     */
    List<SpecValueBean> specValueBeanList = new ArrayList<>();

    @OnClick({R.id.back, R.id.un_tv, R.id.name_tv, R.id.search_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.un_tv:
                un_tv.setTextColor(Color.WHITE);
                un_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
                name_tv.setTextColor(Color.parseColor("#B3EADC"));
                name_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                queryType = "un";
                if (MyStringUtil.isNotEmpty(wordKey)) {
                    addHistory();
                    mRecyclerView.refresh();
                }
                break;
            case R.id.name_tv:
                name_tv.setTextColor(Color.WHITE);
                name_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
                un_tv.setTextColor(Color.parseColor("#B3EADC"));
                un_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                queryType = "cnNameAndDescription";
                if (MyStringUtil.isNotEmpty(wordKey)) {
                    addHistory();
                    mRecyclerView.refresh();
                }
                break;
            case R.id.search_tv:
                // Records the current pair before searching; afterTextChanged shows this button
                // for non-empty text and hides it for empty text.
                addHistory();
                mRecyclerView.refresh();
                UIHelper.hideViews(history_fl, findViewById(R.id.history_tips_tv));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_jt617);
        ButterKnife.bind(this);
        setHandleSuccess(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLoadingListener(this);
        adapter = new DrJt617Adapter(list, this);
        mRecyclerView.setAdapter(adapter);

        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including setText from a history tag, so wordKey already
                // holds the new text when refresh() leads to getData.
                wordKey = s.toString();
                if (wordKey.length() > 0) {
                    UIHelper.showViews(search_tv);
                } else {
                    UIHelper.hideViews(search_tv);
                }
            }
        });

        // loadData must run before initFlowView, because initFlowView copies specValueBeanList
        // into the tags.
        loadData();
        initFlowView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Saved under the key loadData reads, so the history carries over to the next start;
        // commit writes synchronously.
        SharedPreferences.Editor spEditor = getSharedPreferences(App.instance.getSpNameStr(), Context.MODE_PRIVATE).edit();
        spEditor.putString("specValueBeanList", JSON.toJSONString(specValueBeanList));
        spEditor.commit();
    }

    private void loadData() {
        String temp = EsApp.appConfig.getString("specValueBeanList", "");
        // A missing or empty stored value leaves the history empty, and the history area is then
        // hidden.
        if (MyStringUtil.isNotEmpty(temp)) {
            List<SpecValueBean> list = JSON.parseArray(temp, SpecValueBean.class);
            specValueBeanList.addAll(list);
        }
        if (specValueBeanList.size() == 0) {
            UIHelper.hideViews(history_fl, findViewById(R.id.history_tips_tv));
        }
    }

    @BindView(R.id.history_fl)
    FlowLayout history_fl;

    /**
     * Reverses a copy so the newest search is the first tag, while specValueBeanList keeps its
     * oldest-first order.
     */
    public void initFlowView() {
        List<SpecValueBean> tempList = new ArrayList<>();
        tempList.addAll(specValueBeanList);
        Collections.reverse(tempList);
        history_fl.setSpecListData2(tempList);
        history_fl.setOnTagClickListener(new FlowLayout.OnTagClickListener() {
            @Override
            public void TagClick(View view, String shopSpecValueName) {
                // Each tag's view tag carries its entry's query type, which picks the styling:
                // "un" highlights un_tv, and any other value highlights name_tv.
                queryType = view.getTag().toString();
                if (queryType.equals("un")) {
                    un_tv.setTextColor(Color.WHITE);
                    un_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
                    name_tv.setTextColor(Color.parseColor("#B3EADC"));
                    name_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                } else {
                    name_tv.setTextColor(Color.WHITE);
                    name_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
                    un_tv.setTextColor(Color.parseColor("#B3EADC"));
                    un_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                }
                // Unlike the tab and search clicks, a tag click runs the search without calling
                // addHistory.
                search_et.setText(shopSpecValueName);
                mRecyclerView.refresh();
                UIHelper.hideViews(history_fl, findViewById(R.id.history_tips_tv));
            }
        });
    }

    /**
     * Skips a pair whose type and keyword both match an existing entry. The oldest entry is
     * removed only when the size exceeds 10, so the list tops out at 11: 10 entries grow to 11,
     * and at 11 one is dropped and one added, staying at 11.
     */
    public void addHistory() {
        boolean isAdd = true;
        for (int i = 0; i < specValueBeanList.size(); i++) {
            if (queryType.equals(specValueBeanList.get(i).getId()) && wordKey.equals(specValueBeanList.get(i).getName())) {
                isAdd = false;
                break;
            }
        }
        if (isAdd) {
            SpecValueBean specValueBean = new SpecValueBean();
            specValueBean.setId(queryType);
            specValueBean.setName(wordKey);

            // 判断历史长度
            if (specValueBeanList.size() > 10) {
                specValueBeanList.remove(0);
            }
            specValueBeanList.add(specValueBean);
        }
    }

    @Override
    public void handleSuccess(String type, Object res) {
        @SuppressWarnings("unchecked")
        Page<Jt617Bean> o = (Page<Jt617Bean>) res;

        if (page == 1) {
            list.clear();
            if (o.getList().size() < 1) {
                // An empty first page swaps the results for the no-data views and returns before
                // onLoad.
                UIHelper.showViews(findViewById(R.id.no_data_iv), findViewById(R.id.no_data_tv));
                UIHelper.hideViews(result_tv, mRecyclerView);
                UIHelper.hideViews(history_fl, findViewById(R.id.history_tips_tv));
                return;
            } else {
                UIHelper.hideViews(history_fl, findViewById(R.id.history_tips_tv));
                UIHelper.showViews(result_tv, mRecyclerView);
                UIHelper.hideViews(findViewById(R.id.no_data_iv), findViewById(R.id.no_data_tv));
            }
        }

        list.addAll(o.getList());
        adapter.notifyDataSetChanged();
        // An empty later page shows a toast and ends the loading, and the list and header stay
        // unchanged.
        if (page > 1 && o.getList().size() < 1) {
            Toast.makeText(getApplicationContext(), "暂无更多数据！", Toast.LENGTH_SHORT).show();
            onLoad();
        } else {
            // The header shows the server's total row count, which can exceed the number of items
            // loaded so far.
            String str = "搜索结果：共 " + o.getTotalRow() + " 项";
            UIHelper.stringInterceptionChangeColor(Color.parseColor("#00BA8B"), result_tv, str, o.getTotalRow() + "", null);
            onLoad();
        }
    }

    @BindView(R.id.un_tv)
    TextView un_tv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.search_tv)
    TextView search_tv;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.result_tv)
    TextView result_tv;

    @Override
    public void onRefresh() {
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request so that getData asks for the next page.
        page++;
        getData();
    }

    public void getData() {
        // Sends pageNumber, queryType and wordKey to jt617; the reply is typed as a Page of
        // Jt617Bean, which is what handleSuccess casts res to.
        Map<String, String> param = new HashMap<>();
        param.put("pageNumber", String.valueOf(page));
        param.put("queryType", queryType);
        param.put("wordKey", wordKey);

        new HttpRequest(this, new TypeReference<RetData<Page<Jt617Bean>>>() {
        }, false).postAsyn("jt617", param);
    }

    private void onLoad() {
        // Ends both the refresh and load-more indicators, whichever one started the request.
        // Load-more is enabled only once at least 8 items are listed: 5 items keep it off, and 8
        // turn it on.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        if (list.size() < 8) {
            mRecyclerView.setLoadingMoreEnabled(false);
        } else {
            mRecyclerView.setLoadingMoreEnabled(true);
        }
    }
}
