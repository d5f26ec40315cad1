/*
 * Driver home screen that shows the signed-in user, a grid of feature shortcuts, waybill counters,
 * an unread-message badge and a card for the current dispatch order. Each time the screen resumes
 * it posts two requests, getAgencySetting and getHomeInfo, and the replies come back through
 * handleSuccess, keyed by the same method-name strings. The latest home reply is kept in
 * homeInfoBean, which the order card, the QR button and the vehicle-online reply all read later.
 * Tapping the order card checks approval and order status, then either shows a toast, starts a
 * vehicle-online check that leads to order acceptance, or opens the work detail. The back key asks
 * for confirmation before exiting, and QR scan results come back through onActivityResult.
 */
package cn.alrarel.driver.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.activity.WebViewActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.NotificationSetUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.AgencySetting;
import cn.alrarel.carrier.bean.HomeItemBean;
import cn.alrarel.carrier.bean.WorkItem;
import cn.alrarel.carrier.widgets.BottomStyleDialog;
import cn.alrarel.carrier.widgets.MyGriView;
import cn.alrarel.carrier.widgets.NormalSubmitView;
import cn.alrarel.driver.adapter.HomeItemAdapter;
import cn.alrarel.driver.bean.HomeInfoBean;
import cn.alrarel.driver.comment.CommentActivity;
import cn.alrarel.driver.comment.DrDrivingLogActivity;
import cn.alrarel.driver.dispatch.TaskDetailActivity;
import cn.alrarel.driver.fix.FixReportActivity;
import cn.alrarel.driver.fix.TyreReportActivity;
import cn.alrarel.driver.jt617.Jt617Activity;
import cn.alrarel.driver.safe.HiddenDangerMainActivity;
import cn.alrarel.driver.safe.SafeCheckActivity;
import cn.alrarel.driver.safe.SearchWebViewActivity;
import cn.alrarel.driver.sos.SosActivity;
import cn.alrarel.driver.threeother.ThreeOtherActivity;
import cn.alrarel.driver.user.MyInfoActivity;
import cn.alrarel.driver.wage.WageActivity;
import cn.alrarel.driver.work.AcceptOrderActivity;
import cn.alrarel.driver.work.WorkActivity;
import cn.alrarel.driver.work.WorkDetailActivity;
import cn.alrarel.driver.zxing.android.CaptureActivity;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;
import cn.alrarel.performancelib.activity.DriverMyAssessResultActivity;
import cn.alrarel.trainlib.activity.SafeStudyActivity;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements HandleSuccess and registers itself with setHandleSuccess, so each HttpRequest started
 * here hands its parsed result to handleSuccess under the name passed to postAsyn.
 */
public class DrDriverMainActivity extends RequestActivity implements HandleSuccess {
  
    @BindView(R.id.user_name_tv)
    TextView user_name_tv;
    @BindView(R.id.company_name_tv)
    TextView company_name_tv;
  
    /**
     * Unread-message badge; handleSuccess shows it with a capped count or makes it invisible.
     */
    @BindView(R.id.ems_tv)
    NormalSubmitView ems_tv;
  
    HomeItemAdapter adapter;
  
    /**
     * Grid of shortcut entries, filled in initView from the list that initData builds.
     */
    @BindView(R.id.item_type_gv)
    MyGriView item_type_gv;
    @BindView(R.id.dai_jiedan_mtv)
    TextView dai_jiedan_mtv;
    @BindView(R.id.finish_mtv)
    TextView finish_mtv;
    @BindView(R.id.workCode_tv)
    TextView workCode_tv;
    @BindView(R.id.status_tv)
    TextView status_tv;
    @BindView(R.id.address_iv)
    ImageView address_iv;
    @BindView(R.id.startPlace_tv)
    TextView startPlace_tv;
    @BindView(R.id.endPlace_tv)
    TextView endPlace_tv;
    @BindView(R.id.startTransportDate_tv)
    TextView startTransportDate_tv;
    @BindView(R.id.qrcode_tv)
    TextView qrcode_tv;
    /**
     * Container of the current-order card; its click listener is replaced or cleared on every
     * getHomeInfo reply.
     */
    @BindView(R.id.work_ll)
    LinearLayout work_ll;
  
