/*
 * Shows one logistics order passed in by the caller: its fields fill a header view above a product
 * list, and the user can open navigation to either address or confirm receipt of the order.
 * onCreate reads the "list", "dataVersion" and "position" extras, then initView inflates the
 * header and builds the adapter before initData writes text into those header views. Confirming
 * posts "confirmOrder" with the order id and dataVersion, and a successful result finishes with
 * refresh=1. The header back button and the back key both finish with refresh=0, and every result
 * carries the caller's position. A result for request code 1 marks one product row as read.
 */
package cn.alrarel.carrier.transportmanage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.CommonUtil;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.view.PhoneHideTextView;
import cn.alrarel.carrier.adapter.LogisticsOrderDetailProductAdapter;
import cn.alrarel.carrier.bean.Details;
import cn.alrarel.carrier.bean.LogisticsOrder;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物流订单详情
 */
public class LogisticsOrderDetailActivity extends RequestActivity implements HandleSuccess, View.OnClickListener {

    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.top_head)
    ImageView topHead;
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.productRecyclerView)
    XRecyclerView productRecyclerView;
    @BindView(R.id.activity_logistics_order_detail)
    LinearLayout activityLogisticsOrderDetail;
    @BindView(R.id.confirmSinge)
    LinearLayout confirmSinge;

    /**
     * These header views are not bound by ButterKnife because they live in the separately inflated
     * header layout; initView looks each one up by hand, so they stay null until initView runs.
     */
    TextView startAddress;
    TextView endAddress;
    TextView shipperName;
    TextView loadingTime;
    TextView unloadTime;


    TextView shipperId;
    TextView shipperTime;
    TextView tip;
    LinearLayout tipLy;
    TextView loadingName;
    TextView loadingContact;
    PhoneHideTextView loadingPhone;
    TextView location;
    ImageView toLocation;
    TextView receiveCompany;
    TextView receiveContactPerson;
    PhoneHideTextView receiveContactPhone;
    TextView receiveLocation;
    ImageView toReceiveLocation;

    /**
     * Taken unchanged from the intent and sent back with confirmOrder; if the extra is absent it
     * is null.
     */
    String dataVersion;
    AlertDialog.Builder listDialog;
    /**
     * The index order matters: both navigation handlers treat index 0 as the first app and every
     * other index as the second.
     */
    final String[] items = {"高德地图", "百度地图"};

    private LogisticsOrder logisticsOrder;
    private LogisticsOrderDetailProductAdapter productAdapter;
    /**
     * onCreate replaces this empty list with the order's own details list, so the adapter,
     * setDialog and onActivityResult all work on that same list instance.
     */
    private List<Details> detailsList=new ArrayList<>();

    /**
     * The caller's index for this order, echoed in every result intent so the caller can find the
     * row it opened; defaults to 0.
     */
    private int position=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_order_detail);
        // Binding must happen before initView, which uses productRecyclerView and headerTitle.
        ButterKnife.bind(this);
        // Registers this activity as the receiver of successful request results, which is how
        // handleSuccess runs after confirmOrder.
        setHandleSuccess(this);
        // The "list" extra must hold a LogisticsOrder, because the next lines read from it without
        // a null check.
        logisticsOrder= (LogisticsOrder) getIntent().getSerializableExtra("list");
        dataVersion=getIntent().getStringExtra("dataVersion");
        detailsList=logisticsOrder.getOrdersDetailsList();
        position=getIntent().getIntExtra("position",0);
        // initView must run first: it inflates the header views that initData writes into.
        initView();
        initData();
    }

    private void initView() {
        headerTitle.setText("物流订单详情");
        // Inflated with no parent and then added as the list's header, so the order fields scroll
        // together with the product rows.
        View headerView = View.inflate(this, R.layout.activity_logistics_order_detail_head, null);
        startAddress = headerView.findViewById(R.id.startAddress);
        endAddress = headerView.findViewById(R.id.endAddress);
        shipperName = headerView.findViewById(R.id.shipperName);
        loadingTime = headerView.findViewById(R.id.loadingTime);
        unloadTime = headerView.findViewById(R.id.unloadTime);
        shipperId = headerView.findViewById(R.id.shipperId);
        shipperTime = headerView.findViewById(R.id.shipperTime);
        tip = headerView.findViewById(R.id.tip);
        tipLy = headerView.findViewById(R.id.tipLy);
        loadingName = headerView.findViewById(R.id.loadingName);
        loadingContact = headerView.findViewById(R.id.loadingContact);
        loadingPhone = headerView.findViewById(R.id.loadingPhone);
        location = headerView.findViewById(R.id.location);
        toLocation = headerView.findViewById(R.id.toLocation);
        receiveCompany = headerView.findViewById(R.id.receiveCompany);
        receiveContactPerson = headerView.findViewById(R.id.receiveContactPerson);
        receiveContactPhone = headerView.findViewById(R.id.receiveContactPhone);
        receiveLocation = headerView.findViewById(R.id.receiveLocation);
        toReceiveLocation = headerView.findViewById(R.id.toReceiveLocation);
        toLocation.setOnClickListener(this);
        toReceiveLocation.setOnClickListener(this);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        productRecyclerView.setLayoutManager(manager);
        productRecyclerView.setPullRefreshEnabled(false);
        productRecyclerView.setLoadingMoreEnabled(true);
        productRecyclerView.addHeaderView(headerView);
        // The adapter receives the shared detailsList and the order id.
        productAdapter=new LogisticsOrderDetailProductAdapter(this,detailsList,logisticsOrder.getId());
        productRecyclerView.setAdapter(productAdapter);
        productAdapter.notifyDataSetChanged();
        // The remark row is hidden when the remark is empty and shown otherwise; tip itself is
        // still filled by initData.
        if(MyStringUtil.isEmpty(logisticsOrder.getRemark()))
            tipLy.setVisibility(View.GONE);
        else
            tipLy.setVisibility(View.VISIBLE);
    }

    private void initData() {
        startAddress.setText(logisticsOrder.getArea());
        endAddress.setText(logisticsOrder.getReceivingArea());
        shipperName.setText(logisticsOrder.getShippersName());
        loadingTime.setText(logisticsOrder.getStartTransportDate());
        unloadTime.setText(logisticsOrder.getLastDate());
        shipperId.setText(logisticsOrder.getOrderCode());
        shipperTime.setText(logisticsOrder.getOrderDate());
        tip.setText(logisticsOrder.getRemark());
        loadingName.setText(logisticsOrder.getLoadingunitAgencyName());
        loadingContact.setText(logisticsOrder.getContactPerson());
        loadingPhone.setPhone(logisticsOrder.getContact());
        // Area and address are joined with no separator, so area "X" and address "Y" show "XY".
        // This same text later becomes the navigation keyword.
        location.setText(logisticsOrder.getArea() + logisticsOrder.getAddress());
        receiveCompany.setText(logisticsOrder.getReceivingAgencyName());
        receiveContactPerson.setText(logisticsOrder.getReceivingContactPerson());
        receiveContactPhone.setPhone(logisticsOrder.getReceivingContact());
        receiveLocation.setText(logisticsOrder.getReceivingArea() + logisticsOrder.getReceivingAddress());
    }

    @Override
    public void onClick(View view) {
        // Both cases build the same dialog; they differ only in whether location or
        // receiveLocation supplies the address text.
        switch (view.getId()) {
            case R.id.toLocation:
                listDialog = new AlertDialog.Builder(this);
                listDialog.setTitle("选择导航方式");
                listDialog.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //which 0 对应高德地图，其余对应百度地图
                        if (which == 0) {
                            // Checks that the app's package is installed before launching it;
                            // otherwise only a toast is shown.
                            if (CommonUtil.isAvilible(LogisticsOrderDetailActivity.this, "com.autonavi.minimap")) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                // The shown address is URI-encoded so spaces and symbols cannot
                                // break the query string.
                                intent.setData(Uri.parse("androidamap://keywordNavi?sourceApplication=sampleapp&" +
                                        "keyword=" + Uri.encode(location.getText().toString()) + "&style=0"));
                                intent.setPackage("com.autonavi.minimap");
                                startActivity(intent);
                            } else {
                                Toast.makeText(LogisticsOrderDetailActivity.this, "您手机上未安装高德地图", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            if (CommonUtil.isAvilible(LogisticsOrderDetailActivity.this, "com.baidu.BaiduMap")) {
                                Intent i = null;
                                try {
                                    // Intent.getIntent parses an intent: URI, whose #Intent;…;end
                                    // fragment sets the scheme and target package of the resulting
                                    // Intent.
                                    i = Intent.getIntent("intent://map/geocoder?" +
                                            "coordtype=&zoom=&address=" + Uri.encode(location.getText().toString()) + "&src=sampleapp|sampleapp#Intent;" +
                                            "scheme=bdapp;package=com.baidu.BaiduMap;end");
                                } catch (URISyntaxException e) {
                                    e.printStackTrace();
                                }
                                startActivity(i);
                            } else {
                                Toast.makeText(LogisticsOrderDetailActivity.this, "您手机上未安装百度地图", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
                // The positive button is labelled as cancel and only dismisses the dialog.
                listDialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                listDialog.show();
                break;
            case R.id.toReceiveLocation:
                listDialog = new AlertDialog.Builder(this);
                listDialog.setTitle("选择导航方式");
                listDialog.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //which 0 对应高德地图，其余对应百度地图
                        if (which == 0) {
                            if (CommonUtil.isAvilible(LogisticsOrderDetailActivity.this, "com.autonavi.minimap")) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("androidamap://keywordNavi?sourceApplication=sampleapp&" +
                                        "keyword=" + Uri.encode(receiveLocation.getText().toString()) + "&style=0"));
                                intent.setPackage("com.autonavi.minimap");
                                startActivity(intent);
                            } else {
                                Toast.makeText(LogisticsOrderDetailActivity.this, "您手机上未安装高德地图", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            if (CommonUtil.isAvilible(LogisticsOrderDetailActivity.this, "com.baidu.BaiduMap")) {
                                Intent i = null;
                                try {
                                    i = Intent.getIntent("intent://map/geocoder?" +
                                            "coordtype=&zoom=&address=" + Uri.encode(receiveLocation.getText().toString()) + "&src=sampleapp|sampleapp#Intent;" +
                                            "scheme=bdapp;package=com.baidu.BaiduMap;end");
                                } catch (URISyntaxException e) {
                                    e.printStackTrace();
                                }
                                startActivity(i);
                            } else {
                                Toast.makeText(LogisticsOrderDetailActivity.this, "您手机上未安装百度地图", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
                listDialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                listDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * These clicks arrive through the binding class, which attaches debounced listeners to back
     * and confirmSinge.
     */
    @OnClick({R.id.back, R.id.confirmSinge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // refresh=0 tells the caller that nothing was confirmed.
                setResult(Activity.RESULT_FIRST_USER, new Intent().putExtra("isClick",true).putExtra("position",position).putExtra("refresh",0));
                finish();
                break;
            case R.id.confirmSinge:
                setDialog();
                break;
        }
    }

    private void setDialog() {
        // Starts with the plain confirmation text. If any detail's isPuHuo() returns false, the
        // message changes to ask for MSDS acknowledgement, and break stops at the first such
        // detail. An empty list keeps the plain text.
        String msg="是否确认收单";
        for (Details details : detailsList) {
            if(!details.isPuHuo())
            {
                msg="我已阅读MSDS，是否确认收单";
                break;
            }
        }
        new androidx.appcompat.app.AlertDialog.Builder(this).setTitle("温馨提示")
                .setMessage(msg)
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the "是" button sends the request; "否" just closes the dialog.
                        confirmOrder(logisticsOrder.getId());
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    // 确认收单
    private void confirmOrder(String id) {
        // The response is parsed as RetData<String>, and the action name "confirmOrder" is what
        // handleSuccess later receives.
        HttpRequest request = new HttpRequest(LogisticsOrderDetailActivity.this, new TypeReference<RetData<String>>() {
        });
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("dataVersion",dataVersion);
        request.postAsyn("confirmOrder", params);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The row index comes from the returned data and defaults to 0.
        int position = data.getIntExtra("position", 0);
        // Only request code 1 changes state: that row is set to "read" and the list is redrawn.
        if(requestCode==1)   //阅读
        {
            detailsList.get(position).setRead("read");
            productAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { //对应手机上的物理返回键
        // Gives the same result as the header back button, so the caller sees identical data
        // either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_FIRST_USER, new Intent().putExtra("isClick",true).putExtra("position",position).putExtra("refresh",0));
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void handleSuccess(String action, Object result) {
        // The action is not checked. confirmOrder is the only request sent here, so a success
        // finishes with refresh=1, which tells the caller to reload.
        setResult(Activity.RESULT_FIRST_USER, new Intent().putExtra("isClick",true).putExtra("position",position).putExtra("refresh",1));
        finish();
    }
}
