/*
 * Lets a carrier assign vehicles and crew to one or more booking notes, then sends the whole
 * assignment as one form post. onCreate reads the starting bookingNoteId, wires the views and
 * fires three async requests. handleSuccess receives each reply by its request name and fills
 * bndListList, requreArr or deptAndPeople. Picker screens report choices through onActivityResult,
 * whose result codes edit dispatchVehicleList in place. The dispatch button checks the goods lines
 * and calls addDispatch, which flattens notes, lines, vehicles and the drag-ordered addressList
 * into indexed parameters; a successful post closes the screen.
 */
package cn.alrarel.carrier.transportmanage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.carrier.adapter.DispatchGoodsListAdapter3;
import cn.alrarel.carrier.adapter.DispatchVehicleAdapter3;
import cn.alrarel.carrier.adapter.DragSortAddressAdapter;
import cn.alrarel.carrier.bean.BookingNoteDetails;
import cn.alrarel.carrier.bean.BookingNoteDetailsList;
import cn.alrarel.carrier.bean.ChildDeptList;
import cn.alrarel.carrier.bean.DeptAndPeople;
import cn.alrarel.carrier.bean.DispatchVehicleModel;
import cn.alrarel.carrier.bean.LoadReceAddress;
import cn.alrarel.carrier.bean.People;
import cn.alrarel.carrier.bean.RuleVo;
import cn.alrarel.carrier.bean.VehicleModel;
import cn.alrarel.carrier.bean.VehicleVo;
import cn.alrarel.carrier.utils.KeyBoardShowListener;
import cn.alrarel.carrier.utils.KeyBoardUtils;
import cn.alrarel.carrier.widgets.RecycleViewDivider;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registers itself with setHandleSuccess in onCreate, so every HttpRequest reply built with this
 * activity comes back through handleSuccess, keyed by the request name given to postAsyn.
 */
