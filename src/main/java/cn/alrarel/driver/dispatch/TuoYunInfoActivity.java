/*
 * Collects one or more transport tasks for a direct declaration, then either saves them to the
 * server or passes them on to DrDispatchInfoActivity. The tasks live in list, and checkPosition
 * picks the one shown on screen. Every picker, search result and type toggle writes into that task
 * as well as into the views, and setData pushes a whole task back into the views. Products move
 * through the static EsApp.product_josnStr and EsApp.intentList fields: setData copies the
 * selected task's products there, onResume copies them back into the task, and leaving the screen
 * clears them. On submit each task is validated and its load and unload addresses are merged into
 * a stop list, which the user may reorder in a drag dialog before submit runs or the dispatch
 * screen opens.
 */
package cn.alrarel.driver.dispatch;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.activity.SearchActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.HorizontalListView;
import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.carrier.adapter.DragSortAddressAdapter;
import cn.alrarel.carrier.adapter.TaskHlvAdapter;
import cn.alrarel.carrier.bean.LoadReceAddress;
import cn.alrarel.carrier.bean.Product;
import cn.alrarel.carrier.widgets.BottomStyleDialog;
import cn.alrarel.carrier.widgets.NormalSubmitView;
import cn.alrarel.driver.adapter.AddedProductAdapter;
import cn.alrarel.driver.bean.DrBookingOrderBean;
import cn.alrarel.driver.bean.OrderDetail;
import cn.alrarel.driver.bean.TaskDetailBean;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
   * @描述 直接申报-托运信息
   */
