/*
 * Shows a carrier's vehicle operation records as a paged list, loaded 20 rows at a time from the
 * getVehicleInfoPage request into an XRecyclerView. Pull-to-refresh, load-more, keyword search,
 * the status popup and the carrier picker each set page and the filter fields (status, keyword,
 * carrierId) and then call getData. The reply reaches handleSuccess, which replaces the list when
 * page is 1 and appends to it otherwise. The summary row (tv1, key, cont) is redrawn by initText
 * from tv1String, keyString and countString, so those fields must be set before it is called.
 */
package cn.alrarel.carrier.transportmanage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.activity.SearchActivity;
import cn.alrarel.baselib.bean.Page;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.view.ClearEditText;
import cn.alrarel.carrier.adapter.CarRunAdapter;
import cn.alrarel.carrier.bean.CarRunBean;
import cn.alrarel.carrier.bean.SearchPara;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the list's pull listener, as the request callback registered by setHandleSuccess, and
 * as the context and listener passed to CarRunAdapter.
 */
public class VehicleOperationActivity extends RequestActivity implements XRecyclerView.LoadingListener, HandleSuccess {
	/**
	 * Semi-transparent white (alpha 100 of 255) drawn behind the status popup.
	 */
	ColorDrawable popupBackground = new ColorDrawable(Color.argb(100, 255, 255, 255));
	/**
	 * 1-based page number sent as pageNumber; every new query resets it to 1, so handleSuccess
	 * clears the list before adding rows.
	 */
	private int page = 1;
	/**
	 * Backing list held by the adapter; it is changed in place, and the adapter picks up changes
	 * on notifyDataSetChanged.
	 */
	private List<CarRunBean> list = new ArrayList<>();
	CarRunAdapter adapter;
	XRecyclerView mRecyclerView;

