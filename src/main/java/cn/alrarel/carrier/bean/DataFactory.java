/*
 * Builds, at class load, a fixed catalogue of home-screen function items and the lookup tables
 * that go with them, all held in public static fields. Static initialisers run in file order: the
 * item array fills list, the nine group lists are created, items are sorted into groups by type,
 * the user's chosen items are read from EsApp.mainItems, and the icon, URL and target-screen maps
 * are filled, keyed by item id. saveAddedList writes addedList back as a comma-separated id
 * string, and toActivity opens the screen for a tapped item, adding extras chosen by its id.
 */
package cn.alrarel.carrier.bean;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import cn.alrarel.baselib.activity.WebViewActivity;
import cn.alrarel.carrier.auditmanage.CostAuditActivity;
import cn.alrarel.carrier.auditmanage.InvoiceActivity;
import cn.alrarel.carrier.auditmanage.OtherReportActivity;
import cn.alrarel.carrier.auditmanage.OutVehicleLoanActivity;
import cn.alrarel.carrier.auditmanage.PaymentApplyActivity;
import cn.alrarel.carrier.auditmanage.SettlementActivity;
import cn.alrarel.carrier.auditmanage.UpAuditActivity;
import cn.alrarel.carrier.main.HomeEditActivity;
import cn.alrarel.carrier.safeguard.QualificationActivity;
import cn.alrarel.carrier.safestandard.FixRegistActivity;
import cn.alrarel.carrier.transportmanage.AddBookingNoteActivity;
import cn.alrarel.carrier.transportmanage.BookingNoteActivity;
import cn.alrarel.carrier.transportmanage.DispatchOrderActivity;
import cn.alrarel.carrier.transportmanage.JobOrderActivity;
import cn.alrarel.carrier.transportmanage.VehicleOperationActivity;
import cn.alrarel.carrier.user.MyInfoActivity;
import cn.alrarel.driver.dispatch.TuoYunInfoActivity;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;
import cn.alrarel.monitorlib.activity.MonitorActivity;
import cn.alrarel.ondutylib.activity.BooksActivity;
import cn.alrarel.ondutylib.activity.ChangeShiftsActivity;
import cn.alrarel.ondutylib.activity.OnDutyManagerActivity;
import cn.alrarel.ondutylib.activity.SafeMeetingActivity;
import cn.alrarel.performancelib.activity.CarrierMyAssessResultActivity;
import cn.alrarel.performancelib.activity.CarrierToDriverAssessResultActivity;
import cn.alrarel.performancelib.activity.ShipperToCarrierAssessResultActivity;
import cn.alrarel.securitychecklib.activity.ExecuteCheckActivity;
import cn.alrarel.securitychecklib.activity.HazardsSnapshotActivity;
import cn.alrarel.securitychecklib.activity.HiddenDangerActivity;
import cn.alrarel.securitychecklib.activity.HiddenDangerTaskActivity;
import cn.alrarel.securitychecklib.activity.SecurityCheckActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataFactory {
	/**
	 * Items the user has picked for the home screen, filled from EsApp.mainItems at class load and
	 * written back by saveAddedList. The list is created here, but it is only filled in a later
	 * static block, after list exists.
	 */
	public static List<HomeItemBean> addedList = new ArrayList<HomeItemBean>();

	public static ArrayList<HomeItemBean> list;

	static {
		// Ids are not contiguous: 1 to 24, 35 to 40 and 51 to 58. The second argument is the group
		// type, and 99 marks items kept out of every group. Each id here has an entry in iconMap
		// and toActivityClassMap below, so a new item needs both.
		HomeItemBean[] array = { //
				new HomeItemBean(1, 1, "物流接单", 1, 1), //
				new HomeItemBean(2, 1, "调度配载", 1, 3), //
				new HomeItemBean(3, 1, "直接申报"), //

				new HomeItemBean(4, 3, "托运单", 1, 2), //
				new HomeItemBean(5, 3, "电子运单"),//

				new HomeItemBean(6, 4, "资质预警"),//

				new HomeItemBean(7, 5, "执行检查"), //
				new HomeItemBean(8, 5, "安全检查记录"),//

				new HomeItemBean(9, 6, "隐患随手拍"), //
				new HomeItemBean(10, 6, "隐患记录"),//
				new HomeItemBean(11, 6, "隐患任务整改"),//

				new HomeItemBean(12, 7, "交班"), //
				new HomeItemBean(13, 7, "接班"), //
				new HomeItemBean(14, 7, "值班管理"), //
				new HomeItemBean(15, 7, "企业值班台账"), //

				new HomeItemBean(16, 8, "安全会议"),//

				new HomeItemBean(17, 9, "高速路况"), //
				new HomeItemBean(18, 9, "天气"),//
				new HomeItemBean(19, 9, "今日油价"),//

				new HomeItemBean(20, 99, "我的"), //
				new HomeItemBean(21, 99, "全部"), //

				new HomeItemBean(22, 2, "运单上报审核"), //
				new HomeItemBean(23, 2, "运单取消审核"), //
				new HomeItemBean(24, 2, "行车日志报备审核"), //
				new HomeItemBean(35, 2, "费用单审核"), //
				new HomeItemBean(36, 2, "对账单审核"), //
				new HomeItemBean(37, 2, "发票审核"), //
				new HomeItemBean(38, 2, "委外付款审核"), //
				new HomeItemBean(39, 2, "出车借支审批"), //
				new HomeItemBean(40, 4, "维修登记"), //
				new HomeItemBean(51, 8, "我的考核"), //
				new HomeItemBean(52, 8, "驾押人员考核"), //
				new HomeItemBean(53, 8, "托运方考核"), //
				new HomeItemBean(54, 7, "安全监控"), //
				new HomeItemBean(55, 3, "作业单", 1, 1), //
				new HomeItemBean(56, 7, "车辆在途", 1, 4), //
				new HomeItemBean(57, 7, "车辆运营情况"), //
				new HomeItemBean(58, 3, "新增托运单") //
		};

		// Copied into a new ArrayList so the catalogue can grow or shrink, since Arrays.asList
		// alone gives a fixed-size list.
		list = new ArrayList<HomeItemBean>(Arrays.asList(array));

	}

	public static Map<Integer, Class> webActiClsMap = new HashMap<Integer, Class>();
	/**
	 * Web page settings per item id, read by toActivity when the target screen is a
	 * WebViewActivity.
	 */
	public static Map<Integer, WebUrlVo> webUrlVoMap = new HashMap<Integer, WebUrlVo>();
	/**
	 * Maps an item id to a drawable resource id in R.mipmap. Several ids share one icon; for
	 * example, 51, 52 and 53 all use app_zzyj.
	 */
	public static Map<Integer, Integer> iconMap = new HashMap<Integer, Integer>();
	/**
	 * Maps an item id to the Activity class that opens it.
	 */
	public static Map<Integer, Class> toActivityClassMap = new HashMap<Integer, Class>();

	/**
	 * Group n sits at index n-1. The grouping block below relies on this order, so groups must be
	 * added in type order 1 to 9.
	 */
	public static ArrayList<HomeItemBeanList> homeItemBeanLists = new ArrayList<HomeItemBeanList>();
	 static {

			homeItemBeanLists.add(new HomeItemBeanList(1, "运单填报", new ArrayList<HomeItemBean>()));
			homeItemBeanLists.add(new HomeItemBeanList(2, "审核", new ArrayList<HomeItemBean>()));
			homeItemBeanLists.add(new HomeItemBeanList(3, "业务单据", new ArrayList<HomeItemBean>()));
			homeItemBeanLists.add(new HomeItemBeanList(4, "安全保障", new ArrayList<HomeItemBean>()));
			homeItemBeanLists.add(new HomeItemBeanList(5, "安全检查", new ArrayList<HomeItemBean>()));
			homeItemBeanLists.add(new HomeItemBeanList(6, "隐患治理", new ArrayList<HomeItemBean>()));
			homeItemBeanLists.add(new HomeItemBeanList(7, "动态监控值班管理", new ArrayList<HomeItemBean>()));
			homeItemBeanLists.add(new HomeItemBeanList(8, "其它", new ArrayList<HomeItemBean>()));
			homeItemBeanLists.add(new HomeItemBeanList(9, "第三方", new ArrayList<HomeItemBean>()));
		 
	 }
	 static {
		// group types 1..9 map to homeItemBeanLists index type-1
		for (HomeItemBean homeItemBean : list) {
				// Types 10 and up are left out of every group; here that is only 99 (我的 and 全部).
				// Example: item 22 has type 2 and goes to index 1, the 审核 group. A type of 0 or
				// below would give a negative index and throw.
				if(homeItemBean.getType() < 10)
				homeItemBeanLists.get(homeItemBean.getType()-1).getHomeItemBeans().add(homeItemBean);
		}
	 }
	static {
		// This runs during class loading, so EsApp.mainItems must already hold a string when
		// DataFactory is first touched. list is already filled by the earlier block.
		addedList.addAll(getAddedList());

		// 应急
		// 高速路况
		// 天气预报
		// 今日油价
		WebUrlVo urlVo1 = new WebUrlVo(12, "应急处置",
				"http://www.portal.example/index.html");
		// The versions built with true pass that flag to WebUrlVo, and toActivity forwards
		// isWebView() as an extra.
		WebUrlVo urlVo2 = new WebUrlVo(17, "高速路况",
				"http://m.gaosubao.com/gaosulukuang/gedilukuang/", true);
		WebUrlVo urlVo3 = new WebUrlVo(18, "天气", "http://weather1.sina.cn/?vt=4");
		WebUrlVo urlVo4 = new WebUrlVo(19, "今日油价", "http://oil.usd-cny.com/",
				true);
		// Keys come from each WebUrlVo's own id, which is the item id that toActivity looks up.
		webUrlVoMap.put(urlVo1.getId(), urlVo1);
		webUrlVoMap.put(urlVo2.getId(), urlVo2);
		webUrlVoMap.put(urlVo3.getId(), urlVo3);
		webUrlVoMap.put(urlVo4.getId(), urlVo4);

		webActiClsMap.put(0, BookingNoteActivity.class);
		webActiClsMap.put(1, DispatchOrderActivity.class);
		webActiClsMap.put(2, BooksActivity.class);
		webActiClsMap.put(3, QualificationActivity.class);
		webActiClsMap.put(4, SecurityCheckActivity.class);

		iconMap.put(1, R.mipmap.app_wl);
		iconMap.put(2, R.mipmap.app_zjdd);
		iconMap.put(3, R.mipmap.app_xd);
		iconMap.put(4, R.mipmap.app_ty);
		iconMap.put(5, R.mipmap.app_ddd);

		iconMap.put(6, R.mipmap.app_zzyj);

		iconMap.put(7, R.mipmap.app_zxjc);
		iconMap.put(8, R.mipmap.app_aqjc);

		iconMap.put(9, R.mipmap.app_yhssp);
		iconMap.put(10, R.mipmap.app_yhjl);
		iconMap.put(11, R.mipmap.app_zgrw);

		iconMap.put(12, R.mipmap.app_jiaob);
		iconMap.put(13, R.mipmap.app_jieb);
		iconMap.put(14, R.mipmap.app_zbgl);
		iconMap.put(15, R.mipmap.app_qyzbtz);

		iconMap.put(16, R.mipmap.app_aqhy);

		iconMap.put(17, R.mipmap.app_gslk);
		iconMap.put(18, R.mipmap.app_tq);
		iconMap.put(19, R.mipmap.today_oil);

		iconMap.put(20, R.mipmap.appwdeab);
		iconMap.put(21, R.mipmap.appqb);

		//运单变更审核
		iconMap.put(22, R.mipmap.icon_sbsh);
		iconMap.put(23, R.mipmap.icon_qxsh);
		// 其它情况备案
		iconMap.put(24, R.mipmap.icon_qtqkbb);
		iconMap.put(35, R.mipmap.btn_cost_1);
		iconMap.put(36, R.mipmap.btn_pound_list_1);
		iconMap.put(37, R.mipmap.btn_other_1);
		iconMap.put(38, R.mipmap.btn_fy_green);
		iconMap.put(39, R.mipmap.btn_bd_green);
		iconMap.put(40, R.mipmap.repair_fees_no_click);
		iconMap.put(51, R.mipmap.app_zzyj);
		iconMap.put(52, R.mipmap.app_zzyj);
		iconMap.put(53, R.mipmap.app_zzyj);
		iconMap.put(54, R.mipmap.app_zbgl);
		iconMap.put(55, R.mipmap.icon_work_log_green);
		iconMap.put(56, R.mipmap.icon_yunshuzhong);
		iconMap.put(57, R.mipmap.icon_car_log);
		iconMap.put(58, R.mipmap.add_gree);

		// Several ids share one screen: 1, 2 and 4 all open BookingNoteActivity, and 12 and 13
		// both open ChangeShiftsActivity, which toActivity tells apart by the item name.
		toActivityClassMap.put(1, BookingNoteActivity.class);
		toActivityClassMap.put(2, BookingNoteActivity.class);
		toActivityClassMap.put(3, TuoYunInfoActivity.class);
		toActivityClassMap.put(4, BookingNoteActivity.class);
		toActivityClassMap.put(5, DispatchOrderActivity.class);
		toActivityClassMap.put(6, QualificationActivity.class);
		toActivityClassMap.put(7, ExecuteCheckActivity.class);
		toActivityClassMap.put(8, SecurityCheckActivity.class);
		toActivityClassMap.put(9, HazardsSnapshotActivity.class);
		toActivityClassMap.put(10, HiddenDangerActivity.class);
		toActivityClassMap.put(11, HiddenDangerTaskActivity.class);
		toActivityClassMap.put(12, ChangeShiftsActivity.class);
		toActivityClassMap.put(13, ChangeShiftsActivity.class);
		toActivityClassMap.put(14, OnDutyManagerActivity.class);
		toActivityClassMap.put(15, BooksActivity.class);
		toActivityClassMap.put(16, SafeMeetingActivity.class);
		// Ids 17 to 19 open the shared web view, and toActivity then takes title and url from
		// webUrlVoMap.
		toActivityClassMap.put(17, WebViewActivity.class);
		toActivityClassMap.put(18, WebViewActivity.class);
		toActivityClassMap.put(19, WebViewActivity.class);

		toActivityClassMap.put(20, MyInfoActivity.class);
		toActivityClassMap.put(21, HomeEditActivity.class);

		// 运单变更审核
		toActivityClassMap.put(22, UpAuditActivity.class);
		toActivityClassMap.put(23, UpAuditActivity.class);
		// 其它情况备案
		toActivityClassMap.put(24, OtherReportActivity.class);
		toActivityClassMap.put(35, CostAuditActivity.class);
		toActivityClassMap.put(36, SettlementActivity.class);
		toActivityClassMap.put(37, InvoiceActivity.class);
		toActivityClassMap.put(38, PaymentApplyActivity.class);
		toActivityClassMap.put(39, OutVehicleLoanActivity.class);
		toActivityClassMap.put(40, FixRegistActivity.class);
		toActivityClassMap.put(51, CarrierMyAssessResultActivity.class);
		toActivityClassMap.put(52, CarrierToDriverAssessResultActivity.class);
		toActivityClassMap.put(53, ShipperToCarrierAssessResultActivity.class);
		toActivityClassMap.put(54, MonitorActivity.class);
		// 55 and 56 are one screen: activityType 4 makes it 车辆在途.
		toActivityClassMap.put(55, JobOrderActivity.class);
		toActivityClassMap.put(56, JobOrderActivity.class);
		toActivityClassMap.put(57, VehicleOperationActivity.class);
		toActivityClassMap.put(58, AddBookingNoteActivity.class);
	}

	/**
	 * Turns the comma-separated id string into items, in the order of the string. Each token is
	 * compared as text with each item id, and the first match wins. Example: "1,21,999" gives
	 * items 1 and 21, while 999 matches nothing and is dropped. Tokens with spaces never match,
	 * and a repeated id is added twice.
	 */
	public static ArrayList<HomeItemBean> getAddedList() {
		ArrayList<HomeItemBean> workItems = new ArrayList<HomeItemBean>();

		String[] split = EsApp.mainItems.split(",");
		for (int i = 0; i < split.length; i++) {

			for (int j = 0; j < list.size(); j++) {
				if (split[i].equals(list.get(j).getId() + "")) {
					workItems.add(list.get(j));
					// Stops at the first match; ids in list are unique, so later items could not
					// match anyway.
					break;
				}
			}
		}

		return workItems;
	}

	public static void saveAddedList() {
		// Needs at least one item, because get(0) throws on an empty addedList. Example: items 1,
		// 4 and 21 give "1,4,21", the same format getAddedList parses.
		String mainItems = addedList.get(0).getId() + "";
		for (int i = 1; i < addedList.size(); i++) {
			mainItems += "," + addedList.get(i).getId();
		}
		// Stored under the key mainItems. commit writes synchronously before returning.
		SharedPreferences.Editor edit = EsApp.appConfig.edit();
		edit.putString("mainItems", mainItems);
		edit.commit();

	}
	public static void toActivity(Activity activity,View v) {
		// The tapped view must carry its HomeItemBean as its tag; the cast fails for any other tag
		// object.
		HomeItemBean homeItemBean = (HomeItemBean)v.getTag();
		Intent intent = new Intent(activity, homeItemBean.getToActivityClass(homeItemBean.getId()));
		// activityType is sent for every item, whatever its target screen.
		intent.putExtra("activityType",homeItemBean.getActivityType());

		// At most one of these id-specific extras is added: 11 gets menuType 0, while 22 and 23
		// share UpAuditActivity and differ only by type 1 or 2.
		if(homeItemBean.getId() == 11) {
			intent.putExtra("menuType",0);
		}else if(homeItemBean.getId() == 22) {
			intent.putExtra("type",1);
		}else if(homeItemBean.getId() == 23) {
			intent.putExtra("type",2);
		}
		// The class is matched by name: Class.toString gives "class " plus the full name, so any
		// class whose name contains WebViewActivity matches. webUrlVoMap.get returns null for an
		// id with no entry, and getTitle would then throw, so each item routed here needs a
		// WebUrlVo.
		if (homeItemBean.getToActivityClass(homeItemBean.getId()).toString().contains("WebViewActivity")) {
			WebUrlVo webUrlVo = webUrlVoMap.get(homeItemBean.getId());
			intent.putExtra("title", webUrlVo.getTitle());
			intent.putExtra("url", webUrlVo.getUrl());
			intent.putExtra("isWebView", webUrlVo.isWebView());
		} else if (homeItemBean.getToActivityClass(homeItemBean.getId()).toString().contains("ChangeShiftsActivity")) {
			// Here type is the item name (交班 or 接班), a String, unlike the int type sent for ids 22
			// and 23.
			intent.putExtra("type", homeItemBean.getName());
		}


		// Launched from the given activity with all the extras built above.
		activity.startActivity(intent);
	}
}