    @BindView(R.id.scrollView)
    ScrollView scrollView;
  
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dr_maindriver);
        // Whether or not a registration ID exists yet, push is resumed and the alias is set to the
        // current user's id with sequence 1, so this requires App.instance to already hold a user.
        if (MyStringUtil.isNotEmpty(JPushInterface.getRegistrationID(this))) {
            JPushInterface.resumePush(DrDriverMainActivity.this);
            JPushInterface.setAlias(DrDriverMainActivity.this, 1, App.instance.getUser_2().getId());
        } else {
            JPushInterface.resumePush(DrDriverMainActivity.this);
            JPushInterface.setAlias(DrDriverMainActivity.this, 1, App.instance.getUser_2().getId());
        }
        // Binding has to happen before initView and the typeface lines, because they use the bound
        // views.
        ButterKnife.bind(this);
        // Registers this activity as the receiver of request results. Without it, handleSuccess
        // would never run for the requests below.
        setHandleSuccess(this);
        // initData must run before initView, since the adapter is built over the list that
        // initData creates.
        initData();
        initView();
        findViewById(R.id.btnExit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnExit();
            }
        });
        // Overwrites the "specValueBeanList" preference with an empty string. commit writes
        // synchronously before onCreate goes on.
        SharedPreferences.Editor editor = getSharedPreferences(App.instance.getSpNameStr(), MODE_PRIVATE).edit();
        editor.putString("specValueBeanList", "");
        editor.commit();
        // The font file must be present in assets, or createFromAsset throws. It is used only for
        // the two waybill counters.
        Typeface font = Typeface.createFromAsset(this.getAssets(), "DINCond-Bold.otf");
        dai_jiedan_mtv.setTypeface(font);
        finish_mtv.setTypeface(font);
        NotificationSetUtil.openNotificationSetting(this, null);
    }
  
    /**
     * Bound to the btnExit view, but it opens MyInfoActivity instead of closing anything.
     */
    public void btnExit() {
        startActivity(new Intent(this, MyInfoActivity.class));
    }
  
    /**
     * Builds the 14 shortcut entries in the order the grid shows them. Each entry holds a label,
     * an icon and, for all but the QR entry, a target activity that HomeItemAdapter receives with
     * the list.
     */
    protected void initData() {
        lists = new ArrayList<HomeItemBean>();
        HomeItemBean homeItemBean1 = new HomeItemBean();
        homeItemBean1.setName("运输安全检查");
        homeItemBean1.setImg_id(R.mipmap.icon_car_log);
        homeItemBean1.setActivity(DrDrivingLogActivity.class);
        lists.add(homeItemBean1);
        HomeItemBean homeItemBean5 = new HomeItemBean();
        homeItemBean5.setName("安全学习");
        homeItemBean5.setImg_id(R.mipmap.icon_study_dr);
        homeItemBean5.setActivity(SafeStudyActivity.class);
        lists.add(homeItemBean5);
        HomeItemBean homeItemBean2 = new HomeItemBean();
        homeItemBean2.setName("安全检查");
        homeItemBean2.setImg_id(R.mipmap.icon_jiancha_dr);
        homeItemBean2.setActivity(SafeCheckActivity.class);
        lists.add(homeItemBean2);
        HomeItemBean homeItemBean6 = new HomeItemBean();
        homeItemBean6.setName("隐患治理");
        homeItemBean6.setImg_id(R.mipmap.icon_zhili_dr);
        homeItemBean6.setActivity(HiddenDangerMainActivity.class);
        lists.add(homeItemBean6);
        HomeItemBean homeItemBean3 = new HomeItemBean();
        homeItemBean3.setName("一键救援");
        homeItemBean3.setImg_id(R.mipmap.icon_sos_dr);
        homeItemBean3.setActivity(SosActivity.class);
        lists.add(homeItemBean3);
        HomeItemBean homeItemBean4 = new HomeItemBean();
        homeItemBean4.setName("一键呼叫");
        homeItemBean4.setImg_id(R.mipmap.icon_call_dr);
        // The emergency-call entry carries a Bundle whose "url" comes from the ServerSetting URL
        // map under "emergencyCall", read once when the list is built.
        Bundle bundle =new Bundle();
        bundle.putString("url", ServerSetting.newInstance().getUrls().get("emergencyCall"));
        homeItemBean4.setBundle(bundle);
        homeItemBean4.setActivity(SearchWebViewActivity.class);
        lists.add(homeItemBean4);
        HomeItemBean homeItemBean7 = new HomeItemBean();
        homeItemBean7.setName("知识库查询");
        homeItemBean7.setImg_id(R.mipmap.icon_zhishi_dr);
        homeItemBean7.setActivity(Jt617Activity.class);
        lists.add(homeItemBean7);
        HomeItemBean homeItemBean8 = new HomeItemBean();
        homeItemBean8.setName("二维码识别");
        homeItemBean8.setImg_id(R.mipmap.icon_er_cord_dr);
        // The QR-recognition entry has no activity set, so what a tap does is left to
        // HomeItemAdapter.
        lists.add(homeItemBean8);
        HomeItemBean homeItemBean9 = new HomeItemBean();
        homeItemBean9.setName("第三方");
        homeItemBean9.setImg_id(R.mipmap.icon_sanfang_dr);
        homeItemBean9.setActivity(ThreeOtherActivity.class);
        lists.add(homeItemBean9);
        HomeItemBean homeItemBean10 = new HomeItemBean();
        homeItemBean10.setName("考核结果");
        homeItemBean10.setImg_id(R.mipmap.icon_dr_wenjian);
        homeItemBean10.setActivity(DriverMyAssessResultActivity.class);
        lists.add(homeItemBean10);
        HomeItemBean homeItemBean11 = new HomeItemBean();
        homeItemBean11.setName("维修上报");
        homeItemBean11.setImg_id(R.mipmap.repair_fees_no_click);
        homeItemBean11.setActivity(FixReportActivity.class);
        lists.add(homeItemBean11);
        HomeItemBean homeItemBean12 = new HomeItemBean();
        homeItemBean12.setName("轮胎维修上报");
        homeItemBean12.setImg_id(R.mipmap.tire_cost_no_click);
        homeItemBean12.setActivity(TyreReportActivity.class);
        lists.add(homeItemBean12);
        HomeItemBean homeItemBean13 = new HomeItemBean();
        homeItemBean13.setName("我的工资");
        homeItemBean13.setImg_id(R.mipmap.cost_of_living_no_click);
        homeItemBean13.setActivity(WageActivity.class);
        lists.add(homeItemBean13);
        HomeItemBean homeItemBean14 = new HomeItemBean();
        homeItemBean14.setName("运输评价");
        homeItemBean14.setImg_id(R.mipmap.icon_dr_zhengce);
        homeItemBean14.setActivity(CommentActivity.class);
        lists.add(homeItemBean14);
    }
    
    /**
     * Wraps the list from initData in the grid adapter and fills in the user's name and agency
     * name from the current user.
     */
    protected void initView() {
        adapter = new HomeItemAdapter(this, lists);
        item_type_gv.setAdapter(adapter);
        user_name_tv.setText(App.instance.getUser_2().getName());
        company_name_tv.setText(App.instance.getUser_2().getAgencyName());
    }
    
    @OnClick({R.id.all_task_tv, R.id.add_task_tv, R.id.msg_rl, R.id.qrcode_tv,
        R.id.completed_ll, R.id.receipt_ll, R.id.refresh_ll
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_task_tv:
                // Opens the bottom sheet with the two report choices.
                showDialog();
                break;
            case R.id.all_task_tv:
                UIHelper.startActivity(this, WorkActivity.class);
                break;
            case R.id.receipt_ll:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 0);
                UIHelper.startActivity(this, WorkActivity.class, bundle1);
                break;
            case R.id.completed_ll:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 4);
                UIHelper.startActivity(this, WorkActivity.class, bundle2);
                break;
            case R.id.msg_rl:
                UIHelper.startActivity(this, DrMsgManagerActivity.class);
                break;
        
            case R.id.qrcode_tv:
                // homeInfoBean stays null until the first getHomeInfo reply, and the reply may
                // have no current order, so the QR button does nothing in either case.
                if (homeInfoBean == null) {
                    return;
                }
                if (homeInfoBean.getDispatchOrder() == null) {
                    return;
                }
                // Builds the print URL from the "dispatchOrder/print" base plus "?isMobile=1&id="
                // and the order's workId. For workId 42, the URL ends with "?isMobile=1&id=42".
                showWebDialog(ServerSetting.newInstance().getUrls().get("dispatchOrder/print") +"?isMobile=1&"+"id="+ homeInfoBean.getDispatchOrder().getWorkId());
                break;
            case R.id.refresh_ll:
                // Requests home data again by hand. The counters and the card update when the
                // reply reaches handleSuccess.
                getHomeInfo();
                break;
            default:
                break;
        }
    }
    
    /**
     * Latest home-data reply, set in handleSuccess and read by the card listener, the QR button
     * and the vehicle-online reply. It is null before the first reply.
     */
    HomeInfoBean homeInfoBean;
    
    @Override
    protected void onResume() {
        super.onResume();
        scrollView.scrollTo(0, 0);
        getAgencySetting();
        getHomeInfo();
        // Writes the current user id to the log at error level under the tag "http" on every
        // resume.
        Log.e("http", "----------------UserId:" + App.instance.getUser_2().getId() + "---------------------------------");
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    
    /**
     * Exit confirmation. Confirm dismisses the dialog and calls App.instance.onTerminate(), and
     * cancel only dismisses it.
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(DrDriverMainActivity.this);
        builder.setMessage("确定要退出吗?");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                App.instance.onTerminate();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    
    /**
     * Shortcut list, created in initData and handed to the adapter in initView.
     */
    private List<HomeItemBean> lists;

    @Override
    public void handleSuccess(String method, Object obj) {
        if (obj == null) {
            return;
        }
        switch (method) {
            case "getHomeInfo":
                homeInfoBean = (HomeInfoBean) obj;
                if (homeInfoBean != null) {
                    //未读消息
                    if (homeInfoBean.getUnReadNewsNum() > 99) {
                        UIHelper.showViews(ems_tv);
                        ems_tv.setText("99+");
                    } else if (homeInfoBean.getUnReadNewsNum() > 0) {
                        UIHelper.showViews(ems_tv);
                        ems_tv.setText(homeInfoBean.getUnReadNewsNum() + "");
                    } else {
                        UIHelper.invisibleViews(ems_tv);
                    }
                    //运单数量
                    dai_jiedan_mtv.setText(homeInfoBean.getUnReceiveWorkNum());
                    finish_mtv.setText(homeInfoBean.getFinishWorkNum());
                    //当前运单号
                    if (homeInfoBean.getDispatchOrder() != null) {
                        // startPlace_tv is left out of this list because it stays visible in both
                        // branches and holds the "no task" text when there is no order.
                        UIHelper.showViews(workCode_tv, address_iv, endPlace_tv, status_tv, startTransportDate_tv, qrcode_tv);
                        // Order status "0" is shown as waiting for acceptance. Any other value is
                        // shown as in transit.
                        if ("0".equals(homeInfoBean.getDispatchOrder().getOrderStatus())) {
                            status_tv.setText("待接单");
                        } else {
                            status_tv.setText("运输中");
                        }
                        workCode_tv.setText("订单号： " + homeInfoBean.getDispatchOrder().getWorkCode());
                        // Start places longer than four characters are cut to their first four
                        // plus "...". For a six-character place, the first four are kept and "..."
                        // is added, while a four-character place is shown whole.
                        if (homeInfoBean.getDispatchOrder().getStartPlace().length() > 4) {
                            startPlace_tv.setText(homeInfoBean.getDispatchOrder().getStartPlace().substring(0, 4) + "...");
                        } else {
                            startPlace_tv.setText(homeInfoBean.getDispatchOrder().getStartPlace());
                        }
                        endPlace_tv.setText(homeInfoBean.getDispatchOrder().getEndPlace());
                        startTransportDate_tv.setText("起运日期：" + homeInfoBean.getDispatchOrder().getStartTransportDate());
                        
                        // A new listener is set on each reply. It reads the homeInfoBean field
                        // when tapped, not when created, so it always acts on the newest reply.
                        work_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Checks run in a fixed order. A non-null approveStatus other than
                                // 2 shows a cancel toast (0 means under review). Then a non-null
                                // reportApproveStatus other than 1 shows a report toast (0 means
                                // under review). Then order status "0" starts the online check,
                                // and anything else opens the detail. For example, null
                                // approveStatus, reportApproveStatus 1 and status "0" start the
                                // check.
                                if (homeInfoBean.getDispatchOrder().getApproveStatus() != null && homeInfoBean.getDispatchOrder().getApproveStatus() != 2) {//2   审批通过之后才可以有入口
                                    if (homeInfoBean.getDispatchOrder().getApproveStatus() == 0) {
                                        UIHelper.toastMessage(DrDriverMainActivity.this, "此运单取消正在审核中");
                                    } else {
                                        UIHelper.toastMessage(DrDriverMainActivity.this, "此运单已取消");
                                    }
                                } else if (homeInfoBean.getDispatchOrder().getReportApproveStatus() != null && homeInfoBean.getDispatchOrder().getReportApproveStatus() != 1) {
                                    if (homeInfoBean.getDispatchOrder().getReportApproveStatus() == 0) {
                                        UIHelper.toastMessage(DrDriverMainActivity.this, "此运单正在审核中");
                                    } else {
                                        UIHelper.toastMessage(DrDriverMainActivity.this, "此运单已被拒绝");
                                    }
                                } else if (homeInfoBean.getDispatchOrder().getOrderStatus().equals("0")) {//待接单
                                    checkVehicleOnlineStatus(homeInfoBean.getDispatchOrder());
                                } else {
                                    // Opens the work detail with the whole order as "workItem" and
                                    // request code 0x2712. onActivityResult acts only on the scan
                                    // code, so this result reaches only super.
                                    startActivityForResult(new Intent(DrDriverMainActivity.this, WorkDetailActivity.class).putExtra("workItem", homeInfoBean.getDispatchOrder()), 0x2712);
                                }
                            }
                        });
                    } else {
                        // With no current order, the start-place field shows the "no task" text,
                        // the other card views are hidden and the listener is cleared, so tapping
                        // the card does nothing.
                        startPlace_tv.setText("暂无运输任务");
                        UIHelper.invisibleViews(workCode_tv, address_iv, endPlace_tv, status_tv, startTransportDate_tv, qrcode_tv);
                        work_ll.setOnClickListener(null);
                    }
                }
                break;
        
            // The reply is stored in the static EsApp.agencySetting, where it stays after this
            // screen goes away. A null cast result leaves any earlier value in place.
            case "getAgencySetting":
                AgencySetting agencySetting = (AgencySetting) obj;
                if (agencySetting != null) {
                    EsApp.agencySetting = agencySetting;
                }
                break;
        
            // Reply to checkVehicleOnlineStatus, cast to RetData itself because that request asks
            // for the full wrapper, so a failure message can be shown as a toast. The order sent
            // to AcceptOrderActivity is read from homeInfoBean when the reply arrives, so a
            // refresh in between would pass the newer order.
            case "checkVehicleOnlineStatus":
                if (homeInfoBean == null) {
                    return;
                }
                RetData ret = (RetData) obj;
                if (ret == null) {
                    return;
                }
                if (!ret.isSuccess()) {
                    UIHelper.toastMessage(DrDriverMainActivity.this, ret.getMessage());
                    return;
                }
                startActivityForResult(new Intent(this, AcceptOrderActivity.class).putExtra("workItem", homeInfoBean.getDispatchOrder()), 0x2712);
                break;
        }
    }
    
    /**
     * Posts with "agencyAccoutType" set to "2". handleSuccess casts the delivered object straight
     * to AgencySetting.
     */
    private void getAgencySetting() {
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<AgencySetting>>() {
        }, false);
        Map<String, String> requestBody = new HashMap<String, String>();
        requestBody.put("agencyAccoutType", "2");
        httpRequest.postAsyn("getAgencySetting", requestBody);
    }
    
    /**
     * Posts with no body. The reply arrives in handleSuccess under "getHomeInfo" and is cast to
     * HomeInfoBean.
     */
    private void getHomeInfo() {
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<HomeInfoBean>>() {
        });
        httpRequest.postAsyn("getHomeInfo");
    }
    
    
    /**
     * If camera permission is missing, it asks for it with request code 1 and returns without
     * opening the scanner, so the scan has to be started again after permission is granted.
     * Otherwise it opens CaptureActivity with REQUEST_CODE_SCAN.
     */
    public void goScan() {
        if (ContextCompat.checkSelfPermission(DrDriverMainActivity.this,
            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(DrDriverMainActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            Intent openCameraIntent = new Intent(DrDriverMainActivity.this, CaptureActivity.class);
            startActivityForResult(openCameraIntent, REQUEST_CODE_SCAN);
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                } else {
                    // Permission Denied
                    Toast.makeText(DrDriverMainActivity.this, "你拒绝了权限申请，可能无法打开相机扫码哟！", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                String content = data.getStringExtra(DECODED_CONTENT_KEY);
                if (content.startsWith("http")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "");
                    bundle.putString("url", content);
                    bundle.putBoolean("isWebView", true);
                    UIHelper.startActivity(this, WebViewActivity.class, bundle);
                } else {
                    if (MyStringUtil.isNotEmpty(content)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(DrDriverMainActivity.this);
                        builder.setMessage(content);
                        builder.setTitle("扫描结果");
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        UIHelper.toastMessage(DrDriverMainActivity.this, "未扫描到结果");
                    }
                }
            }
        }
    }
    
    /**
     * Request code shared by goScan and onActivityResult.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    /**
     * Intent extra key that the decoded scan text is read from.
     */
    private static final String DECODED_CONTENT_KEY = "codedContent";
    private static final String DECODED_BITMAP_KEY = "codedBitmap";
    
    /**
     * Sends the order's vehHeaderId as "vehicleId". RET_TYPE_RETDATA with RetData<String> makes
     * handleSuccess receive the RetData wrapper, and fail toasts are switched on for this request.
     */
    public void checkVehicleOnlineStatus(WorkItem workItem) {
        HttpRequest httpRequest = new HttpRequest(DrDriverMainActivity.this, Constant.RET_TYPE_RETDATA, new TypeReference<RetData<String>>() {
        }, true);
        Map<String, String> requestBody = new HashMap<String, String>();
        requestBody.put("vehicleId", workItem.getVehHeaderId());
        httpRequest.setFailToast(true);
        httpRequest.postAsyn("checkVehicleOnlineStatus", requestBody);
    }
    
    //报备
    public void showDialog() {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_baobei_audit, null);
        final BottomStyleDialog unitDialog = new BottomStyleDialog(this, contentView, Gravity.BOTTOM, true, true);
        contentView.findViewById(R.id.bbyd_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unitDialog.dismiss();
                startActivity(new Intent(DrDriverMainActivity.this, TaskDetailActivity.class));
            }
        });
        contentView.findViewById(R.id.qtbb_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unitDialog.dismiss();
                startActivity(new Intent(DrDriverMainActivity.this, AddOtherReportActivity.class));
            }
        });
        unitDialog.show();
    }
    
    
    /**
     * Shows a server page inside a centered dialog. The WebView gets JavaScript, zoom, wide
     * viewport, overview mode, DOM storage and single-column layout, and the user's stored cookie
     * string is set for the URL before loading so the page request carries it.
     */
    public void showWebDialog(String url) {
        View contentView = getLayoutInflater().inflate(R.layout.dg_webview, null);
        WebView webView = (WebView) contentView.findViewById(R.id.web);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);// 设置是否阻止网络图像
        settings.setBlockNetworkLoads(false);// 设置是否阻止网络请求
        // 设置WebView自适应屏幕大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        String cookieStr = App.instance.getUser_2().getCookie();
        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
        // Below API 21 it uses the older CookieSyncManager: all cookies are removed, cookies are
        // accepted, the user cookie is set and then synced.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(DrDriverMainActivity.this);
            cookieManager.removeAllCookie();// 移除
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(url, cookieStr);
            cookieSyncManager.sync();
        } else {
            // removeAllCookies finishes asynchronously, so the cookie is set now and set again in
            // the callback. The user cookie then remains even if the removal completes after the
            // first setCookie.
            cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    cookieManager.setCookie(url, cookieStr);
                    cookieManager.flush();
                }
            });
            // Third-party cookies are allowed for this WebView, as pages it loads may set or send
            // cookies from other hosts.
            cookieManager.setAcceptThirdPartyCookies(webView, true);
            cookieManager.setCookie(url, cookieStr);
            cookieManager.flush();
        }
        // Loading happens only after the cookies have been set on both API paths.
        webView.loadUrl(url);
        
        final BottomStyleDialog unitDialog = new BottomStyleDialog(this, contentView, Gravity.CENTER, true, true);
        // The submit button hides and then dismisses the dialog, which closes the WebView page.
        contentView.findViewById(R.id.submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unitDialog.hide();
                unitDialog.dismiss();
            }
        });
        unitDialog.show();
    }
    
}
