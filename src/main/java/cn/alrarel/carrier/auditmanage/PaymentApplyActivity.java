/*
 * Shows a paged list of PaymentApplyBean records and lets the user narrow it by audit status,
 * carrier, payment status and a side drawer of invoice, billing and change filters. Most filters
 * have a pending value (the _lin fields), which the popup or drawer edits, and an applied value,
 * which getData sends. Only a submit copies pending to applied and then calls
 * mRecyclerView.refresh(). A refresh sets page to 1 and posts tmsPaymentApplyList; handleSuccess
 * gets the result under that tag, replaces or extends list, and onLoad redraws the adapter and
 * sets the load-more switch. The value -999 means "all" and is sent to the server as is.
 */
package cn.alrarel.carrier.auditmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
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
import cn.alrarel.carrier.adapter.PaymentApplyAdapter;
import cn.alrarel.carrier.bean.PaymentApplyBean;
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

/**
 * LoadingListener supplies the onRefresh/onLoadMore entry points, and HandleSuccess receives
 * request results once registered through setHandleSuccess in onCreate.
 */
public class PaymentApplyActivity extends RequestActivity implements XRecyclerView.LoadingListener, HandleSuccess {


  @BindView(R.id.headerTitle)
  TextView headerTitle;
  @BindView(R.id.head_tab)
  TabLayout head_tab;
  /**
   * Tab definitions whose ids 0 to 3 are what the tab click switch in onCreate dispatches on.
   */
  List<TabBean> itemList = new ArrayList<>();
  XRecyclerView mRecyclerView;
  /**
   * Shared with the adapter by reference, so it is cleared and filled in place and then announced
   * with notifyDataSetChanged.
   */
  List<PaymentApplyBean> list = new ArrayList<>();
  PaymentApplyAdapter adapter;
  @BindView(R.id.draw)
  DrawerLayout draw;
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
  @BindView(R.id.change_n)
  NormalSubmitView change_n;
  @BindView(R.id.change_y)
  NormalSubmitView change_y;
  /**
   * Applied filters that getData sends; each changes only when the matching submit copies its
   * pending _lin value.
   */
  int auditingStatus = -999;
  int paymentStatus = -999;
  /**
   * Label written onto the tab when the popup is submitted, kept in step with the pending _lin
   * code.
   */
  String auditingStatus_lin_str = "全部";
  String paymentStatus_lin_str = "全部";
  /**
   * Pending popup choices; they survive closing the popup, so reopening it highlights the last
   * pick.
   */
  int auditingStatus_lin = -999;
  int paymentStatus_lin = -999;
  /**
   * Kept as a string because getData puts it in the params unchanged; it is replaced by the id
   * that comes back from the carrier search.
   */
  String carrierId = "-999";

  int invoiceStatus = -999;
  int isChange = -999;
  int isBilling = -999;

