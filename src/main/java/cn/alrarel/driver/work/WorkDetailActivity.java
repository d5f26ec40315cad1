/*
 * Shows one transport job's detail screen: a horizontal list of gathering places, a child fragment
 * for either the current place or the completed state, and a status line with an action button
 * beneath them. onCreate reads the WorkItem from the intent. Each onResume posts "getWorkDetail",
 * and its reply reaches getWorkDetailSuccess through handleSuccess. That method rebuilds the place
 * flags, picks and shows a fragment, pushes fresh detail into process fragments and sets the
 * button. The button's label decides whether confirmOperateStatus posts status 11 or 9, and each
 * success triggers another reload. onActivityResult recounts job order statuses into workItem,
 * which onBack hands back to the caller.
 */
package cn.alrarel.driver.work;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.JobOrder;
import cn.alrarel.carrier.bean.Place;
import cn.alrarel.carrier.bean.WorkDetail;
import cn.alrarel.carrier.bean.WorkDetailBookNote;
import cn.alrarel.carrier.bean.WorkDetailFragemntVo;
import cn.alrarel.carrier.bean.WorkItem;
import cn.alrarel.carrier.widgets.BottomStyleDialog;
import cn.alrarel.driver.adapter.DriverPlaceAdapter;
import cn.alrarel.driver.dispatch.DelayOrderActivity;
import cn.alrarel.driver.fragment.WorkCompleteFragment;
import cn.alrarel.driver.fragment.WorkProcessFragment;
import cn.alrarel.driver.main.AddOtherReportActivity;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Note : 运输任务详情页面
 */

public class WorkDetailActivity extends RequestActivity implements HandleSuccess{
    @BindView(R.id.top_head) ImageView topHead;
    @BindView(R.id.back) FrameLayout back;
    @BindView(R.id.headerTitle) TextView headerTitle;
    @BindView(R.id.workCode_tv) TextView workCode_tv;
    @BindView(R.id.recyclerView_address) RecyclerView recyclerViewAddress;
    @BindView(R.id.autoEndTimeTv) TextView autoEndTimeTv;
    @BindView(R.id.autoEndTimeBtn) Button autoEndTimeBtn;
    @BindView(R.id.childFragment) FrameLayout childFragment;
    private DriverPlaceAdapter placeAdapter;
    FragmentManager fm = getSupportFragmentManager();
    /**
     * Child fragment currently visible in childFragment; stays null until the first detail reply,
     * and toFragment hides it before showing another.
     */
    Fragment mContent;
    /**
     * Big-picture preview dialog, built on first use by showBigPic and reused afterwards.
     */
    Dialog dia;
    /**
     * Latest server detail; null until the first "getWorkDetail" reply, so every getter and method
     * that reads it needs that reply first.
     */
    WorkDetail workDetail = null;

    /**
     * Area and address of the place the shown process fragment belongs to; both empty means no
     * place has been loaded yet, which selects the first-load branch in getWorkDetailSuccess.
     */
    String area = null , address = null;
    /**
     * Status taken once from the intent in onCreate; onActivityResult changes workItem but not
     * this copy, so fragment choice and the status-1 check keep using the opening value.
     */
    String orderStatus = null;
    private WorkItem workItem;//运输任务信息
    /**
     * The same list instance is handed to placeAdapter, so it is always changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<Place> places = new ArrayList<Place>();
    /**
     * When true, the next detail reply pushes the new WorkDetail into every known
     * WorkProcessFragment; getWorkDetailSuccess clears it after that pass.
     */
    private boolean needRefreshDataAndView = false;//这个页面是否要更新数据和view的状态标记，默认为false

    /**保存正在运输或已发运的fragment*/
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Holds area+address for each place, the same string used as the tag of that place's process
     * fragment, so tags can be matched during refresh.
     */
    Set<String> addrSet =  new HashSet<>();
    /**
     * Auto-end time from the last reply that carried waybillOver; passed to DelayOrderActivity and
     * shown in the red-marked notice.
     */
    String time = null;
    String waybillId;

    public WorkDetail getWorkDetail() {
        return workDetail;
    }