	@BindView(R.id.headerTitle)
	TextView headerTitle;
	@BindView(R.id.top_head)
	ImageView topHead;
	@BindView(R.id.back)
	FrameLayout back;
	@BindView(R.id.header)
	RelativeLayout header;
	/**
	 * Status filter sent with each request: empty, "1" or "2", as chosen in statusLogic.
	 */
	private String status = "";
	private String keyword = "";
	private String contString = "";
	@BindView(R.id.searchEdt)
	ClearEditText searchEdt;
	@BindView(R.id.btn)
	TextView btn;
	@BindView(R.id.statusBtn)
	LinearLayout statusBtn;
	private SearchPara searchPara = new SearchPara();
	/**
	 * Starts as the logged-in user's agency id and is replaced by the id picked in SearchActivity.
	 */
	private String carrierId;
	private String carrierName;
	private TextView qymcTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carrun);
		// Registers this activity to receive parsed replies in handleSuccess; this must happen
		// before the first load below.
		setHandleSuccess(this);
		carrierId = App.instance.getUser_2().getAgencyId();
		carrierName = App.instance.getUser_2().getAgencyName();
		// Binding must come before initView and initText, because both use bound views.
		ButterKnife.bind(this);


		TextView title = (TextView) findViewById(R.id.headerTitle);
		title.setText("车辆运营情况");
		initView();
		initText();
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
		mRecyclerView = (XRecyclerView) findViewById(R.id.mRecyclerView);
		mRecyclerView.setLayoutManager(mLayoutManager);
		mRecyclerView.setPullRefreshEnabled(true);
		mRecyclerView.setLoadingMoreEnabled(true);
		mRecyclerView.setLoadingListener(this);

		adapter = new CarRunAdapter(list, this, this);
		mRecyclerView.setAdapter(adapter);
		// Starts the first load; the listener set above receives it as onRefresh, which requests
		// page 1.
		mRecyclerView.refresh();

		qymcTv = findViewById(R.id.qymcTv);
		qymcTv.setText(carrierName);
		qymcTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// searchType 6 makes SearchActivity return an agency; the answer comes back in
				// onActivityResult under request code 10036.
				Intent intent = new Intent(VehicleOperationActivity.this, SearchActivity.class).putExtra("searchType", 6).putExtra("addAll", true);
				startActivityForResult(intent, 10036);
			}
		});
	}

	@OnClick({R.id.statusBtn, R.id.btn, R.id.back})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.statusBtn:
				initSelectStatusView(selectStatusView);
				initPop(selectStatusView);
				statusLogic(selectStatusView);
				break;
			case R.id.btn:
				// The button reads "取消" while the box is empty or newly focused. In that case the
				// search is cleared and reloaded. Otherwise the box's text becomes the new
				// keyword.
				if (btn.getText().equals("取消")) {
					searchEdt.setText("");
					InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					keyword = "";
					// keyString mirrors keyword so that the summary row shows the active search.
					keyString = "";
					page = 1;
					getData();
					initText();
					btn.setVisibility(View.GONE);
					searchEdt.clearFocus();
				} else {
					String editString = searchEdt.getText().toString();
					keyString = keyword = editString;
					page = 1;
					getData();
					initText();
					InputMethodManager m2 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					m2.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					btn.setVisibility(View.GONE);
					searchEdt.clearFocus();
				}
				break;

		}
	}

	/**
	 * Inflates the popup content once; each statusBtn click builds a new PopupWindow around this
	 * same view.
	 */
	private void initView() {
		selectStatusView = LayoutInflater.from(this).inflate(R.layout.pop_status_select, null);
		selectStatus.setText("全部");
		searchEdt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchEdt.requestFocus();
			}
		});
		searchEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Focusing the box offers the cancel action even before anything is typed.
				if (hasFocus) {
					btn.setVisibility(View.VISIBLE);
					btn.setText("取消");
				}
			}
		});
		searchEdt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Empty text turns the button into cancel and any text turns it into search, which
				// is what onViewClicked checks.
				btn.setVisibility(View.VISIBLE);
				if (s.length() == 0) {
					btn.setText("取消");
				} else {
					btn.setText("搜索");
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@BindView(R.id.tv_1)
	TextView tv1;
	private String tv1String = "全部";
	@BindView(R.id.key)
	TextView key;
	private String keyString = "";
	@BindView(R.id.cont)
	TextView cont;
	private String countString = "";

	private void initText() {
		tv1.setText(tv1String);
		key.setText(keyString);
		cont.setText(countString);
	}

	/**
	 * pageSize 20 must stay equal to the threshold in onLoad, which treats a shorter page as the
	 * last one. The reply is parsed as RetData<Page<CarRunBean>> and handled under the same
	 * request name in handleSuccess.
	 */
	private void getData() {

		HttpRequest request = new HttpRequest(this, new TypeReference<RetData<Page<CarRunBean>>>() {
		});
		Map<String, String> map = new HashMap<>();
		map.put("pageNumber", String.valueOf(page));
		map.put("pageSize", "20");
		map.put("status", status);
		map.put("carrierId", carrierId);
		map.put("keyword", keyword);
		request.postAsyn("getVehicleInfoPage", map);
	}

	private boolean hasProgress = true;
	/**
	 * Row count of the most recent reply; onLoad reads it to decide whether more pages may exist.
	 */
	private int lastPageSize;

	@Override
	public void onRefresh() {
		hasProgress = false;
		page = 1;
		getData();
	}

	@Override
	public void onLoadMore() {
		hasProgress = false;
		// The page is advanced before the request, so the reply is appended.
		page++;
		getData();
	}

	/**
	 * Ends both pull indicators. The check uses the rows of the last page received: fewer than 20
	 * turns load-more off, 20 keeps it on.
	 */
	private void onLoad() {
		mRecyclerView.refreshComplete();
		mRecyclerView.loadMoreComplete();
		// With 45 rows in total, the replies hold 20, 20 and 5 rows; the third has 5 < 20, so
		// load-more is turned off. With exactly 40 rows, the second page keeps it on and the next
		// load returns 0 rows, which turns it off.
		if (lastPageSize < 20) {
			mRecyclerView.setLoadingMoreEnabled(false);
		} else {
			mRecyclerView.setLoadingMoreEnabled(true);
		}
	}


	//--------------------状态弹出选择栏----------------------------
	@BindView(R.id.selectStatus)
	TextView selectStatus;
	/**
	 * Found inside the popup view by initSelectStatusView each time the popup opens.
	 */
	RadioButton notSingle, allSingle, unfinished, finished, singled;
	RadioGroup radioGroup;
	@BindView(R.id.view0)
	LinearLayout view0;
	private View selectStatusView;
	private PopupWindow popupWindow;

	/**
	 * Hides singled and allSingle and relabels the other three options, so the popup offers three
	 * states.
	 */
	private void initSelectStatusView(View selectStatus) {
		notSingle = selectStatus.findViewById(R.id.notSingle);
		allSingle = selectStatus.findViewById(R.id.allSingle);
		unfinished = selectStatus.findViewById(R.id.unfinished);
		finished = selectStatus.findViewById(R.id.finished);
		singled = selectStatus.findViewById(R.id.singled);
		radioGroup = selectStatus.findViewById(R.id.radioGroup);

		singled.setVisibility(View.GONE);
		allSingle.setVisibility(View.GONE);
		notSingle.setText("全部");
		unfinished.setText("待命");
		finished.setText("执行运输");
	}

	private void initPop(View view) {
		// The focusable popup spans the full width and takes touches until it is dismissed.
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(popupBackground);
		popupWindow.setOutsideTouchable(true);
		popupWindow.showAsDropDown(view0);
		makeWindowDark();
		// Any dismissal, including an outside touch, restores the window's full alpha.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				makeWindowLight();
			}
		});
	}

	/**
	 * Re-attached on each opening. A choice highlights its option in 0xff05cd9c, turns the other
	 * two black, closes the popup, sets status to "", "2" or "1", resets to page 1 and reloads.
	 * Because the same view is reused, the previous choice stays checked, and tapping it again
	 * fires no change.
	 */
	private void statusLogic(View view) {
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
					case R.id.notSingle:
						notSingle.setTextColor(0xff05cd9c);
						unfinished.setTextColor(0xff000000);
						finished.setTextColor(0xff000000);
						popupWindow.dismiss();
						status = "";
						page = 1;
						getData();
						selectStatus.setText("全部");
						tv1String = "全部";
						initText();
						break;
					case R.id.finished:
						finished.setTextColor(0xff05cd9c);
						notSingle.setTextColor(0xff000000);
						unfinished.setTextColor(0xff000000);
						popupWindow.dismiss();
						status = "2";
						page = 1;
						getData();
						tv1String = "执行运输";
						initText();
						selectStatus.setText("执行运输");
						break;
					case R.id.unfinished:
						unfinished.setTextColor(0xff05cd9c);
						notSingle.setTextColor(0xff000000);
						finished.setTextColor(0xff000000);
						popupWindow.dismiss();
						status = "1";
						page = 1;
						tv1String = "待命";
						initText();
						getData();
						selectStatus.setText("待命");
						break;
				}
			}
		});
	}

	/**
	 * 弹出popwindow使主题其他部分变暗
	 */
	private void makeWindowDark() {
		// Setting the window alpha to 0.5 dims the activity behind the popup until makeWindowLight
		// resets it.
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.alpha = 0.5f;
		window.setAttributes(params);
	}

	/**
	 * popwindow消失使主题背景其他部分恢复
	 */
	private void makeWindowLight() {
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.alpha = 1f;
		window.setAttributes(params);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the carrier picker's result is handled; a searchType of 5 is accepted and ignored.
		if (requestCode == 10036 && resultCode == Constant.SEARCH_ACTIVITY_RESULT) {
			int searchType = data.getIntExtra("searchType", -1);
			switch (searchType) {
				case 5:
					break;
				case 6:
					SearchBean bean = (SearchBean) data.getSerializableExtra("result");
					carrierName = bean.getAgencyName();
					// The id is turned into a string because request parameters are strings.
					carrierId = "" + bean.getId();
					qymcTv.setText(carrierName);
					// A new carrier starts again from page 1, so the old carrier's rows are
					// cleared.
					page = 1;
					getData();
					break;
			}
		}
	}

	@Override
	public void handleSuccess(String requestType, Object result) {
		switch (requestType) {
			case "getVehicleInfoPage":
				Page<CarRunBean> carRunBeanPage = (Page<CarRunBean>) result;
				// Page 1 replaces the list and later pages append; for example, after page 2 of 20
				// rows, list holds 40 rows.
				if (page == 1) {
					list.clear();
				}
				// Recorded before onLoad, which uses it to enable or disable load-more.
				lastPageSize = carRunBeanPage.getList().size();
				list.addAll(carRunBeanPage.getList());
				adapter.notifyDataSetChanged();
				countString = carRunBeanPage.getTotalRow() + "";
				initText();
				// The whole list is checked, so the toast appears only when no rows are loaded, in
				// practice on an empty first page.
				if (list.size() == 0) {
					Toast.makeText(this, "未查询到数据", Toast.LENGTH_SHORT).show();
				}
				onLoad();
				break;
		}
	}
}
