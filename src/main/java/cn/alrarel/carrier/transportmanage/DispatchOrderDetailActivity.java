/*
 * Shows one dispatch order's detail screen. On create it reads a WorkItem from the intent and
 * posts "getWorkDetail"; handleSuccess then fills the horizontal place list and picks a child
 * fragment. Child fragments are keyed by tag: a progress fragment per area+address, or a
 * completion fragment tagged "完成". createFragment reuses any fragment the FragmentManager already
 * holds under that tag, and toFragment hides the shown one (mContent) and shows or adds the new
 * one. An edit result or a job-order deletion sets needRefreshDataAndView, so the next detail
 * reply pushes the fresh WorkDetail into the matching progress fragments.
 */
package cn.alrarel.carrier.transportmanage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.OverlayPolylineActivity;
import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.adapter.PlaceAdapter2;
import cn.alrarel.carrier.bean.Dispatch;
import cn.alrarel.carrier.bean.JobOrder;
import cn.alrarel.carrier.bean.Place;
import cn.alrarel.carrier.bean.WorkDetail;
import cn.alrarel.carrier.bean.WorkDetailBookNote;
import cn.alrarel.carrier.bean.WorkDetailFragemntVo;
import cn.alrarel.carrier.bean.WorkItem;
import cn.alrarel.carrier.fragment.WorkCompleteFragment;
import cn.alrarel.carrier.fragment.WorkProcessFragment;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 电子调度单详情
 * realpath:cn.alrarel.carrier.transportmanage.DispatchOrderDetailActivity
 */
public class DispatchOrderDetailActivity extends RequestActivity implements HandleSuccess {
    private final String TAG = "WorkDetailActivity";

    @BindView(R.id.headerTitle)
    TextView headerTitle;

    @BindView(R.id.top_head)
    ImageView topHead;

    @BindView(R.id.back)
    FrameLayout back;

    @BindView(R.id.recyclerView_address)
    RecyclerView recyclerViewAddress;//地点列表

    @BindView(R.id.setIv)
    ImageView setIv;

    @BindView(R.id.childFragment)
    FrameLayout childFragment;

    /**
     * Copied from each WorkDetail reply and passed on to the edit screen. It stays null until the
     * first "getWorkDetail" reply arrives.
     */
    public String dataVersion;

    //显示大图片的Dailog
    Dialog dia;