    /**
     * Lets other code ask for a fragment refresh on the next detail reply; the flag is read and
     * reset in getWorkDetailSuccess.
     */
    public void setNeedRefreshDataAndView(boolean needRefreshDataAndView) {
        this.needRefreshDataAndView = needRefreshDataAndView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.esdriver_work_detail);
        ButterKnife.bind(this);
        setHandleSuccess(this);

        // The intent must carry a "workItem" extra; the next line and most later methods read it
        // without a null check.
        workItem = (WorkItem) getIntent().getSerializableExtra("workItem");
        waybillId = workItem.getWorkId();
        headerTitle.setText("电子运单详情");
        // The adapter is attached to the still-empty places list here; no request is sent in
        // onCreate because onResume always follows and loads the detail.
        setAdapterTransport();

        orderStatus = workItem.getOrderStatus();
        workCode_tv.setText("订单号： "+ workItem.getWorkCode());
    }

    /** 查看图纸大图 */
    public void showBigPic(String name) {
        // The dialog is shown before its window attributes are moved, and later calls only re-show
        // it if it was dismissed.
        if (dia == null) { // 第一次调用时初始化要显示的大图
            dia = new Dialog(this, R.style.edit_AlertDialog_style);
            dia.setContentView(R.layout.dialog_preview_image);
            dia.show();
            dia.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams params = dia.getWindow().getAttributes();
            params.x = 0; // 设置x坐标
            params.y = 40; // 设置y坐标
            dia.onWindowAttributesChanged(params);
        } else {
            if (!dia.isShowing())
                dia.show();
        }
        try {
            // The URL is the "productType" base plus the URL-encoded name with "_big.png" added;
            // for example the name "A 1" becomes "A+1_big.png" after encoding.
            ImageLoadUtil.intoImageView(ServerSetting.newInstance().getUrls().get("productType") + URLEncoder.encode(name + "_big.png", "utf-8"), (ImageView) dia.findViewById(R.id.bigIv));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void setAdapterTransport() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewAddress.setLayoutManager(linearLayoutManager);
        placeAdapter = new DriverPlaceAdapter(this, places);
        recyclerViewAddress.setAdapter(placeAdapter);
    }

    /**
     * Posts the work id; the reply comes back through handleSuccess under the code
     * "getWorkDetail".
     */
    public void initDataTransport() {
        //获取明细
        Map<String, String> dispmap = new HashMap<String, String>();
        dispmap.put("workId", workItem.getWorkId());
        HttpRequest dispatchListReq = new HttpRequest(this, new TypeReference<RetData<WorkDetail>>() {
        }, true);
        dispatchListReq.postAsyn("getWorkDetail", dispmap);
    }

    @Override
    public void handleSuccess(String rqcode, Object data) {
        // Routes each reply by the request code that was given to postAsyn.
        switch (rqcode) {
            case "getWorkDetail":
                getWorkDetailSuccess(data);
                break;
            // After the return-to-yard update succeeds, the flag is raised so the reload also
            // refreshes the process fragments.
            case "confirmDispatchOrderStatus11":
                needRefreshDataAndView = true;
                initDataTransport();
                break;
            // After dispatch succeeds, a notice is shown and the detail is reloaded the same way;
            // both dialog listeners do nothing beyond closing.
            case "confirmDispatchOrderStatus9":
                AlertDialog.Builder buider = new AlertDialog.Builder(this); //先得到构造器
                buider.setTitle("提示");
                buider.setMessage("发运成功，运输过程请注意行车安全。");
                buider.setPositiveButton("我已知悉", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                AlertDialog dialog = buider.create();//生成dialog
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
                needRefreshDataAndView = true;
                initDataTransport();
                break;
        }
    }

    /**
     * i为0时新建WorkProcessFragment，否则新建WorkCompleteFragment
     *
     * @param fragmentTag Fragment对应的Tag
     * @param i           0为运输中，其他为已完成
     * @return 已存在或新建的fragment
     */
    private Fragment createFragment(String fragmentTag, int i, String area, String address) {
        // Fragments are looked up by tag first, so each place or the completed view is built only
        // once; only newly built process fragments are put into fragmentList, and those are the
        // only ones the refresh loop can reach.
        Fragment fragment = fm.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            if (i == 0) {
                //正在运输
                fragment = WorkProcessFragment.newInstance(workItem, workDetail, area, address);
                fragmentList.add(fragment);
            } else {
                //已完成
                fragment = WorkCompleteFragment.newInstance(workItem);
            }
        }
        return fragment;
    }

    /** 集合点，确认回场变更     @param to 变更后的fragment */
    private void toFragment(Fragment to, String fragmentTag) {
        // Switching to the fragment already shown does nothing. mContent must be non-null here,
        // which getWorkDetailSuccess ensures before calling this.
        if (mContent != to) {
            FragmentTransaction transaction = fm.beginTransaction();
            // A fragment not yet added is added under its tag so createFragment can find it again
            // later; otherwise it is just shown.
            if (!to.isAdded()) {    // 先判断是否被add过
                transaction.hide(mContent).add(R.id.childFragment, to, fragmentTag).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(mContent).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
            mContent = to;
            // Sets the button label: the completed view and a process fragment while orderStatus
            // is "4" get the return label, and any other process fragment sets its own.
            if (mContent instanceof WorkProcessFragment) {
                if ("4".equals(orderStatus))
                    updateConfirmState("确认回场");
                else
                    ((WorkProcessFragment)mContent).refreshConfirmState();
            } else {
                updateConfirmState("确认回场");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // i counts orders still pending and j counts orders already finished for the stage being
        // reported.
        int i = 0, j = 0;

        // Unload result: each local order whose id matches a returned order takes that order's
        // status. Statuses "1" and "2" count as pending and "3" as done; for example statuses
        // 3,3,2 give i=1,j=2 and status "5", while all 3 give i=0 and "4".
        if (resultCode == Constant.DOWN_SHIP_INFO_ACTIVITY_RESULT) {
            WorkDetailBookNote bookNote = (WorkDetailBookNote) data.getSerializableExtra("dispatch");
            for (WorkDetailFragemntVo vo : workDetail.getDetailMap().values()) {
                if (vo.getUnload() != null) {
                    for (WorkDetailBookNote noteV0 : vo.getUnload()) {
                        for (JobOrder order : noteV0.getJobOrderList()) {
                            for (JobOrder order2 : bookNote.getJobOrderList()) {
                                if (MyStringUtil.isEmptyToStr(order.getId()).equals(order2.getId())) {
                                    order.setOrderStatus(order2.getOrderStatus());
                                }
                            }
                            if (order.getOrderStatus().equals("2") || order.getOrderStatus().equals("1"))
                                i++;
                            else if (order.getOrderStatus().equals("3")) {
                                j++;
                            }
                        }
                    }
                }
            }
            // With pending orders but none done (j=0, i>0), the status is left unchanged.
            if (i > 0 && j > 0) {
                //运单状态更新为**正在卸货**
                workItem.setOrderStatus("5");
            } else if (i == 0) {
                //运单状态更新为**已到场**
                workItem.setOrderStatus("4");
            }
        } else if (resultCode == Constant.UP_SHIP_INFO_ACTIVITY_RESULT) {
            WorkDetailBookNote bookNote = (WorkDetailBookNote) data.getSerializableExtra("dispatch");
            for (WorkDetailFragemntVo vo : workDetail.getDetailMap().values()) {
                if (vo.getLoad() != null) {
                    for (WorkDetailBookNote noteV0 : vo.getLoad()) {
                        for (JobOrder order : noteV0.getJobOrderList()) {
                            for (JobOrder order2 : bookNote.getJobOrderList()) {
                                if (MyStringUtil.isEmptyToStr(order.getId()).equals(order2.getId())) {
                                    order.setOrderStatus(order2.getOrderStatus());
                                }
                            }
                            if (order.getOrderStatus().equals("1"))
                                i++;
                            else if (order.getOrderStatus().equals("2")) {
                                j++;
                            }
                        }
                    }
                }
            }
            if (i > 0 && j > 0) {
                //运单状态更新为**正在装货**
                workItem.setOrderStatus("3");
            } else if (i == 0) {
                //订单状态更新为**待发运**
                workItem.setOrderStatus("2");
            }
        }
    }

    /**
     * i==1 switches to the completed fragment tagged "完成"; any other value uses the place's
     * area+address as tag, matching the keys in addrSet.
     */
    public void switchContent(int i, String area, String address) {
        Fragment fragment;
        String title;
        if (i == 1) {
            fragment = createFragment("完成", i, null, null);
            title = "完成";
        } else {
            fragment = createFragment(area + address, i, area, address);
            title = area + address;
        }
        toFragment(fragment, title);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is sent through onBack so the caller always gets the result and workItem.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.back)
    public void back() {
        onBack();
    }

    public void onBack() {
        // This is the only path that returns workItem, so status changes made in onActivityResult
        // reach the caller only here.
        workItem.setSelect(true);//设置状态选中，并将对象返回上级页面
        setResult(Constant.WORK_DETAIL_ACTIVITY_RESULT, getIntent().putExtra("workItemResult", workItem));
        finish();
    }

    public String getWorkId() {
        return workItem.getWorkId();
    }

    /**
     * Needs a loaded workDetail.
     */
    public String getLoadReceAddress() {
        return workDetail.getLoadReceAddress();
    }

    public WorkItem getWorkItem() { return workItem; }

    /**
     * The button's label acts as the screen's mode; finalOperateStatus and confirmOperateStatus
     * both decide by it.
     */
    public void updateConfirmState(String flag) {
        autoEndTimeBtn.setText(flag);
        finalOperateStatus();
    }

    public void confirmOperateStatus() {

        AlertDialog.Builder dia = new AlertDialog.Builder(this);
        // The prompt text is picked from the label when the dialog opens.
        if ("确认回场".equals(autoEndTimeBtn.getText().toString())) {
            dia.setMessage("如果现在就回场请点击确认按钮?");
            dia.setTitle("是否立即回场");
        } else {
            dia.setMessage("如果现在就发运请点击确认按钮?");
            dia.setTitle("是否立即发运");
        }

        dia.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The label is read again when the user confirms: the return label posts status
                // "11", the dispatch label posts "9", and any other label (such as the delay text)
                // posts nothing.
                if ("确认回场".equals(autoEndTimeBtn.getText().toString())) {
                    //运单状态更新为**已回场**
                    Map<String, String> parmas = new HashMap<>();
                    parmas.put("workId", workItem.getWorkId());
                    parmas.put("orderStatus", "11");
                    HttpRequest waybillBeginReq = new HttpRequest(WorkDetailActivity.this);
                    waybillBeginReq.setLeaveArr(true);
                    waybillBeginReq.postAsyn("confirmDispatchOrderStatus11", parmas);
                } else if ("确认发运".equals(autoEndTimeBtn.getText().toString())){
                    //运单状态更新为**运输中**
                    Map<String, String> beginmap = new HashMap<String, String>();
                    beginmap.put("workId", workItem.getWorkId());
                    beginmap.put("orderStatus", "9");
                    HttpRequest waybillBeginReq = new HttpRequest(WorkDetailActivity.this);
                    waybillBeginReq.setLeaveArr(true);
                    waybillBeginReq.postAsyn("confirmDispatchOrderStatus9", beginmap);
                }
            }
        });
        dia.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dia.create().show();
    }

    public void finalOperateStatus() {
        // The dispatch label hides the status line and button; the return label shows them only
        // while workDetail's status is "4", so workDetail must already be loaded.
        if ("确认发运".equals(autoEndTimeBtn.getText().toString())) {
            autoEndTimeTv.setVisibility(View.GONE);
            autoEndTimeBtn.setVisibility(View.GONE);
        } else if ("确认回场".equals(autoEndTimeBtn.getText().toString())) {
            if ("4".equals(workDetail.getOrderStatus())) {
                autoEndTimeTv.setText("运单已完成。");
                autoEndTimeTv.setVisibility(View.VISIBLE);
                autoEndTimeBtn.setVisibility(View.VISIBLE);
            } else {
                autoEndTimeTv.setVisibility(View.GONE);
                autoEndTimeBtn.setVisibility(View.GONE);
            }
        }

        // Taps are throttled to one every five seconds, and each accepted tap opens the confirm
        // dialog.
        RxView.clicks(autoEndTimeBtn).throttleFirst(5, TimeUnit.SECONDS).subscribe(new Consumer() {
            @Override
            public void accept(Object view) throws Exception {
                confirmOperateStatus();
            }
        });

    }

    /**
     * 获取详情
     */
    public void getWorkDetailSuccess(Object data) {
        // A null reply leaves the screen as it was.
        workDetail = (WorkDetail) data;
        if (workDetail == null) return;

        // Finds the place whose flag is 2 (the last one found wins) and the place the user
        // currently has selected.
        Place place = null, lastPlace = null;
        for (Place place1 : places) {
            if (place1.getFlag() == 2) {//将最后的集合点记录下来
                lastPlace = place1;
            }
            if (place1.isCurrClick()) {//获取当前用户选中的集合点
                place = place1;
            }
        }

        // A set area or address means an earlier load already chose the places, so only their
        // flags are updated here.
        if (!MyStringUtil.isEmpty(area) || !MyStringUtil.isEmpty(address)) {
            // When the server's last place is flagged 2, every local place is set to 1 and the
            // last local place to 2.
            if (workDetail.getPlaceList().get(workDetail.getPlaceList().size() - 1).getFlag() == 2) {
                for (Place place1 : places) {
                    place1.setFlag(1);
                }
                places.get(places.size() - 1).setFlag(2);
                placeAdapter.notifyDataSetChanged();
            } else if (place != null && (!this.area.equals(place.getArea()) || !this.address.equals(place.getAddress()))) {
                place.setFlag(2);
                if (lastPlace != null)
                    lastPlace.setFlag(1);
                placeAdapter.notifyDataSetChanged();
            }
        }
        /**
         * 首次加载集合点并创建对应的fragment
         */
        else {
            // First load: the list is filled from the server, each place's area+address is
            // recorded, and places flagged 2 are marked as selected.
            places.clear();
            if (workDetail.getPlaceList() != null)
                places.addAll(workDetail.getPlaceList());
            for (Place place2 : places) {
                addrSet.add(place2.getArea() + place2.getAddress());
                if (place2.getFlag() == 2)
                    place2.setCurrClick(true);
            }
            placeAdapter.notifyDataSetChanged();

            // 取flag为2的集合点，没有则取最后一个
            for (Place place2 : places) {
                area = place2.getArea();
                address = place2.getAddress();
                if (place2.getFlag() == 2)
                    break;
            }

            String tag;
            Fragment fragment;
            // Status "4" or "11" from the intent shows the completed fragment; any other status
            // shows the chosen place's process fragment.
            if ("4".equals(orderStatus) || "11".equals(orderStatus)) {
                tag = "完成";
                fragment = createFragment(tag,1, null, null);
            } else {
                tag = area + address;
                fragment = createFragment(tag, 0, area, address);
            }

            // With nothing shown yet there is no fragment to hide, so the first one is added or
            // shown directly instead of going through toFragment.
            if (mContent == null) {
                mContent = fragment;
                if (!fragment.isAdded())
                    fm.beginTransaction().add(R.id.childFragment, fragment, tag).commit();
                else
                    fm.beginTransaction().show(fragment).commit();
            }
            else {
                toFragment(fragment, tag);
            }
        }

        //刷新集合点对应的WorkProcessFragment的数据和view
        if (needRefreshDataAndView) {
            for (Fragment fragment : fragmentList) {
                // Only process fragments whose tag is a known place key get the new detail and
                // redraw.
                if (addrSet.contains(fragment.getTag()) && fragment instanceof WorkProcessFragment) {
                    WorkProcessFragment workProcessFragment = (WorkProcessFragment) fragment;
                    workProcessFragment.setWorkDetail(workDetail);
                    workProcessFragment.refreshDataAndView();
                }
            }
            needRefreshDataAndView = false;
        }

        // The label-based visibility runs first; the status checks below then override it.
        finalOperateStatus();
        if ("11".equals(workDetail.getOrderStatus())) {
            autoEndTimeTv.setVisibility(View.GONE);
            autoEndTimeBtn.setVisibility(View.GONE);
        }
        // For statuses 2, 3, 5 and 9 the auto-end notice is shown, and the button's tap action
        // depends on whether a delay was already requested.
        if ("2".equals(workDetail.getOrderStatus()) || "3".equals(workDetail.getOrderStatus()) || "5".equals(workDetail.getOrderStatus()) || "9".equals(workDetail.getOrderStatus())) {
            if (workDetail.getWaybillOver() != null ) {
                time = workDetail.getWaybillOver().getAutoEndTime();
                // With no delay yet, a throttled tap opens DelayOrderActivity with the waybill,
                // route, parties, product and auto-end time.
                if (MyStringUtil.isEmpty(workDetail.getWaybillOver().getDelayTime())) {
                    RxView.clicks(autoEndTimeBtn).throttleFirst(5, TimeUnit.SECONDS).subscribe(new Consumer() {
                        @Override
                        public void accept(Object view) throws Exception {
                            //申请延迟时间
                            startActivity(new Intent(WorkDetailActivity.this, DelayOrderActivity.class)
                                    .putExtra("waybillId", waybillId)
                                    .putExtra("waybillCode", workItem.getWorkCode())
                                    .putExtra("startPlace", workDetail.getFristLoadAddress())
                                    .putExtra("endPlace", workDetail.getLastReceAddress())
                                    .putExtra("shipper", workDetail.getShipperAgencyName())
                                    .putExtra("receiver", workDetail.getReceivingAlias())
                                    .putExtra("productStr", workDetail.getProductName())
                                    .putExtra("time", time));
                        }
                    });
                } else {
                    // A delay already exists, so the label shows its hours and a tap only repeats
                    // them in a toast.
                    autoEndTimeBtn.setText("已申请延迟" + workDetail.getWaybillOver().getDelayTime() + "个小时");
                    RxView.clicks(autoEndTimeBtn).throttleFirst(5, TimeUnit.SECONDS).subscribe(new Consumer() {
                        @Override
                        public void accept(Object view) throws Exception {
                            UIHelper.toastMessage(WorkDetailActivity.this, "您已申请了延迟" + workDetail.getWaybillOver().getDelayTime() + "个小时");
                        }
                    });
                }
            }
            // 自动结束时间与“自动结束运单”标红
            String str = "运单已装货，请在规定时间内完成运输。执行卸货操作以结束运单。"
                    + MyStringUtil.isEmptyToStr(time);
            // The fixed prefix before the time has 30 characters, so the first span covers just
            // the time; an empty time makes this span empty.
            int length = str.length();

            // With a 16-character time, length is 46, length1 is 58 after the 12-character clause,
            // and length2 is 64 after the 6-character end phrase that gets the second red span.
            str = str + "前未执行卸货操作，系统将";
            int length1 = str.length();

            String dele = str + "自动结束运单";
            int length2 = dele.length();
            str = dele +"。";

            SpannableStringBuilder spannedString = new SpannableStringBuilder(
                    str);
            spannedString.setSpan(new ForegroundColorSpan(Color.RED), 30, length, 34);
            spannedString.setSpan(new ForegroundColorSpan(Color.RED), length1, length2, 34);

            autoEndTimeTv.setText(spannedString);

            autoEndTimeTv.setVisibility(View.VISIBLE);
            autoEndTimeBtn.setVisibility(View.VISIBLE);
        } else if ("1".equals(orderStatus)) {
            autoEndTimeTv.setVisibility(View.GONE);
            autoEndTimeBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a completion notice; the report button closes it and opens AddOtherReportActivity,
     * while the cancel and close controls only close it.
     */
    public void showDialog2() {
        final View view = getLayoutInflater().inflate(R.layout.dialog_baobei_audit2, null);
        final BottomStyleDialog unitDiaog = new BottomStyleDialog(this, view, Gravity.CENTER, true, true);
        TextView tips_tv = (TextView) view.findViewById(R.id.tips_tv);

        tips_tv.setText("温馨提示：\n你已完成此趟运输!");

        view.findViewById(R.id.report_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unitDiaog.dismiss();
                startActivity(new Intent(WorkDetailActivity.this, AddOtherReportActivity.class));
            }
        });

        view.findViewById(R.id.cancle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unitDiaog.dismiss();
            }
        });

        view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unitDiaog.dismiss();
            }
        });

        unitDiaog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first after onCreate, reloads the detail and raises the flag
        // so existing process fragments get the new data.
        needRefreshDataAndView = true;
        initDataTransport();
    }
}
