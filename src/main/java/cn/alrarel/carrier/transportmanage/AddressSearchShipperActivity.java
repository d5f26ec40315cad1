/*
 * Lets the user pick one or more shippers from the list returned for the current agency and sends
 * back their ids and names. getData, called with a page number, posts the request. handleSuccess
 * then marks the shippers whose ids appear in the comma-separated cooperatingShipperIds extra,
 * records them in intentList and hands the list to addData. Typing rebuilds the adapter with the
 * matches, and setCheck keeps searchBeans and intentList in step when a row is toggled. The
 * confirm button joins intentList into the result intent and closes the screen.
 */
package cn.alrarel.carrier.transportmanage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.alrarel.baselib.activity.BaseXRecyclerViewActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.adapter.SearchShipperAdapter;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AddressSearchShipperActivity extends BaseXRecyclerViewActivity implements HandleSuccess {
    SearchShipperAdapter adapter;
    EditText searchEt;
    ImageView etClearIv;
    Button bt1;

    /**
     * Currently selected shippers in selection order. This order decides the order of the returned
     * ids and names.
     */
    List<SearchBean> intentList = new ArrayList<>();
    /**
     * Comma-separated ids of the shippers that start out selected, read from the launch intent. It
     * may be null.
     */
    String cooperatingShipperIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search);
        setHandleSuccess(this);
        cooperatingShipperIds=getIntent().getStringExtra("cooperatingShipperIds");
        initView();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setLoadingListener(this);
        xRecyclerView.setLoadingMoreEnabled(false);
        // The unfiltered adapter shows searchBeans, the list of all shippers.
        adapter = new SearchShipperAdapter( this,searchBeans);
        setRecyclerAdapter(adapter);

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (MyStringUtil.isNotEmpty(text)) {
                    UIHelper.showViews(etClearIv);
                } else {
                    UIHelper.hideViews(etClearIv);
                }
                // Every edit filters again, and clearing the text restores the full list.
                search(text);
            }
        });
        etClearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEt.setText("");
            }
        });
        xRecyclerView.setVisibility(View.VISIBLE);
        bt1.setVisibility(View.VISIBLE);
        xRecyclerView.refresh();
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with nothing selected only shows a hint and keeps the screen open.
                if (intentList.size() == 0) {
                    UIHelper.toastMessage(AddressSearchShipperActivity.this, "请至少选择一个托运人");
                    return;
                }
                String ids = "";
                String names = "";
                // Values are joined with commas and no trailing separator, so shippers with ids 3
                // and 7 give "3,7". Names are joined the same way, so positions line up.
                for (int i = 0; i < intentList.size(); i++) {
                    if (i == 0) {
                        ids = intentList.get(0).getId();
                        names=intentList.get(0).getAgencyName();
                    } else {
                        ids = ids + "," + intentList.get(i).getId();
                        names = names + "," + intentList.get(i).getAgencyName();
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("cooperatingShipperIds",ids);
                intent.putExtra("cooperatingShipperNames",names);
                intent.putExtra("searchType",5);
                setResult(Constant.SEARCH_ACTIVITY_RESULT, intent);
                finish();
            }
        });
    }

    private void initView() {
        xRecyclerView = (XRecyclerView) findViewById(R.id.xlistView);
        searchEt = (EditText) findViewById(R.id.search_et);
        etClearIv = (ImageView) findViewById(R.id.et_clear_iv);
        bt1 = (Button) findViewById(R.id.bt1);
    }

    @Override
    public void getData(int currentPage) {
        // The page number is ignored, and the same request is sent for every page.
        getProduct(currentPage);
    }

    public void getProduct(int currentPage) {
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<List<SearchBean>>>() {
        },false);
        // No parameters are sent, and the reply is parsed as a list of SearchBean.
        httpRequest.postAsyn("getShippersTeamagencyByAgencyId");
    }

    List<SearchBean> searchBeans = new ArrayList<>();//所有托运人集合
    List<SearchBean> resultSearchBeans = new ArrayList<>();//搜索语义返回的集合

    //搜索（带颜色）
    void search(String text) {
        // Selected shippers come first and always stay visible. Unselected shippers follow only
        // when their agency name contains the text. With "Li" typed and one selection, the result
        // is that selection followed by every unchecked shipper whose name contains "Li".
        if (MyStringUtil.isNotEmpty(text)) {
            resultSearchBeans.clear();
            resultSearchBeans.addAll(intentList);
            for (int i = 0; i < searchBeans.size(); i++) {
                String name = searchBeans.get(i).getAgencyName();
                // Checked rows are skipped because setCheck and handleSuccess already put them in
                // intentList, which was copied above. This keeps them from being listed twice.
                if (!searchBeans.get(i).isCheck()) {
                    if (MyStringUtil.isNotEmpty(name)) {
                        if (name.contains(text)) {
                            resultSearchBeans.add(searchBeans.get(i));
                        }
                    }
                }
            }
            adapter = new SearchShipperAdapter(this, resultSearchBeans,text);
            setRecyclerAdapter(adapter);
        } else {
            adapter = new SearchShipperAdapter(this, searchBeans);
            setRecyclerAdapter(adapter);
        }
    }

    /**
     * Copies the bean's check state onto the first entry in searchBeans with the same id, then
     * adds the bean to intentList or removes it. A null id is compared as an empty string, and an
     * id found nowhere changes nothing.
     */
    public void setCheck(SearchBean bean) {
        for (int i = 0; i < searchBeans.size(); i++) {
            if (MyStringUtil.isEmptyToStr(bean.getId()).equals(searchBeans.get(i).getId())) {
                searchBeans.get(i).setCheck(bean.isCheck());
                if (bean.isCheck()) {
                    intentList.add(bean);
                } else {
                    intentList.remove(bean);
                }
                return;
            }
        }
    }

    //****************************回调***************************//
    @Override
    public void handleSuccess(final String which, Object result) {
        // Runs before any of the early returns below, so every reply passes through it.
        requestComplete();
        switch (which) {
            case "getShippersTeamagencyByAgencyId":
                List<SearchBean> list = (List<SearchBean>) result;
                // A null reply only shows the toast and leaves the list and selection as they
                // were.
                if (list == null) {
                    Toast.makeText(getApplicationContext(), "暂无更多数据！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // After the first page, an empty list only shows the toast. On page 1 an empty
                // list still reaches addData.
                if (getPageNumber() != 1) {
                    if (list.size() < 1) {
                        Toast.makeText(getApplicationContext(), "暂无更多数据！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (getPageNumber() == 1) {
                    // On page 1 the selection is rebuilt from the preset ids, so selections
                    // recorded in intentList before a refresh are dropped.
                    intentList.clear();
                }
                if (MyStringUtil.isNotEmpty(cooperatingShipperIds)){
                    // A single id becomes a one-element array, while "a,b" splits into two. Each
                    // returned shipper whose id equals one of them is checked and added to
                    // intentList. getId must not be null here, because equals is called on it.
                    String[] idss=new String[1];
                    if (cooperatingShipperIds.contains(",")){
                        idss=cooperatingShipperIds.split(",");
                    }else {
                        idss[0]=cooperatingShipperIds;
                    }
                    for (int i=0;i<list.size();i++){
                        for (int s=0;s<idss.length;s++){
                            if (list.get(i).getId().equals(idss[s])){
                                list.get(i).setCheck(true);
                                intentList.add(list.get(i));
                            }
                        }
                    }
                }
                addData(list);
                // Load-more stays off because the whole list arrives in one reply.
                xRecyclerView.setLoadingMoreEnabled(false);
                break;
        }
    }
}