    /**
     * The dialog is built once and kept in dia; later calls only re-show it when hidden, then load
     * a new image. The URL is the "productType" base plus the URL-encoded imageName + "_big.png",
     * so "a b" becomes "a+b_big.png".
     */
    public void showBigPic(String imageName) {
        if (dia == null) {
            dia = new Dialog(this, R.style.edit_AlertDialog_style);
            dia.setContentView(R.layout.dialog_preview_image);
            dia.show();
            dia.setCanceledOnTouchOutside(true);//设置点击外部关闭
            // The attributes are read after show() and then applied, which moves the dialog 40
            // pixels down on the y axis.
            WindowManager.LayoutParams params = dia.getWindow().getAttributes();
            params.x = 0;//设置x坐标
            params.y = 40;
            dia.onWindowAttributesChanged(params);
        } else if (!dia.isShowing()) {
            dia.show();
        }

        try {
            ImageLoadUtil.intoImageView(ServerSetting.newInstance().getUrls().get("productType") + URLEncoder.encode(imageName + "_big.png", "utf-8"), (ImageView) dia.findViewById(R.id.bigIv));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    PopupWindow popupWindow;

    FragmentManager fm = getSupportFragmentManager();
    /**
     * mContent is the child fragment currently shown in childFragment. It is null until the first
     * detail reply adds one, and toFragment relies on it being set.
     */
    Fragment mContent;

    /**
     * workDetail is null until "getWorkDetail" succeeds, and the popup actions check for that.
     * area and address hold the place that handleSuccess selects.
     */
    WorkDetail workDetail = null;
    String area = null;
    String address = null;
    private WorkItem workItem;

    /**
     * Sends workId as "waybillId". On success handleSuccess("cancelWaybill") dismisses the popup,
     * sets result 13 and finishes.
     */
    private void cancelWaybill(String workId) {
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<String>>() {
        });
        Map<String, String> map = new HashMap<>();
        map.put("waybillId", workId);
        httpRequest.postAsyn("cancelWaybill", map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dispatch_orderdetail);
        ButterKnife.bind(this);
        setHandleSuccess(this);

        // The intent must carry a "workItem" extra, because the code below dereferences it without
        // a check.
        workItem = (WorkItem) getIntent().getSerializableExtra("workItem");
        headerTitle.setText("电子运单详情");
        // The adapter must exist before the request is posted, so that handleSuccess can notify it
        // when the reply arrives.
        setAdapterTransport();
        setIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupWindow(view);
            }
        });
        // A snapshot taken once here; handleSuccess chooses the fragment from this value, not from
        // later changes to workItem.
        orderStatus = workItem.getOrderStatus();
        initDataTransport();
        //以下是设置开始执行按钮
        findViewById(R.id.confirm_operate_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the map screen with this work's id, vehicle id, vehicle number and a fixed
                // status text.
                startActivity(new Intent(DispatchOrderDetailActivity.this, OverlayPolylineActivity.class)
                        .putExtra("dispatchId", workItem.getWorkId())
                        .putExtra("vehicleId", workItem.getVehHeaderId())
                        .putExtra("vehStatus", "执行运输")
                        .putExtra("vehNo", workItem.getVehHeader()));
            }
        });

    }

    private PlaceAdapter2 placeAdapter;

    private void setAdapterTransport() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewAddress.setLayoutManager(layoutManager);
        // The adapter gets the same places list instance, so handleSuccess and toNextPlace change
        // that list in place and then notify it.
        placeAdapter = new PlaceAdapter2(this, places);
        recyclerViewAddress.setAdapter(placeAdapter);
    }

    private List<Place> places = new ArrayList<>();

    /*------------------------------------------------------------
     * PopupWindow ======  设置--取消 /修改
     ---------------------------------------------------------------*/
    PopupWindow waybillOperatePop;

    /**
     * PopupWindow弹出框展示
     */
    private void showPopupWindow(final View v) {
        // Each call builds a new popup. The popupWindow field is overwritten so that the reply
        // handlers dismiss the latest one.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_waybill_operate, null);
        // 设置按钮的点击事件
        TextView modifyTv = contentView.findViewById(R.id.modifyTv);
        TextView cancelTv = contentView.findViewById(R.id.cancelTv);
        //修改运单
        modifyTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Status "4" blocks both edit and cancel.
                if ("4".equals(workItem.getOrderStatus())) {
                    Toast.makeText(DispatchOrderDetailActivity.this, "已全部签收，无法操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The edit data comes from workDetail, so nothing opens before the first reply.
                if (workDetail == null) {
                    Toast.makeText(DispatchOrderDetailActivity.this, "正在请求数据中，请稍后点击", Toast.LENGTH_SHORT).show();
                    return;
                }
                List jobOrderDetailList = new ArrayList<>();
                String excludeIds = "";
                for (WorkDetailFragemntVo workDetailFragemntVo : workDetail.getDetailMap().values()) {
                    List<WorkDetailBookNote> workDetailBookNoteList = workDetailFragemntVo.getLoad();
                    if (workDetailBookNoteList != null) {
                        for (WorkDetailBookNote workDetailBookNote : workDetailBookNoteList) {
                            excludeIds += "," + workDetailBookNote.getBookingNoteIds();
                            List<JobOrder> jobOrderList = workDetailBookNote.getJobOrderList();
                            // Each load note's job-order list is iterated without a null check, so
                            // it must be non-null.
                            for (JobOrder jobOrder : jobOrderList) {
                                jobOrderDetailList.addAll(jobOrder.getJobOrderDetailList());
                            }
                        }
                    }
                    workDetailBookNoteList = workDetailFragemntVo.getUnload();
                    if (workDetailBookNoteList != null) {
                        for (WorkDetailBookNote workDetailBookNote : workDetailBookNoteList) {
                            excludeIds += "," + workDetailBookNote.getBookingNoteIds();
                        }
                    }
                }
                // Strips the comma added before the first ID. If no notes were found the string
                // stays empty.
                if (excludeIds != null && excludeIds.startsWith(",")) {
                    excludeIds = excludeIds.substring(1);
                }
                Bundle bundle = new Bundle();
                bundle.putString("excludeIds", excludeIds);
                bundle.putString("dispatchId", workItem.getWorkId());
                bundle.putString("dataVersion", dataVersion);
                bundle.putString("loadReceAddress", workDetail.getLoadReceAddress());
                bundle.putSerializable("jobOrderDetailList", (Serializable) jobOrderDetailList);
                // onActivityResult reloads only when the edit screen returns resultCode
                // WORKDETAILACTIVITY_REQUEST; the request code is not checked.
                UIHelper.startActivityForResult(DispatchOrderDetailActivity.this, DispatchUpdateAddBookNoteActivity.class, WORKDETAILACTIVITY_REQUEST, bundle);
            }
        });
        //取消运单
        cancelTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if ("4".equals(workItem.getOrderStatus())) {
                    Toast.makeText(DispatchOrderDetailActivity.this, "已全部签收，无法操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(DispatchOrderDetailActivity.this);
                builder.setMessage("确定取消该调度单?");
                builder.setTitle("提示");
                // Only the confirm button posts the cancel request; the negative button just
                // closes the dialog.
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelWaybill(workItem.getWorkId());
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // Returning true consumes the back key, so it only closes this dialog.
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dialog.dismiss();
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
                builder.create().show();
            }
        });
        // The popup is focusable and outside-touchable, so a tap outside it closes it.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A drawable wrapping no bitmap gives the popup a transparent background object for
        // handling touches.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        // 设置好参数之后再show
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        popupWindow.showAsDropDown(v);
    }

    private String orderStatus;

    /**
     * 初始化数据
     */
    private void initDataTransport() {
        // Called on create, after an edit result and after a deletion. The reply is handled in
        // handleSuccess under "getWorkDetail".
        Map<String, String> map = new HashMap();
        map.put("workId", workItem.getWorkId());
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<WorkDetail>>() {
        }, true);

        httpRequest.postAsyn("getWorkDetail", map);

    }

    public String getWorkId() {
        return workItem.getWorkId();
    }

    /**
     * Valid only after the first detail reply; before that workDetail is null.
     */
    public String getLoadReceAddress() {
        return workDetail.getLoadReceAddress();
    }

    @Override
    public void handleSuccess(String method, Object data) {
        // The method names match the names passed to postAsyn in this class.
        switch (method) {
            case "getWorkDetail":
                workDetail = (WorkDetail) data;
                if (workDetail == null) {
                    return;
                }
                dataVersion = workDetail.getDataVersion();
                // Refills the list the adapter holds rather than replacing it.
                places.clear();
                places.addAll(workDetail.getPlaceList());
                // Keys are area+address, the same strings used as progress-fragment tags. The
                // refresh step below uses them to match fragments.
                Set<String> placeSet = new HashSet<>();
                for (Place place : places) {
                    placeSet.add(place.getArea() + place.getAddress());
                    // Places with flag value 2 are marked clicked for the adapter.
                    if (place.getFlag() == 2) {
                        place.setCurrClick(true);
                    }
                }
                placeAdapter.notifyDataSetChanged();
                // Leaves area and address at the first place with flag 2, or at the last place if
                // none has it. Flags [1,2,0] pick the second place. An empty list leaves the
                // earlier values, which are null on the first reply.
                for (Place place : workDetail.getPlaceList()) {
                    area = place.getArea();
                    address = place.getAddress();
                    if (place.getFlag() == 2) {
                        break;
                    }
                }
                String tag;
                int orderType;
                Fragment newFregment;
                // Status "4" or "11" selects the completion fragment. Any other status selects a
                // progress fragment tagged area+address, for example "North"+"Dock 3" gives
                // "NorthDock 3".
                if ("4".equals(orderStatus) || "11".equals(orderStatus)) { //已签收
                    orderType = 1;
                    tag = "完成";
                    newFregment = createFragment(tag, orderType, null, null);
                } else {
                    orderType = 0;
                    tag = area + address;
                    newFregment = createFragment(tag, orderType, area, address);
                }
                // The first reply adds the fragment directly, skipping the add when the manager
                // already holds it. Later replies switch through toFragment, which hides mContent.
                if (mContent == null) {
                    mContent = newFregment;
                    if (!newFregment.isAdded()) {
                        fm.beginTransaction().add(R.id.childFragment, newFregment, tag).commit();
                    }
                } else {
                    toFragment(newFregment, tag);
                }
                // Only fragments this activity created whose tag still matches a current place are
                // refreshed. The flag is then cleared so that plain reloads do not refresh them.
                if (needRefreshDataAndView) {
                    for (Fragment fragment : fragmentList) {
                        if (placeSet.contains(fragment.getTag()) && fragment instanceof WorkProcessFragment) {
                            WorkProcessFragment workProcessFragment = (WorkProcessFragment) fragment;
                            workProcessFragment.setWorkDetail(workDetail);
                            workProcessFragment.refreshDataAndView();
                        }
                    }
                    needRefreshDataAndView = false;
                }
                break;
            case "cancelWaybill":
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Result code 13 returns the WorkItem to the caller.
                setResult(13, getIntent().putExtra("workItemResult", workItem));
                Toast.makeText(DispatchOrderDetailActivity.this, "已取消", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case "cancelOrder": //删除作业单
                Toast.makeText(DispatchOrderDetailActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                // Sets the flag before reloading so that the next detail reply refreshes the
                // progress fragments.
                needRefreshDataAndView = true;
                initDataTransport();
                break;
        }
    }

    /**
     * Holds the progress fragments this activity created, in creation order; completion fragments
     * are not added.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * 创建不同类型的fragment
     *
     * @param fregmentType 根据单子不同状态创建出不同的fregment
     */
    private Fragment createFragment(String tag, int fregmentType, String area, String address) {
        // Looking up by tag first means each tag maps to one fragment. A new progress fragment
        // captures the workDetail current at creation.
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            //fragmentManager已经保存该类型的fragment,就可以直接使用
        } else {
            //保存
            if (fregmentType == 0) { //0: 进行中
                fragment = WorkProcessFragment.newInstance(workItem, workDetail, area, address);
                fragmentList.add(fragment);
            } else { // 1:已完成
                fragment = WorkCompleteFragment.newInstance(workItem);
            }
        }
        return fragment;
    }

    private void toFragment(Fragment fragment, String tag) {
        // Switching to the fragment already shown does nothing. Otherwise mContent, which must be
        // non-null, is hidden, and the target is added under the tag the first time or shown
        // afterwards.
        if (mContent != fragment) {
            FragmentTransaction transaction = fm.beginTransaction();
            if (!fragment.isAdded()) {//没有添加就添加到容器中
                transaction.hide(mContent).add(R.id.childFragment, fragment, tag).commit();//隐藏之前的显示新的
            } else {
                transaction.hide(mContent).show(fragment).commit();//隐藏之前的显示新的
            }
            mContent = fragment;
        }
    }

    public static final int WORKDETAILACTIVITY_REQUEST = 10000;
    private boolean needRefreshDataAndView = false;

    /**
     * 编辑完单子后重新请求数据并刷新
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares resultCode, not requestCode, with WORKDETAILACTIVITY_REQUEST.
        if (resultCode == WORKDETAILACTIVITY_REQUEST) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            needRefreshDataAndView = true;
            initDataTransport();

        }
    }

    /**
     * 地点切换
     */
    public void switchContent(int orderType, String area, String address) {
        Fragment to;
        String tag;
        // orderType 1 selects the shared "完成" fragment. Any other value selects or creates the
        // progress fragment for area+address.
        if (orderType == 1) {
            tag = "完成";
            to = createFragment(tag, orderType, null, null);
        } else {
            tag = area + address;
            to = createFragment(tag, orderType, area, address);
        }
        toFragment(to, tag);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through onBack so the caller always receives result 6.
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
        // Marks the item selected and returns it with result code 6.
        workItem.setSelect(true);
        setResult(6, getIntent().putExtra("workItemResult", workItem));
        finish();
    }

    public void toNextPlace() {
        Place currPlace = null;
        Place nextPlace = null;
        for (int i = 0, size = places.size(); i < size; i++) {
            if (i < size - 1) {
                currPlace = places.get(i);
                if (currPlace.getFlag() == 2) {//两个地点
                    nextPlace = places.get(i + 1);
                    break;
                }
            }
        }
        if (nextPlace != null) {
            nextPlace.setFlag(2);
            // currPlace is always set whenever nextPlace is, since both come from the same loop
            // step.
            if (currPlace != null) {
                currPlace.setFlag(1);
            }
            placeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 改变工单状态来源于作业单
     */
    private void changeWorkItemStatus() {
        boolean isHaveNoReceviced = false;
        boolean havePart = false;
        // The first dispatch whose status is "1" or "2" decides the result. "1" maps to "1" and
        // "2" maps to "2", while no such dispatch, including an empty list, maps to "3". Statuses
        // ["2","1"] give "2".
        for (Dispatch dispatch : workDetail.getDispatchList()) {
            if ("1".equals(dispatch.getOrderStatus())) {
                isHaveNoReceviced = true;
                break;
            } else if ("2".equals(dispatch.getOrderStatus())) {
                havePart = true;
                break;
            }
        }
        if (isHaveNoReceviced) {
            workItem.setOrderStatus("1");
        } else {
            if (havePart) {
                workItem.setOrderStatus("2");
            } else {
                workItem.setOrderStatus("3");
            }
        }
    }

    //删除作业单
    public void delJobOrder(String orderId, String jobDataVersions) {
        // Counts distinct job-order IDs across the load and unload notes of all detail entries.
        Set<String> jobOrderIdSet = new HashSet<>();
        for (WorkDetailFragemntVo workDetailFragemntVo : workDetail.getDetailMap().values()) {
            List<WorkDetailBookNote> workDetailBookNoteList = workDetailFragemntVo.getLoad();
            if (workDetailBookNoteList != null) {
                for (WorkDetailBookNote workDetailBookNote : workDetailBookNoteList) {
                    List<JobOrder> jobOrderList = workDetailBookNote.getJobOrderList();
                    for (JobOrder jobOrder : jobOrderList) {
                        jobOrderIdSet.add(jobOrder.getId());
                    }
                }
            }
            workDetailBookNoteList = workDetailFragemntVo.getUnload();
            if (workDetailBookNoteList != null) {
                for (WorkDetailBookNote workDetailBookNote : workDetailBookNoteList) {
                    List<JobOrder> jobOrderList = workDetailBookNote.getJobOrderList();
                    for (JobOrder jobOrder : jobOrderList) {
                        jobOrderIdSet.add(jobOrder.getId());
                    }
                }
            }
        }

        // Refuses only when exactly one ID exists; a count of zero still reaches the dialog.
        if (jobOrderIdSet.size() == 1) {
            Toast.makeText(this, "只有一个作业单，不能删除", Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog.Builder(this).setTitle("确定要删除").setIcon(R.drawable.circle_greed)
                .setMessage("确定要删除？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The confirm button posts "cancelOrder"; handleSuccess then shows a
                        // toast, sets the refresh flag and reloads.
                        Map<String, String> map = new HashMap();
                        map.put("orderId", orderId);
                        map.put("jobDataVersions", jobDataVersions);
                        HttpRequest httpRequest = new HttpRequest(DispatchOrderDetailActivity.this, new TypeReference<RetData<String>>() {
                        });
                        httpRequest.postAsyn("cancelOrder", map);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }
}