public class TuoYunInfoActivity extends RequestActivity implements HandleSuccess, View.OnClickListener{

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.type1_tv)
    NormalSubmitView type1_tv;
    @BindView(R.id.type2_tv)
    NormalSubmitView type2_tv;
    @BindView(R.id.shipper_ll)
    LinearLayout shipper_ll;
    @BindView(R.id.shipperAgencyName_tv)
    TextView shipperAgencyName_tv;
    @BindView(R.id.product_lv)
    MyListView product_lv;
    @BindView(R.id.product_ll)
    LinearLayout product_ll;
    @BindView(R.id.startTransportDate_tv)
    TextView startTransportDate_tv;
    @BindView(R.id.startTransportDate_ll)
    LinearLayout startTransportDate_ll;
    @BindView(R.id.contact_tv)
    TextView contact_tv;
    @BindView(R.id.shippingAreaAddressId_tv)
    TextView shippingAreaAddressId_tv;
    @BindView(R.id.shippingAreaAddress_ll)
    LinearLayout shippingAreaAddress_ll;
    @BindView(R.id.area_tv)
    TextView area_tv;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.shippingAddress_ll)
    LinearLayout shippingAddress_ll;
    @BindView(R.id.receivingContact_tv)
    TextView receivingContact_tv;
    @BindView(R.id.receiving_ll)
    LinearLayout receiving_ll;
    @BindView(R.id.receivingId_tv)
    TextView receivingId_tv;
    @BindView(R.id.receivingArea_tv)
    TextView receivingArea_tv;
    @BindView(R.id.receivingAddress_tv)
    TextView receivingAddress_tv;
    @BindView(R.id.receivingAddress_ll)
    LinearLayout receivingAddress_ll;
    @BindView(R.id.submit_tv)
    NormalSubmitView submit_tv;
    @BindView(R.id.h_task_lv)
    HorizontalListView h_task_lv;
    /**
     * Every transport task being edited, in display order. It always holds at least the default
     * task created in onCreate, and the index of each entry is sent as indexNum by submit.
     */
    public List<DrBookingOrderBean> list=new ArrayList<>();
    /**
     * Index into list of the task whose fields the form shows. Every search result, date pick and
     * type toggle writes to list.get(checkPosition), so it must always be a valid index.
     */
    public int checkPosition=0;
    /**
     * Adapter for the horizontal task strip. It is rebuilt on a task click and after initLastTask,
     * and only notified after adds and deletes.
     */
    TaskHlvAdapter adapter;

    /**
     * Optional intent extra that is only forwarded to the product list and product search screens,
     * and only when it is not empty.
     */
    String vehicleIds;
    /**
     * Starts with one default task of type "1". For user type "3" with a taskDetailBean extra,
     * initLastTask replaces that task with the stored ones. The submit label depends on the same
     * user type check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuoyun_info);
        setHandleSuccess(this);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.headerTitle)).setText("直接申报-托运信息");
        DrBookingOrderBean drBookingOrderBean=new DrBookingOrderBean();
        drBookingOrderBean.setTaskName("运输任务一");
        drBookingOrderBean.setType("1");
        vehicleIds=getIntent().getStringExtra("vehicleIds");
        // The JSON extra becomes the map that submit merges into the request parameters.
        map= JSON.parseObject(getIntent().getStringExtra("map"));
        list.add(drBookingOrderBean);
        adapter=new TaskHlvAdapter(list,this);
        h_task_lv.setAdapter(adapter);
        // saveData only moves checkPosition, because edits were already written into each task as
        // they happened. Rebuilding the adapter and calling setData then redraws the strip and the
        // form for the clicked task.
        h_task_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                saveData(i);
                adapter=new TaskHlvAdapter(list,TuoYunInfoActivity.this);
                h_task_lv.setAdapter(adapter);
                setData(list.get(i));
            }
        });
        // The adapter is bound to orderDetailList itself. onResume and setData refill this same
        // list in place and then notify, so the field must not be reassigned.
        addedProductAdapter=new AddedProductAdapter(this,orderDetailList);
        product_lv.setAdapter(addedProductAdapter);

        // Only user type "3" can preload a stored task and saves directly. Other users go on to
        // the dispatch information step.
        if(App.instance.getUser_2().getUserType().equals("3")){
              taskDetailBean=(TaskDetailBean)getIntent().getSerializableExtra("taskDetailBean");
              if(taskDetailBean!=null){
                  initLastTask();
              }
            submit_tv.setText("保存");
        }else {
            submit_tv.setText("下一步，填写调度信息");
        }
    }
    /**
     * Product JSON of the selected task as last read from EsApp. The product row uses null here to
     * choose the search screen over the product list.
     */
    public String goodsDetailJson;
    /**
     * Runs on first start and each time a product screen returns. Whatever JSON and intent list
     * EsApp holds at this point become the selected task's products, because setData loaded EsApp
     * from that task before those screens opened.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //选择货物或者创建成功后返回
        goodsDetailJson= EsApp.product_josnStr;
        list.get(checkPosition).setProduct_josnStr(goodsDetailJson);
        list.get(checkPosition).setIntentList(EsApp.intentList);
        orderDetailList.clear();
        // A null or "[]" JSON leaves the product list empty without parsing.
        if(goodsDetailJson!=null&&!"[]".equals(goodsDetailJson)){
            List<OrderDetail> orderDetails = JSON.parseArray(goodsDetailJson, OrderDetail.class);
            if (orderDetails != null) {
                orderDetailList.addAll(orderDetails);
            }
        }
        addedProductAdapter.notifyDataSetChanged();
    }
    @OnClick({R.id.type1_tv,R.id.type2_tv,R.id.shipper_ll,R.id.submit_tv
            ,R.id.product_ll,R.id.startTransportDate_ll,R.id.shippingAreaAddress_ll,R.id.back
            ,R.id.add_tv,R.id.receiving_ll})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Asks before adding a task, then selects the new task at once.
            case R.id.add_tv:
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setMessage("是否新增运输任务?");
                builder1.setTitle("提示");
                builder1.setPositiveButton("是", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DrBookingOrderBean drBookingOrderBean=new DrBookingOrderBean();
                        // The name uses the 1-based position of the new task. With two tasks
                        // present, the new one is named "运输任务" plus toChinese("3").
                        drBookingOrderBean.setTaskName("运输任务"+ MyStringUtil.toChinese((list.size()+1)+""));
                        drBookingOrderBean.setType("1");
                        list.add(drBookingOrderBean);
                        adapter.notifyDataSetChanged();
                        // Selects the new last index. setData then blanks the form and EsApp
                        // product fields, because the new bean has no values yet.
                        saveData(list.size()-1);
                        setData(drBookingOrderBean);
                        dialog.dismiss();
                        // With more than one task the button reads as route planning. deleteTask
                        // restores the normal label once only one task is left.
                        submit_tv.setText("线路规划");
                    }
                });
                builder1.setNegativeButton("否", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder1.create().show();
                break;
            // Clears the shared product fields so the next screen that reads them does not pick up
            // this screen's products, then returns result code 101.
            case R.id.back:
                EsApp.product_josnStr=null;
                EsApp.intentList=null;
                this.setResult(101, new Intent());
                this.finish();
                break;
            // Receiving-address search with searchType 4, filtered by the selected task's type.
            // All three searches share request code 10035, and onActivityResult tells them apart
            // by the searchType extra echoed back.
            case R.id.receiving_ll:
                Bundle searchBundle1 = new Bundle();
                searchBundle1.putInt("searchType", 4);
                searchBundle1.putString("type",list.get(checkPosition).getType());
                UIHelper.startActivityForResult(this, SearchActivity.class, 10035,searchBundle1);
                break;
            // Shipper search with searchType 5. Unlike the two address searches, it passes no type
            // filter.
            case R.id.shipper_ll:
                Bundle searchBundle2 = new Bundle();
                searchBundle2.putInt("searchType", 5);
                searchBundle2.putBoolean("addAll2",true);
                searchBundle2.putBoolean("isAddShipper",true);
                UIHelper.startActivityForResult(this, SearchActivity.class, 10035,searchBundle2);
                break;
            case R.id.shippingAreaAddress_ll:
                Bundle searchBundle = new Bundle();
                searchBundle.putInt("searchType", 3);
                searchBundle.putString("type",list.get(checkPosition).getType());
                UIHelper.startActivityForResult(this, SearchActivity.class, 10035,searchBundle);
                break;
            case R.id.product_ll:
                //已有产品时进入产品列表，否则进入产品搜索页面
                if (goodsDetailJson != null) {
                    Intent intent3 = new Intent();
                    if(MyStringUtil.isNotEmpty(vehicleIds)){
                        intent3.putExtra("vehicleIds",vehicleIds);
                    }
                    intent3.putExtra("intentList", (Serializable)EsApp.intentList);
                    intent3.setClass(getApplication(), DispatchProductActivity.class);
                    startActivity(intent3);
                } else {
                    Intent intent3 = new Intent();
                    if(MyStringUtil.isNotEmpty(vehicleIds)){
                        intent3.putExtra("vehicleIds",vehicleIds);
                    }
                    intent3.setClass(getApplication(), DispatchSearchProductActivity.class);
                    startActivity(intent3);
                }
                break;
            case R.id.startTransportDate_ll:
                // The flag array turns on only the first three of the six picker columns, matching
                // the yyyy-MM-dd text stored in the task. The picker opens on today's date.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat sdf2=new SimpleDateFormat("yyyy-MM-dd");
                        startTransportDate_tv.setText(sdf2.format(date));
                        // The date goes into the task as well as the label, because vate and
                        // submit read the task, not the view.
                        list.get(checkPosition).setStartTransportDate(sdf2.format(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).build();
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.submit_tv:
                // Products of all tasks are gathered in task order. The adjacency check below
                // therefore also compares the last product of one task with the first product of
                // the next.
                List<OrderDetail> mlist=new ArrayList<>();
                for(int i=0;i<list.size();i++){
                    // vate stops at the first task with a missing field. Because it rejects null
                    // and "[]", the product JSON parsed next is never empty text.
                    if(!vate(list.get(i))){
                        return;
                    }
                    //验证产品 重量不能为0
                    List<OrderDetail> orderDetails = JSON.parseArray(list.get(i).getProduct_josnStr(), OrderDetail.class);
                    for(OrderDetail o : orderDetails){
                        // Empty weights go through isEmptyTo0 before parsing. compareTo returns 1
                        // only for a value above zero, so "0.00" and "-1" are rejected while "2.5"
                        // passes.
                        BigDecimal decimal=new  BigDecimal(MyStringUtil.isEmptyTo0(o.getCheckWeight()));
                        if(decimal.compareTo(new BigDecimal(0))!=1){
                            Toast.makeText(this, "重量必须大于0", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    mlist.addAll(orderDetails);
                }
                //相邻产品的计量方式必须一致
                if(mlist.size()>1){
                    for(int ii=0;ii<mlist.size()-1;ii++){
                        OrderDetail orderDetail=mlist.get(ii);
                        OrderDetail orderDetail1=mlist.get(ii+1);
                        // The product item check is skipped when either neighbour has none, so
                        // only two adjacent non-null items can block the submit.
                        if(orderDetail.getProductItem()!=null&&orderDetail1.getProductItem()!=null){
                            if(orderDetail.getProductItem()!=orderDetail1.getProductItem()){
                                UIHelper.toastMessage(this,orderDetail.getProductName()+"和"+orderDetail1.getProductName()+"不能一起运输");
                                return;
                            }
                        }
                    }
                }
                // Rebuilds addressList from the current tasks. With more than two distinct stops,
                // the user orders them in the dialog before going on.
                updateAdress();
                if(addressList.size()>2){
                    showAddressDialog();
                }else {
                    if(App.instance.getUser_2().getUserType().equals("3")){
                        submit();
                    }else {
                        Bundle bundle3=new Bundle();
                        bundle3.putSerializable("drBookingOrderBeanList",(Serializable) list);
                        bundle3.putString("loadReceAddress",JSON.toJSONString(addressList));
                        // Request code 10 makes onActivityResult close this screen when the
                        // dispatch screen returns with data.
                        UIHelper.startActivityForResult(this, DrDispatchInfoActivity.class, 10, bundle3);
                    }
                }

                break;
            case R.id.type1_tv:
                // Returns early when the type is already "1", so the loading address is kept.
                if(list.get(checkPosition).getType().equals("1")){
                    return;
                }
                type1_tv.setBg(0xff00ba8b,0xff00ba8b);
                type2_tv.setBg(0xffffffff,0xffffffff);
                type1_tv.setTextColor(0xffffffff);
                type2_tv.setTextColor(0xff606266);
                list.get(checkPosition).setType("1");
                // The loading address was picked with the old type passed to the search, so
                // switching type clears it from both the task and the views. This is done only
                // when the address section is showing.
                if (shippingAddress_ll.getVisibility() == View.VISIBLE) {
                    //切换类型后清空装货地址信息
                    UIHelper.hideViews(shippingAddress_ll);
                    list.get(checkPosition).setShippingAreaAddressId(null);
                    list.get(checkPosition).setArea(null);
                    list.get(checkPosition).setAddress(null);
                    list.get(checkPosition).setContact(null);
                    list.get(checkPosition).setShippingContacter(null);
                    shippingAreaAddressId_tv.setText("");
                    area_tv.setText("");
                    address_tv.setText("");
                    contact_tv.setText("");
                }
                break;
            case R.id.type2_tv:
                // Mirror of the type "1" toggle, for type "2".
                if(list.get(checkPosition).getType().equals("2")){
                    return;
                }
                type2_tv.setBg(0xff00ba8b,0xff00ba8b);
                type1_tv.setBg(0xffffffff,0xffffffff);
                type2_tv.setTextColor(0xffffffff);
                type1_tv.setTextColor(0xff606266);
                list.get(checkPosition).setType("2");
                if (shippingAddress_ll.getVisibility() == View.VISIBLE) {
                    //切换类型后清空装货地址信息
                    UIHelper.hideViews(shippingAddress_ll);
                    list.get(checkPosition).setShippingAreaAddressId(null);
                    list.get(checkPosition).setArea(null);
                    list.get(checkPosition).setAddress(null);
                    list.get(checkPosition).setContact(null);
                    list.get(checkPosition).setShippingContacter(null);
                    shippingAreaAddressId_tv.setText("");
                    area_tv.setText("");
                    address_tv.setText("");
                    contact_tv.setText("");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent returns before any check. A return from the dispatch screen (request code
        // 10) therefore closes this screen only when it carries data.
        if (data == null) return;
        if(requestCode == 10){
            this.finish();
        }
        if (requestCode == 10035){
            // The searchType extra defaults to -1 when missing, which matches none of the
            // branches, so the result is ignored.
            if (resultCode == Constant.SEARCH_ACTIVITY_RESULT){
                int searchType = data.getIntExtra("searchType", -1);
                if(searchType==5){//托运人
                    SearchBean item = (SearchBean) data.getSerializableExtra("result");
                    if (item != null) {
                        shipperAgencyName_tv.setText(item.getAgencyName());
                        // The shipper contact stored here is what submit later requires to be
                        // non-empty.
                        list.get(checkPosition).setShipperId(item.getId());
                        list.get(checkPosition). setShipperAgencyName(item.getAgencyName());
                        list.get(checkPosition).setShipperContact(item.getContact());
                    }
                }else if (searchType == 3) {
                    // 装货地址
                    SearchBean item =  (SearchBean) data.getSerializableExtra("result");
                    if (item != null) {
                        // The loading section is shown when an address is picked, and the type
                        // toggles hide it again.
                        UIHelper.showViews(shippingAddress_ll);
                        list.get(checkPosition).setShippingAreaAddressId(item.getId());
                        list.get(checkPosition).setArea(item.getArea());
                        list.get(checkPosition).setAddress(item.getAddress());
                        list.get(checkPosition).setContact(item.getContact());
                        list.get(checkPosition).setShippingContacter(item.getContactPerson());
                        shippingAreaAddressId_tv.setText(item.getAddressAlias());
                        area_tv.setText(item.getArea());
                        address_tv.setText(item.getAddress());
                        contact_tv.setText(item.getContact());
                    }
                }else if (searchType == 4) {
                    // 收货地址
                    SearchBean item = (SearchBean) data.getSerializableExtra("result");
                    if (item != null) {
                        UIHelper.showViews(receivingAddress_ll);
                        list.get(checkPosition).setReceivingId(item.getId());
                        list.get(checkPosition).setReceivingArea(item.getArea());
                        list.get(checkPosition).setReceivingAddress(item.getAddress());
                        list.get(checkPosition).setReceivingContact(item.getContact());
                        list.get(checkPosition).setReceivingContactPerson(item.getContactPerson());
                        receivingId_tv.setText(item.getAddressAlias());
                        receivingArea_tv.setText(item.getArea());
                        receivingAddress_tv.setText(item.getAddress());
                        receivingContact_tv.setText(item.getContact());
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the same cleanup as the header back button. Other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EsApp.product_josnStr=null;
            EsApp.intentList=null;
            this.setResult(101, new Intent());
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the address dialog if it is still open, so its window does not outlive the
        // destroyed activity. Then the shared product fields are cleared as on back.
        if (addressDialog != null) {
            addressDialog.dismiss();
        }
        EsApp.product_josnStr=null;
        EsApp.intentList=null;
    }
    @Override
    public void handleSuccess(String flag, Object obj) {
        if (obj == null) {
            return;
        }
        RetData<String> retData = (RetData<String>) obj;
        if (retData == null) return;
        if(retData.isSuccess()){
            UIHelper.toastMessage(this, "提交成功");
            // On success the result code is 1000 with an empty "type" extra on the original
            // intent. On failure the server message is shown and the screen stays open.
            this.setResult(1000,this.getIntent().putExtra("type",""));
            this.finish();
        }else {
            UIHelper.toastMessage(this,  MyStringUtil.isEmptyToStr(retData.getMessage()));
        }
    }

    /**
     * Shows the selected task's products from orderDetailList.
     */
    AddedProductAdapter addedProductAdapter;
    List<OrderDetail> orderDetailList =new ArrayList<>();
    /**
     * Only reassigns checkPosition. No view state is copied back into the old task, since every
     * edit already went into it directly.
     */
    public void saveData(int i){
        DrBookingOrderBean drBookingOrderBean=list.get(checkPosition);
        checkPosition=i;
    }
    /**
     * Loads a task into the form and into the shared EsApp product fields. It is called after
     * checkPosition points at that task, so later edits land in the right entry.
     */
    public void setData(DrBookingOrderBean drBookingOrderBean){
        scrollView.scrollTo(0,0);
        EsApp.product_josnStr=drBookingOrderBean.getProduct_josnStr();
        EsApp.intentList=drBookingOrderBean.getIntentList();
        // Any type other than "1", including null, is drawn as type "2".
        if("1".equals(drBookingOrderBean.getType())){
            type1_tv.setBg(0xff00ba8b,0xff00ba8b);
            type2_tv.setBg(0xffffffff,0xffffffff);
            type1_tv.setTextColor(0xffffffff);
            type2_tv.setTextColor(0xff606266);
        }else {
            type2_tv.setBg(0xff00ba8b,0xff00ba8b);
            type1_tv.setBg(0xffffffff,0xffffffff);
            type2_tv.setTextColor(0xffffffff);
            type1_tv.setTextColor(0xff606266);
        }
        shipperAgencyName_tv.setText(MyStringUtil.isEmptyToStr(drBookingOrderBean.getShipperAgencyName()));
        goodsDetailJson=EsApp.product_josnStr;
        orderDetailList.clear();
        if(goodsDetailJson!=null&&!"[]".equals(goodsDetailJson)){
            List<OrderDetail> orderDetails = JSON.parseArray(goodsDetailJson, OrderDetail.class);
            if (orderDetails != null) {
                orderDetailList.addAll(orderDetails);
            }
        }
        addedProductAdapter.notifyDataSetChanged();
        startTransportDate_tv.setText(MyStringUtil.isEmptyToStr(drBookingOrderBean.getStartTransportDate()));
        // Section visibility follows whether an address id is stored, not whether any text is
        // present.
        if (MyStringUtil.isNotEmpty(drBookingOrderBean.getShippingAreaAddressId())) {
            UIHelper.showViews(shippingAddress_ll);
        } else {
            UIHelper.hideViews(shippingAddress_ll);
        }
        shippingAreaAddressId_tv.setText(drBookingOrderBean.getShippingContacter());
        area_tv.setText(drBookingOrderBean.getArea());
        address_tv.setText(drBookingOrderBean.getAddress());
        contact_tv.setText(drBookingOrderBean.getContact());

        if (MyStringUtil.isNotEmpty(drBookingOrderBean.getReceivingId())) {
            UIHelper.showViews(receivingAddress_ll);
        } else {
            UIHelper.hideViews(receivingAddress_ll);
        }
        receivingId_tv.setText(drBookingOrderBean.getReceivingContactPerson());
        receivingArea_tv.setText(drBookingOrderBean.getReceivingArea());
        receivingAddress_tv.setText(drBookingOrderBean.getReceivingAddress());
        receivingContact_tv.setText(drBookingOrderBean.getReceivingContact());
    }
    /**
     * Checks shipper, products, start date, loading address and receiving address, in that order.
     * Only the first missing one is reported, naming the task, and false stops the submit.
     */
    boolean vate(DrBookingOrderBean drBookingOrderBean){
        if(MyStringUtil.isEmpty(drBookingOrderBean.getShipperId())){
            UIHelper.toastMessage(this,"请选择"+drBookingOrderBean.getTaskName()+"的托运人");
            return false;
        }
        if(drBookingOrderBean.getProduct_josnStr()==null || drBookingOrderBean.getProduct_josnStr().equals("[]")){
            UIHelper.toastMessage(this,"请添加"+drBookingOrderBean.getTaskName()+"的产品");
            return false;
        }
        if(MyStringUtil.isEmpty(drBookingOrderBean.getStartTransportDate())){
            UIHelper.toastMessage(this,"请选择"+drBookingOrderBean.getTaskName()+"的起运日期");
            return false;
        }
        if(MyStringUtil.isEmpty(drBookingOrderBean.getShippingAreaAddressId())){
            UIHelper.toastMessage(this,"请选择"+drBookingOrderBean.getTaskName()+"的装货人");
            return false;
        }
        if(MyStringUtil.isEmpty(drBookingOrderBean.getReceivingId())) {
            UIHelper.toastMessage(this,"请选择"+drBookingOrderBean.getTaskName()+"的收货人");
            return false;
        }
        return true;
    }

    /**
     * Deduplicated stop list. It is filled by updateAdress, reordered in place by the drag dialog,
     * and sent as JSON both to submit and to the dispatch screen.
     */
    private List<LoadReceAddress> addressList = new ArrayList<>();
    //更新路线规划
    void updateAdress (){
        addressList.clear();
        List<LoadReceAddress> list2 = new ArrayList<>();
        for(int i=0;i<list.size();i++){
            LoadReceAddress loadReceAddress = new LoadReceAddress();
            loadReceAddress.setAction("装货");
            // String concatenation turns a null area or address into the text "null", and two
            // tasks with the same missing parts still merge.
            loadReceAddress.setFullAddress(list.get(i).getArea()+"-"+list.get(i).getAddress());
            loadReceAddress.setFullAddress2(list.get(i).getArea()+"-"+list.get(i).getAddress());
            list2.add(loadReceAddress);
            LoadReceAddress loadReceAddress2 = new LoadReceAddress();
            loadReceAddress2.setAction("卸货");
            loadReceAddress2.setFullAddress(list.get(i).getReceivingArea()+"-"+list.get(i).getReceivingAddress());
            loadReceAddress2.setFullAddress2(list.get(i).getReceivingArea()+"-"+list.get(i).getReceivingAddress());
            list2.add(loadReceAddress2);
        }

        // For each stop, an earlier stop with the same text is looked for first. A match only gets
        // the new action appended, so the first time an address appears sets its position.
        for(LoadReceAddress l :list2){
            boolean isEmpty=false;
            LoadReceAddress l2=null;
            for(LoadReceAddress lr : addressList){
                if(l.getFullAddress2().equals(lr.getFullAddress2())){
                    isEmpty=true;
                    l2=lr;
                    break;
                }
            }
            if(!isEmpty){
                LoadReceAddress ll = new LoadReceAddress();
                ll.setAction(l.getAction());
                ll.setFullAddress(l.getFullAddress());
                ll.setFullAddress2(l.getFullAddress2());
                addressList.add(ll);
            }else {
                String attr=l2.getAction();
                // This is a substring test. An action already listed is not added again, so a
                // place used for both loading and unloading ends with the two actions joined by a
                // comma.
                if(!attr.contains(l.getAction())){
                    l2.setAction(attr+","+l.getAction());
                }

            }
        }
    }



    private DragSortController mController;
    DragSortAddressAdapter addressAdapter;
    /**
     * Dragging starts only from a row's view with the moveIv id.
     */
    public DragSortController buildController(DragSortListView dslv) {
        DragSortController controller = new DragSortController(dslv);
        controller.setDragHandleId(R.id.moveIv);
        return controller;
    }
    public boolean dragEnabled=true;
    private DragSortListView mListView;
    MyListView adress_lv;
    BottomStyleDialog addressDialog;
    /**
     * 拖动监听
     */
    private DragSortListView.DropListener onDrop =new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            if (from != to) {
                LoadReceAddress item = addressList.get(from);
                addressList.remove(item);
                addressList.add(to, item);
                addressAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Builds a new dialog on each call and keeps it in addressDialog, so onDestroy can dismiss it.
     * Both list views get the same adapter over addressList.
     */
    void showAddressDialog(){
        View adressVw=getLayoutInflater().inflate(R.layout.dialog_address, null);
        final BottomStyleDialog bd = new BottomStyleDialog(
                this, adressVw, Gravity.CENTER,
                true,true);
        addressDialog = bd;
        adress_lv=(MyListView)adressVw.findViewById(R.id.adress_lv);
        addressAdapter=new DragSortAddressAdapter(this,addressList);
        adress_lv.setAdapter(addressAdapter);
        mListView = (DragSortListView) adressVw.findViewById(R.id.listView);
        mListView.setDropListener(onDrop);
        mController = buildController(mListView);
        mListView.setFloatViewManager(mController);
        mListView.setOnTouchListener(mController);
        mListView.setDragEnabled(dragEnabled);
        mListView.setAdapter(addressAdapter);
        TextView disptchBtn=(TextView)adressVw.findViewById(R.id.disptchBtn);
        // User type "3" saves directly. Other users repeat the weight check and open the dispatch
        // screen with request code 10, as the submit button does.
        disptchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(App.instance.getUser_2().getUserType().equals("3")){
                    submit();
                }else {
                    //验证产品 重量不能为0
                    for(DrBookingOrderBean drBookingOrderBean:list){
                        List<OrderDetail> orderDetails=JSON.parseArray(drBookingOrderBean.getProduct_josnStr(), OrderDetail.class);
                        for(OrderDetail o : orderDetails){
                            BigDecimal decimal=new  BigDecimal(MyStringUtil.isEmptyTo0(o.getCheckWeight()));
                            if(decimal.compareTo(new BigDecimal(0))!=1){
                                Toast.makeText(TuoYunInfoActivity.this, "重量必须大于0", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                    Bundle bundle3=new Bundle();
                    bundle3.putSerializable("drBookingOrderBeanList",(Serializable) list);
                    bundle3.putString("loadReceAddress",JSON.toJSONString(addressList));
                    UIHelper.startActivityForResult(TuoYunInfoActivity.this, DrDispatchInfoActivity.class, 10, bundle3);
                }
            }
        });
        if(App.instance.getUser_2().getUserType().equals("3")){
            disptchBtn.setText("保存");
        }else {
            disptchBtn.setText("下一步，填写调度信息");
        }
        bd.show();
    }
    /**
     * Extra request parameters parsed from the intent in onCreate. submit adds them after the task
     * fields.
     */
    Map map;

    /**
     * @描述 删除任务
     */
    public void deleteTask(final int positon) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要删除" + list.get(positon).getTaskName() + "吗?");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // If the selected task is deleted, the selection moves to index 0 after the
                // removal. Deleting an earlier task shifts checkPosition down by one.
                list.remove(positon);
                if (checkPosition == positon) {
                    checkPosition = 0;
                    setData(list.get(0));
                } else if (checkPosition > positon) {
                    checkPosition--;
                }
                adapter.notifyDataSetChanged();
                if(list.size()==1){
                    if(App.instance.getUser_2().getUserType().equals("3")){
                        submit_tv.setText("保存");
                    }else {
                        submit_tv.setText("下一步，填写调度信息");
                    }
                }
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
     * Sends all tasks in a single request. Any task with an empty shipper or receiving contact, or
     * a product weight that is not above zero, shows a message and returns before anything is
     * sent.
     */
    void submit(){
        Map paramMap = new HashMap();
        for(int i=0;i<list.size();i++){
            DrBookingOrderBean drBookingOrderBean=list.get(i);
            if (MyStringUtil.isEmpty(drBookingOrderBean.getShipperContact())) {
                UIHelper.toastMessage(this, "托运人联系电话不能为空");
                return;
            }
            if (MyStringUtil.isEmpty(drBookingOrderBean.getReceivingContact())) {
                UIHelper.toastMessage(this, "收货人联系电话不能为空");
                return;
            }
            // Each field is keyed by task index, e.g. bookingOrderList[0].type,
            // bookingOrderList[1].type and so on.
            paramMap.put("bookingOrderList["+i+"].type",drBookingOrderBean.getType());
            paramMap.put("bookingOrderList["+i+"].shipperId",drBookingOrderBean.getShipperId());
            paramMap.put("bookingOrderList["+i+"].shipperAgencyName",drBookingOrderBean.getShipperAgencyName());
            paramMap.put("bookingOrderList["+i+"].shipperContact",drBookingOrderBean.getShipperContact());
            paramMap.put("bookingOrderList["+i+"].startTransportDate",drBookingOrderBean.getStartTransportDate());
            paramMap.put("bookingOrderList["+i+"].shippingAreaAddressId",drBookingOrderBean.getShippingAreaAddressId());
            paramMap.put("bookingOrderList["+i+"].contact",drBookingOrderBean.getContact());
            paramMap.put("bookingOrderList["+i+"].area",drBookingOrderBean.getArea());
            paramMap.put("bookingOrderList["+i+"].address",drBookingOrderBean.getAddress());
            paramMap.put("bookingOrderList["+i+"].receivingId",drBookingOrderBean.getReceivingId());
            paramMap.put("bookingOrderList["+i+"].receivingContact",drBookingOrderBean.getReceivingContact());
            paramMap.put("bookingOrderList["+i+"].receivingArea",drBookingOrderBean.getReceivingArea());
            paramMap.put("bookingOrderList["+i+"].receivingAddress",drBookingOrderBean.getReceivingAddress());
            paramMap.put("bookingOrderList["+i+"].indexNum",i+"");
            if(drBookingOrderBean.getProduct_josnStr()!=null&&!"[]".equals(drBookingOrderBean.getProduct_josnStr())){
                List<OrderDetail> orderDetails = JSON.parseArray(drBookingOrderBean.getProduct_josnStr(), OrderDetail.class);
                // Product fields are joined in product order: ids, counts and weights with commas,
                // packing with "&". Two products with ids 7 and 9 and packings p and q give
                // productId "7,9" and transPacking "p&q".
                String productId="",num="",transPacking="",weight="";
                for(int j=0;j<orderDetails.size();j++){
                    BigDecimal decimal=new  BigDecimal(MyStringUtil.isEmptyTo0(orderDetails.get(j).getCheckWeight()));
                    if(decimal.compareTo(new BigDecimal(0))!=1){
                        Toast.makeText(this, "重量必须大于0", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(j==0){
                        productId=orderDetails.get(j).getProductId();
                        transPacking=orderDetails.get(j).getTransPacking();
                        num=orderDetails.get(j).getProductNum();
                        weight=orderDetails.get(j).getCheckWeight();
                    }else {
                        productId+=","+orderDetails.get(j).getProductId();
                        transPacking+="&"+orderDetails.get(j).getTransPacking();
                        num+=","+orderDetails.get(j).getProductNum();
                        weight+=","+orderDetails.get(j).getCheckWeight();
                    }
                }
                paramMap.put("bookingOrderList["+i+"].productId",productId);
                paramMap.put("bookingOrderList["+i+"].transPacking",transPacking);
                paramMap.put("bookingOrderList["+i+"].checkingNum",num);
                paramMap.put("bookingOrderList["+i+"].checkWeight",weight);
            }

        }
        // Added after the task fields, so an intent key with the same name replaces the value
        // built above.
        paramMap.putAll(map);
        paramMap.put("dispatchOrder.loadReceAddress",JSON.toJSONString(addressList));

        // Request flag 1. The response goes to handleSuccess, which was registered in onCreate.
        HttpRequest<String> request = new HttpRequest<String>(this, 1, new TypeReference<RetData<String>>() {
        });
        request.setLeaveArr(true);
        request.postAsyn("saveDirectDeclareDispatch", paramMap);
    }

    TaskDetailBean taskDetailBean;
    /**
     * Rebuilds list from the stored booking orders. The default task is cleared only when the
     * first stored order is reached, so an empty or missing stored list keeps it.
     */
    public void initLastTask(){
        if(taskDetailBean.getBookingNoteOrderList()!=null) {
            for (int i = 0; i < taskDetailBean.getBookingNoteOrderList().size(); i++) {
                if(i==0){
                    list.clear();
                }
                DrBookingOrderBean drBookingOrderBean = taskDetailBean.getBookingNoteOrderList().get(i);

                drBookingOrderBean.setTaskName("运输任务"+ MyStringUtil.toChinese((i+1)+""));
                List<OrderDetail> detailList = new ArrayList<>();
                if (drBookingOrderBean.getNoteOrderDetailList() != null) {
                    for (int j = 0; j < drBookingOrderBean.getNoteOrderDetailList().size(); j++) {
                        Product product = drBookingOrderBean.getNoteOrderDetailList().get(j);
                        // Integer.parseInt throws for a product id that is not an integer.
                        product.setId(Integer.parseInt(product.getProductId()));
                        product.setProductNum(product.getCheckingNum());
                        product.setSelect(true);
                        OrderDetail orderDetail = new OrderDetail();
                        orderDetail.setProductNum(product.getCheckingNum());
                        orderDetail.setProductName(product.getProductName());
                        orderDetail.setTransPacking(product.getTransPacking());
                        orderDetail.setProductId(product.getProductId());
                        orderDetail.setUnit(product.getUnitName());
                        orderDetail.setCheckWeight(product.getCheckWeight());
                        detailList.add(orderDetail);
                    }
                    String jj = JSON.toJSONString(detailList);
                    drBookingOrderBean.setProduct_josnStr(jj);
                    // The intent list becomes the same Product objects that were just marked
                    // selected. Their product JSON is the OrderDetail copy serialized above.
                    drBookingOrderBean.setIntentList(drBookingOrderBean.getNoteOrderDetailList());
                }
                list.add(drBookingOrderBean);
            }
        }
        // Selects the first task and redraws the strip and form for it.
        if(list.size()>0){
            saveData(0);
            adapter=new TaskHlvAdapter(list,this);
            h_task_lv.setAdapter(adapter);
            setData(list.get(0));
        }

    }
}
