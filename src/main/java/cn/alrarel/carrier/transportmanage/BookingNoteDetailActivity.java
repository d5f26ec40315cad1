/*
 * Shows the job orders of one booking note in a paginated pull-to-refresh list, filtered by order
 * status and by product. onCreate reads the booking note, the starting status, the product
 * position and the display texts from the launching Intent. It then builds the horizontal product
 * bar and the order list, and requests page 1. Tab clicks and product picks update status,
 * productPosition and thisProductName, restyle the tabs through statusSelect, and call orderList,
 * which posts a getJobOrder request built from these fields and searchPara. handleSuccess takes
 * the returned page: page 1 replaces taskLists, later pages append, and onLoad decides whether
 * load-more stays enabled.
 */
package cn.alrarel.carrier.transportmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.Page;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.carrier.adapter.OrderDetailAdapter;
import cn.alrarel.carrier.adapter.OrderDetailProductAdapter;
import cn.alrarel.carrier.bean.SearchPara;
import cn.alrarel.carrier.bean.ShippersList;
import cn.alrarel.carrier.bean.TaskList;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookingNoteDetailActivity extends RequestActivity implements XRecyclerView.LoadingListener, HandleSuccess {

    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.top_head)
    ImageView topHead;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.allStatus)
    TextView allStatus;
    @BindView(R.id.forSingle)
    TextView forSingle;
    @BindView(R.id.forLoading)
    TextView forLoading;
    @BindView(R.id.unload)
    TextView unload;
    @BindView(R.id.singIn)
    TextView singIn;
    @BindView(R.id.allProduct)
    TextView allProduct;
    @BindView(R.id.productRecyclerView)
    RecyclerView productRecyclerView;
    @BindView(R.id.statusLy)
    LinearLayout statusLy;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.ordersRecyclerView)
    XRecyclerView ordersRecyclerView;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.product)
    TextView product;
    @BindView(R.id.status_text)
    TextView statusText;

    /**
     * Booking note passed in the Intent under "list". Its order details supply the product-bar
     * names, so onCreate throws if it is missing.
     */
    private ShippersList shippersList;
    private List<String> productNameLists = new ArrayList<>();
    private OrderDetailProductAdapter detailProductAdapter;
    private OrderDetailAdapter detailAdapter;
    /**
     * Starting text for the product and status labels, shown by initText before statusSelect
     * overwrites them.
     */
    private String productName = "全部";
    private String statusName = "全部";
    /**
     * Selected product as a position string, or "all" when no single product is chosen.
     * statusSelect compares it, so the Intent must supply it.
     */
    private String productPosition;
    /**
     * Selected status tab: "all", or "0" to "3" for the four order stages. The request's status
     * filter is read from searchPara instead; statusSelect sets it for "0" to "3", and the
     * allStatus click clears it.
     */
    private String status;
    private List<TaskList> taskLists = new ArrayList<>();
    private String numberText;
    private String unitText;
    /**
     * Message shown when a response leaves the list empty. initView sets it from enterType, and
     * every filter change resets it to the generic no-data text.
     */
    private String toast;
    /**
     * Page most recently requested. handleSuccess clears the list only when this is 1, and
     * onLoadMore asks for this value plus one.
     */
    private int page = 1;
    private String enterType;
    /**
     * Holds the booking note id and the order-status filter; of these, only getOrderStatus feeds
     * the request.
     */
    private SearchPara searchPara = new SearchPara();
    // 是否需要展示一个进度条
    private boolean hasProgress = true;
    private String bookingNoteId;
    /**
     * Product picked in the product bar, reused by the status tabs, refresh and load-more. It is
     * null until a product is picked and again after the all-products tab.
     */
    private String thisProductName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_detail);
        ButterKnife.bind(this);
        setHandleSuccess(this);
        headerTitle.setText("作业单");
        Intent intent = getIntent();
        // A missing "list" extra makes the loop below throw. The "status", "enterType" and
        // "productPosition" extras are likewise dereferenced later and must be present.
        shippersList = (ShippersList) intent.getSerializableExtra("list");
        status = intent.getStringExtra("status");
        enterType = intent.getStringExtra("enterType");
        numberText = intent.getStringExtra("number");
        unitText = intent.getStringExtra("unit");
        bookingNoteId = intent.getStringExtra("bookingNoteId");
        searchPara.setBookingId(bookingNoteId);
        productPosition = intent.getStringExtra("productPosition");
        // Product names for the horizontal product bar.
        for (int i = 0; i < shippersList.getOrdersDetailsList().size(); i++) {
            productNameLists.add(shippersList.getOrdersDetailsList().get(i).getProductName());
        }
        // initView creates detailAdapter and the toast text that handleSuccess uses, so it runs
        // before any request is made.
        initView();
        initText();
        statusSelect("");
        // Requests page 1 with an empty product name, whatever the status, using the order status
        // already stored in searchPara.
        orderList(1, "", "", "");
    }

    private void initView() {
        // Two managers are needed because a LayoutManager can be attached to only one
        // RecyclerView. The first one is turned horizontal for the product bar.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        productRecyclerView.setLayoutManager(manager);
        detailProductAdapter = new OrderDetailProductAdapter(this, productNameLists, productPosition);
        productRecyclerView.setAdapter(detailProductAdapter);
        detailProductAdapter.notifyDataSetChanged();

        ordersRecyclerView.setLoadingMoreEnabled(true);
        ordersRecyclerView.setLayoutManager(manager1);
        // The order adapter shares taskLists, so handleSuccess only has to change that list and
        // notify.
        detailAdapter = new OrderDetailAdapter(this, taskLists, 2);
        ordersRecyclerView.setAdapter(detailAdapter);
        ordersRecyclerView.setLoadingListener(this);
        detailAdapter.notifyDataSetChanged();

        // enterType "0" selects the not-yet-dispatched message and any other value selects the
        // generic no-data message. A missing enterType throws here.
        if (enterType.equals("0")) {
            toast = "该托运单未调度";
        } else {
            toast = "未查询到数据";
        }
    }

    /**
     * Restyles the status and product tabs to match status and productPosition, and for a known
     * status requests page 1 for productName. Each of the five status checks paints its own tab
     * red or resets it to gray, so one status tab ends up red when status is "all" or "0" to "3".
     * For "0" to "3" it first stores the status in searchPara and fills the labels. For example,
     * status "2" with "Steel" stores "2", requests page 1 for "Steel" and labels the status as
     * awaiting unloading.
     */
    private void statusSelect(String productName) {
        if (status.equals("all")) {
            orderList(1, productName, "", "");
            allStatus.setTextColor(getResources().getColor(R.color.text_red));
            allStatus.setBackgroundResource(R.drawable.bg_edittext_normal_red);
        } else {
            allStatus.setTextColor(getResources().getColor(R.color.black));
            allStatus.setBackgroundResource(R.drawable.bg_edittext_normal_gray);
        }
        // These defaults stand unless a status branch or the all-products check below overrides
        // them. A null productName leaves the product label empty.
        product.setText(productName);
        statusText.setText("全部");
        if (status.equals("0")) {
            searchPara.setOrderStatus("0");
            orderList(1, productName, "", "");
            product.setText(productName);
            statusText.setText("待收单");
            number.setText(numberText);
            unit.setText(unitText);
            forSingle.setTextColor(getResources().getColor(R.color.text_red));
            forSingle.setBackgroundResource(R.drawable.bg_edittext_normal_red);
        } else {
            forSingle.setTextColor(getResources().getColor(R.color.black));
            forSingle.setBackgroundResource(R.drawable.bg_edittext_normal_gray);
        }
        if (status.equals("1")) {
            searchPara.setOrderStatus("1");
            orderList(1, productName, "", "");
            product.setText(productName);
            statusText.setText("待装货");
            number.setText(numberText);
            unit.setText(unitText);
            forLoading.setTextColor(getResources().getColor(R.color.text_red));
            forLoading.setBackgroundResource(R.drawable.bg_edittext_normal_red);
        } else {
            forLoading.setTextColor(getResources().getColor(R.color.black));
            forLoading.setBackgroundResource(R.drawable.bg_edittext_normal_gray);
        }
        if (status.equals("2")) {
            searchPara.setOrderStatus("2");
            orderList(1, productName, "", "");
            product.setText(productName);
            statusText.setText("待卸货");
            number.setText(numberText);
            unit.setText(unitText);
            unload.setTextColor(getResources().getColor(R.color.text_red));
            unload.setBackgroundResource(R.drawable.bg_edittext_normal_red);
        } else {
            unload.setTextColor(getResources().getColor(R.color.black));
            unload.setBackgroundResource(R.drawable.bg_edittext_normal_gray);
        }
        if (status.equals("3")) {
            searchPara.setOrderStatus("3");
            orderList(1, productName, "", "");
            product.setText(productName);
            statusText.setText("已签收");
            number.setText(numberText);
            unit.setText(unitText);
            singIn.setTextColor(getResources().getColor(R.color.text_red));
            singIn.setBackgroundResource(R.drawable.bg_edittext_normal_red);
        } else {
            singIn.setTextColor(getResources().getColor(R.color.black));
            singIn.setBackgroundResource(R.drawable.bg_edittext_normal_gray);
        }
        // Runs last, so that "all" replaces any product label set above with the All text.
        // productPosition must not be null here.
        if (productPosition.equals("all")) {
            product.setText(("全部"));
            allProduct.setTextColor(getResources().getColor(R.color.text_red));
            allProduct.setBackgroundResource(R.drawable.bg_edittext_normal_red);
        } else {
            allProduct.setTextColor(getResources().getColor(R.color.black));
            allProduct.setBackgroundResource(R.drawable.bg_edittext_normal_gray);
        }
    }

    /**
     * Makes position the selected product. A fresh adapter carries the new position so the
     * highlight moves, statusSelect restyles the tabs and requests with the product, and
     * thisProductName keeps the choice for later tab clicks, refresh and load-more. For example,
     * position 2 with "Cement" sets productPosition to "2" and sends a page-1 request for "Cement"
     * whatever the status.
     */
    public void setProductPosition(int position, String productName) {
        detailProductAdapter = new OrderDetailProductAdapter(this, productNameLists, String.valueOf(position));
        productRecyclerView.setAdapter(detailProductAdapter);
        productPosition = String.valueOf(position);
        detailProductAdapter.notifyDataSetChanged();
        // A product pick always uses the generic no-data message, even if the screen opened with
        // the not-dispatched one.
        toast = "未查询到数据";
        statusSelect(productName);
        orderList(1, productName, "", "");
        thisProductName = productName;
        product.setText(productName);
    }

    private void initText() {
        product.setText(productName);
        statusText.setText(statusName);
        number.setText(numberText);
        unit.setText(unitText);
    }

    /**
     * The status tabs set status and rerun statusSelect with the current product. The allProduct
     * tab drops the product filter. Every filter change switches toast to the generic no-data
     * text.
     */
    @OnClick({R.id.back, R.id.forSingle, R.id.forLoading, R.id.unload, R.id.singIn, R.id.allProduct, R.id.allStatus})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.forSingle:
                status = "0";
                // forSingle stores the status before statusSelect and the other tabs store it
                // after. The result is the same because statusSelect stores the same value before
                // it requests.
                searchPara.setOrderStatus("0");
                statusSelect(thisProductName);
                toast = "未查询到数据";
                break;
            case R.id.forLoading:
                status = "1";
                statusSelect(thisProductName);
                searchPara.setOrderStatus("1");
                toast = "未查询到数据";
                break;
            case R.id.unload:
                status = "2";
                statusSelect(thisProductName);
                searchPara.setOrderStatus("2");
                toast = "未查询到数据";
                break;
            case R.id.singIn:
                status = "3";
                statusSelect(thisProductName);
                searchPara.setOrderStatus("3");
                toast = "未查询到数据";
                break;
            case R.id.allProduct:
                productPosition = "all";
                // Clearing thisProductName makes later status tabs, refresh and load-more request
                // without a product name. Because productPosition is now "all", statusSelect("")
                // then labels the product as All.
                thisProductName = null;
                detailProductAdapter = new OrderDetailProductAdapter(this, productNameLists, productPosition);
                productRecyclerView.setAdapter(detailProductAdapter);
                detailProductAdapter.notifyDataSetChanged();
                statusSelect("");
                toast = "未查询到数据";
                break;
            case R.id.allStatus:
                status = "all";
                // An empty order status is sent for All. It must be stored before statusSelect,
                // because for "all" statusSelect requests without touching searchPara.
                searchPara.setOrderStatus("");
                statusSelect(thisProductName);
                toast = "未查询到数据";
                break;
            default:
                break;
        }

    }

    /**
     * Posts a getJobOrder request for page pageNum of this booking note's job orders, filtered by
     * productName and by the order status in searchPara. handleSuccess handles the reply under the
     * same action name.
     */
    private void orderList(int pageNum, String productName, String quantity, String productNumber) {
        // remember the requested page so the response knows whether to replace or append
        page = pageNum;
        // The anonymous TypeReference subclass keeps the generic type RetData<Page<TaskList>> at
        // run time, so the response can be parsed into it.
        HttpRequest httpRequest = new HttpRequest(BookingNoteDetailActivity.this, new TypeReference<RetData<Page<TaskList>>>() {
        });
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", String.valueOf(pageNum));
        params.put("d.bookingNoteId", bookingNoteId);
        params.put("productName", productName);
        params.put("ob", "id desc");
        params.put("d.orderStatus", searchPara.getOrderStatus());
        httpRequest.postAsyn("getJobOrder", params);
    }

    // 设置上拉下拉改动后 展示的内容
    private void onLoad() {
        // Both indicators are stopped because the same handler serves refresh and load-more. The
        // size check counts every row loaded so far: a first page of 5 rows disables load-more,
        // while 10 rows keep it on until an empty page arrives.
        ordersRecyclerView.refreshComplete();
        ordersRecyclerView.loadMoreComplete();
        if (taskLists.size() < 9) {
            ordersRecyclerView.setLoadingMoreEnabled(false);
        } else {
            ordersRecyclerView.setLoadingMoreEnabled(true);
        }
    }

    @Override
    public void onRefresh() {
        hasProgress = false;
        // Refresh reloads page 1 with the current product, so handleSuccess replaces the list
        // instead of appending.
        orderList(1, thisProductName, "", "");
    }

    @Override
    public void onLoadMore() {
        hasProgress = false;
        // this.page is the last requested page, so after page 3 this asks for page 4 and the rows
        // are appended.
        orderList(this.page + 1, thisProductName, "", "");
    }

    @Override
    public void handleSuccess(String action, Object object) {
        switch (action) {
            case "getJobOrder":
                // This local Page hides the page field, which is why the requested page number is
                // read as this.page.
                Page page = (Page) object;
                if (this.page == 1) {
                    taskLists.clear();
                }

                if (page != null) {
                    if (page.getList() != null) {
                        List<TaskList> taskList = page.getList();
                        taskLists.addAll(taskList);
                        detailAdapter.notifyDataSetChanged();
                    }
                }
                // The check uses the size after merging, so an empty later page shows no toast
                // while earlier rows remain.
                if (taskLists.size() == 0) {
                    Toast.makeText(BookingNoteDetailActivity.this, toast, Toast.LENGTH_SHORT).show();
                }
                onLoad();
                // Runs after onLoad, so an empty or missing page turns load-more off even when the
                // list already holds 9 or more rows.
                if (page == null || page.getList() == null || page.getList().isEmpty()) {
                    ordersRecyclerView.setLoadingMoreEnabled(false);
                }
                break;
            default:
                break;
        }
    }
}
