/*
 * Shows a paged, filterable list of dispatch orders (电子运单) and rebuilds the server query on each
 * load. The filter state lives in workSearchPara, flag and keyWords. A status popup, a sort
 * toggle, a side drawer of six date fields and a keyword box each write to that state; the UI
 * handlers then call refreshRecyclerView. initData turns the state into a "getWorkList" POST, and
 * the reply reaches the adapter through handleSuccess. onActivityResult receives a carrier picked
 * in SearchActivity, and results for request code 5 edit or remove rows in place.
 */
package cn.alrarel.carrier.transportmanage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.SearchActivity;
import cn.alrarel.baselib.adapter.BaseRecyclerAdapter;
import cn.alrarel.baselib.bean.Page;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.DateTimeUtil;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.adapter.WorkAdapter;
import cn.alrarel.carrier.bean.WorkItem;
import cn.alrarel.carrier.bean.WorkSearchPara;
import cn.alrarel.carrier.common.BackHeaderXRecyclerViewActivity;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 电子运单
 */
public class DispatchOrderActivity extends BackHeaderXRecyclerViewActivity implements HandleSuccess{

	/**
	 * Right-hand drawer holding the date-range filters; selectRl opens it, and determine_time and
	 * the back key close it.
	 */
	@BindView(R.id.drawer) DrawerLayout drawer;                      //侧滑菜单
	@BindView(R.id.header) RelativeLayout header;
	@BindView(R.id.xRecyclerView) XRecyclerView xRecyclerView;
	@BindView(R.id.select_all) TextView selectAll;                   //筛选文本
	@BindView(R.id.select_img) ImageView selectImg;                  //筛选图片
	@BindView(R.id.selectRl) RelativeLayout selectRl;                //筛选
	@BindView(R.id.time_sort) RelativeLayout timeSort;               //时间排序
	@BindView(R.id.reset) TextView reset;                            //筛选重置
	@BindView(R.id.top_head) ImageView topHead;
	@BindView(R.id.time) TextView time;                              //时间排序文本
	/**
	 * The six date TextViews hold only what the picker wrote. Their text is copied into
	 * workSearchPara only when determine_time is tapped, so changing them alone does not change
	 * the query.
	 */
	@BindView(R.id.DispatchTimeEnd) TextView DispatchTimeEnd;        //受理时间结束
	@BindView(R.id.DispatchTimeStart) TextView DispatchTimeStart;   //受理时间开始
	@BindView(R.id.DownTimeEnd) TextView DownTimeEnd;               //下达时间结束
	@BindView(R.id.DownTimeStart) TextView DownTimeStart;           //下达时间开始
	@BindView(R.id.LoadTimeEnd) TextView LoadTimeEnd;               //装货时间结束
	@BindView(R.id.LoadTimeStart) TextView LoadTimeStart;           //装货时间开始
	/**
	 * Its height is one of the terms in the popup's vertical offset in onClick.
	 */
	@BindView(R.id.view_0) View view0;
	@BindView(R.id.up_single) ImageView upSingle;                    //升序排序
	@BindView(R.id.down_single) ImageView downSingle;                //降序排序
	@BindView(R.id.determine_time) TextView determineTime;           //时间确定
	/**
	 * Its text reaches the query only through keyWords, which the watcher added in onCreate keeps
	 * current.
	 */
	@BindView(R.id.search_et) EditText search_et;
	@BindView(R.id.qymcLy) LinearLayout qymcLy;                      //承运商名称
	@BindView(R.id.qymcTvName) TextView qymcTvName;                  //搜索文本

	/**
	 * Status chooser built once in onCreate from activity_statuspop. The eight TextViews below are
	 * its options; after each option click, handleLogic leaves that option green with a check mark
	 * and the other seven black.
	 */
	private PopupWindow popupWindow;
	private TextView allSingle;
	private TextView receipt;
	private TextView loading;
	private TextView discharge;
	private TextView completed;
	private TextView part_loade_tv;
	private TextView part_tv;
	private TextView fayun_tv;
	@BindView(R.id.search_tv) TextView search_tv;

	/**
	 * White at alpha 100 of 255, used as the popup's background.
	 */
	ColorDrawable dw = new ColorDrawable(Color.argb(100,255,255,255));
	@BindView(R.id.select_ly) LinearLayout selectLy;

