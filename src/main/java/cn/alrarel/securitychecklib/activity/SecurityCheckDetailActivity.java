/*
 * Shows one inspection record fetched by its id. onCreate reads the "id" extra, binds the views
 * and posts getCheckRecordDetail, and handleSuccess fills the header text, the result icon and
 * three lists from the returned bean. The two lists returned alongside the check objects are shown
 * one at a time: tv9 chooses list0 and tv10 chooses list1, and tv11 stands in when the chosen list
 * is null or empty. tv1 and tv2 open SecurityDealActivity with the same id and the loaded pass
 * status. The activity registers itself in SecurityCheckApp.dealColoseAll, and both the back view
 * and the back key finish every activity in that list.
 */
package cn.alrarel.securitychecklib.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.view.NoScrollListView;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.adapter.SecurityCheckDetailItemListAdapter;
import cn.alrarel.securitychecklib.adapter.SecurityCheckDetailListAdapter;
import cn.alrarel.securitychecklib.application.SecurityCheckApp;
import cn.alrarel.securitychecklib.bean.SecurityCheckDetailBean;
import cn.alrarel.securitychecklib.bean.SecurityCheckDetailHGBean;
import cn.alrarel.securitychecklib.bean.SecurityCheckDetailListBean;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecurityCheckDetailActivity extends RequestActivity implements HandleSuccess {

    /**
     * Record id from the launching intent's "id" extra; it is sent as the request parameter and
     * forwarded to SecurityDealActivity, and it is null if the extra is absent.
     */
    private String ID;

    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;

    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.tv9)
    TextView tv9;
    @BindView(R.id.tv10)
    TextView tv10;
    @BindView(R.id.tv11)
    TextView tv11;

    @BindView(R.id.listobj)
    NoScrollListView listobj;
    @BindView(R.id.list0)
    NoScrollListView list0;
    @BindView(R.id.list1)
    NoScrollListView list1;


    /**
     * Set in handleSuccess from getNqCheckList and shown in list0; it is null until the first
     * response arrives, which is why tv9Onclick checks for null.
     */
    List<SecurityCheckDetailHGBean> NSecurityCheckDetailHGList;
    /**
     * Set in handleSuccess from getYqCheckList and shown in list1, which only becomes visible
     * after tv10 is tapped.
     */
    List<SecurityCheckDetailHGBean> SecurityCheckDetailHGList;

    @BindView(R.id.view0)
    View view0;
    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.img1)
    ImageView img1;

    private SecurityCheckDetailItemListAdapter checkItemAdapter;
    private SecurityCheckDetailListAdapter bhgAdapter;
    private SecurityCheckDetailListAdapter hgAdapter;
    /**
     * Pass status of the loaded record, forwarded by tv1Onclick and tv2Onclick; it is still null
     * if either is tapped before the response arrives.
     */
    private String state = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.model_security_check_detail_main);
        // Registering here lets backOnclick and onKeyDown finish this screen together with the
        // other activities in the list.
        SecurityCheckApp.dealColoseAll.add(this);
        // Registers this activity as the success handler before the request below is sent.
        this.setHandleSuccess(this);
        ID = getIntent().getStringExtra("id");
        // Binding happens before requestData, so the views already exist when the response is
        // handled.
        ButterKnife.bind(this);
        requestData();
    }

    private void requestData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", ID);
        // The TypeReference tells the request which bean type to parse the reply into, and the
        // method name string is the same one handleSuccess matches in its switch.
        new HttpRequest(this, new TypeReference<RetData<SecurityCheckDetailBean>>() {
        }).postAsyn("getCheckRecordDetail", params);
    }

    /**
     * Opens SecurityDealActivity with type 1, which that activity maps to its second page.
     */
    @OnClick(R.id.tv1)
    public void tv1Onclick() {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), SecurityDealActivity.class);
        intent.putExtra("id", ID);
        intent.putExtra("type", 1);
        intent.putExtra("state", state);
        startActivity(intent);
    }

    /**
     * Same as tv1Onclick but with type 0, which SecurityDealActivity maps to its first page.
     */
    @OnClick(R.id.tv2)
    public void tv2Onclick() {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), SecurityDealActivity.class);
        intent.putExtra("id", ID);
        intent.putExtra("type", 0);
        intent.putExtra("state", state);
        startActivity(intent);
    }

    /**
     * Highlights the tv9 tab in rgb(5,205,156), the same green as #05CD9C in the count text, and
     * greys tv10. It then shows list0, or the tv11 placeholder when that list is null or empty.
     */
    @OnClick(R.id.tv9)
    public void tv9Onclick() {
        tv9.setTextColor(Color.rgb(5,205,156));
        tv10.setTextColor(Color.rgb(153,153,153));
        view0.setBackgroundColor(Color.rgb(5,205,156));
        view1.setBackgroundColor(Color.rgb(153,153,153));

        if (NSecurityCheckDetailHGList!=null && NSecurityCheckDetailHGList.size()>=1) {
            list0.setVisibility(View.VISIBLE);
            list1.setVisibility(View.GONE);
            tv11.setVisibility(View.GONE);

        } else {
            list0.setVisibility(View.GONE);
            list1.setVisibility(View.GONE);
            tv11.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Mirror of tv9Onclick for list1: it highlights tv10 and shows list1 or the tv11 placeholder.
     */
    @OnClick(R.id.tv10)
    public void tv10Onclick() {
        tv9.setTextColor(Color.rgb(153,153,153));
        tv10.setTextColor(Color.rgb(5,205,156));
        view0.setBackgroundColor(Color.rgb(153,153,153));
        view1.setBackgroundColor(Color.rgb(5,205,156));

        if (SecurityCheckDetailHGList!=null && SecurityCheckDetailHGList.size()>=1) {
            list0.setVisibility(View.GONE);
            list1.setVisibility(View.VISIBLE);
            tv11.setVisibility(View.GONE);

        } else {
            list0.setVisibility(View.GONE);
            list1.setVisibility(View.GONE);
            tv11.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Finishes every activity in dealColoseAll, not only this one.
     */
    @OnClick(R.id.back)
    public void backOnclick() {
        for (Activity a : SecurityCheckApp.dealColoseAll) {
            a.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key runs the finish loop; true is returned for every key code.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            for (Activity a : SecurityCheckApp.dealColoseAll) {
                a.finish();
            }
        }
        return true;
    }

    @Override
    public void handleSuccess(String tag, Object o) {
        switch (tag) {
            case "getCheckRecordDetail":
                final SecurityCheckDetailBean data = (SecurityCheckDetailBean) o;
                // Html.fromHtml lets the count be coloured inline; for example, a handler count of
                // 3 renders the sentence with 3 in #05CD9C.
                tv2.setText(Html.fromHtml("共有<font color='#05CD9C'>"+data.getHandlerNum()+"</font>次处理记录"));
                tv3.setText(Html.fromHtml(this.getApplication().getResources().getString(R.string.securitycheck_jcmbxx) + "<font color='#666666'>" + data.getCheckName() + "</font>"));
                tv7.setText(Html.fromHtml(this.getApplication().getResources().getString(R.string.securitycheck_jcr) + "<font color='#666666'>" + data.getCheckPerson() + "</font>"));
                tv8.setText(Html.fromHtml(this.getApplication().getResources().getString(R.string.securitycheck_tjsj) + "<font color='#666666'>" + data.getCreateDate() + "</font>"));
                // Stored for the tv1 and tv2 intents. A status of "1" selects jg_hg; any other
                // value, null included, selects jg_bhg.
                state = data.getPassStatus();
                if ("1".equals(data.getPassStatus())){
                    img1.setBackgroundResource(R.drawable.jg_hg);
                }else{
                    img1.setBackgroundResource(R.drawable.jg_bhg);
                }

                List<SecurityCheckDetailListBean> SecurityCheckDetailObjList = data.getCheckObj();
                NSecurityCheckDetailHGList = data.getNqCheckList();
                SecurityCheckDetailHGList = data.getYqCheckList();


                // Each adapter is created and attached on the first response only; later responses
                // just call notifyDataSetChanged on the existing adapter.
                if (SecurityCheckDetailObjList.size()>0) {
                    listobj.setVisibility(View.VISIBLE);
                    if (checkItemAdapter == null) {
                        checkItemAdapter = new SecurityCheckDetailItemListAdapter(this, SecurityCheckDetailObjList);
                        listobj.setAdapter(checkItemAdapter);
                        checkItemAdapter.notifyDataSetChanged();
                    } else {
                        checkItemAdapter.notifyDataSetChanged();
                    }
                } else {
                    listobj.setVisibility(View.GONE);
                }

                // After loading, list0 is the one shown, matching what tv9Onclick produces, though
                // the tab colours are left as the layout set them.
                if (NSecurityCheckDetailHGList.size()>0) {
                    list0.setVisibility(View.VISIBLE);
                    list1.setVisibility(View.GONE);
                    tv11.setVisibility(View.GONE);
                    if (bhgAdapter == null) {
                        bhgAdapter = new SecurityCheckDetailListAdapter(this, NSecurityCheckDetailHGList);
                        list0.setAdapter(bhgAdapter);
                        bhgAdapter.notifyDataSetChanged();
                    } else {
                        bhgAdapter.notifyDataSetChanged();
                    }

                } else {
                    list0.setVisibility(View.GONE);
                    list1.setVisibility(View.GONE);
                    tv11.setVisibility(View.VISIBLE);
                }


                // list1 is filled here but stays hidden until tv10Onclick makes it visible. An
                // empty list gets no adapter, and tv10Onclick then shows tv11 instead.
                if (SecurityCheckDetailHGList.size()>0) {
                    if (hgAdapter == null) {
                        hgAdapter = new SecurityCheckDetailListAdapter(this, SecurityCheckDetailHGList);
                        list1.setAdapter(hgAdapter);
                        hgAdapter.notifyDataSetChanged();
                    } else {
                        hgAdapter.notifyDataSetChanged();
                    }

                }



                break;
        }
    }

}
