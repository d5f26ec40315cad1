/*
 * Shows a paged list of settlement statements for review, fetched eight at a time over HTTP and
 * filtered by four header tabs and a right-side drawer. Pull-to-refresh and every onResume go back
 * to page 1 and call getData. Each reply arrives in handleSuccess under the tag
 * tmsListOfStatement, is appended to the list the adapter shows, and then onLoad decides whether
 * load-more stays on. Filters keep two copies: pending *_lin values set by popup or drawer taps,
 * and applied values that change only on submit and are the ones getData sends. Search screens are
 * all launched with request code 10035, and their results are told apart by the returned
 * searchType extra.
 */
package cn.alrarel.carrier.auditmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.activity.SearchActivity;
import cn.alrarel.baselib.bean.Page;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.adapter.SettlementAdapter;
import cn.alrarel.carrier.bean.SettlementBean;
import cn.alrarel.carrier.bean.TabBean;
import cn.alrarel.carrier.widgets.NormalSubmitView;
import cn.alrarel.carrier.widgets.TabLayout;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettlementActivity extends RequestActivity implements XRecyclerView.LoadingListener,HandleSuccess {

    @BindView(R.id.head_tab)
    TabLayout head_tab;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    /**
     * Not bound through ButterKnife; onCreate looks it up with findViewById before configuring it.
     */
    XRecyclerView mRecyclerView;
    /**
     * Tab models built by setData; their ids 0 to 3 are what the tab click switch dispatches on.
     */
    List<TabBean> itemList = new ArrayList<>();
    /**
     * The same list instance is handed to the adapter, so it is cleared and appended in place and
     * the adapter is told through notifyDataSetChanged in onLoad.
     */
    List<SettlementBean> list = new ArrayList<>();
    SettlementAdapter adapter;
    /**
     * One-based number of the last page requested; onRefresh sets it to 1, onLoadMore increments
     * it, and onLoad multiplies it by the page size.
     */
    private int page = 1;
    @BindView(R.id.draw)
    DrawerLayout draw;
    /*筛选*/
    @BindView(R.id.billMoneyStatus_0)
    NormalSubmitView billMoneyStatus_0;
    @BindView(R.id.billMoneyStatus_1)
    NormalSubmitView billMoneyStatus_1;
    @BindView(R.id.billMoneyStatus_2)
    NormalSubmitView billMoneyStatus_2;
    @BindView(R.id.billMoneyStatus_3)
    NormalSubmitView billMoneyStatus_3;
    @BindView(R.id.hanshui_y)
    NormalSubmitView hanshui_y;
    @BindView(R.id.hanshui_n)
    NormalSubmitView hanshui_n;
    @BindView(R.id.fuze_tv)
    TextView fuze_tv;
    @BindView(R.id.jingban_tv)
    TextView jingban_tv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_settlement);
        ButterKnife.bind(this);
        setData();
        // Registers this activity so replies to requests it posts come back through handleSuccess,
        // where they are dispatched by tag.
        setHandleSuccess(this);
        headerTitle.setText("对账单审核");
        head_tab.addView(itemList, 12, -1, -1, 0xFF25C189);
        head_tab.setOnClick(new TabLayout.OnClick() {
            @Override
            public void onClick(TabBean bean) {
                // Tab ids come from setData: 0 opens the write-off status popup, 1 the audit
                // status popup, 2 the shipper search and 3 the filter drawer.
                switch (bean.getId()) {
                    case 0:
                    case 1:
                        initSelectedView(bean.getId());
                        // initSelectedView has to run first, because it rebinds the listeners and
                        // highlights on the shared popup view for this tab before the window shows
                        // it.
                        initPop(selectSortView);
                        break;
                    case 2:
                        Bundle bundle = new Bundle();
                        bundle.putInt("searchType", 7);
                        // The result comes back in onActivityResult with searchType 7; unlike the
                        // drawer searches, it is applied at once and triggers a refresh.
                        UIHelper.startActivityForResult(SettlementActivity.this, SearchActivity.class, 10035, bundle);
                        break;
                    case 3:
                        draw.openDrawer(Gravity.RIGHT);
                        break;
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        // Load-more starts off and is switched on only by onLoad, once the loaded items fill every
        // page requested so far.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLoadingListener(this);
        adapter = new SettlementAdapter(list, this);
        mRecyclerView.setAdapter(adapter);
        // Inflated once and reused by both status popups; initSelectedView relabels it for
        // whichever tab was tapped.
        selectSortView = getLayoutInflater().inflate(R.layout.pop_shenhe_auditresult, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // refresh() runs the onRefresh callback, so the list reloads from page 1 whenever the
        // activity resumes, including after returning from a search screen.
        mRecyclerView.refresh();
    }

    void setData() {
        itemList.add(new TabBean("核销状态", null, 0, false, true));
        itemList.add(new TabBean("审核状态", null, 1, false, true));
        itemList.add(new TabBean("托运人", null, 2, false, true));
        itemList.add(new TabBean("筛选", null, 3, false, true));
    }

    @Override
    public void handleSuccess(String tag, Object resultObj) {
        switch (tag) {
            case "tmsListOfStatement":
                // Uses this.page because the local variable declared below shadows the field; only
                // the first page replaces the list, and later pages append to it.
                if (this.page == 1)
                    list.clear();
                Page<SettlementBean> page = (Page<SettlementBean>) resultObj;
                if (page != null && page.getList() != null) {
                    list.addAll(page.getList());
                }
                // Checks the whole accumulated list, so the toast only shows when no page has
                // returned anything.
                if (list.size() == 0) {
                    UIHelper.toastMessage(SettlementActivity.this, "未查询到数据");
                }
                onLoad();
                break;
        }
    }

    private void getData() {

        Map<String, String> map = new HashMap<String, String>();
        map.put("pageNumber", "" + page);
        // Must stay equal to the 8 used in onLoad, or load-more would be switched on or off at the
        // wrong point.
        map.put("pageSize", "8");
        // Applied filters are sent as they stand, so an unchosen filter goes out as -999.
        map.put("auditResult", "" + auditResult);
        map.put("writeOffStatus", "" + writeOffStatus);
        map.put("shipperId", "" + shipperId);
        // The two staff ids are already strings and are put in without string concatenation.
        map.put("busAgentId", busAgentId);
        map.put("busLeaderId", busLeaderId);
        map.put("billMoneyStatus", billMoneyStatus + "");
        map.put("isBilling", isBilling + "");

        // The TypeReference lets the library parse the reply into a Page of SettlementBean, which
        // handleSuccess then casts from Object.
        new HttpRequest(this, new TypeReference<RetData<Page<SettlementBean>>>() {
        }).postAsyn("tmsListOfStatement", map);
    }

    /**
     * One handler covers the header back button and all the drawer controls; drawer taps only
     * change pending values until submit_tv applies them.
     */
    @OnClick({R.id.back,R.id.fuze_tv,R.id.jingban_tv, R.id.billMoneyStatus_3, R.id.billMoneyStatus_2, R.id.billMoneyStatus_1, R.id.billMoneyStatus_0, R.id.reset_tv, R.id.submit_tv, R.id.hanshui_n, R.id.hanshui_y})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.fuze_tv:
                // Opens a search with type 1; its result only fills fuze_tv and busAgentId_lin, so
                // the list is unchanged until the drawer is submitted.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("searchType", 1);
                UIHelper.startActivityForResult(SettlementActivity.this, cn.alrarel.carrier.common.SearchActivity.class, 10035, bundle1);
                break;
            case R.id.jingban_tv:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("searchType", 2);
                UIHelper.startActivityForResult(SettlementActivity.this, cn.alrarel.carrier.common.SearchActivity.class, 10035, bundle2);
                break;
            // Each option stores a pending amount status and highlights itself while clearing the
            // other three; note that billMoneyStatus_2 stores 1 and billMoneyStatus_1 stores 2.
            case R.id.billMoneyStatus_3:
                billMoneyStatus_lin = 3;
                resetView(true, billMoneyStatus_3);
                resetView(false, billMoneyStatus_1, billMoneyStatus_2, billMoneyStatus_0);
                break;
            case R.id.billMoneyStatus_2:
                billMoneyStatus_lin = 1;
                resetView(true, billMoneyStatus_2);
                resetView(false, billMoneyStatus_1, billMoneyStatus_0, billMoneyStatus_3);
                break;
            case R.id.billMoneyStatus_1:
                billMoneyStatus_lin = 2;
                resetView(true, billMoneyStatus_1);
                resetView(false, billMoneyStatus_0, billMoneyStatus_2, billMoneyStatus_3);
                break;
            case R.id.billMoneyStatus_0:
                billMoneyStatus_lin = 0;
                resetView(true, billMoneyStatus_0);
                resetView(false, billMoneyStatus_1, billMoneyStatus_2, billMoneyStatus_3);
                break;
            case R.id.reset_tv:
                reset();
                break;
            case R.id.submit_tv:
                shaixuan();
                break;
            case R.id.hanshui_n:
                // The two tax options are exclusive; tapping one stores 0 or 1 as pending and
                // clears the other highlight.
                isBilling_lin = 0;
                resetView(true, hanshui_n);
                resetView(false, hanshui_y);
                break;
            case R.id.hanshui_y:
                isBilling_lin = 1;
                resetView(true, hanshui_y);
                resetView(false, hanshui_n);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes handleSuccess clear the list before adding the reply.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page; handleSuccess appends its rows because page is no longer 1.
        page++;
        getData();
    }

    private void onLoad() {
        // Both indicators are stopped, since a reply may answer either a pull-to-refresh or a
        // load-more.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();

        // Compares all loaded items with 8 per page loaded so far, so a short or empty last page
        // turns load-more off.
        if (list.size() < page * 8) {
            // For example, after page 2 a list of 13 items is below 16, so load-more turns off,
            // while 16 items keeps it on.
            mRecyclerView.setLoadingMoreEnabled(false);
        } else {
            mRecyclerView.setLoadingMoreEnabled(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Prepares the shared popup for a status tab, where type 1 means audit status and any other
     * value means write-off status. It sets labels, highlights the option matching the applied
     * value, and binds taps that change only the pending *_lin value and label. The applied value
     * changes only when submit_tv is tapped.
     */
    private void initSelectedView(final int type) {
        selectSortView.findViewById(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The outer area closes the popup without applying the pending choice.
                popupWindow.dismiss();
            }
        });
        // Giving this view a listener makes it clickable, so taps on it are handled here and
        // produce no action.
        selectSortView.findViewById(R.id.ll2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        final TextView all_tv = (TextView) selectSortView.findViewById(R.id.all_tv);
        TextView submit_tv = (TextView) selectSortView.findViewById(R.id.submit_tv);
        final TextView heyou_tv = (TextView) selectSortView.findViewById(R.id.heyou_tv);
        final TextView shiyou_tv = (TextView) selectSortView.findViewById(R.id.shiyou_tv);
        final TextView youhao_tv = (TextView) selectSortView.findViewById(R.id.youhao_tv);
        // The highlight follows the applied value, not the pending one, so it shows what the list
        // is currently filtered by.
        if (type == 1) {
            switch (auditResult) {
                case -999:
                    setTextStyle(all_tv, heyou_tv, shiyou_tv, youhao_tv);
                    break;
                case 1:
                    setTextStyle(heyou_tv, shiyou_tv, youhao_tv, all_tv);
                    break;
                case 2:
                    setTextStyle(shiyou_tv, youhao_tv, all_tv, heyou_tv);
                    break;
                case 3:
                    setTextStyle(youhao_tv, all_tv, heyou_tv, shiyou_tv);
                    break;
            }
            heyou_tv.setText("待市场审核");
            shiyou_tv.setText("待财务审核");
            youhao_tv.setText("已通过");
        } else {
            switch (writeOffStatus) {
                case -999:
                    setTextStyle(all_tv, heyou_tv, shiyou_tv, youhao_tv);
                    break;
                case 1:
                    setTextStyle(heyou_tv, shiyou_tv, youhao_tv, all_tv);
                    break;
                case 2:
                    setTextStyle(shiyou_tv, youhao_tv, all_tv, heyou_tv);
                    break;
                case 3:
                    setTextStyle(youhao_tv, all_tv, shiyou_tv, heyou_tv);
                    break;
            }
            heyou_tv.setText("待核销");
            shiyou_tv.setText("部分核销");
            youhao_tv.setText("已核销");
        }
        // Captured for the listeners below, which read it later when the popup option is tapped.
        final int finalType = type;
        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (finalType == 1) {
                    // The tab title takes the pending label, so choosing the all option restores
                    // the default tab text.
                    head_tab.setText(finalType, auditResult_lin_str);
                    auditResult = auditResult_lin;
                } else {
                    head_tab.setText(finalType, writeOffStatus_lin_str);
                    writeOffStatus = writeOffStatus_lin;
                }
                mRecyclerView.refresh();
            }
        });
        // Selecting all sets the pending value back to -999 and the label back to the tab's
        // default title.
        all_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalType == 1) {
                    auditResult_lin = -999;
                    auditResult_lin_str = "审核状态";
                } else {
                    writeOffStatus_lin = -999;
                    writeOffStatus_lin_str = "核销状态";
                }
                setTextStyle(all_tv, heyou_tv, shiyou_tv, youhao_tv);
            }
        });
        heyou_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalType == 1) {
                    // Tapping the option that is already pending acts as a toggle: it goes back to
                    // -999 and highlights all instead.
                    if (auditResult_lin == 1) {
                        auditResult_lin = -999;
                        auditResult_lin_str = "审核状态";
                        setTextStyle(all_tv, heyou_tv, shiyou_tv, youhao_tv);
                        return;
                    } else {
                        auditResult_lin = 1;
                        auditResult_lin_str = "待市场审核";
                    }
                } else {
                    if (writeOffStatus_lin == 1) {
                        writeOffStatus_lin = -999;
                        writeOffStatus_lin_str = "核销状态";
                        setTextStyle(all_tv, heyou_tv, shiyou_tv, youhao_tv);
                        return;
                    } else {
                        writeOffStatus_lin = 1;
                        writeOffStatus_lin_str = "待核销";
                    }
                }
                setTextStyle(heyou_tv, shiyou_tv, youhao_tv, all_tv);
            }
        });
        shiyou_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalType == 1) {
                    if (auditResult_lin == 2) {
                        auditResult_lin = -999;
                        auditResult_lin_str = "审核状态";
                        setTextStyle(all_tv, heyou_tv, shiyou_tv, youhao_tv);
                        return;
                    } else {
                        auditResult_lin_str = "待财务审核";
                        auditResult_lin = 2;
                    }
                } else {
                    if (writeOffStatus_lin == 2) {
                        writeOffStatus_lin = -999;
                        writeOffStatus_lin_str = "核销状态";
                        setTextStyle(all_tv, heyou_tv, shiyou_tv, youhao_tv);
                        return;
                    } else {
                        writeOffStatus_lin = 2;
                        writeOffStatus_lin_str = "部分核销";
                    }
                }
                setTextStyle(shiyou_tv, youhao_tv, all_tv, heyou_tv);
            }
        });
        youhao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalType == 1) {
                    if (auditResult_lin == 3) {
                        auditResult_lin = -999;
                        auditResult_lin_str = "审核状态";
                        setTextStyle(all_tv, heyou_tv, shiyou_tv, youhao_tv);
                        return;
                    } else {
                        auditResult_lin = 3;
                        auditResult_lin_str = "已通过";
                    }
                } else {
                    if (writeOffStatus_lin == 3) {
                        writeOffStatus_lin = -999;
                        writeOffStatus_lin_str = "核销状态";
                        setTextStyle(all_tv, heyou_tv, shiyou_tv, youhao_tv);
                        return;
                    } else {
                        writeOffStatus_lin = 3;
                        writeOffStatus_lin_str = "已核销";
                    }
                }
                setTextStyle(youhao_tv, all_tv, shiyou_tv, heyou_tv);
            }
        });


    }

    /**
     * Highlights the first view passed in and styles every other one as unselected, so callers
     * list the chosen option first.
     */
    void setTextStyle(TextView... tv) {
        for (int i = 0; i < tv.length; i++) {
            if (i == 0) {
                tv[i].setBackgroundResource(R.drawable.bg_light_green_check);
                tv[i].setTextColor(ContextCompat.getColor(this, R.color.colorMainGreen));
            } else {
                tv[i].setBackgroundResource(R.drawable.bg_white_no_check);
                tv[i].setTextColor(ContextCompat.getColor(this, R.color.colorMainBlack));
            }
        }
    }

    View selectSortView;
    private PopupWindow popupWindow;

    /**
     * Builds a new window each time over the shared view, sized -1 by -1 (match parent) and
     * focusable, and shows it below the tab bar; outside touches dismiss it.
     */
    private void initPop(View view1) {
        popupWindow = new PopupWindow(view1, -1, -1, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(head_tab);
    }

    /**
     * -999 means no filter chosen: it is the starting value, what the all options and reset set,
     * and it is sent to the server as-is. The plain fields are applied and the *_lin fields are
     * pending.
     */
    int auditResult = -999;
    int auditResult_lin = -999;
    int billMoneyStatus = -999;
    int billMoneyStatus_lin = -999;
    int writeOffStatus = -999;

    int isBilling = -999;
    int isBilling_lin = -999;
    /**
     * The defaults match the tab titles from setData, so clearing a status puts the original title
     * back on its tab.
     */
    String auditResult_lin_str = "审核状态";
    String writeOffStatus_lin_str = "核销状态";
    int writeOffStatus_lin = -999;
    /**
     * Set directly from the shipper search result, with no pending copy, and never cleared by
     * reset.
     */
    String shipperId = "-999";
    String busAgentId = "-999";
    String busLeaderId = "-999";
    String busAgentId_lin = "-999";
    String busLeaderId_lin = "-999";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search can return no Intent, and the extras below cannot be read without
        // one.
        if (data == null) return;
        // All three search launches share 10035, so the searchType extra decides which filter the
        // result fills.
        if (requestCode == 10035 && resultCode == Constant.SEARCH_ACTIVITY_RESULT) {
            int searchType = data.getIntExtra("searchType", -1);
            if (searchType == 7) {
                SearchBean bean = (SearchBean) data.getSerializableExtra("result");
                if (bean != null) {
                    shipperId = bean.getShippersId();
                    head_tab.setText(2, bean.getShipperAgencyName());
                    mRecyclerView.refresh();
                }
            } else if (searchType == 1) {
                SearchBean bean = (SearchBean) data.getSerializableExtra("result");
                if (bean != null) {
                    fuze_tv.setText(bean.getName());
                    busAgentId_lin = "" + bean.getId();
                }
            } else if (searchType == 2) {
                SearchBean bean = (SearchBean) data.getSerializableExtra("result");
                if (bean != null) {
                    jingban_tv.setText(bean.getName());
                    busLeaderId_lin = "" + bean.getId();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the open filter drawer and leaves the activity only when the drawer is
        // closed.
        if (draw.isDrawerOpen(findViewById(R.id.shaixuan))) {
            draw.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Gives every view passed in either the green selected look or the grey unselected look.
     */
    void resetView(boolean green_check, NormalSubmitView... tv) {
        for (NormalSubmitView t : tv) {
            if (green_check) {
                t.setBg(0xFFDFF6EE, 0xFF25C189);
                t.setTextColor(0xFF25C189);
            } else {
                t.setBg(-1, 0xffCCCCCC);
                t.setTextColor(0xff333333);
            }
        }

    }

    /**
     * Clears the drawer's pending and applied values and their highlights, then reloads at once.
     * The shipper and the two status tabs are left as they are.
     */
    void reset() {
        busAgentId = "-999";
        busLeaderId = "-999";

        busLeaderId_lin = "-999";
        busAgentId_lin = "-999";
        billMoneyStatus = -999;
        billMoneyStatus_lin = -999;
        isBilling = -999;
        isBilling_lin = -999;
        resetView(false, billMoneyStatus_0, billMoneyStatus_1, billMoneyStatus_2, billMoneyStatus_3, hanshui_y, hanshui_n);
        fuze_tv.setText("全部");
        jingban_tv.setText("全部");
        mRecyclerView.refresh();
    }

    /**
     * Copies the pending drawer values into the applied fields that getData sends, closes the
     * drawer, and reloads from page 1.
     */
    void shaixuan() {
        busAgentId = busLeaderId_lin;
        busLeaderId = busAgentId_lin;
        billMoneyStatus = billMoneyStatus_lin;
        isBilling = isBilling_lin;
        draw.closeDrawer(Gravity.RIGHT);
        mRecyclerView.refresh();

    }

}
