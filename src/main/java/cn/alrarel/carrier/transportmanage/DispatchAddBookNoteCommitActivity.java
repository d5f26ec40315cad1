/*
 * Lets the user enter dispatch quantities for the goods of one or more booking notes, arrange an
 * ordered list of loading and unloading stops by dragging, and submit both as a dispatch edit.
 * onCreate reads the intent extras, wires the views and requests the booking notes. handleSuccess
 * routes each response by API name: the booking-note list fills bndListList for the goods adapter,
 * and a successful save sets a result and closes the screen. addressList is shared by both address
 * lists through one adapter; the drop listener reorders it and updateAdress rebuilds it. The
 * dispatch button posts only details whose quantity is above zero.
 */
package cn.alrarel.carrier.transportmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.carrier.adapter.DispatchGoodsListAdapter4;
import cn.alrarel.carrier.adapter.DragSortAddressAdapter;
import cn.alrarel.carrier.bean.BookingNoteDetails;
import cn.alrarel.carrier.bean.BookingNoteDetailsList;
import cn.alrarel.carrier.bean.JobOrderDetail;
import cn.alrarel.carrier.bean.LoadReceAddress;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DispatchAddBookNoteCommitActivity extends RequestActivity implements HandleSuccess {
    private RecyclerView mGoodsRv;
    private DispatchGoodsListAdapter4 mGoodsAdapter;
    private FrameLayout back;
    private TextView headerTitle;
    private TextView grayTv;
    private Button disptchBtn;
    private String dispatchId;
    private String bookingNoteId;
    MyListView adress_lv;
    TextView zhijie_add_tv;
    View zhijie_save_tv;
    DragSortAddressAdapter addressAdapter;
    String dataVersion;
    private LinearLayout addVehLlyt;
    private TextView addVechileBtn;
    List<JobOrderDetail> jobOrderDetailList;
    private DragSortListView mListView;
    private DragSortController mController;
    private int flag;
    public boolean dragEnabled = true;
    private boolean isPuhuo;
    private String productId = "";
    /**
     * Ordered stops shown by adress_lv and mListView through the one addressAdapter, reordered in
     * place by onDrop, rebuilt by updateAdress and sent as JSON by addDispatch.
     */
    private List<LoadReceAddress> addressList = new ArrayList<>();
    /**
     * JSON array of stops from the intent; updateAdress parses it each time as the starting stops
     * before booking-note stops are added.
     */
    private String loadReceAddress;
    String otherData = "";
    /**
     * Booking notes returned by findListByIds; the goods adapter is built on this same list
     * object, so addAll plus notifyDataSetChanged is enough to show them.
     */
    private ArrayList<BookingNoteDetailsList> bndListList = new ArrayList<>();
    @BindView(R.id.edtLLyt)
    View edtLLyt;
    @BindView(R.id.edt)
    EditText edt;
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.confirmTv)
    TextView confirmTv;
    private DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            // Moves the dragged stop from index from to index to, e.g. [A,B,C] with drop(0,2):
            // removing A gives [B,C], inserting at 2 gives [B,C,A].
            if (from != to) {
                LoadReceAddress item = addressList.get(from);
                addressList.remove(item);
                addressList.add(to, item);
                addressAdapter.notifyDataSetChanged();
            }
        }
    };
    String[] requreArr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disptch_vehicle4);
        setHandleSuccess(this);
        ButterKnife.bind(this);
        dataVersion = getIntent().getStringExtra("dataVersion");
        dispatchId = getIntent().getStringExtra("dispatchId");
        // The extra named bookingNoteIds is passed unchanged to findListByIds as the ids of the
        // notes to load.
        bookingNoteId = getIntent().getStringExtra("bookingNoteIds");
        loadReceAddress = getIntent().getStringExtra("loadReceAddress");
        // getSerializableExtra gives null when the extra is absent; judgeConflict iterates this
        // list, so it must be supplied whenever that check runs.
        jobOrderDetailList = (List<JobOrderDetail>) getIntent().getSerializableExtra("jobOrderDetailList");
        mGoodsRv = (RecyclerView) findViewById(R.id.goodsRv);
        mGoodsRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 20,
                ContextCompat.getColor(this, R.color.divider_15_color)));
        headerTitle = (TextView) findViewById(R.id.headerTitle);
        grayTv = (TextView) findViewById(R.id.grayTv);
        headerTitle.setText("派单");
        disptchBtn = (Button) findViewById(R.id.disptchBtn);
        disptchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<BookingNoteDetails> bndList = mGoodsAdapter.getBndList();
                ArrayList<BookingNoteDetails> clickList = new ArrayList<>();
                for (BookingNoteDetails bnd : bndList) {
                    // BigDecimal.compareTo returns -1, 0 or 1 and ignores scale, so 0.5 gives 1
                    // and is kept while 0 and 0.00 give 0 and are skipped; each input quantity
                    // must be non-null.
                    int num = bnd.getInputDispatchNum().compareTo(new BigDecimal(0));
                    if (num == 1) {
                        clickList.add(bnd);
                    }
                }
                // With no positive quantity nothing is posted; the user only gets a toast.
                if (clickList.size() == 0) {
                    Toast.makeText(DispatchAddBookNoteCommitActivity.this, "请填写调度数量", Toast.LENGTH_SHORT).show();
                } else {
                    addDispatch(clickList);
                }
            }
        });

        back = (FrameLayout) findViewById(R.id.back);
        adress_lv = (MyListView) findViewById(R.id.adress_lv);
        addressAdapter = new DragSortAddressAdapter(this, addressList);
        adress_lv.setAdapter(addressAdapter);
        mListView = (DragSortListView) findViewById(R.id.listView);
        mListView.setDropListener(onDrop);
        // The controller serves as both float-view manager and touch listener, and drags start
        // only from the moveIv handle in each row.
        mController = buildController(mListView);
        mListView.setFloatViewManager(mController);
        mListView.setOnTouchListener(mController);
        mListView.setDragEnabled(dragEnabled);
        mListView.setAdapter(addressAdapter);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mGoodsRv.setLayoutManager(linearLayoutManager);
        mGoodsAdapter = new DispatchGoodsListAdapter4(this, bndListList, 0);
        mGoodsRv.setAdapter(mGoodsAdapter);
        // Fires once per creation; the notes arrive asynchronously in handleSuccess under the
        // findListByIds name.
        getBookingNoteDetails(bookingNoteId);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel hides the input bar without writing the edited text anywhere.
                edtLLyt.setVisibility(View.GONE);
                KeyBoardUtils.closeKeybord(edt, DispatchAddBookNoteCommitActivity.this);
            }
        });
        //软键盘收起时隐藏输入栏
        new KeyBoardShowListener(this).setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (!visible) {
                    edtLLyt.setVisibility(View.GONE);
                }
            }
        }, this);
    }

    /**
     * Shows the bottom input bar prefilled with tv's text; confirm writes the text back to tv and
     * to the BookingNoteDetails held as tv's tag, so the tag must be of that type. Each call
     * installs a new confirm listener, so only the last tv passed in receives the edit.
     */
    public void settlementPartyDes(final TextView tv) {
        edtLLyt.setVisibility(View.VISIBLE);
        edt.setText(tv.getText().toString());
        //光标移到文字末端
        edt.setSelection(edt.getText().toString().length());
        //获取焦点，弹出软键盘
        edt.requestFocus();
        KeyBoardUtils.openKeybord(edt, DispatchAddBookNoteCommitActivity.this);

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtLLyt.setVisibility(View.GONE);
                tv.setText(edt.getText().toString());
                ((BookingNoteDetails) tv.getTag()).setSettlementPartyDescription(tv.getText().toString());
                KeyBoardUtils.closeKeybord(edt, DispatchAddBookNoteCommitActivity.this);
            }
        });
    }

    public DragSortController buildController(DragSortListView dslv) {
        DragSortController controller = new DragSortController(dslv);
        controller.setDragHandleId(R.id.moveIv);
        return controller;
    }
    /**
     * Builds indexed form keys in two groups that each start at 0: every loaded booking note gets
     * bookingNoteId, lastLoadDates and lastDates, while only the passed details get detail id,
     * num, productIds and description. Example: two notes and one selected detail give
     * bookingNoteId[0], bookingNoteId[1] and bookingNoteDetailIds[0], num[0].
     */
    private void addDispatch(ArrayList<BookingNoteDetails> bndList) {
        Map<String, String> params = new HashMap<String, String>();
        // The stops go in their current dragged order.
        params.put("loadReceAddress", JSON.toJSONString(addressList));
        params.put("id", dispatchId);
        params.put("type", "1");
        // dataVersion is returned exactly as received in the intent.
        params.put("dataVersion", dataVersion);
        for (int i = 0; i < bndListList.size(); i++) {
            params.put("bookingNoteId" + "[" + i + "]", bndListList.get(i).getId());
            params.put("lastLoadDates" + "[" + i + "]", bndListList.get(i).getLastLoadDate());
            params.put("lastDates" + "[" + i + "]", bndListList.get(i).getLastDate());
        }

        for (int i = 0; i < bndList.size(); i++) {
            params.put("bookingNoteDetailIds" + "[" + i + "]", bndList.get(i).getId());
            params.put("num" + "[" + i + "]", bndList.get(i).getInputDispatchNum().toString());
            params.put("productIds" + "[" + i + "]", bndList.get(i).getProductId());
            params.put("settlementPartyDescription" + "[" + i + "]", bndList.get(i).getSettlementPartyDescription());
        }

        // The save response is read as RetData<String>; success comes back to handleSuccess under
        // directDispatchEditSave.
        HttpRequest request = new HttpRequest(this, new TypeReference<RetData<String>>() {
        });
        request.postAsyn("directDispatchEditSave", params);
    }
    public void getBookingNoteDetails(String bookingNoteIds) {
        HttpRequest request = new HttpRequest(this, new TypeReference<RetData<List<BookingNoteDetailsList>>>() {
        });
        Map<String, String> params = new HashMap<String, String>();
        params.put("bookingNoteIds", bookingNoteIds);
        request.postAsyn("findListByIds", params);
    }
    @Override
    public void handleSuccess(String apiName, Object obj) {
        // Dispatches on the same API name string that was passed to postAsyn.
        switch (apiName) {
            case "directDispatchEditSave":
                // Reports a result under WORKDETAILACTIVITY_REQUEST before closing.
                UIHelper.setResult(DispatchAddBookNoteCommitActivity.this, DispatchOrderDetailActivity.WORKDETAILACTIVITY_REQUEST, new Intent());
                finish();
                break;
            case "findListByIds":
                List<BookingNoteDetailsList> bookingNoteDetailsList = (List<BookingNoteDetailsList>) obj;
                // A null or empty response leaves the goods list untouched.
                if (bookingNoteDetailsList != null && bookingNoteDetailsList.size() > 0) {
                    bndListList.addAll(bookingNoteDetailsList);
                    mGoodsAdapter.notifyDataSetChanged();
                    ArrayList<BookingNoteDetails> bndList = mGoodsAdapter.getBndList();
                    // Stops at the first detail flagged by isISPUHUO and leaves the handler once
                    // isPuhuo is set.
                    for (BookingNoteDetails bnd : bndList) {
                        if (bnd.isISPUHUO()) {
                            isPuhuo = true;
                            return;
                        }
                    }
                }
                break;
        }
    }
    public List<JobOrderDetail> getJobOrderDetailList() {
        return this.jobOrderDetailList;
    }

    /**
     * 判断所选货品是否属于不同货品分类，冲突时提示并返回true
     */
    public boolean judgeConflict() {
        // The check runs only when an agency setting exists and its legitimate check reads "1".
        // For each detail with a positive quantity it first compares the product type with every
        // job order detail whose type id is non-null, then with each later positive detail. The
        // first mismatch toasts both product names and returns true. Example: X(type 1, qty 2) and
        // Y(type 2, qty 3) with no job orders conflict at i=0, j=1; if Y's qty is 0 it is skipped
        // and the result is false.
        if (EsApp.agencySetting != null && "1".equals(MyStringUtil.isEmptyTo0(EsApp.agencySetting.getLegitimateCheck()))) {
            ArrayList<BookingNoteDetails> bndList = mGoodsAdapter.getBndList();
            for (int i = 0; i < bndList.size(); i++) {
                BookingNoteDetails bnd = bndList.get(i);
                int num = bnd.getInputDispatchNum().compareTo(new BigDecimal(0));
                if (num == 1) {
                    for (JobOrderDetail jobOrderDetail : getJobOrderDetailList()) {
                        if (jobOrderDetail.getProductTypeId() != null
                                && !bnd.getProductTypeId().equals(jobOrderDetail.getProductTypeId())) {
                            UIHelper.toastMessage(DispatchAddBookNoteCommitActivity.this,
                                    bnd.getProductName() + "与" + jobOrderDetail.getProductName() + "不允许存在同一个调度单，建议分开调度");
                            return true;
                        }
                    }
                    for (int j = i + 1; j < bndList.size(); j++) {
                        BookingNoteDetails bnd1 = bndList.get(j);
                        int num1 = bnd1.getInputDispatchNum().compareTo(new BigDecimal(0));
                        if (num1 == 1 && !bnd.getProductTypeId().equals(bnd1.getProductTypeId())) {
                            UIHelper.toastMessage(DispatchAddBookNoteCommitActivity.this,
                                    bnd.getProductName() + "与" + bnd1.getProductName() + "不允许存在同一个调度单，建议分开调度");
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    /**
     * Discards any manual order and rebuilds the stops. It starts from the intent JSON, then adds
     * a load stop and an unload stop for each booking note that has at least one positive detail.
     * Finally it merges duplicates into addressList.
     */
    public void updateAdress() {
        addressList.clear();
        List<LoadReceAddress> loadReceAddressList = new ArrayList<>();
        loadReceAddressList.addAll(JSON.parseArray(loadReceAddress, LoadReceAddress.class));
        for (int i = 0; i < bndListList.size(); i++) {
            ArrayList<BookingNoteDetails> bndL = bndListList.get(i).getBndList();
            boolean isContaitProduct = false;
            for (BookingNoteDetails bnd : bndL) {
                int num = bnd.getInputDispatchNum().compareTo(new BigDecimal(0));
                if (num == 1) {
                    isContaitProduct = true;
                }
            }
            if (isContaitProduct) {
                LoadReceAddress la = new LoadReceAddress();
                la.setAction("装货");
                // Addresses are area, a dash and the street part; fullAddress2 uses the second
                // address field.
                la.setFullAddress(bndListList.get(i).getArea() + "-" + bndListList.get(i).getAddress());
                la.setFullAddress2(bndListList.get(i).getArea() + "-" + bndListList.get(i).getAddress2());
                loadReceAddressList.add(la);
                LoadReceAddress la2 = new LoadReceAddress();
                la2.setAction("卸货");
                la2.setFullAddress(bndListList.get(i).getReceivingArea() + "-" + bndListList.get(i).getReceivingAddress());
                la2.setFullAddress2(bndListList.get(i).getReceivingArea() + "-" + bndListList.get(i).getReceivingAddress2());
                loadReceAddressList.add(la2);
            }
        }
        for (LoadReceAddress li : loadReceAddressList) {
            LoadReceAddress la = null;
            for (LoadReceAddress al : addressList) {
                // Stops match on fullAddress2 when both sides have one, otherwise on fullAddress.
                if (li.getFullAddress2() != null && al.getFullAddress2() != null) {
                    if (li.getFullAddress2().equals(al.getFullAddress2())) {
                        la = al;
                        break;
                    }
                } else {
                    if (li.getFullAddress().equals(al.getFullAddress())) {
                        la = al;
                        break;
                    }
                }
            }
            if (la == null) {
                LoadReceAddress l = new LoadReceAddress();
                l.setAction(li.getAction());
                l.setFullAddress(li.getFullAddress());
                l.setFullAddress2(li.getFullAddress2());
                addressList.add(l);
            } else {
                String action = la.getAction();
                // contains is a substring test on the comma-joined actions; e.g. a JSON stop "卸货"
                // matched by a load stop becomes "卸货,装货", and a second load stop there adds
                // nothing.
                if (!action.contains(li.getAction())) {
                    la.setAction(action + "," + li.getAction());
                }
            }
        }
        // One notify refreshes both address lists, since they share this adapter.
        addressAdapter.notifyDataSetChanged();
    }


}