public class DispatchActivity extends RequestActivity implements HandleSuccess {
    private RecyclerView mRecyclerView;
    /**
     * Shows bndListList through mGoodsAdapter; the product lines the user edits are read back with
     * mGoodsAdapter.getBndList().
     */
    private RecyclerView mGoodsRv;//订单
    private DispatchVehicleAdapter3 mAdapter;
    private DispatchGoodsListAdapter3 mGoodsAdapter;
    TextView zhijie_add_tv;
    View zhijie_save_tv;
    /**
     * Id of the booking note this screen was opened for, taken from the launching intent and sent
     * as the first findListByIds request.
     */
    private String bookingNoteId;
    private TextView headerTitle;
    private Button disptchBtn;
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.confirmTv)
    TextView confirmTv;
    private FrameLayout back;
    private TextView grayTv;
    private LinearLayout addVehLlyt;
    private TextView choice_order_tv;
    private TextView addVechileBtn;
    @BindView(R.id.edt)
    EditText edt;
    @BindView(R.id.edtLLyt)
    View edtLLyt;

    private DragSortController mController;
    private DragSortListView mListView;
    /**
     * Applied once to mListView in onCreate; changing it afterwards has no effect unless
     * setDragEnabled is called again.
     */
    public boolean dragEnabled = true;
    String otherData = "";
    /**
     * One entry per chosen vehicle, with its crew and options. It is passed to mAdapter and only
     * ever changed in place, followed by notifyDataSetChanged. Its size also drives the dispatch
     * button background and the limits on adding booking notes or vehicles.
     */
    private ArrayList<DispatchVehicleModel> dispatchVehicleList = new ArrayList<>();

    /**
     * Every booking note loaded so far, with its product lines. findListByIds replies are appended
     * here, never replacing earlier ones. Its size decides whether more vehicles may be added and
     * which vehicle picker opens.
     */
    private ArrayList<BookingNoteDetailsList> bndListList = new ArrayList<>();
    /**
     * Product type id compared against each line's getProductTypeId in updatePuHuoFlag; any
     * positive-quantity line with this type sets puHuoFlag.
     */
    public static final String PUHUO_PRODUCT_TYPE_ID = "100010";//普货的产品类型id
    /**
     * Comma-joined product ids of every line in every loaded note, rebuilt on each press of
     * addVechileBtn and passed to the vehicle pickers.
     */
    public String productId = "";

    /**
     * Load and unload stops rebuilt by updateAdress, reordered by dragging, and sent as JSON with
     * every vehicle in addDispatch. Its order when dispatch is pressed is the order that gets
     * sent.
     */
    private List<LoadReceAddress> addressList = new ArrayList<>();
    DragSortAddressAdapter addressAdapter;

    /**
     * Bound to the same addressAdapter as mListView, so both views show the same addressList.
     */
    MyListView adress_lv;//所有的派单地点


    /**
     * Moves one stop from index from to index to by removing it and then inserting it. For
     * example, with [A, B, C], from=0 and to=2 gives [B, C] after the removal, then [B, C, A].
     * Dropping an item where it started leaves the list untouched.
     */
    private DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            if (from != to) {
                LoadReceAddress item = addressList.get(from);
                addressList.remove(item);//先在数据集合中移除它
                addressList.add(to, item);//把它放到数据集合中它想去的位置
                addressAdapter.notifyDataSetChanged();//通知listView接口适配器更新数据源
            }
        }
    };


    /**
     * Delegates to addVehicle, which shows the panel and also makes a tap on the gray backdrop
     * close it.
     */
    private void showAddVehiclePopup() {
        addVehicle();
    }

    /**
     * Names from the ruleList reply, in reply order. It stays null until that reply arrives, so
     * callers of getRequreArr must allow for null.
     */
    String[] requreArr;

    /**
     * 获取用车要求
     */
    private void getRequireByAgentId() {
        HttpRequest request = new HttpRequest(DispatchActivity.this, Constant.RET_TYPE_DATA, new TypeReference<RetData<List<RuleVo>>>() {
        });
        request.postAsyn("ruleList");
    }

    /***
     * 获取车辆最近运送的产品
     */
    private void getVehiclesLastProducts(ArrayList<VehicleVo> vehicleVos) {
        HttpRequest request = new HttpRequest(DispatchActivity.this, new TypeReference<RetData<Map<String, VehicleVo>>>() {
        });
        Map<String, String> params = new HashMap<>();
        params.put("jsonData", JSON.toJSONString(vehicleVos));
        request.postAsyn("getVehiclesLastProducts", params);
    }

    /**
     * Enterprise default used by addDispatch for cost department and dispatcher when a vehicle has
     * none chosen. It stays null until the reply arrives; while null, those keys are simply left
     * out.
     */
    public DeptAndPeople deptAndPeople;

    /**
     * 获取企业部门和人员
     */
    public void getEnterpriseDeptAndPeople() {
        HashMap<String, String> ts = new HashMap<String, String>();
        HttpRequest request_city = new HttpRequest(DispatchActivity.this, new TypeReference<RetData<DeptAndPeople>>() {
        }, true);
        request_city.postAsyn("getEnterpriseDeptAndPeople", ts);
    }

    /**
     * Rebuilds addressList from scratch in two passes, which drops any order the user set by
     * dragging. The first pass takes each note with at least one line whose dispatch quantity is
     * above zero and adds a 装货 stop (area plus address) and a 卸货 stop (receiving area plus
     * receiving address). The second pass merges stops with equal getFullAddress2. For example, if
     * note 1 unloads at X and note 2 loads at X, one stop X remains with action "卸货,装货".
     */
    void updateAdress() {
        addressList.clear();
        List<LoadReceAddress> tempAddressList = new ArrayList<>();
        for (int i = 0; i < bndListList.size(); i++) {
            boolean addressHasBookingNote = false;
            for (BookingNoteDetails bookingNoteDetails : bndListList.get(i).getBndList()) {
                // BigDecimal.compareTo returns -1, 0 or 1, so "== 1" means strictly greater than
                // zero. Notes whose quantities are all zero or negative add no stops.
                if (bookingNoteDetails.getInputDispatchNum().compareTo(new BigDecimal(0)) == 1) {
                    addressHasBookingNote = true;
                    break;
                }
            }
            if (!addressHasBookingNote) {
                continue;
            }
            LoadReceAddress loadReceAddress = new LoadReceAddress();
            loadReceAddress.setAction("装货");
            // The display address uses getAddress while the merge key uses getAddress2. Two stops
            // with different display text are therefore merged if their second forms are equal.
            loadReceAddress.setFullAddress(bndListList.get(i).getArea() + "-" + bndListList.get(i).getAddress());
            loadReceAddress.setFullAddress2(bndListList.get(i).getArea() + "-" + bndListList.get(i).getAddress2());
            tempAddressList.add(loadReceAddress);

            LoadReceAddress loadReceAddress2 = new LoadReceAddress();
            loadReceAddress2.setAction("卸货");
            loadReceAddress2.setFullAddress(bndListList.get(i).getReceivingArea() + "-" + bndListList.get(i).getReceivingAddress());
            loadReceAddress2.setFullAddress2(bndListList.get(i).getReceivingArea() + "-" + bndListList.get(i).getReceivingAddress2());
            tempAddressList.add(loadReceAddress2);
        }
        //同一地址只保留一条，动作合并
        for (LoadReceAddress address : tempAddressList) {
            LoadReceAddress tempAddress = null;
            for (LoadReceAddress addressInList : addressList) {
                if (address.getFullAddress2().equals(addressInList.getFullAddress2())) {
                    tempAddress = addressInList;
                    break;
                }
            }
            if (tempAddress == null) {
                // Copies the stop rather than adding the temporary object, so later action merges
                // change only the entry in addressList.
                LoadReceAddress loadReceAddress = new LoadReceAddress();
                loadReceAddress.setAction(address.getAction());
                loadReceAddress.setFullAddress(address.getFullAddress());
                loadReceAddress.setFullAddress2(address.getFullAddress2());
                addressList.add(loadReceAddress);
            } else {
                String actionInList = tempAddress.getAction();
                // A substring check, so loading twice at the same place still yields a single
                // "装货".
                if (!actionInList.contains(address.getAction())) {
                    tempAddress.setAction(actionInList + "," + address.getAction());
                }
            }
        }
        addressAdapter.notifyDataSetChanged();
    }

    //多车辆派单
    private void addDispatch(ArrayList<BookingNoteDetails> bndList) {
        Map<String, String> params = new HashMap<>();

        List<String> idList = new ArrayList<>();
        for (int j = 0; j < bndList.size(); j++) {
            params.put("bookingNoteDetail[" + j + "].id", bndList.get(j).getId());
            params.put("bookingNoteDetail[" + j + "].dispatchNum", bndList.get(j).getInputDispatchNum().toString());//调度数量
            params.put("bookingNoteDetail[" + j + "].checkWeight", bndList.get(j).getCheckWeight());//重量核实
            params.put("bookingNoteDetail[" + j + "].bookingNoteId", bndList.get(j).getBookingNoteId());
            params.put("bookingNoteDetail[" + j + "].productName", bndList.get(j).getProductName());
            params.put("bookingNoteDetail[" + j + "].productId", bndList.get(j).getProductId());//产品的id
            params.put("bookingNoteDetail[" + j + "].settlementPartyDescription", bndList.get(j).getSettlementPartyDescription());
            idList.add(bndList.get(j).getBookingNoteId());//订单id
        }
        for (int i = 0; i < dispatchVehicleList.size(); i++) {
            // A drivingType below 1 means none has been chosen. New vehicles without one get -1,
            // and updatePuHuoFlag resets every vehicle to 0, so both of these are rejected here.
            if (dispatchVehicleList.get(i).getDrivingType() < 1) {
                Toast.makeText(DispatchActivity.this, dispatchVehicleList.get(i).getVehicleModel().getLicense() + "请选择驾押类型", Toast.LENGTH_SHORT).show();
                return;
            }
            if (MyStringUtil.isEmpty(dispatchVehicleList.get(i).getDriverId())) {
                Toast.makeText(DispatchActivity.this, "每辆车必须要配个司机", Toast.LENGTH_SHORT).show();
                return;
            }
            // Types 1, 2 and 6 need a second driver who is not the main driver. Its fields go
            // under the driver2 keys.
            if (dispatchVehicleList.get(i).getDrivingType() == 1 || dispatchVehicleList.get(i).getDrivingType() == 2 || dispatchVehicleList.get(i).getDrivingType() == 6) {
                if (MyStringUtil.isEmpty(dispatchVehicleList.get(i).getDriver2Id())) {
                    Toast.makeText(DispatchActivity.this, dispatchVehicleList.get(i).getVehicleModel().getLicense() + "请选择副班", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (MyStringUtil.isEmptyToStr(dispatchVehicleList.get(i).getDriverId()).equals(dispatchVehicleList.get(i).getDriver2Id())) {
                    UIHelper.toastMessage(this, "驾驶员和副班不能为同一个人");
                    return;
                }
                params.put("dispatch[" + i + "].driver2", dispatchVehicleList.get(i).getDriver2Id());
                params.put("dispatch[" + i + "].driver2Phone", dispatchVehicleList.get(i).getDriver2Phone());
                params.put("dispatch[" + i + "].selfDriver2", "");
            }
            // Types 2, 3 and 4 need a guard who is not the main driver.
            if (dispatchVehicleList.get(i).getDrivingType() == 2 || dispatchVehicleList.get(i).getDrivingType() == 3 || dispatchVehicleList.get(i).getDrivingType() == 4) {
                if (MyStringUtil.isEmpty(dispatchVehicleList.get(i).getGuardId())) {
                    Toast.makeText(DispatchActivity.this, dispatchVehicleList.get(i).getVehicleModel().getLicense() + "请选择押运员", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (MyStringUtil.isEmptyToStr(dispatchVehicleList.get(i).getDriverId()).equals(dispatchVehicleList.get(i).getGuardId())) {
                    UIHelper.toastMessage(this, "驾驶员和押运员不能为同一个人");
                    return;
                }
                params.put("dispatch[" + i + "].guard", dispatchVehicleList.get(i).getGuardId());
                params.put("dispatch[" + i + "].guardPhone", dispatchVehicleList.get(i).getGuardPhone());
                params.put("dispatch[" + i + "].selfGuard", "");
            }
            // Type 4 needs a second guard, distinct from both the driver and the first guard. It
            // is sent under the driver2 keys; type 4 is not in the 1/2/6 branch, so nothing else
            // writes those keys for it.
            if (dispatchVehicleList.get(i).getDrivingType() == 4) {
                if (MyStringUtil.isEmpty(dispatchVehicleList.get(i).getGuardId2())) {
                    Toast.makeText(DispatchActivity.this, dispatchVehicleList.get(i).getVehicleModel().getLicense() + "请选择押运员副班", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (MyStringUtil.isEmptyToStr(dispatchVehicleList.get(i).getDriverId()).equals(dispatchVehicleList.get(i).getGuardId2())) {
                    UIHelper.toastMessage(this, "驾驶员和押运员副班不能为同一个人");
                    return;
                }
                if (MyStringUtil.isEmptyToStr(dispatchVehicleList.get(i).getGuardId()).equals(dispatchVehicleList.get(i).getGuardId2())) {
                    UIHelper.toastMessage(this, "押运员和押运员副班不能为同一个人");
                    return;
                }
                params.put("dispatch[" + i + "].driver2", dispatchVehicleList.get(i).getGuardId2());
                params.put("dispatch[" + i + "].driver2Phone", dispatchVehicleList.get(i).getGuardPhone2());
                params.put("dispatch[" + i + "].selfDriver2", "");
            }
            // Every vehicle receives the same stop list, in the current drag order.
            params.put("dispatch[" + i + "].loadReceAddress", JSON.toJSONString(addressList));
            // With more than one booking note the count is forced to 1. With a single note the
            // vehicle's own getDispatchTimes is used.
            params.put("dispatch[" + i + "].dispatchCount", (bndListList.size() > 1 ? 1 : dispatchVehicleList.get(i).getDispatchTimes()) + "");//调度次数
            params.put("dispatch[" + i + "].vehicleId", dispatchVehicleList.get(i).getVehicleModel().getId() + "");//牵引车的ID
            params.put("dispatch[" + i + "].backLicense", dispatchVehicleList.get(i).getVehiclBackId());//挂车

            params.put("dispatch[" + i + "].demand", dispatchVehicleList.get(i).getRequire());
            params.put("dispatch[" + i + "].dispatchType", dispatchVehicleList.get(i).getDispatchType());
            params.put("dispatch[" + i + "].drivingType", dispatchVehicleList.get(i).getDrivingType() + "");//驾押类型
            // An empty vehicle type is sent as "1".
            params.put("dispatch[" + i + "].vehicleType", MyStringUtil.isNotEmpty(dispatchVehicleList.get(i).getVehicleType()) ? dispatchVehicleList.get(i).getVehicleType() : "1");//车辆类型
            params.put("dispatch[" + i + "].selfVehBack", "");
            params.put("dispatch[" + i + "].driver", dispatchVehicleList.get(i).getDriverId());//司机
            params.put("dispatch[" + i + "].driverPhone", dispatchVehicleList.get(i).getDriverPhone());
            params.put("dispatch[" + i + "].selfDriver", "");
            //添加调度派单的备注
            params.put("dispatch[" + i + "].remark", " ");
            //成本部门
            if (dispatchVehicleList.get(i).getChildDeptList() != null) {
                params.put("dispatch[" + i + "].costDepartmentId", dispatchVehicleList.get(i).getChildDeptList().getId());//成本部门id
                params.put("dispatch[" + i + "].costDepartment", dispatchVehicleList.get(i).getChildDeptList().getName());//成本部门的名称
            } else if (deptAndPeople != null) {
                params.put("dispatch[" + i + "].costDepartmentId", deptAndPeople.getId());//成本部门id
                params.put("dispatch[" + i + "].costDepartment", deptAndPeople.getName());//成本部门的名称
            }
            //调度专员
            if (dispatchVehicleList.get(i).getDisptchVehicleMan() != null) {
                params.put("dispatch[" + i + "].dispatcherPersonId", dispatchVehicleList.get(i).getDisptchVehicleMan().getId() + "");//调度员id
                params.put("dispatch[" + i + "].dispatcherPersonName", dispatchVehicleList.get(i).getDisptchVehicleMan().getName());
            } else if (deptAndPeople != null) {
                params.put("dispatch[" + i + "].dispatcherPersonId", deptAndPeople.getPeopleId());//调度员id
                params.put("dispatch[" + i + "].dispatcherPersonName", deptAndPeople.getPropleNameStr());
            }
            //车辆类型为2且预估运费不为空时才传入预估运费
            if (MyStringUtil.isNotEmpty(dispatchVehicleList.get(i).getVehicleType()) && dispatchVehicleList.get(i).getVehicleType().equals("2")) {
                if (MyStringUtil.isNotEmpty(dispatchVehicleList.get(i).getEstimateFreight())) {
                    params.put("dispatch[" + i + "].estimateFreight", dispatchVehicleList.get(i).getEstimateFreight());
                }
            }
            // Needs both a non-empty single freight and the agency's isInformationFee set to "1";
            // otherwise the key is not sent.
            if (MyStringUtil.isNotEmpty(dispatchVehicleList.get(i).getSingleFreight())) {
                if (EsApp.agencySetting != null && "1".equals(EsApp.agencySetting.getIsInformationFee()))//信息费开启才传参
                    params.put("dispatch[" + i + "].singleFreight", dispatchVehicleList.get(i).getSingleFreight());
            }
            params.put("dispatch[" + i + "].vehicleTypeName", "");//车辆型号
            params.put("dispatch[" + i + "].dispatchTime", dispatchVehicleList.get(i).getDispatchTime());//调度时间
        }
        //托运单
        for (int i = 0; i < bndListList.size(); i++) {
            params.put("bookingNoteOrder[" + i + "].id", bndListList.get(i).getId());
            params.put("bookingNoteOrder[" + i + "].dataVersion", bndListList.get(i).getDataVersion());
            params.put("bookingNoteOrder[" + i + "].lastLoadDate", bndListList.get(i).getLastLoadDate());
            params.put("bookingNoteOrder[" + i + "].lastDate", bndListList.get(i).getLastDate());
        }
        // The reply is handled under "dispatchOrderByCarrier" in handleSuccess, which closes this
        // screen.
        HttpRequest request = new HttpRequest(DispatchActivity.this, new TypeReference<RetData<String>>() {
        });
        request.setLeaveArr(true);
        request.postAsyn("dispatchOrderByCarrier", params);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disptch_vehicle3);
        setHandleSuccess(DispatchActivity.this);
        ButterKnife.bind(this);
        bookingNoteId = getIntent().getStringExtra("bookingNoteId");//订单id
        //订单列表
        mGoodsRv = (RecyclerView) findViewById(R.id.goodsRv);
        RecycleViewDivider divider = new RecycleViewDivider(DispatchActivity.this, LinearLayoutManager.VERTICAL, 20, ContextCompat.getColor(DispatchActivity.this, R.color.divider_15_color));
        mGoodsRv.addItemDecoration(divider);

        addVechileBtn = findViewById(R.id.addVechileBtn);
        // Requires at least one line with a quantity above zero, then rebuilds productId from
        // every line of every note. For example, ids p1 and p2 become ",p1,p2" and then "p1,p2".
        // With no vehicle yet, one note opens the multi-select picker and several notes open the
        // single-select picker for position 0. An empty bndListList opens neither. With vehicles
        // present, the panel is shown instead.
        addVechileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<BookingNoteDetails> bndList = mGoodsAdapter.getBndList();
                if (bndList == null || bndList.size() <= 0) {
                    Toast.makeText(DispatchActivity.this, "至少要有一个产品要填写调度数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                boolean canAdd = false;
                for (int i = 0; i < bndList.size(); i++) {
                    if (bndList.get(i).getInputDispatchNum().compareTo(new BigDecimal(0)) == 1) {
                        canAdd = true;
                    }
                }
                if (!canAdd) {
                    Toast.makeText(DispatchActivity.this, "至少要有一个产品要填写调度数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                //组合所有产品的id
                productId = "";
                for (BookingNoteDetailsList bookingNoteDetails : bndListList) {
                    for (BookingNoteDetails bookingNoteDetail : bookingNoteDetails.getBndList()) {
                        productId += "," + bookingNoteDetail.getProductId();
                    }
                }
                if (productId.startsWith(",")) {
                    productId = productId.substring(1);
                }
                // Both pickers use request code 1000. Their results are told apart in
                // onActivityResult by result code only.
                if (dispatchVehicleList.size() == 0) {
                    if (bndListList.size() == 1) {
                        startActivityForResult(new Intent(DispatchActivity.this, DispatchSelectVehicleActivity.class).putExtra("productId", productId).putExtra("isPuhuo", puHuoFlag).putExtra("isSelectedBackVehicleLiabilityOk", true), 1000);
                    } else if (bndListList.size() > 1) {
                        startActivityForResult(new Intent(DispatchActivity.this, DispatchSingleSelectVehicleActivity.class).putExtra("position", 0).putExtra("productId", productId).putExtra("actype", 0).putExtra("isPuhuo", puHuoFlag).putExtra("isSelectedBackVehicleLiabilityOk", true), 1000);
                    }
                } else {
                    addVehPopupShow();
                }
            }
        });
        addVehLlyt = (LinearLayout) findViewById(R.id.addVehLlyt);
        headerTitle = findViewById(R.id.headerTitle);
        grayTv = findViewById(R.id.grayTv);
        headerTitle.setText("派单");
        disptchBtn = findViewById(R.id.disptchBtn);
        // Runs every check on the goods before addDispatch. There must be at least one vehicle and
        // at least one line with a quantity above zero. Each positive line needs a check weight
        // above zero. All positive lines must be 普货 or none of them, and all 散装 or none of them.
        // If all are 散装, they must share one PRODUCTITEM.
        disptchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dispatchVehicleList.size() == 0) {
                    Toast.makeText(DispatchActivity.this, "请先添加车辆", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<BookingNoteDetails> bndList = mGoodsAdapter.getBndList();
                ArrayList<BookingNoteDetails> tempbndList = new ArrayList<>();
                if (bndList == null || bndList.size() <= 0) {
                    Toast.makeText(DispatchActivity.this, "至少要有一个产品要填写调度数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                boolean canAdd = false;
                for (int i = 0; i < bndList.size(); i++) {
                    if (bndList.get(i).getInputDispatchNum().compareTo(new BigDecimal(0)) == 1) {
                        canAdd = true;
                    }
                }
                if (!canAdd) {
                    Toast.makeText(DispatchActivity.this, "至少要有一个产品要填写调度数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                int haveH = 0;
                int haveZhengZhuang = 0;
                Set<String> setType = new HashSet<String>();
                for (BookingNoteDetails bookingNoteDetail : bndList) {
                    if (bookingNoteDetail.getInputDispatchNum().compareTo(new BigDecimal(0)) == 1) {
                        // The weight string goes through isEmptyTo0 and is then parsed as a
                        // BigDecimal, which must be greater than zero.
                        if (new BigDecimal(MyStringUtil.isEmptyTo0(bookingNoteDetail.getCheckWeight())).compareTo(new BigDecimal(0)) != 1) {
                            Toast.makeText(DispatchActivity.this, "重量必须大于0", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        tempbndList.add(bookingNoteDetail);
                        if (bookingNoteDetail.isISPUHUO()) {
                            haveH++;
                        }
                        if ("散装".equals(bookingNoteDetail.getPACKING())) {
                            haveZhengZhuang++;
                        }
                        setType.add(bookingNoteDetail.getPRODUCTITEM());
                    }
                }
                // Counts only positive lines. For example, three lines with two of them 普货 gives 0
                // < 2 < 3, so the mix is rejected; zero or three would pass.
                if (haveH > 0 && haveH < tempbndList.size()) {
                    Toast.makeText(DispatchActivity.this, "普货和危货不能一起运输", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (haveZhengZhuang > 0 && haveZhengZhuang < tempbndList.size()) {
                    Toast.makeText(DispatchActivity.this, "散装和整装不能一起运输", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The set holds each PRODUCTITEM value once. Two different values among all-散装
                // lines block the dispatch, and the message lists the set as JSON.
                if (haveZhengZhuang == tempbndList.size() && setType.size() > 1) {
                    Toast.makeText(DispatchActivity.this, JSON.toJSONString(setType) + "的货不能一起运输", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the positive-quantity lines collected here are sent as bookingNoteDetail
                // entries.
                addDispatch(tempbndList);
            }
        });
        back = findViewById(R.id.back);
        //初始化地址详情
        adress_lv = (MyListView) findViewById(R.id.adress_lv);
        // One adapter serves both the plain list and the drag-sort list, so a drop in mListView
        // also changes what adress_lv shows.
        addressAdapter = new DragSortAddressAdapter(this, addressList);
        adress_lv.setAdapter(addressAdapter);
        mListView = (DragSortListView) findViewById(R.id.listView);
        mListView.setDropListener(onDrop);
        // The controller is both the float view manager and the touch listener. Drags therefore
        // start from the moveIv handle inside each row.
        mController = buildController(mListView);
        mListView.setFloatViewManager(mController);
        mListView.setOnTouchListener(mController);
        mListView.setDragEnabled(dragEnabled);
        mListView.setAdapter(addressAdapter);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        choice_order_tv = findViewById(R.id.choice_order_tv);
        // This listener is removed or restored later by addVehPopupDismiss, depending on how many
        // vehicles are chosen.
        choice_order_tv.setOnClickListener(choiceBookNoteClickListener);
        //      初始化列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(DispatchActivity.this);
        mGoodsRv.setLayoutManager(layoutManager);
        mGoodsAdapter = new DispatchGoodsListAdapter3(DispatchActivity.this, bndListList, 0);
        mGoodsRv.setAdapter(mGoodsAdapter);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        zhijie_add_tv = (TextView) findViewById(R.id.zhijie_add_tv);
        zhijie_save_tv = findViewById(R.id.zhijie_save_tv);
        zhijie_add_tv.setOnClickListener(addMoreVehClickListener);
        zhijie_save_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addVehPopupDismiss();
            }
        });
//      初始化车辆信息
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(DispatchActivity.this);
        mRecyclerView.setLayoutManager(layoutManager2);
        // The adapter receives productId as it is at this moment, which is still empty.
        mAdapter = new DispatchVehicleAdapter3(DispatchActivity.this, dispatchVehicleList, 0, productId);
        mRecyclerView.setAdapter(mAdapter);
        // The three requests run asynchronously with no order between their replies. Until each
        // reply arrives, bndListList is empty, and requreArr and deptAndPeople are null.
        getBookingNoteDetails(bookingNoteId);

        getRequireByAgentId();
        getEnterpriseDeptAndPeople();

        // Hides the settlement editor without saving; the text in tv stays as it was.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtLLyt.setVisibility(View.GONE);
                KeyBoardUtils.closeKeybord(edt, DispatchActivity.this);
            }
        });

        KeyBoardShowListener keyBoardShowListener = new KeyBoardShowListener(this);
        // When the keyboard closes by any means, the editor bar is hidden too, so it never stays
        // on screen without a keyboard.
        keyBoardShowListener.setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean keyboardShow) {
                if (!keyboardShow) {
                    edtLLyt.setVisibility(View.GONE);
                }
            }
        }, this);
    }

    /**
     * Drag handles are found by the view id moveIv in each row layout; rows without that id cannot
     * be dragged.
     */
    public DragSortController buildController(DragSortListView dslv) {
        DragSortController controller = new DragSortController(dslv);
        controller.setDragHandleId(R.id.moveIv);
        return controller;
    }

    /**
     * Opens the multi-select picker. Its result code 1001 appends the chosen vehicles to
     * dispatchVehicleList.
     */
    private View.OnClickListener addMoreVehClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //跳转到选择车辆界面
            startActivityForResult(new Intent(DispatchActivity.this, DispatchSelectVehicleActivity.class).putExtra("productId", productId).putExtra("isPuhuo", puHuoFlag).putExtra("isSelectedBackVehicleLiabilityOk", true), 1000);
        }
    };
    /**
     * Passes the ids of all loaded notes, comma-joined, as excludeIds. For example, notes 7 and 9
     * give "7,9". The picker replies with result code 1008, whose ids are then loaded and
     * appended.
     */
    private View.OnClickListener choiceBookNoteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String excludeIds = "";
            for (BookingNoteDetailsList bookingNoteDetails : bndListList) {
                excludeIds += "," + bookingNoteDetails.getId();
            }
            if (excludeIds != null && excludeIds.startsWith(",")) {
                excludeIds = excludeIds.substring(1);
            }
            Bundle bundle = new Bundle();
            bundle.putString("excludeIds", excludeIds);
            UIHelper.startActivityForResult(DispatchActivity.this, DispatchAddBookNoteActivity.class, 1000, bundle);
        }
    };

    /**
     * 编辑结算方说明
     * @param tv
     */
    public void settlementPartyDes(TextView tv) {
        edtLLyt.setVisibility(View.VISIBLE);
        edt.setText(tv.getText().toString());
        edt.setSelection(edt.getText().toString().length());
        edt.requestFocus();
        KeyBoardUtils.openKeybord(edt, this);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtLLyt.setVisibility(View.GONE);
                tv.setText(edt.getText().toString());
                ((BookingNoteDetails) tv.getTag()).setSettlementPartyDescription(tv.getText().toString());
                KeyBoardUtils.closeKeybord(edt, DispatchActivity.this);
            }
        });
    }

    /**
     * 根据订单id获取列表
     */
    public void getBookingNoteDetails(String bookingNoteIds) {
        HttpRequest request = new HttpRequest(DispatchActivity.this, new TypeReference<RetData<List<BookingNoteDetailsList>>>() {
        });
        Map<String, String> params = new HashMap<>();
        params.put("bookingNoteIds", bookingNoteIds);
        request.postAsyn("findListByIds", params);
    }

    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Hides the panel and summarises the choice on addVechileBtn. For example, two vehicles A and
     * B give "已选车辆(2):  A  B". With more than one vehicle, picking more booking notes is disabled;
     * with zero or one it is enabled again. addVehPopupShow applies the matching rule the other
     * way round.
     */
    private void addVehPopupDismiss() {
        addVehLlyt.setVisibility(View.GONE);
        grayTv.setVisibility(View.GONE);
        if (dispatchVehicleList.size() == 0) {
            addVechileBtn.setText("添加车辆");
            addVechileBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            String addVch = "";
            for (int i = 0; i < dispatchVehicleList.size(); i++) {
                addVch += "  " + dispatchVehicleList.get(i).getVehicleModel().getLicense();
            }
            addVechileBtn.setText("已选车辆(" + dispatchVehicleList.size() + "):" + addVch);
            addVechileBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(DispatchActivity.this, R.mipmap.icon_green_edit), null);
        }
        if (dispatchVehicleList.size() > 1) {
            choice_order_tv.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_1));
            choice_order_tv.setTextColor(ContextCompat.getColor(this, R.color.gray));
            choice_order_tv.setText("多车只能调度一个托运单");
            choice_order_tv.setOnClickListener(null);
        } else {
            choice_order_tv.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            choice_order_tv.setTextColor(ContextCompat.getColor(this, R.color.black));
            choice_order_tv.setText("选择更多托运单进行调度");
            choice_order_tv.setOnClickListener(choiceBookNoteClickListener);
        }
    }

    /**
     * Recomputed by updatePuHuoFlag and passed to the vehicle pickers as isPuhuo.
     */
    boolean puHuoFlag = false;

    /**
     * Shows the panel. With more than one booking note loaded, the button that adds more vehicles
     * is disabled and relabelled; otherwise it is restored and reconnected to
     * addMoreVehClickListener.
     */
    private void addVehPopupShow() {
        addVehLlyt.setVisibility(View.VISIBLE);
        grayTv.setVisibility(View.VISIBLE);
        // 多个托运单只能调一台车
        if (bndListList.size() > 1) {
            zhijie_add_tv.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_1));
            zhijie_add_tv.setTextColor(ContextCompat.getColor(this, R.color.gray));
            zhijie_add_tv.setText("多个托运单只能调一台车");
            zhijie_add_tv.setOnClickListener(null);
        } else {
            zhijie_add_tv.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.red_line_bg));
            zhijie_add_tv.setTextColor(Color.parseColor("#ff5858"));
            zhijie_add_tv.setText("添加更多车辆");
            zhijie_add_tv.setOnClickListener(addMoreVehClickListener);
        }

    }

    /**
     * Shows the panel and makes a tap on the gray backdrop close it through addVehPopupDismiss,
     * which also refreshes the button text.
     */
    private void addVehicle() {
        //显示添加车辆面板，点击灰色背景关闭
        addVehLlyt.setVisibility(View.VISIBLE);
        grayTv.setVisibility(View.VISIBLE);
        grayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addVehPopupDismiss();
            }
        });
    }

    private void lightoff() {

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
    }

    private void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    /**
     * Sets the text directly; the next addVehPopupDismiss or vehicle result overwrites it.
     */
    public void updateAddVechileBtnText(String str) {
        addVechileBtn.setText(str);
    }

    /**
     * Returns null until the ruleList reply has arrived.
     */
    public String[] getRequreArr() {
        return requreArr;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10035 && resultCode == Constant.SEARCH_ACTIVITY_RESULT) {
            int searchType = data.getIntExtra("searchType", -1);
            if (searchType == 3) {// 选择成本中心
                ChildDeptList childDeptList = (ChildDeptList) data.getSerializableExtra("result");
                int position = data.getIntExtra("position", -1);
                if (childDeptList != null && position >= 0) {
                    dispatchVehicleList.get(position).setChildDeptList(childDeptList);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            } else if (searchType == 1) {//选择调度专员
                SearchBean searchBean = (SearchBean) data.getSerializableExtra("result");
                int position = data.getIntExtra("position", -1);
                if (searchBean != null && position >= 0) {
                    dispatchVehicleList.get(position).setDisptchVehicleMan(searchBean);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        if (resultCode == 1008) {//选择好了托运单
            getBookingNoteDetails(data.getStringExtra("bookingNoteIds"));
        } else if (resultCode == 1001) {//选车辆
            // Appends every selected vehicle and never replaces existing ones, so choosing twice
            // adds both sets. The crew comes pre-filled from the vehicle. isSelfVehicle defaults
            // to true and sets all five self flags.
            List<VehicleModel> selectedList = (List<VehicleModel>) data.getSerializableExtra("selectedList");
            boolean isSelfVehicle = data.getBooleanExtra("isSelfVehicle", true);

            ArrayList<VehicleVo> vehicleVos = new ArrayList<>();
            for (VehicleModel model : selectedList) {
                DispatchVehicleModel dispatchVehicleModel = new DispatchVehicleModel();
                dispatchVehicleModel.setVehicleModel(model);
                dispatchVehicleModel.setDriverId(model.getDriverId());
                dispatchVehicleModel.setDriver(model.getDriverName());
                dispatchVehicleModel.setDriverPhone(model.getDriverPhone());
                dispatchVehicleModel.setGuardId(model.getGuardId());
                dispatchVehicleModel.setGuard(model.getGuardName());
                dispatchVehicleModel.setGuardPhone(model.getGuardPhone());
                dispatchVehicleModel.setVehiclBackId(model.getVehicleBackId());
                dispatchVehicleModel.setVehiclBackNo(model.getBackPlateNo());
                dispatchVehicleModel.setSelfVeh(isSelfVehicle);
                dispatchVehicleModel.setSelfVehBack(isSelfVehicle);
                dispatchVehicleModel.setSelfDriver(isSelfVehicle);
                dispatchVehicleModel.setSelfDriver2(isSelfVehicle);
                dispatchVehicleModel.setSelfGuard(isSelfVehicle);
                dispatchVehicleModel.setVehicleTypeName(model.getVehicleTypeName());
                // A missing driving type becomes -1, which matches no label and is rejected by
                // addDispatch until the user picks one.
                dispatchVehicleModel.setDrivingType(model.getDrivingType() != null ? model.getDrivingType() : -1);
                switch (dispatchVehicleModel.getDrivingType()) {
                    case 1:
                        dispatchVehicleModel.setDrivingTypeStr("互为驾押");
                        break;
                    case 2:
                        dispatchVehicleModel.setDrivingTypeStr("2驾1押");
                        break;
                    case 3:
                        dispatchVehicleModel.setDrivingTypeStr("1驾1押");
                        break;
                    case 4:
                        dispatchVehicleModel.setDrivingTypeStr("1驾2押");
                        break;
                    default:
                        dispatchVehicleModel.setDrivingTypeStr("");
                        break;
                }

                dispatchVehicleModel.setHaveVehiclePassQuali(model.isHaveVehiclePassQuali());
                // Vehicles with the pass qualification are sent as dispatch type "1", all others
                // as "2".
                dispatchVehicleModel.setDispatchType(model.isHaveVehiclePassQuali() ? "1" : "2");
                dispatchVehicleModel.setLastProducts(model.getProductName());
                // The vehicle is marked unqualified only when its CONFLICT text contains the
                // expired carrier liability message. An empty or null CONFLICT counts as
                // qualified.
                if (MyStringUtil.isEmptyToStr(model.getCONFLICT()).contains("承运人责任险已过期")) {
                    dispatchVehicleModel.setVehQualif(false);
                } else {
                    dispatchVehicleModel.setVehQualif(true);
                }
                dispatchVehicleList.add(dispatchVehicleModel);
                VehicleVo vehicleVo = new VehicleVo();
                // Uses the same rule as the getVehiclesLastProducts branch of handleSuccess: with
                // a trailer, ask by trailer id (type 1), otherwise by tractor id (type 0). The
                // reply keys then match the lookup made there.
                if (model.getVehicleBackId() == null || "".equals(model.getVehicleBackId())) {
                    //看车头有无最近天数内产品
                    vehicleVo.setId(model.getId() + "");
                    vehicleVo.setType(0);
                } else {
                    //看掛车有无最近天数内产品
                    vehicleVo.setId(model.getVehicleBackId());
                    vehicleVo.setType(1);
                }
                vehicleVos.add(vehicleVo);
            }
            // One request covers all vehicles added in this result. Their lastProducts are filled
            // in when the reply arrives.
            getVehiclesLastProducts(vehicleVos);
            if (dispatchVehicleList.size() == 0) {
                disptchBtn.setBackgroundResource(R.drawable.single_gray);
            } else {
                disptchBtn.setBackgroundResource(R.drawable.single);
            }
            if (dispatchVehicleList.size() > 0) {
                addVechileBtn.setText(("修改车辆"));
                showAddVehiclePopup();
            }
            mAdapter.notifyDataSetChanged();
            addVehPopupShow();
        } else if (resultCode == 1002) {//司机
            // Replaces the main driver at the returned position, including whether that person is
            // also a guard.
            People people = (People) data.getSerializableExtra("selectedPeople");
            int position = data.getIntExtra("position", -1);
            boolean isSelfVehicle = data.getBooleanExtra("isSelfVehicle", true);
            if (position > -1) {
                DispatchVehicleModel dispatchVehicleModel = dispatchVehicleList.get(position);
                dispatchVehicleModel.setDriverId(people.getId() + "");
                dispatchVehicleModel.setDriver(people.getPeopleName());
                dispatchVehicleModel.setDriverPhone(people.getContact());
                dispatchVehicleModel.setSelfDriver(isSelfVehicle);
                dispatchVehicleModel.setDriverIsGuard((people.getIsGuards()));//是押运员
            }
            mAdapter.notifyDataSetChanged();
        } else if (resultCode == 1003) {//押运员
            People people = (People) data.getSerializableExtra("selectedPeople");
            int position = data.getIntExtra("position", -1);
            boolean isSelfVehicle = data.getBooleanExtra("isSelfVehicle", true);
            if (position > -1) {
                DispatchVehicleModel dispatchVehicleModel = dispatchVehicleList.get(position);
                dispatchVehicleModel.setGuardId(people.getId() + "");
                dispatchVehicleModel.setGuard(people.getPeopleName());
                dispatchVehicleModel.setGuardPhone(people.getContact());
                dispatchVehicleModel.setSelfGuard(isSelfVehicle);
            }
            mAdapter.notifyDataSetChanged();
        } else if (resultCode == 1004) {//副班
            People people = (People) data.getSerializableExtra("selectedPeople");
            int position = data.getIntExtra("position", -1);
            boolean isSelfVehicle = data.getBooleanExtra("isSelfVehicle", true);
            if (position > -1) {
                DispatchVehicleModel dispatchVehicleModel = dispatchVehicleList.get(position);
                dispatchVehicleModel.setDriver2Id(people.getId() + "");
                dispatchVehicleModel.setDriver2(people.getPeopleName());
                dispatchVehicleModel.setDriver2Phone(people.getContact());
                dispatchVehicleModel.setSelfDriver2(isSelfVehicle);
                dispatchVehicleModel.setDriver2IsGuard((people.getIsGuards()));//是押运员
                if (dispatchVehicleList.size() == 0) {
                    disptchBtn.setBackgroundResource(R.drawable.single_gray);
                } else {
                    disptchBtn.setBackgroundResource(R.drawable.single);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else if (resultCode == 1005) {//挂车车辆
            // Replaces the trailer, re-checks qualification against the trailer's CONFLICT text,
            // and asks for the trailer's recent products with type 1.
            VehicleModel model = (VehicleModel) data.getSerializableExtra("selectedVehicleBack");
            int position = data.getIntExtra("position", -1);
            boolean isSelfVehicle = data.getBooleanExtra("isSelfVehicle", true);
            if (position > -1) {
                DispatchVehicleModel dispatchVehicleModel = dispatchVehicleList.get(position);
                dispatchVehicleModel.setVehiclBackId(model.getId() + "");
                dispatchVehicleModel.setVehiclBackNo(model.getLicense());
                dispatchVehicleModel.setSelfVehBack(isSelfVehicle);
                if (MyStringUtil.isEmptyToStr(model.getCONFLICT()).contains("承运人责任险已过期")) {
                    dispatchVehicleModel.setVehQualif(false);
                } else {
                    dispatchVehicleModel.setVehQualif(true);
                }
                ArrayList<VehicleVo> vehicleVos = new ArrayList<>();
                VehicleVo vehicleVo = new VehicleVo();
                vehicleVo.setId(model.getId() + "");
                vehicleVo.setType(1);
                vehicleVos.add(vehicleVo);
                getVehiclesLastProducts(vehicleVos);
            }
            mAdapter.notifyDataSetChanged();
        } else if (resultCode == 1006) {//牵引车
            // With no vehicles yet, a new entry is built from the tractor much as in the 1001
            // branch, but without a driving type or a recent-products request. Otherwise the
            // tractor at the position is replaced along with crew names and phones and the
            // trailer, and lastProducts is cleared.
            VehicleModel model = (VehicleModel) data.getSerializableExtra("selectedVehicle");
            int position = data.getIntExtra("position", -1);
            boolean isSelfVehicle = data.getBooleanExtra("isSelfVehicle", true);
            if (position > -1) {
                if (dispatchVehicleList.size() == 0) {//没有车辆
                    DispatchVehicleModel dispatchVehicleModel = new DispatchVehicleModel();
                    dispatchVehicleModel.setVehicleModel(model);
                    dispatchVehicleModel.setDriverId(model.getDriverId());
                    dispatchVehicleModel.setDriver(model.getDriverName());
                    dispatchVehicleModel.setDriverPhone(model.getDriverPhone());
                    dispatchVehicleModel.setGuardId(model.getGuardId());
                    dispatchVehicleModel.setGuard(model.getGuardName());
                    dispatchVehicleModel.setGuardPhone(model.getGuardPhone());
                    dispatchVehicleModel.setVehiclBackId(model.getVehicleBackId());
                    dispatchVehicleModel.setVehiclBackNo(model.getBackPlateNo());
                    dispatchVehicleModel.setSelfVeh(isSelfVehicle);
                    dispatchVehicleModel.setSelfVehBack(isSelfVehicle);
                    dispatchVehicleModel.setSelfDriver(isSelfVehicle);
                    dispatchVehicleModel.setSelfDriver2(isSelfVehicle);
                    dispatchVehicleModel.setSelfGuard(isSelfVehicle);
                    dispatchVehicleModel.setHaveVehiclePassQuali(model.isHaveVehiclePassQuali());
                    dispatchVehicleModel.setDispatchType(model.isHaveVehiclePassQuali() ? "1" : "2");
                    if (MyStringUtil.isEmptyToStr(model.getCONFLICT()).contains("承运人责任险已过期")) {
                        dispatchVehicleModel.setVehQualif(false);
                    } else {
                        dispatchVehicleModel.setVehQualif(true);
                    }
                    dispatchVehicleList.add(dispatchVehicleModel);
                    if (dispatchVehicleList.size() > 0) {
                        addVechileBtn.setText(("修改车辆"));
                        showAddVehiclePopup();
                    }

                } else {
                    DispatchVehicleModel dispatchVehicleModel = dispatchVehicleList.get(position);
                    dispatchVehicleModel.setVehicleModel(model);
                    dispatchVehicleModel.setDriver(model.getDriverName());
                    dispatchVehicleModel.setDriverPhone(model.getDriverPhone());
                    dispatchVehicleModel.setGuard(model.getGuardName());
                    dispatchVehicleModel.setGuardPhone(model.getGuardPhone());
                    dispatchVehicleModel.setVehiclBackId(model.getVehicleBackId());
                    dispatchVehicleModel.setVehiclBackNo(model.getBackPlateNo());
                    dispatchVehicleModel.setLastProducts("");
                    dispatchVehicleModel.setSelfVeh(isSelfVehicle);
                    dispatchVehicleModel.setSelfVehBack(isSelfVehicle);
                    dispatchVehicleModel.setSelfDriver(isSelfVehicle);
                    dispatchVehicleModel.setSelfDriver2(isSelfVehicle);
                    dispatchVehicleModel.setSelfGuard(isSelfVehicle);
                    if (MyStringUtil.isEmptyToStr(model.getCONFLICT()).contains("承运人责任险已过期")) {
                        dispatchVehicleModel.setVehQualif(false);
                    } else {
                        dispatchVehicleModel.setVehQualif(true);
                    }
                }

            }
            mAdapter.notifyDataSetChanged();
            addVehPopupShow();
        } else if (resultCode == 1007) {//押运员副班
            People people = (People) data.getSerializableExtra("selectedPeople");
            int position = data.getIntExtra("position", -1);
            boolean isSelfVehicle = data.getBooleanExtra("isSelfVehicle", true);
            if (position > -1) {
                DispatchVehicleModel dispatchVehicleModel = dispatchVehicleList.get(position);
                dispatchVehicleModel.setGuardId2(people.getId() + "");
                dispatchVehicleModel.setGuard2(people.getPeopleName());
                dispatchVehicleModel.setGuardPhone2(people.getContact());
                dispatchVehicleModel.setSelfGuard2(isSelfVehicle);
            }
            mAdapter.notifyDataSetChanged();
        }

        // Runs after every result, including ones that match no branch, so the dispatch button
        // always reflects whether any vehicle is chosen.
        if (dispatchVehicleList.size() == 0) {
            disptchBtn.setBackgroundResource(R.drawable.single_gray);
        } else {
            disptchBtn.setBackgroundResource(R.drawable.single);
        }
    }


    @Override
    public void handleSuccess(String requestCode, Object data) {
        switch (requestCode) {
            default:
                break;
            case "findListByIds":
                // The local shadows the field, hence this.bndListList. Replies are appended
                // without removing duplicates. Addresses and puHuoFlag are not recomputed here;
                // that happens only through updatePuHuoFlag.
                List<BookingNoteDetailsList> bndListList = (List<BookingNoteDetailsList>) data;
                if (bndListList != null) {
                    if (bndListList.size() > 0) {
                        this.bndListList.addAll(bndListList);
                        mGoodsAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case "dispatchOrderByCarrier":
                // A successful dispatch closes the screen. Validation failures return earlier in
                // addDispatch and never reach here.
                finish();
                break;
            case "ruleList":
                List<RuleVo> ruleList = (List<RuleVo>) data;
                if (ruleList != null) {
                    // Rebuilt from scratch on each reply; a null reply leaves the previous array,
                    // or null, in place.
                    requreArr = new String[ruleList.size()];
                    for (int i = 0; i < ruleList.size(); i++) {
                        requreArr[i] = ruleList.get(i).getName();
                    }
                }
                break;
            case "getEnterpriseDeptAndPeople":
                DeptAndPeople deptAndPeople = (DeptAndPeople) data;
                if (deptAndPeople != null) {
                    this.deptAndPeople = deptAndPeople;
                }
                break;
            case "getVehiclesLastProducts":
                // Matches each vehicle by trailer id when it has a trailer, else by tractor id,
                // the same rule used to build the request. Vehicles missing from the map keep
                // their previous lastProducts.
                Map<String, VehicleVo> map = (Map<String, VehicleVo>) data;
                if (map.size() > 0) {
                    for (DispatchVehicleModel dispatchVehicleModel : dispatchVehicleList) {
                        if (dispatchVehicleModel.getVehiclBackId() == null || "".equals(dispatchVehicleModel.getVehiclBackId())) {
                            //看车头有无最近天数内产品
                            if (map.containsKey(dispatchVehicleModel.getVehicleModel().getId() + "")) {
                                dispatchVehicleModel.setLastProducts(map.get(dispatchVehicleModel.getVehicleModel().getId() + "").getLastProductsStr());
                            }
                        } else {
                            //看掛车有无最近天数内产品
                            if (map.containsKey(dispatchVehicleModel.getVehiclBackId())) {
                                dispatchVehicleModel.setLastProducts(map.get(dispatchVehicleModel.getVehiclBackId()).getLastProductsStr());
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;

        }
    }

    public boolean isPuHuo() {
        return puHuoFlag;
    }

    /***
     * 产品发生变化后，重新判断是否是普货
     */
    public void updatePuHuoFlag() {
        boolean puHuoFlag_temp = puHuoFlag;
        ArrayList<BookingNoteDetails> bndList = mGoodsAdapter.getBndList();
        for (int i = 0; i < bndList.size(); i++) {
            if (bndList.get(i).getInputDispatchNum().compareTo(new BigDecimal(0)) != 1) {
                continue;
            }
            if (PUHUO_PRODUCT_TYPE_ID.equals(MyStringUtil.isEmptyToStr(bndList.get(i).getProductTypeId()))) {
                puHuoFlag = true;
                break;
            } else {
                puHuoFlag = false;
            }
        }
        //普货标志变化时重置驾押类型
        if (puHuoFlag_temp != puHuoFlag) {
            for (int i = 0; i < dispatchVehicleList.size(); i++) {
                dispatchVehicleList.get(i).setDrivingType(0);
            }
            mAdapter.notifyDataSetChanged();
        }
        // Always rebuilds the stop list, discarding any drag order the user set.
        updateAdress();
    }

    /**
     * Active only when the agency's legitimateCheck setting is "1". It compares every pair of
     * positive-quantity lines and stops at the first pair whose product type ids differ, showing
     * both product names and returning true. For example, lines a (type X, qty 2), b (qty 0) and c
     * (type Y, qty 1) give the pair (a, c), so the result is true. Otherwise it returns false.
     */
    public boolean judgeConflict() {
        if (EsApp.agencySetting != null && "1".equals(MyStringUtil.isEmptyTo0(EsApp.agencySetting.getLegitimateCheck()))) {
            ArrayList<BookingNoteDetails> bndList = mGoodsAdapter.getBndList();
            for (int i = 0; i < bndList.size(); i++) {
                if (bndList.get(i).getInputDispatchNum().compareTo(new BigDecimal(0)) != 1) {
                    continue;
                }
                for (int j = i + 1; j < bndList.size(); j++) {
                    if (bndList.get(j).getInputDispatchNum().compareTo(new BigDecimal(0)) != 1) {
                        continue;
                    }
                    if (!bndList.get(i).getProductTypeId().equals(bndList.get(j).getProductTypeId())) {
                        UIHelper.toastMessage(this, bndList.get(i).getProductName() + "与" + bndList.get(j).getProductName() + "不允许存在同一个调度单，建议分开调度");
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Plain id and name holder. toString returns name, or null if it is unset, so any view that
     * displays items by toString shows the name.
     */
    public static class BaseBean {
        public int id;
        public String name;

        @Override
        public String toString() {
            return name;
        }
    }
}
