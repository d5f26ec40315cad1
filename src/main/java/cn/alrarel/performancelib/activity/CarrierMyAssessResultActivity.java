/*
 * Lists the carrier's assessment results for one month, page by page, in an XRecyclerView.
 * initView sets the current month and takes the carrier from the logged-in user, then onCreate
 * fetches page 1. The date picker and pull-to-refresh set page back to 1 before fetching, and the
 * shipper and carrier pickers, which both return through onActivityResult with request code 10037,
 * do the same by way of the list's refresh. Load-more increments page instead. handleSuccess
 * replaces or extends resultList depending on page, then onLoad decides whether further pages may
 * load. The change button swaps layout managers and rebuilds the adapter with the matching type.
 */
package cn.alrarel.performancelib.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.activity.SearchActivity;
import cn.alrarel.baselib.bean.Page;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.DateTimeUtil;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.es.R;
import cn.alrarel.performancelib.adapter.CarrierMyAssessResultAdapter;
import cn.alrarel.performancelib.bean.AssessResult;

import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarrierMyAssessResultActivity extends RequestActivity implements View.OnClickListener ,XRecyclerView.LoadingListener,HandleSuccess{

	private CarrierMyAssessResultAdapter assessResultAdapter;
	private XRecyclerView recyclerView;
	private TextView dateTv,shipper,noData,qymcTv,headerTitle;;
	private LinearLayout select_Shipper,activity_test_result;
	EditText editText;
	String dateStr = DateTimeUtil.formatCYmd();
	private FrameLayout back;
	private PopupWindow popupWindow;
	/**
	 * The same list instance is handed to every adapter built here, so handleSuccess edits it in
	 * place and only calls notifyDataSetChanged.
	 */
	private List<AssessResult> resultList = new ArrayList<>();
	private ImageView change;
	//当前选中的月份
	private int currentSelectMonth;
	//当前选中的年份
	private int currentSelectYear;
	private int screenWidth;
	private int currentYear;
	//记录当前时间
	private int currentMonth;
	private String currentTime;
	/**
	 * carrierId starts as the logged-in agency and is replaced by the carrier picker. shipperId
	 * stays null until the shipper picker returns, and getDate only sends it once it is set.
	 */
	private String carrierId,carrierName,shipperId;
	private String selectDate  = "";	//默认：当前月
	private String shipperName ="";	//默认：全部
	/**
	 * 1-based page number sent as pageNumber; handleSuccess treats 1 as "replace the list" and
	 * anything higher as "append".
	 */
	private int page = 1;
	/**
	 * Passed to the adapter's constructor, so changing it needs a new adapter, as the change
	 * button does.
	 */
	private int type = 1;	//1:list  2 :gridView
	private String text;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assess_carrier_my);
		setHandleSuccess(this);
		initView();
		getDate(selectDate,shipperName);
	}
	
	@SuppressLint("NewApi")
	private void initView() {
		carrierId = App.instance.getUser_2().getAgencyId();
		carrierName = App.instance.getUser_2().getAgencyName();
		
		//获取屏幕信息并保存
		DisplayMetrics dm=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth=dm.widthPixels;
		Calendar calendar =Calendar.getInstance();

		// Calendar.MONTH is zero-based, with January as 0, so one is added to pass on the
		// calendar month number.
		currentTime = DateTimeUtil.parseTimeStringToYm(String.valueOf(calendar.get(Calendar.YEAR))+"-"+String.valueOf(calendar.get(Calendar.MONTH)+1));
		// Splits currentTime by position: the first four characters are read as the year and
		// everything from index 5 as the month, so a "yyyy-MM" value with month "03" yields 3.
		currentYear = Integer.valueOf(currentTime.substring(0, 4));
		currentMonth = Integer.valueOf(currentTime.substring(5));
		selectDate =currentTime;
		
		recyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
		LinearLayoutManager layoutManager  = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setLoadingMoreEnabled(true);
		dateTv = (TextView) findViewById(R.id.date);
		// The label starts on the current month, and getDate reads its months parameter from this
		// label.
		dateTv.setText(currentTime);
		shipper = (TextView) findViewById(R.id.shipper);
		shipper.setText("托运人");
		shipper.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// searchType 5 opens the shipper search and "addAll" is passed as true; the chosen
				// item comes back in onActivityResult with the same searchType echoed.
				startActivityForResult(new Intent(CarrierMyAssessResultActivity.this,
						SearchActivity.class).putExtra("searchType", 5).putExtra("addAll", true), 10037);
			}
		});
		select_Shipper = (LinearLayout) findViewById(R.id.select_Shipper);
		headerTitle = (TextView) findViewById(R.id.headerTitle);
		change = (ImageView) findViewById(R.id.change);
		back = (FrameLayout) findViewById(R.id.back);
		activity_test_result = (LinearLayout) findViewById(R.id.activity_test_result);
		
		dateTv.setOnClickListener(this);
		select_Shipper.setOnClickListener(this);
		change.setOnClickListener(this);
		back.setOnClickListener(this);
		recyclerView.setLoadingListener(this);
		
		assessResultAdapter = new CarrierMyAssessResultAdapter(this,resultList,type);
		recyclerView.setAdapter(assessResultAdapter);
		// Shown in place of the list whenever the adapter has no rows.
		recyclerView.setEmptyView(findViewById(R.id.noData));
		qymcTv = (TextView) findViewById(R.id.qymcTv);
		qymcTv.setText(carrierName);
		qymcTv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// searchType 6 picks the carrier and shares request code 10037 with the shipper
				// picker; onActivityResult tells the two apart by the returned searchType.
				startActivityForResult(new Intent(CarrierMyAssessResultActivity.this,
						SearchActivity.class).putExtra("searchType", 6).putExtra("addAll", true), 10037);
				
			}
		});
	}

	/**
	 * 
	 * @Title: getDate
	 * @Description: 获取考核结果
	 * @param @param months
	 * @param @param agency
	 * @return void
	 */
	private void getDate(String months, String agency) {
		// The months value is read from dateTv and the shipper from the shipperId field; neither
		// argument is read. The reply reaches handleSuccess under "getCarrierMyAssessResultPage".
		HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<Page<AssessResult>>>(){   
		});
		Map<String, String> params = new HashMap<>();
		params.put("carrierId", carrierId);
		// Until a shipper has been picked, the shipperId parameter is left out of the request.
		if (MyStringUtil.isNotEmpty(shipperId)) {
			params.put("shipperId", shipperId);
		}
		params.put("pageNumber", ""+page);
		params.put("months", dateTv.getText().toString());
		httpRequest.postAsyn("getCarrierMyAssessResultPage", params);
		headerTitle.setText("考核结果明细");
	}
	
	/**
	 * 
	 * @Title: onLoad
	 * @Description: 结束刷新和加载，数据不足时关闭加载更多
	 * @return void
	 */
	private void onLoad() {
		// Both spinners are ended whichever one started the request, since handleSuccess does not
		// know if it answered a refresh or a load-more.
		recyclerView.refreshComplete();
		recyclerView.loadMoreComplete();
		// The check uses the size of the whole accumulated list: 5 rows turn load-more off and 12
		// rows turn it on.
		if(resultList.size()<9){
			recyclerView.setLoadingMoreEnabled(false);
		}else{
			recyclerView.setLoadingMoreEnabled(true);
		}
	}

	/**
	 * 
	 * @Title: onClick
	 * @Description: 选择日期 选择托运人
	 */
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.back){
			finish();
		}else if (v.getId() == R.id.date) {
			TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {  
                @Override  
                public void onTimeSelect(Date date, View v) {
                	// The picked date becomes the year and a two-digit month, as "yyyy-MM".
                	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                	dateTv.setText(sdf.format(date));
                	// page goes back to 1 so that handleSuccess replaces the rows instead of
                	// appending another month's results to them.
                	page = 1;
                    getDate(dateTv.getText().toString(),shipperName);  
                    
                }  
            })  
            .setType(new boolean[]{true, true, false, false, false, false })  
            .build(); 
            // The picker always opens on today's month, not on the one already shown in dateTv.
            pvTime.setDate(Calendar.getInstance());  
            pvTime.show();
		}else if (v.getId() == R.id.select_Shipper) {
			showPopMenu();
		}else if (v.getId() == R.id.change) {
			// type 1 switches to a one-column grid and type 2 back to a linear list, with the icon
			// swapped to match.
			if (type == 1) {
				change.setImageResource(R.drawable.icon2);
				recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
				type = 2;
			}else {
				change.setImageResource(R.drawable.icon1);
				recyclerView.setLayoutManager(new LinearLayoutManager(this));
				type = 1;
			}
			assessResultAdapter = new CarrierMyAssessResultAdapter(this, resultList, type);
			recyclerView.setAdapter(assessResultAdapter);
		}
	}

	/**
	 * 
	 * @Title: showShortToast
	 * @Description: 显示短提示
	 * @param @param string
	 * @return void
	 */
	protected void showShortToast(String string) {
		Toast.makeText(CarrierMyAssessResultActivity.this, string, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 
	 * @Title: initWheelView
	 * @Description: 日期选择框
	 * @param @param datePopView
	 * @return void
	 */
	private void initWheelView(View datePopView) {
		
	}

	/**
	 * 
	 * @Title: showDatePop
	 * @Description: 日期弹出选择框
	 * @return void
	 */
	private void showDatePop() {
		
	}

	/**
	 * 
	 * @Title: showPopMenu
	 * @Description: 选择托运人弹出菜单
	 * @return void
	 */
	private void showPopMenu() {

	}

	/**
	 * 
	 * @Title: handleLogic
	 * @Description: 事件处理
	 * @param @param view
	 * @return void
	 */
	private void handleLogic(final View view) {
		View.OnClickListener listener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.getId();
			}
		};
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are only used when the search screen finished with
		// Constant.SEARCH_ACTIVITY_RESULT under code 10037; any other outcome leaves the filters
		// as they were.
		if (requestCode == 10037 && resultCode == Constant.SEARCH_ACTIVITY_RESULT) {
			// This local shadows the layout-type field and holds the searchType sent back by the
			// search screen.
			int type = data.getIntExtra("searchType", -1);
			if (type == 5) {
				SearchBean bean = (SearchBean) data.getSerializableExtra("result");
				if (bean != null) {
					shipper.setText(bean.getAgencyName());
					// The shipper picker sets shipperId and the carrier picker carrierId, so the
					// next query filters by both choices.
					shipperId = bean.getId()+"";
					// On XRecyclerView, refresh() calls onRefresh through the registered
					// LoadingListener, which resets page and refetches with the new filter.
					recyclerView.refresh();
				}
			}else if(type == 6){
				SearchBean bean = (SearchBean) data.getSerializableExtra("result");
				if (bean != null) {
					carrierName = bean.getAgencyName();
					carrierId = bean.getId()+"";
					qymcTv.setText(carrierName);
					// Same refresh path as for the shipper, now with the new carrierId.
					recyclerView.refresh();
				}
			}
		}
	}

	@Override
	public void onRefresh() {
		page=1;
		getDate(selectDate, shipperName);
	}

	@Override
	public void onLoadMore() {
		// The increment comes before the fetch, so after page 1 the request asks for page 2 and
		// handleSuccess appends to the list.
		page++;
		getDate(selectDate, shipperName);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleSuccess(String flag, Object o) {
		switch (flag) {
		case "getCarrierMyAssessResultPage":{
			// This local shadows the page field, so this.page below is the request counter and not
			// the response.
			Page<AssessResult> page = (Page<AssessResult>)o;
			if (this.page == 1) {
				// Only page 1 clears the list; later pages extend what is already shown.
				resultList.clear();
			}
			resultList.addAll(page.getList());
			assessResultAdapter.notifyDataSetChanged();
			onLoad();
			// An empty page switches load-more off even after onLoad turned it on, e.g. 18 rows
			// followed by an empty page 3.
			if (page.getList().isEmpty()) {
				recyclerView.setLoadingMoreEnabled(false);
			}
			break;
		}
		}
	}

}