	DatePicker picker;
	/**
	 * Holds the status and date filters that initData reads; handlers write to it and then call
	 * refreshRecyclerView.
	 */
	WorkSearchPara workSearchPara=new WorkSearchPara();
	@BindView(R.id.statusRl) RelativeLayout statusRl;
	/**
	 * Label in the bar showing the chosen status; statusDown turns green once any option is
	 * picked.
	 */
	@BindView(R.id.status) TextView status;
	@BindView(R.id.statusDown) ImageView statusDown;
	@BindView(R.id.back) FrameLayout back;

	/**
	 * Copy of search_et's text; it is sent as "keyWords" only when non-empty.
	 */
	String keyWords;
	/**
	 * true orders the query by "w.id desc" and false by "w.id asc". It starts true, so the first
	 * load is descending.
	 */
	private boolean flag =true;
	private String loadTimeEnd;
	private String downTimeEnd;
	private String dispatchTimeEnd;
	private String dispatchTimeStart;
	private String downTimeStart;
	private String loadTimeStart;
	/**
	 * carrierId and carrierName are filled from the logged-in user's agency whenever carrierId is
	 * empty. A choice returned from SearchActivity or request 1003 replaces them.
	 */
	private String carrierName;            //文本框名称
	private String carrierId;


	/**
	 * Starts with an empty WorkAdapter; rows arrive later through addData in handleSuccess.
	 */
	@Override
	protected BaseRecyclerAdapter getRecyclerAdapter(){
		return new WorkAdapter(this,new ArrayList<>());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		//设置数据返回的监听
		setHandleSuccess(this);
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(this.LAYOUT_INFLATER_SERVICE);
		View statusLayout = layoutInflater.inflate(R.layout.activity_statuspop, null);
		// The last argument makes the popup focusable, so it takes key input such as back while
		// shown.
		popupWindow = new PopupWindow(statusLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		allSingle = statusLayout.findViewById(R.id.all_single);
		receipt = statusLayout.findViewById(R.id.receipt);
		loading = statusLayout.findViewById(R.id.loading);
		fayun_tv = statusLayout.findViewById(R.id.fayun_tv);
		discharge = statusLayout.findViewById(R.id.discharge);
		completed = statusLayout.findViewById(R.id.completed);
		part_loade_tv = statusLayout.findViewById(R.id.part_loade_tv);
		part_tv = statusLayout.findViewById(R.id.part_tv);
		UIHelper.showViews(part_loade_tv,search_et,search_tv);
		// Before any choice, the "all" option is the one shown green with the check mark.
		allSingle.setTextColor(Color.rgb(0,186,139));
		Drawable drawable = ContextCompat.getDrawable(this,R.mipmap.gou);
		// setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
		// first. The top of -8 lifts the check mark 8 px.
		drawable.setBounds(0, -8, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		allSingle.setCompoundDrawables(null, null, drawable, null);
		popupWindow.setBackgroundDrawable(dw);
		// With a background set, outside-touchable lets a tap outside the popup close it.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss(){
			}
		});

		// Wires the eight popup options; it must run after the option fields above are assigned,
		// because the shared listener reads them.
		handleLogic(statusLayout);
		// Shows whatever carrierName holds at this point; getData, reset and onActivityResult
		// update it later.
		qymcTvName.setText(carrierName);

