/*
 * Loads the current lines of a job order from "directDispatchEdit" using the workId, jobId and
 * dataVersion extras. It folds them into one BookingNoteDetailsList group that
 * DispatchGoodsListAdapter5 shows and edits. The dispatch button reads the edited lines back
 * through the adapter's getBndList, keeps those with a positive quantity, and posts them with the
 * group header fields to "directDispatchEditSave". handleSuccess serves both endpoints: the load
 * response fills bndListList, the list the adapter was built with, and the save response returns
 * WORKDETAILACTIVITY_REQUEST to the caller and finishes.
 */
package cn.alrarel.carrier.transportmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.adapter.DispatchGoodsListAdapter5;
import cn.alrarel.carrier.bean.BookingNoteDetails;
import cn.alrarel.carrier.bean.BookingNoteDetailsList;
import cn.alrarel.carrier.bean.JobOrderDetail;
import cn.alrarel.carrier.widgets.RecycleViewDivider;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DispatchUpdateJobOrderActivity extends RequestActivity implements HandleSuccess{

    private TextView headerTitle;
    private Button disptchBtn;
    private FrameLayout back;
    private RecyclerView mGoodsRv;

    /**
     * Group list shared with the adapter; it is filled only from the load response, which adds at
     * most one group.
     */
    private ArrayList<BookingNoteDetailsList> bndListList = new ArrayList<>();
    private DispatchGoodsListAdapter5 mGoodsAdapter;
    /**
     * The same version string is sent with both the load and the save request.
     */
    String dataVersion;
    private String workId;
    private String jobId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disptch_vehicle5);
        setHandleSuccess(this);
        dataVersion = getIntent().getStringExtra("dataVersion");
        workId = getIntent().getStringExtra("workId");
        jobId = getIntent().getStringExtra("jobId");
        mGoodsRv = (RecyclerView) findViewById(R.id.goodsRv);
        mGoodsRv.addItemDecoration(new RecycleViewDivider(this, 1, 20, ContextCompat.getColor(this, R.color.divider_15_color)));
        headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("修改作业单");
        disptchBtn = (Button) findViewById(R.id.disptchBtn);
        disptchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quantities come from the adapter's list of detail lines rather than from
                // bndListList, so they reflect what the user typed.
                ArrayList<BookingNoteDetails> bnds = mGoodsAdapter.getBndList();
                ArrayList<BookingNoteDetails> dispathBnds = new ArrayList<>();
                for (BookingNoteDetails detail : bnds) {
                    // compareTo returning 1 means strictly greater than zero; with inputs 5, 0 and
                    // 2, only the lines holding 5 and 2 are sent.
                    if (detail.getInputDispatchNum().compareTo(new BigDecimal(0)) == 1) {
                        dispathBnds.add(detail);
                    }
                }
                if (dispathBnds.size() == 0) {
                    Toast.makeText(DispatchUpdateJobOrderActivity.this, "请填写调度数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                addDispatch(dispathBnds);
            }
        });
        back = (FrameLayout) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mGoodsRv.setLayoutManager(manager);
        mGoodsAdapter = new DispatchGoodsListAdapter5(this, bndListList, 0);
        mGoodsRv.setAdapter(mGoodsAdapter);
        // Called after the adapter exists, so the load response can notify it.
        getBookingNoteDetails();
    }

    public DragSortController buildController(DragSortListView dslv) {
        DragSortController controller = new DragSortController(dslv);
        controller.setDragHandleId(R.id.moveIv);
        return controller;
    }

    /**
     * 添加调度
     */
    private void addDispatch(ArrayList<BookingNoteDetails> list) {
        // Indexed keys such as "num[0]" and "num[1]" encode parallel arrays in flat form
        // parameters.
        Map maps = new HashMap<>();
        maps.put("loadReceAddress", getIntent().getStringExtra("loadReceAddress"));
        maps.put("id", workId);
        maps.put("type", "2");
        maps.put("dataVersion", dataVersion);
        // Group fields use the group index and detail fields use their own index: one group with
        // two positive lines sends bookingNoteId[0] together with num[0] and num[1].
        for (int i = 0; i < bndListList.size(); i++) {
            maps.put("bookingNoteId[" + i + "]", bndListList.get(i).getId());
            maps.put("lastLoadDates[" + i + "]", bndListList.get(i).getLastLoadDate());
            maps.put("lastDates[" + i + "]", bndListList.get(i).getLastDate());
        }
        for (int i = 0; i < list.size(); i++) {
            // Each positive line carries its job order id and job detail id, so the save applies
            // to the existing job lines that were loaded.
            maps.put("bookingNoteDetailIds[" + i + "]", list.get(i).getId());
            maps.put("jobOrderIds[" + i + "]", list.get(i).getJobId());
            maps.put("jobDetailIds[" + i + "]", list.get(i).getJobDetailId());
            maps.put("num[" + i + "]", list.get(i).getInputDispatchNum().toString());
            maps.put("productIds[" + i + "]", list.get(i).getProductId());
        }
        // The response is parsed as RetData<String>, and success comes back through handleSuccess
        // under "directDispatchEditSave".
        new HttpRequest(this, new TypeReference<RetData<String>>() {
        }).postAsyn("directDispatchEditSave", maps);
    }

    /**
     * 获取调度托运单详情
     */
    public void getBookingNoteDetails() {
        // The response is parsed as a list of JobOrderDetail rows and handled in handleSuccess
        // under "directDispatchEdit".
        HttpRequest request = new HttpRequest(this, new TypeReference<RetData<List<JobOrderDetail>>>() {
        });
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", workId);
        params.put("jobId", jobId);
        params.put("dataVersion", dataVersion);
        request.postAsyn("directDispatchEdit", params);
    }

    @Override
    public void handleSuccess(String url, Object data) {
        switch (url) {
            case "directDispatchEditSave":
                // The caller gets WORKDETAILACTIVITY_REQUEST as the result code with an empty
                // intent, then this screen closes.
                UIHelper.setResult(this, DispatchOrderDetailActivity.WORKDETAILACTIVITY_REQUEST, new Intent());
                finish();
                break;
            case "directDispatchEdit":
                // A null body becomes an empty list, so the loop does nothing and bndListList
                // stays unchanged.
                List<JobOrderDetail> list = data == null ? new ArrayList<JobOrderDetail>() : (List<JobOrderDetail>) data;
                List<BookingNoteDetailsList> bookingNoteDetailsLists = new ArrayList<>();
                ArrayList<BookingNoteDetails> bookingNoteDetailLists = new ArrayList<>();
                BookingNoteDetailsList bookingNoteDetailsList = new BookingNoteDetailsList();
                bookingNoteDetailsList.setBndList(bookingNoteDetailLists);
                for (JobOrderDetail jod : list) {
                    // Only the first row fills the group header, and every row's detail goes into
                    // that one group: three rows give one group with three details and the first
                    // row's addresses and dates.
                    if (bookingNoteDetailsLists.size() == 0) {
                        bookingNoteDetailsList.setId(jod.getBookingNoteId());
                        bookingNoteDetailsList.setAddress(jod.getAddress());
                        bookingNoteDetailsList.setArea(jod.getArea());
                        bookingNoteDetailsList.setReceivingAddress(jod.getReceivingAddress());
                        bookingNoteDetailsList.setReceivingArea(jod.getReceivingArea());
                        bookingNoteDetailsList.setOrderCode(jod.getOrderCode());
                        bookingNoteDetailsList.setContactPerson(jod.getShipperAgencyName());
                        bookingNoteDetailsList.setShipperAgencyName(jod.getShipperAgencyName());
                        bookingNoteDetailsList.setContact(jod.getContact());
                        bookingNoteDetailsList.setLastLoadDate(jod.getLastLoadDate());//日期
                        bookingNoteDetailsList.setLastDate(jod.getLastDate());//日期
                        bookingNoteDetailsList.setJobOrderStatus(jod.getOrderStatus());//作业单状态
                        bookingNoteDetailsLists.add(bookingNoteDetailsList);
                    }
                    // The line's current job quantity pre-fills the input and is added to the
                    // surplus, so it counts as available again: a surplus of 8 and a checkNum of 2
                    // give canDispatchNum 10.
                    BigDecimal checkNum = new BigDecimal(MyStringUtil.isEmptyTo0(jod.getCheckNum()));
                    BookingNoteDetails bnd = new BookingNoteDetails();
                    bnd.setId(jod.getBookingNoteDetailsId());
                    bnd.setCheckingNum(jod.getCheckingNum());//已调度
                    bnd.setDispatchNum(jod.getCheckNum());//托运单数量
                    bnd.setInputDispatchNum(checkNum);
                    bnd.setCanDispatchNum(new BigDecimal(MyStringUtil.isEmptyTo0(jod.getSurplusNum())).add(checkNum).toString());
                    bnd.setPACKING(jod.getPacking());
                    bnd.setProductName(jod.getProductName());
                    bnd.setProductId(jod.getProductId());
                    bnd.setUNITNAME(jod.getUnitName());
                    bnd.setUNIT2NAME(jod.getUnitName2());
                    bnd.setWEIGHT(jod.getWeight());
                    bnd.setReasonableLossRate(jod.getReasonableLossRate());//合理范围
                    bnd.setJobDetailId(jod.getJobDetailId());
                    bnd.setJobId(jod.getJobId());
                    bnd.setJobOrderStatus(jod.getOrderStatus());//作业单状态
                    bnd.setMeasureName(jod.getMeasureName());
                    bookingNoteDetailLists.add(bnd);
                }
                // The group is added and the adapter refreshed only when at least one row came
                // back.
                if (list != null && list.size() > 0) {
                    bndListList.addAll(bookingNoteDetailsLists);
                    mGoodsAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