  /**
   * Pending drawer choices, copied to the applied fields only by shaixuan.
   */
  int invoiceStatus_lin = -999;
  int isChange_lin = -999;
  int isBilling_lin = -999;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ac_payment_apply);
    ButterKnife.bind(this);
    setData();
    // Without this registration the request results would never reach handleSuccess.
    setHandleSuccess(this);
    headerTitle.setText("委外付款审核");

    head_tab.addView(itemList, 12, -1, -1, -14302839);

    head_tab.setOnClick(new TabLayout.OnClick() {
      @Override
      public void onClick(TabBean tabBean) {
        switch (tabBean.getId()) {
          case 0:
          case 2:
            // initSelectedView must run first: it rebinds every listener on the shared
            // selectSortView with this tab's type before initPop shows the view.
            initSelectedView(tabBean.getId());
            initPop(selectSortView);
            break;
          case 1:
            Bundle bundle = new Bundle();
            bundle.putInt("searchType", 8);
            // Request code 10035 and searchType 8 are both checked again in onActivityResult
            // before the result is used.
            UIHelper.startActivityForResult(PaymentApplyActivity.this, SearchActivity.class, 10035, bundle);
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
    // Load-more stays off until onLoad sees a full page.
    mRecyclerView.setLoadingMoreEnabled(false);
    mRecyclerView.setLoadingListener(this);
    adapter = new PaymentApplyAdapter(list, this);
    mRecyclerView.setAdapter(adapter);


    // One view is inflated once and reused by every popup for both status tabs.
    selectSortView = getLayoutInflater().inflate(R.layout.pop_shenhe_auditresult, null);

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, including the first, so the first load happens here and uses the
    // current applied filters.
    mRecyclerView.refresh();
  }

  void setData() {
    itemList.add(new TabBean("审核状态", null, 0, false, true));
    itemList.add(new TabBean("委托承运", null, 1, false, true));
    itemList.add(new TabBean("付款状态", null, 2, false, true));
    itemList.add(new TabBean("筛选", null, 3, false, true));
  }


  @Override
  public void handleSuccess(String tag, Object object) {
    switch (tag) {
      case "tmsPaymentApplyList":
        // A page-1 response replaces the rows; later pages are appended after the existing ones.
        if (page == 1) {
          list.clear();
        }
        Page<PaymentApplyBean> data = (Page<PaymentApplyBean>) object;
        if (data != null && data.getList() != null) {
          list.addAll(data.getList());
        }
        // The toast checks the whole list, so an empty later page shows no message when earlier
        // rows exist.
        if (list.size() == 0) {
          UIHelper.toastMessage(this, "未查询到数据");
        }
        onLoad();
        break;
    }
  }

  private int page = 1;

  /**
   * pageSize "8" must match the 8 used in onLoad, or the load-more switch will be wrong.
   */
  private void getData() {
    Map<String, String> params = new HashMap<>();
    params.put("pageNumber", page + "");
    params.put("pageSize", "8");
    params.put("auditingStatus", auditingStatus + "");
    params.put("paymentStatus", paymentStatus + "");
    params.put("carrierId", carrierId);
    params.put("invoiceStatus", invoiceStatus + "");
    params.put("isChange", isChange + "");
    params.put("isBilling", isBilling + "");
    new HttpRequest(this, new TypeReference<RetData<Page<PaymentApplyBean>>>() {
    }).postAsyn("tmsPaymentApplyList", params);

  }


  @Override
  public void onRefresh() {
    page = 1;
    getData();
  }

  @Override
  public void onLoadMore() {
    page++;
    getData();
  }

  /**
   * Worked case: on page 2 with 13 rows, 13 < 16 disables load-more; with 16 rows it stays enabled
   * for page 3.
   */
  private void onLoad() {
    mRecyclerView.refreshComplete();
    mRecyclerView.loadMoreComplete();
    // Fewer than 8 rows on the last page means there is no further page, so load-more stays off.
    if (list.size() < page * 8) {
      mRecyclerView.setLoadingMoreEnabled(false);
    } else {
      mRecyclerView.setLoadingMoreEnabled(true);
    }
    adapter.notifyDataSetChanged();
  }


  View selectSortView;
  private PopupWindow popupWindow;

  /**
   * type 0 sets up the popup for audit status and type 2 for payment status; the listeners capture
   * type, so the same four text views write to different fields per tab.
   */
  private void initSelectedView(final int type) {
    selectSortView.findViewById(R.id.ll).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        popupWindow.dismiss();
      }
    });
    selectSortView.findViewById(R.id.ll2).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

      }
    });
    final TextView all_tv = selectSortView.findViewById(R.id.all_tv);
    final TextView submit_tv = selectSortView.findViewById(R.id.submit_tv);
    final TextView heyou_tv = selectSortView.findViewById(R.id.heyou_tv);
    final TextView shiyou_tv = selectSortView.findViewById(R.id.shiyou_tv);
    final TextView youhao_tv = selectSortView.findViewById(R.id.youhao_tv);
    final TextView tongguo_tv = selectSortView.findViewById(R.id.tongguo_tv);
    final View tongguo_ll = selectSortView.findViewById(R.id.tongguo_ll);
    // The highlight starts from the pending _lin value, which toggling and submit also use.
    if (type == 0) {
      // Audit status has four states besides "all", so the tongguo row is shown; payment status
      // has three and hides it.
      UIHelper.showViews(tongguo_ll);

      switch (auditingStatus_lin) {
        case -999:
          setTextStyle(all_tv, heyou_tv, shiyou_tv, youhao_tv, tongguo_tv);
          break;
        case 0:
          setTextStyle(heyou_tv, shiyou_tv, youhao_tv, all_tv, tongguo_tv);
          break;
        case 1:
          setTextStyle(shiyou_tv, youhao_tv, all_tv, heyou_tv, tongguo_tv);
          break;
        case 2:
          setTextStyle(youhao_tv, all_tv, heyou_tv, shiyou_tv, tongguo_tv);
          break;
        case 3:
          setTextStyle(tongguo_tv, youhao_tv, all_tv, shiyou_tv, heyou_tv);
          break;
      }

      heyou_tv.setText("驳回");
      shiyou_tv.setText("待市场审核");
      youhao_tv.setText("待财务审核");
      tongguo_tv.setText("已通过");
    } else {
      UIHelper.hideViews(tongguo_ll);

      switch (paymentStatus_lin) {
        case -999:
          setTextStyle(all_tv, heyou_tv, shiyou_tv, youhao_tv);
          break;
        case 0:
          setTextStyle(heyou_tv, shiyou_tv, youhao_tv, all_tv);
          break;
        case 1:
          setTextStyle(shiyou_tv, youhao_tv, all_tv, heyou_tv);
          break;
        case 2:
          setTextStyle(youhao_tv, all_tv, shiyou_tv, heyou_tv);
          break;
      }

      heyou_tv.setText("未付款");
      shiyou_tv.setText("部分付款");
      youhao_tv.setText("全部付款");
    }

    // Copies only the pending value of this popup's type to the applied field and the tab label,
    // then reloads from page 1.
    submit_tv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        popupWindow.dismiss();
        if (type == 0) {
          head_tab.setText(type, auditingStatus_lin_str);
          auditingStatus = auditingStatus_lin;
        } else {
          head_tab.setText(type, paymentStatus_lin_str);
          paymentStatus = paymentStatus_lin;
        }
        mRecyclerView.refresh();
      }
    });


    all_tv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (type == 0) {
          auditingStatus_lin = -999;
          auditingStatus_lin_str = "全部";
        } else {
          paymentStatus_lin = -999;
          paymentStatus_lin_str = "全部";
        }
        setTextStyle(all_tv, heyou_tv, shiyou_tv, youhao_tv, tongguo_tv);

      }
    });
    // Tapping the option that is already chosen toggles it back to "all" and returns early, so the
    // highlight call below is skipped.
    heyou_tv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (type == 0) {
          if (auditingStatus_lin == 0) {
            auditingStatus_lin = -999;
            auditingStatus_lin_str = "全部";
            setTextStyle(all_tv, heyou_tv, shiyou_tv, youhao_tv, tongguo_tv);
            return;
          }
          auditingStatus_lin = 0;
          auditingStatus_lin_str = "驳回";
        } else {
          if (paymentStatus_lin == 0) {
            paymentStatus_lin = -999;
            paymentStatus_lin_str = "全部";
            setTextStyle(all_tv, heyou_tv, shiyou_tv, youhao_tv, tongguo_tv);
            return;
          }
          paymentStatus_lin = 0;
          paymentStatus_lin_str = "未付款";
        }
        setTextStyle(heyou_tv, shiyou_tv, youhao_tv, all_tv, tongguo_tv);
      }
    });
    shiyou_tv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (type == 0) {
          if (auditingStatus_lin == 1) {
            auditingStatus_lin = -999;
            auditingStatus_lin_str = "全部";
            setTextStyle(all_tv, heyou_tv, shiyou_tv, youhao_tv, tongguo_tv);
            return;
          }
          auditingStatus_lin_str = "待市场审核";
          auditingStatus_lin = 1;
        } else {
          if (paymentStatus_lin == 1) {
            paymentStatus_lin = -999;
            paymentStatus_lin_str = "全部";
            setTextStyle(all_tv, heyou_tv, shiyou_tv, youhao_tv, tongguo_tv);
            return;
          }
          paymentStatus_lin = 1;
          paymentStatus_lin_str = "部分付款";
        }
        setTextStyle(shiyou_tv, youhao_tv, all_tv, heyou_tv, tongguo_tv);
      }
    });
    youhao_tv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (type == 0) {
          if (auditingStatus_lin == 2) {
            auditingStatus_lin = -999;
            auditingStatus_lin_str = "全部";
            setTextStyle(all_tv, heyou_tv, shiyou_tv, youhao_tv, tongguo_tv);
            return;
          }
          auditingStatus_lin = 2;
          auditingStatus_lin_str = "待财务审核";
        } else {
          if (paymentStatus_lin == 2) {
            paymentStatus_lin = -999;
            paymentStatus_lin_str = "全部";
            setTextStyle(all_tv, heyou_tv, shiyou_tv, youhao_tv, tongguo_tv);
            return;
          }
          paymentStatus_lin = 2;
          paymentStatus_lin_str = "全部付款";
        }
        setTextStyle(youhao_tv, all_tv, shiyou_tv, heyou_tv, tongguo_tv);
      }
    });
    // This option is only visible for audit status, so it writes only the auditing fields.
    tongguo_tv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (auditingStatus_lin == 3) {
          auditingStatus_lin = -999;
          auditingStatus_lin_str = "全部";
          setTextStyle(all_tv, heyou_tv, shiyou_tv, youhao_tv, tongguo_tv);
          return;
        }
        auditingStatus_lin = 3;
        auditingStatus_lin_str = "已通过";
        setTextStyle(tongguo_tv, youhao_tv, all_tv, shiyou_tv, heyou_tv);
      }
    });

  }

  /**
   * The first argument gets the highlighted style and every other one the plain style, so the
   * order after the first does not matter.
   */
  void setTextStyle(TextView... ttv) {
    for (int i = 0; i < ttv.length; i++) {
      if (i == 0) {
        ttv[i].setBackgroundResource(R.drawable.bg_light_green_check);
        ttv[i].setTextColor(ContextCompat.getColor(this, R.color.colorMainGreen));
      } else {
        ttv[i].setBackgroundResource(R.drawable.bg_white_no_check);
        ttv[i].setTextColor(ContextCompat.getColor(this, R.color.colorMainBlack));
      }
    }
  }

  /**
   * A new PopupWindow is built on each open around the same content view; the field keeps the
   * latest one, which the ll and submit handlers dismiss.
   */
  private void initPop(View view) {
    // 创建一个PopupWindow
    // 参数1：contentView 指定PopupWindow的内容
    // 参数2：width 指定PopupWindow的宽度
    // 参数3：height 指定PopupWindow的高度
    popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
    // 设置PopupWindow外部区域是否可触摸
    popupWindow.setOutsideTouchable(true);

    // Anchored under the tab bar; being focusable, the popup takes touches until dismissed.
    popupWindow.showAsDropDown(head_tab);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (data == null) return;
    // All three must match, so results for other request codes or search types are ignored.
    if (requestCode == 10035 && resultCode == Constant.SEARCH_ACTIVITY_RESULT && data.getIntExtra("searchType", -1) == 8) {
      SearchBean searchBean = (SearchBean) data.getSerializableExtra("result");
      if (searchBean != null) {
        carrierId = searchBean.getId();
        head_tab.setText(1, searchBean.getAgencyName());
        mRecyclerView.refresh();
      }
    }
  }

  @Override
  public void onBackPressed() {
    // Back closes an open filter drawer first and only leaves the screen when it is closed.
    if (draw.isDrawerOpen(findViewById(R.id.shaixuan))) {
      draw.closeDrawers();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * @param select true选中 false未选中
   */
  void resetView(boolean select, NormalSubmitView... views) {
    // Callers pass the chosen item with true and its siblings with false, so each group behaves as
    // a single choice.
    for (NormalSubmitView view : views) {
      if (select) {
        view.setBg(0xffdff6ee, 0xff25c189);
        view.setTextColor(0xff25c189);
      } else {
        view.setBg(0xffffffff, 0xffcccccc);
        view.setTextColor(0xff333333);
      }
    }
  }

  /**
   * The drawer options are single-choice per group; one cannot be cleared on its own, only through
   * reset_tv.
   */
  @OnClick({R.id.back, R.id.submit_tv, R.id.reset_tv, R.id.billMoneyStatus_0, R.id.billMoneyStatus_1,
      R.id.billMoneyStatus_2, R.id.billMoneyStatus_3, R.id.hanshui_y, R.id.hanshui_n, R.id.change_n,
      R.id.change_y})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.reset_tv:
        reset();
        break;
      case R.id.billMoneyStatus_0:
        invoiceStatus_lin = 0;
        resetView(true, billMoneyStatus_0);
        resetView(false, billMoneyStatus_1, billMoneyStatus_2, billMoneyStatus_3);
        break;
      case R.id.billMoneyStatus_1:
        // The codes do not follow the view order: billMoneyStatus_1 sends 2 and billMoneyStatus_2
        // sends 1, so swapping views means swapping these numbers too.
        invoiceStatus_lin = 2;
        resetView(true, billMoneyStatus_1);
        resetView(false, billMoneyStatus_0, billMoneyStatus_2, billMoneyStatus_3);
        break;
      case R.id.billMoneyStatus_2:
        invoiceStatus_lin = 1;
        resetView(true, billMoneyStatus_2);
        resetView(false, billMoneyStatus_1, billMoneyStatus_0, billMoneyStatus_3);
        break;
      case R.id.billMoneyStatus_3:
        invoiceStatus_lin = 3;
        resetView(true, billMoneyStatus_3);
        resetView(false, billMoneyStatus_1, billMoneyStatus_2, billMoneyStatus_0);
        break;
      case R.id.hanshui_y:
        isBilling_lin = 1;
        resetView(true, hanshui_y);
        resetView(false, hanshui_n);
        break;
      case R.id.hanshui_n:
        isBilling_lin = 0;
        resetView(true, hanshui_n);
        resetView(false, hanshui_y);
        break;
      case R.id.change_y:
        isChange_lin = 1;
        resetView(true, change_y);
        resetView(false, change_n);
        break;
      case R.id.change_n:
        isChange_lin = 0;
        resetView(true, change_n);
        resetView(false, change_y);
        break;
      // This is the drawer's submit_tv, looked up in the activity layout; the popup's submit_tv
      // lives in selectSortView and has its own listener.
      case R.id.submit_tv:
        shaixuan();
        break;
    }
  }

  /**
   * Clears both pending and applied drawer filters and reloads at once; the drawer stays open, and
   * the audit, payment and carrier filters are kept.
   */
  void reset() {
    invoiceStatus = -999;
    invoiceStatus_lin = -999;
    isChange = -999;
    isChange_lin = -999;
    isBilling = -999;
    isBilling_lin = -999;
    resetView(false, billMoneyStatus_0, billMoneyStatus_1, billMoneyStatus_2, billMoneyStatus_3,
        hanshui_y, hanshui_n, change_n, change_y);

    mRecyclerView.refresh();
  }

  /**
   * Applies the pending drawer choices, closes the drawer and reloads from page 1; the popup and
   * carrier filters are left as they are.
   */
  void shaixuan() {
    invoiceStatus = invoiceStatus_lin;
    isChange = isChange_lin;
    isBilling = isBilling_lin;
    draw.closeDrawer(Gravity.RIGHT);
    mRecyclerView.refresh();
  }
}