		search_et.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after){

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count){

			}

			@Override
			public void afterTextChanged(Editable s){
				// Every edit overwrites keyWords, including the clear done by reset, and an
				// emptied box leaves "" so no keyWords parameter is sent. Nothing is fetched here;
				// the text is used by the next initData.
				keyWords=s.toString();
			}
		});
	}

	@Override
	public String setHeaderText(){
		return "电子运单";
	}

	/**
	 * Fills in the default carrier before each load, then builds the request for the given page.
	 */
	@Override
	public void getData(int page){
		// Only an empty carrier is replaced, so one picked through SearchActivity survives paging
		// and refreshes.
		if (carrierId==null||carrierId.length()==0) {
			carrierId=App.instance.getUser_2().getAgencyId();
			carrierName=App.instance.getUser_2().getAgencyName();
		}
		initData(page);
	}

	/**
	 * Turns the current filter state into request parameters and posts "getWorkList". The reply
	 * arrives asynchronously in handleSuccess rather than as a return value.
	 */
	private void initData(int page){
		Map<String,String> params=new HashMap<>();

		// The status is sent on every request after passing through MyStringUtil.isEmptyToStr.
		// "All" stores "", and "completed" stores "4,11", two codes in one string.
		params.put("w.orderStatus",MyStringUtil.isEmptyToStr(workSearchPara.getOrderStatus()));
		// Example: after one tap on time_sort, flag is false, so "ob" becomes "w.id asc".
		if (flag) {
			params.put("ob","w.id desc");
		}else {
			params.put("ob","w.id asc");
		}
		// The page number is sent as text; page 2 becomes "2".
		params.put("pageNumber",page+"");
		if (MyStringUtil.isNotEmpty(keyWords)) {
			params.put("keyWords",keyWords);
		}
		// Each date bound is sent only when non-empty. Start values use keys ending ">@" and end
		// values use keys ending "<@", so either end of a range can be left open.
		if (MyStringUtil.isNotEmpty(workSearchPara.getDispatchTimeStart())) {
			params.put("w.dispatchTime>@",workSearchPara.getDispatchTimeStart());
		}
		if (MyStringUtil.isNotEmpty(workSearchPara.getDispatchTimeEnd())) {
			params.put("w.dispatchTime<@",workSearchPara.getDispatchTimeEnd());
		}
		if (MyStringUtil.isNotEmpty(workSearchPara.getLoadTimeStart())) {
			params.put("w.startTransportDate>@",workSearchPara.getLoadTimeStart());
		}
		if (MyStringUtil.isNotEmpty(workSearchPara.getLoadTimeEnd())) {
			params.put("w.startTransportDate<@",workSearchPara.getLoadTimeEnd());
		}
		if (MyStringUtil.isNotEmpty(workSearchPara.getDownTimeStart())) {
			params.put("w.lastDate>@",workSearchPara.getDownTimeStart());
		}
		if (MyStringUtil.isNotEmpty(workSearchPara.getDownTimeEnd())) {
			params.put("w.lastDate<@",workSearchPara.getDownTimeEnd());
		}
		// The TypeReference makes the reply parse as RetData wrapping a Page of WorkItem, which
		// handleSuccess casts back to Page<WorkItem>.
		HttpRequest<Page<WorkItem>> httpRequest =new HttpRequest<Page<WorkItem>>(this,new TypeReference<RetData<Page<WorkItem>>>(){},false);
		// "getWorkList" must match the case label in handleSuccess; renaming only one of them
		// leaves replies unhandled.
		httpRequest.postAsyn("getWorkList",params);     //只做一个默认标识
	}

	/**
	 * Callback registered through setHandleSuccess in onCreate. Any identity other than
	 * "getWorkList" falls through the switch with no effect after requestComplete.
	 */
	@Override
	public void handleSuccess(String identity,Object data){
		requestComplete();
		switch (identity){
			case "getWorkList":
				Page<WorkItem> page=(Page<WorkItem>)data;
				List<WorkItem> dataList=page.getList();
				// Example: page 3 returning 0 rows shows the "no more data" toast and adds
				// nothing, while page 1 returning 0 rows still goes to addData with an empty list.
				if (getPageNumber()!=1&&dataList.size()<1) {
					Toast.makeText(getApplicationContext(),"暂无更多数据！",Toast.LENGTH_SHORT).show();
				}else {
				addData(dataList);
				}
				break;
		}
	}

	/**
	 * Only clicks on the twelve ids listed here reach this handler; a new case also needs its id
	 * added to the list.
	 */
	@OnClick({R.id.selectRl,R.id.time_sort,R.id.reset,R.id.DispatchTimeEnd,R.id.DownTimeEnd,R.id.LoadTimeEnd,R.id.statusRl,R.id.DispatchTimeStart,R.id.DownTimeStart,R.id.LoadTimeStart,R.id.determine_time,R.id.qymcTvName})
	public void onClick(View v){
		switch (v.getId()) {
			case R.id.selectRl:
				drawer.openDrawer(Gravity.RIGHT);
				break;
			// Each tap flips flag and the arrow icons. From descending, it shows the green up
			// arrow and switches to ascending, and the next tap goes back. orderType is set
			// alongside as "1" or "0", but initData builds "ob" from flag.
			case R.id.time_sort:
				time.setTextColor(Color.rgb(0,186,139));
				if (flag) {
					upSingle.setImageResource(R.drawable.up_green);
					downSingle.setImageResource(R.drawable.down);
					flag=false;
					workSearchPara.setOrderType("1");
				}else {
					downSingle.setImageResource(R.drawable.down_green);
					upSingle.setImageResource(R.drawable.up);
					flag=true;
					workSearchPara.setOrderType("0");
				}
				refreshRecyclerView();
				break;
			// Each date field opens its own picker, which writes straight into the tapped
			// TextView.
			case R.id.DispatchTimeEnd:
				initCustomTimePicker(DispatchTimeEnd);
				break;
			case R.id.DownTimeEnd:
				initCustomTimePicker(DownTimeEnd);
				break;
			case R.id.LoadTimeEnd:
				initCustomTimePicker(LoadTimeEnd);
				break;
			case R.id.back:
				finish();
				break;
			case R.id.DispatchTimeStart:
				initCustomTimePicker(DispatchTimeStart);
				break;
			case R.id.DownTimeStart:
				initCustomTimePicker(DownTimeStart);
				break;
			case R.id.LoadTimeStart:
				initCustomTimePicker(LoadTimeStart);
				break;
			// Clears the keyword box and all six date fields and restores the user's own agency as
			// carrier. workSearchPara is not touched, so cleared dates stay in the query until
			// determine_time copies the empty fields over.
			case R.id.reset:
				search_et.setText("");
				DispatchTimeStart.setText("");
				DispatchTimeEnd.setText("");
				DownTimeStart.setText("");
				DownTimeEnd.setText("");
				LoadTimeStart.setText("");
				LoadTimeEnd.setText("");
				carrierId=App.instance.getUser_2().getAgencyId();
				carrierName=App.instance.getUser_2().getAgencyName();
				qymcTvName.setText(carrierName);
				break;
			case R.id.statusRl:
				// The y offset adds the header, selectLy, status bar and view0 heights, so the
				// popup's top sits below those views.
				popupWindow.showAtLocation(drawer, Gravity.TOP, 0, header.getHeight() + selectLy.getHeight() + getStatusBarHeight() + view0.getHeight());
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(this.LAYOUT_INFLATER_SERVICE);
				View statusLayout = layoutInflater.inflate(R.layout.activity_statuspop, null);
				popupWindow.showAsDropDown(statusLayout);
				break;
			// Copies all six date fields into workSearchPara, reloads and closes the drawer; an
			// empty field is stored as "" and then left out by initData.
			case R.id.determine_time:
				workSearchPara.setDispatchTimeStart(DispatchTimeStart.getText().toString());;
				workSearchPara.setDispatchTimeEnd(DispatchTimeEnd.getText().toString());;
				workSearchPara.setDownTimeStart(DownTimeStart.getText().toString());;
				workSearchPara.setDownTimeEnd(DownTimeEnd.getText().toString());;
				workSearchPara.setLoadTimeStart(LoadTimeStart.getText().toString());;
				workSearchPara.setLoadTimeEnd(LoadTimeEnd.getText().toString());;
				refreshRecyclerView();
				drawer.closeDrawer(Gravity.RIGHT);
				// The & operators evaluate all six checks. The filter label turns green if any
				// date field has text, and it returns to black with the gray icon only when all
				// six are empty.
				if (DispatchTimeStart.getText().toString().equals("")&DispatchTimeEnd.getText().toString().equals("")&DownTimeStart.getText().toString().equals("")&DownTimeEnd.getText().toString().equals("")&LoadTimeStart.getText().toString().equals("")&LoadTimeEnd.getText().toString().equals("")) {
					selectAll.setTextColor(Color.BLACK);
					selectImg.setImageResource(R.drawable.select_gray);
				}else {
					selectAll.setTextColor(Color.rgb(0,186,139));
					selectImg.setImageResource(R.drawable.select_green);
				}
				break;

			case R.id.qymcTvName:
				// searchType 6 with addAll true; request code 10037 is the one onActivityResult
				// checks for the carrier choice.
				Intent searchIntent=new Intent(this,SearchActivity.class)
						.putExtra("searchType",6)
						.putExtra("addAll",true);
				startActivityForResult(searchIntent,10037);
				break;
		}
	}

	/**
	 * Builds a new picker on every tap, preset to the current date and time. The type array turns
	 * on the year, month, day and hour columns and turns off minutes and seconds. The chosen date
	 * is formatted by DateTimeUtil.formatStrYmdHm into the given TextView.
	 */
	private void initCustomTimePicker(final TextView textView){
		//判断时间选择器的范围列表-年月日时分秒

		TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				textView.setText(DateTimeUtil.formatStrYmdHm(date));
			}
		}).setType(new boolean[]{true, true, true, true, false, false})
				.build();
		pvCustomTime.setDate(Calendar.getInstance());
		pvCustomTime.show();
	}

	private String getTime(Date date){//可根据需要自行截取数据显示
		SimpleDateFormat format =new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}

	/**
	 * One listener serves all eight status options. Each case marks its option green with the
	 * check mark, resets the other seven to black without a drawable, updates the status label,
	 * dismisses the popup, stores an orderStatus code and reloads. Adding an option means
	 * resetting it in every case.
	 */
	private void handleLogic(View contentView){

		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v){
				switch (v.getId()) {
					// The "all" option stores an empty status.
					case R.id.all_single:
						status.setText("全部");
						statusDown.setImageResource(R.drawable.down_green);
						status.setTextColor(Color.rgb(0,186,139));
						allSingle.setTextColor(Color.rgb(0,186,139));
						Drawable drawable = ContextCompat.getDrawable(DispatchOrderActivity.this,R.mipmap.gou);
						drawable.setBounds(0, -8, drawable.getMinimumWidth(), drawable.getMinimumHeight());
						allSingle.setCompoundDrawables(null, null, drawable, null);
						completed.setTextColor(Color.BLACK);
						completed.setCompoundDrawables(null, null, null, null);
						receipt.setTextColor(Color.BLACK);
						receipt.setCompoundDrawables(null, null, null, null);
						loading.setTextColor(Color.BLACK);
						loading.setCompoundDrawables(null, null, null, null);
						discharge.setTextColor(Color.BLACK);
						discharge.setCompoundDrawables(null, null, null, null);
						fayun_tv.setTextColor(Color.BLACK);
						fayun_tv.setCompoundDrawables(null, null, null, null);
						part_tv.setTextColor(Color.BLACK);
						part_tv.setCompoundDrawables(null, null, null, null);
						part_loade_tv.setTextColor(Color.BLACK);
						part_loade_tv.setCompoundDrawables(null, null, null, null);
						popupWindow.dismiss();
						workSearchPara.setOrderStatus("");
						refreshRecyclerView();
						break;
					// Codes stored by the options: receipt "0", loading "1", discharge "2",
					// part_loade_tv "3", part_tv "5", fayun_tv "9" and completed "4,11".
					case R.id.receipt:
						status.setText("待接单");
						statusDown.setImageResource(R.drawable.down_green);
						status.setTextColor(Color.rgb(0,186,139));
						receipt.setTextColor(Color.rgb(0,186,139));
						Drawable drawable1 = ContextCompat.getDrawable(DispatchOrderActivity.this,R.mipmap.gou);
						drawable1.setBounds(0, -8, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
						receipt.setCompoundDrawables(null, null, drawable1, null);
						completed.setTextColor(Color.BLACK);
						completed.setCompoundDrawables(null, null, null, null);
						allSingle.setTextColor(Color.BLACK);
						allSingle.setCompoundDrawables(null, null, null, null);
						loading.setTextColor(Color.BLACK);
						loading.setCompoundDrawables(null, null, null, null);
						discharge.setTextColor(Color.BLACK);
						discharge.setCompoundDrawables(null, null, null, null);
						fayun_tv.setTextColor(Color.BLACK);
						fayun_tv.setCompoundDrawables(null, null, null, null);
						part_tv.setTextColor(Color.BLACK);
						part_tv.setCompoundDrawables(null, null, null, null);
						part_loade_tv.setTextColor(Color.BLACK);
						part_loade_tv.setCompoundDrawables(null, null, null, null);
						popupWindow.dismiss();
						workSearchPara.setOrderStatus("0");
						refreshRecyclerView();
						break;
					case R.id.discharge:
						status.setText("待卸货");
						statusDown.setImageResource(R.drawable.down_green);
						status.setTextColor(Color.rgb(0,186,139));
						discharge.setTextColor(Color.rgb(0,186,139));
						Drawable drawable2 = ContextCompat.getDrawable(DispatchOrderActivity.this,R.mipmap.gou);
						drawable2.setBounds(0, -8, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
						discharge.setCompoundDrawables(null, null, drawable2, null);
						completed.setTextColor(Color.BLACK);
						completed.setCompoundDrawables(null, null, null, null);
						receipt.setTextColor(Color.BLACK);
						receipt.setCompoundDrawables(null, null, null, null);
						allSingle.setTextColor(Color.BLACK);
						allSingle.setCompoundDrawables(null, null, null, null);
						loading.setTextColor(Color.BLACK);
						loading.setCompoundDrawables(null, null, null, null);
						part_tv.setTextColor(Color.BLACK);
						part_tv.setCompoundDrawables(null, null, null, null);
						part_loade_tv.setTextColor(Color.BLACK);
						part_loade_tv.setCompoundDrawables(null, null, null, null);
						fayun_tv.setTextColor(Color.BLACK);
						fayun_tv.setCompoundDrawables(null, null, null, null);
						popupWindow.dismiss();
						workSearchPara.setOrderStatus("2");
						refreshRecyclerView();
						break;
					case R.id.loading:
						status.setText("待装货");
						statusDown.setImageResource(R.drawable.down_green);
						status.setTextColor(Color.rgb(0,186,139));
						loading.setTextColor(Color.rgb(0,186,139));
						Drawable drawable3 = ContextCompat.getDrawable(DispatchOrderActivity.this,R.mipmap.gou);
						drawable3.setBounds(0, -8, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
						loading.setCompoundDrawables(null, null, drawable3, null);
						completed.setTextColor(Color.BLACK);
						completed.setCompoundDrawables(null, null, null, null);
						receipt.setTextColor(Color.BLACK);
						receipt.setCompoundDrawables(null, null, null, null);
						allSingle.setTextColor(Color.BLACK);
						allSingle.setCompoundDrawables(null, null, null, null);
						discharge.setTextColor(Color.BLACK);
						discharge.setCompoundDrawables(null, null, null, null);
						fayun_tv.setTextColor(Color.BLACK);
						fayun_tv.setCompoundDrawables(null, null, null, null);
						part_tv.setTextColor(Color.BLACK);
						part_tv.setCompoundDrawables(null, null, null, null);
						part_loade_tv.setTextColor(Color.BLACK);
						part_loade_tv.setCompoundDrawables(null, null, null, null);
						popupWindow.dismiss();
						workSearchPara.setOrderStatus("1");
						refreshRecyclerView();
						break;
					case R.id.part_loade_tv:
						status.setText("部分装货");
						statusDown.setImageResource(R.drawable.down_green);
						status.setTextColor(Color.rgb(0,186,139));
						allSingle.setTextColor(Color.BLACK);
						allSingle.setCompoundDrawables(null, null, null, null);
						receipt.setTextColor(Color.BLACK);
						receipt.setCompoundDrawables(null, null, null, null);
						loading.setTextColor(Color.BLACK);
						loading.setCompoundDrawables(null, null, null, null);
						discharge.setTextColor(Color.BLACK);
						discharge.setCompoundDrawables(null, null, null, null);
						fayun_tv.setTextColor(Color.BLACK);
						fayun_tv.setCompoundDrawables(null, null, null, null);
						completed.setTextColor(Color.BLACK);
						completed.setCompoundDrawables(null, null, null, null);
						part_tv.setTextColor(Color.BLACK);
						part_tv.setCompoundDrawables(null, null, null, null);
						part_loade_tv.setTextColor(Color.rgb(0,186,139));
						Drawable drawable4 = ContextCompat.getDrawable(DispatchOrderActivity.this,R.mipmap.gou);
						drawable4.setBounds(0, -8, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
						part_loade_tv.setCompoundDrawables(null, null, drawable4, null);
						popupWindow.dismiss();
						workSearchPara.setOrderStatus("3");
						refreshRecyclerView();
						break;
					case R.id.completed:
						status.setText("已完成");
						statusDown.setImageResource(R.drawable.down_green);
						status.setTextColor(Color.rgb(0,186,139));
						allSingle.setTextColor(Color.BLACK);
						allSingle.setCompoundDrawables(null, null, null, null);
						receipt.setTextColor(Color.BLACK);
						receipt.setCompoundDrawables(null, null, null, null);
						loading.setTextColor(Color.BLACK);
						loading.setCompoundDrawables(null, null, null, null);
						discharge.setTextColor(Color.BLACK);
						discharge.setCompoundDrawables(null, null, null, null);
						fayun_tv.setTextColor(Color.BLACK);
						fayun_tv.setCompoundDrawables(null, null, null, null);
						part_tv.setTextColor(Color.BLACK);
						part_tv.setCompoundDrawables(null, null, null, null);
						part_loade_tv.setTextColor(Color.BLACK);
						part_loade_tv.setCompoundDrawables(null, null, null, null);
						completed.setTextColor(Color.rgb(0,186,139));
						Drawable drawable5 = ContextCompat.getDrawable(DispatchOrderActivity.this,R.mipmap.gou);
						drawable5.setBounds(0, -8, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
						completed.setCompoundDrawables(null, null, drawable5, null);
						popupWindow.dismiss();
						// Two codes joined by a comma, passed on as one string in "w.orderStatus".
						workSearchPara.setOrderStatus("4,11");
						refreshRecyclerView();
						break;
					case R.id.part_tv:
						status.setText("部分签收");
						statusDown.setImageResource(R.drawable.down_green);
						status.setTextColor(Color.rgb(0,186,139));
						allSingle.setTextColor(Color.BLACK);
						allSingle.setCompoundDrawables(null, null, null, null);
						receipt.setTextColor(Color.BLACK);
						receipt.setCompoundDrawables(null, null, null, null);
						loading.setTextColor(Color.BLACK);
						loading.setCompoundDrawables(null, null, null, null);
						discharge.setTextColor(Color.BLACK);
						discharge.setCompoundDrawables(null, null, null, null);
						fayun_tv.setTextColor(Color.BLACK);
						fayun_tv.setCompoundDrawables(null, null, null, null);
						completed.setTextColor(Color.BLACK);
						completed.setCompoundDrawables(null, null, null, null);
						part_loade_tv.setTextColor(Color.BLACK);
						part_loade_tv.setCompoundDrawables(null, null, null, null);
						part_tv.setTextColor(Color.rgb(0,186,139));
						Drawable drawable6 = ContextCompat.getDrawable(DispatchOrderActivity.this,R.mipmap.gou);
						drawable6.setBounds(0, -8, drawable6.getMinimumWidth(), drawable6.getMinimumHeight());
						part_tv.setCompoundDrawables(null, null, drawable6, null);
						popupWindow.dismiss();
						workSearchPara.setOrderStatus("5");
						refreshRecyclerView();
						break;
					case R.id.fayun_tv:
						status.setText("发运");
						statusDown.setImageResource(R.drawable.down_green);
						status.setTextColor(Color.rgb(0,186,139));
						fayun_tv.setTextColor(Color.rgb(0,186,139));
						Drawable drawable7 = ContextCompat.getDrawable(DispatchOrderActivity.this,R.mipmap.gou);
						drawable7.setBounds(0, -8, drawable7.getMinimumWidth(), drawable7.getMinimumHeight());
						fayun_tv.setCompoundDrawables(null, null, drawable7, null);
						completed.setTextColor(Color.BLACK);
						completed.setCompoundDrawables(null, null, null, null);
						receipt.setTextColor(Color.BLACK);
						receipt.setCompoundDrawables(null, null, null, null);
						allSingle.setTextColor(Color.BLACK);
						allSingle.setCompoundDrawables(null, null, null, null);
						loading.setTextColor(Color.BLACK);
						loading.setCompoundDrawables(null, null, null, null);
						part_tv.setTextColor(Color.BLACK);
						part_tv.setCompoundDrawables(null, null, null, null);
						part_loade_tv.setTextColor(Color.BLACK);
						part_loade_tv.setCompoundDrawables(null, null, null, null);
						discharge.setTextColor(Color.BLACK);
						discharge.setCompoundDrawables(null, null, null, null);
						popupWindow.dismiss();
						workSearchPara.setOrderStatus("9");
						refreshRecyclerView();
						break;
				}
			}
		};
		// Attaches the listener to the ids inside the view passed in, which onCreate supplies as
		// the popup's content.
		contentView.findViewById(R.id.all_single).setOnClickListener(listener);
		contentView.findViewById(R.id.receipt).setOnClickListener(listener);
		contentView.findViewById(R.id.loading).setOnClickListener(listener);
		contentView.findViewById(R.id.discharge).setOnClickListener(listener);
		contentView.findViewById(R.id.fayun_tv).setOnClickListener(listener);
		contentView.findViewById(R.id.completed).setOnClickListener(listener);
		contentView.findViewById(R.id.part_loade_tv).setOnClickListener(listener);
		contentView.findViewById(R.id.part_tv).setOnClickListener(listener);
	}

	/**
	 * Looks up the platform dimen status_bar_height by name. getIdentifier returns 0 when it is
	 * not found, and this method then returns 0, so the popup offset simply omits the status bar.
	 */
	public int getStatusBarHeight(){
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height","dimen","android");
		if (resourceId>0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	/**
	 * Handles the carrier search (request 10037 with SEARCH_ACTIVITY_RESULT) first; any other
	 * combination goes to the switch.
	 */
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode,resultCode,data);

		if (requestCode == 10037 && resultCode == Constant.SEARCH_ACTIVITY_RESULT) {
			// -1 is returned when the extra is absent; only searchType 6 updates the carrier.
			int searchType = data.getIntExtra("searchType",-1);
			if (searchType == 5) {
				SearchBean searchBean = (SearchBean)data.getSerializableExtra("result");
			}else if (searchType == 6) {
				SearchBean searchBean = (SearchBean)data.getSerializableExtra("result");
				carrierName=searchBean.getAgencyName();
				carrierId=searchBean.getId()+"";
				qymcTvName.setText(carrierName);
			}
		}else {
			switch (requestCode){
				// Request 5 updates a row in place. There is no break, so control continues into
				// case 1003, whose resultCode check then applies to the same result.
				case 5:
					BaseRecyclerAdapter adapter=getAdapter();
					if (resultCode==6){//替换列表中对应的运单
						// Every row's selection flag is cleared before the swap, so no row stays
						// selected.
						List<Object> dataList=adapter.getDataList();
						for (Object item : dataList) {
							((WorkItem)item).setSelect(false);
						}
						Serializable workItemResult=data.getSerializableExtra("workItemResult");
						// indexOf matches through equals, so the returned object replaces the row
						// equal to it; -1 leaves the list untouched.
						int index=dataList.indexOf(workItemResult);
						if (index!=-1){
							dataList.set(index,workItemResult);
							adapter.notifyDataSetChanged();
						}
					}else if (resultCode==13){//从列表中移除运单
						List<Object> dataList=adapter.getDataList();
						Serializable workItemResult=data.getSerializableExtra("workItemResult");
						// remove also matches by equals; if no row matches, the list is unchanged
						// but notifyDataSetChanged still runs.
						dataList.remove(workItemResult);
						adapter.notifyDataSetChanged();
					}
					//继续处理承运商返回
				case 1003:
					// Both extras must be non-null before the carrier is replaced, so a partial
					// result keeps the current one.
					if (resultCode==10004){
						if (data.getStringExtra("carrierName")!=null&&data.getStringExtra("carrierId")!=null){
							carrierName=data.getStringExtra("carrierName");
							carrierId=data.getStringExtra("carrierId");
							qymcTvName.setText(carrierName);
						}

					}
					break;
			}
		}

	}

	@Override
	public void onBackPressed(){
		// The back key first closes the open filter drawer; only when the drawer is closed does
		// the default back handling run.
		if (drawer.isDrawerOpen(findViewById(R.id.select_drawer))) {
			drawer.closeDrawers();
		}else {
			super.onBackPressed();           //默认动作
		}
	}
}
