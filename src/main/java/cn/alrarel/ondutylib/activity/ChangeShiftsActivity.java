/*
 * Records a duty shift handover or takeover, including make-up entries for a past date, for the
 * logged-in user. On create it reads the "type" extra and lays out the form for it. It posts
 * "getScheduleInfo", and each server reply comes back to handleSuccess under the same action name.
 * A polling thread posts message 1 to the main-thread handler every 2 seconds, so the address
 * field keeps refreshing until a location fix arrives or the polling times out. Drop-down popups
 * let the user pick shift type, people and shift name; the public setters store the chosen values
 * and each popup's dismiss listener copies them into the form. Submit checks that the required
 * photos are attached, then uploads the record and photos through "saveOnDutyRecord".
 */
package cn.alrarel.ondutylib.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.BaseLocationActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.es.R;
import cn.alrarel.ondutylib.adapter.ShiftNameAdapter;
import cn.alrarel.ondutylib.adapter.ShiftPeopleAdapter;
import cn.alrarel.ondutylib.adapter.ShiftTypeAdapter;
import cn.alrarel.ondutylib.bean.ChangeShiftsBean;
import cn.alrarel.ondutylib.bean.CheckingIn;
import cn.alrarel.ondutylib.bean.DetailList;
import cn.alrarel.ondutylib.bean.JiaoBanPeopleList;

import com.alibaba.fastjson.TypeReference;
import com.baidu.location.BDLocation;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 交接班
 */
public class ChangeShiftsActivity extends BaseLocationActivity implements HandleSuccess {
	/**
	 * Request code 2 keeps the location permission result apart from TAKE_PHOTO (1) in
	 * onRequestPermissionsResult.
	 */
	static final int MY_PERMISSIONS_REQUEST = 2;
	static final String[] PERMISSIONS_ARR = new String[] { Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION };

	/**
	 * Runtime permission requests exist only from API 23. Below that no request is made, so
	 * locationOpen stays true.
	 */
	private void requestPermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			ActivityCompat.requestPermissions(this, PERMISSIONS_ARR, MY_PERMISSIONS_REQUEST);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// TAKE_PHOTO is the code the photo views use for the camera; a grant needs no action here
		// and a denial only shows a toast.
		if (requestCode == TAKE_PHOTO) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

			} else {
				Toast.makeText(this, "你拒绝了权限申请，可能无法打开相机扫码哟！", Toast.LENGTH_SHORT).show();
			}

		} else if (requestCode == MY_PERMISSIONS_REQUEST) {
			// A single denied entry, coarse or fine, is enough to mark location as off; the loop
			// stops at the first denial.
			for (int i = 0; i < grantResults.length; i++) {
				if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
					Toast.makeText(this, "定位未开启", Toast.LENGTH_SHORT).show();
					locationOpen = false;
					break;
				}
			}
			// With both permissions granted, the system location switch is still checked. On a
			// denial the user is sent to this app's settings page and the form closes, so it must
			// be reopened after granting.
			if (locationOpen) {
				// 判断GPS等是否开启
				boolean enabled = isLocationEnabled();
				if (enabled) {
					// 正常使用定位
				} else {
					openGPS();
				}
			}else {
				goIntentSetting();
				finish();
			}
		}
	}

	/**
	 * 判断定位是否开启
	 *
	 * @return true:已开启定位 false:未开启定位
	 */
	public boolean isLocationEnabled() {
		// From KitKat the LOCATION_MODE setting decides, and a missing setting counts as off.
		// Older systems return a provider list string, where null or empty means no provider is
		// allowed.
		int locationMode = 0;
		String locationProviders;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			try {
				locationMode = Settings.Secure.getInt(this.getContentResolver(), Settings.Secure.LOCATION_MODE);
			} catch (Settings.SettingNotFoundException e) {
				e.printStackTrace();
				return false;
			}
			return locationMode != Settings.Secure.LOCATION_MODE_OFF;
		} else {
			locationProviders = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
			return !TextUtils.isEmpty(locationProviders);
		}
	}


	/**
	 * 没有开手机定位弹框
	 */
	AlertDialog gpsAlertDialog;

	private void openGPS() {
		// Avoids stacking a second dialog if the permission result is delivered while one is
		// already open.
		if (gpsAlertDialog != null && gpsAlertDialog.isShowing())
			return;
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info).setTitle("手机定位未开启").setMessage("需开启定位服务").setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 取消开启
				finish();
			}
		}).setPositiveButton("去开启", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				Intent locationIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				startActivity(locationIntent);
				dialogInterface.dismiss();
				finish();
			}
		});
		// Not cancelable, so Back cannot dismiss it; both buttons finish the activity, which keeps
		// the form from staying open without location.
		builder.setCancelable(false);
		gpsAlertDialog = builder.show();
	}

	private void goIntentSetting() {
		// Opens this app's own details page through a "package:" URI built from getPackageName().
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		Uri uri = Uri.fromParts("package", getPackageName(), null);
		intent.setData(uri);
		try {
			// A failed launch is only printed; the caller finishes the activity either way.
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@BindView(R.id.headerTitle)
	TextView title;
	@BindView(R.id.shiftType)
	TextView shiftType;
	@BindView(R.id.shiftTp)
	LinearLayout shiftTp;
	@BindView(R.id.shiftPeople)
	TextView shiftPeople;
	@BindView(R.id.shiftPp)
	LinearLayout shiftPp;
	@BindView(R.id.shiftName)
	TextView shiftName;
	@BindView(R.id.shiftNm)
	LinearLayout shiftNm;
	@BindView(R.id.shiftTime)
	TextView shiftTime;
	@BindView(R.id.ShiftTm)
	LinearLayout ShiftTm;
	@BindView(R.id.success)
	TextView success;
	@BindView(R.id.currentTime)
	TextView currentTime;
	@BindView(R.id.currentTm)
	TextView currentTm;
	@BindView(R.id.bjAttendances)
	TextView bjAttendances;
	@BindView(R.id.bjAttendance)
	RelativeLayout bjAttendance;
	@BindView(R.id.attendance)
	TextView attendance;
	@BindView(R.id.breakRuleLlyt)
	LinearLayout breakRuleLlyt;
	@BindView(R.id.shiftsPeople)
	TextView shiftsPeople;
	@BindView(R.id.shiftsTime)
	TextView shiftsTime;
	@BindView(R.id.attendanceDate)
	TextView attendanceDate;
	@BindView(R.id.shiftsName)
	TextView shiftsName;
	@BindView(R.id.shiftsType)
	TextView shiftsType;
	@BindView(R.id.companyNm)
	TextView companyNm;
	@BindView(R.id.companyName)
	TextView companyName;
	@BindView(R.id.shiftTerm)
	TextView shiftTerm;
	@BindView(R.id.locations)
	TextView locations;
	@BindView(R.id.standingBook)
	TextView standingBook;
	@BindView(R.id.shiftsPeopleIcon)
	ImageView shiftsPeopleIcon;
	@BindView(R.id.shiftsNameIcon)
	ImageView shiftsNameIcon;
	@BindView(R.id.btnSubmit)
	Button btnSubmit;
	@BindView(R.id.attendanceRl)
	RelativeLayout attendanceRl;
	@BindView(R.id.shiftRl)
	RelativeLayout shiftRl;
	@BindView(R.id.successRl)
	RelativeLayout successRl;
	@BindView(R.id.breakRulePhotoLlyt)
	LinearLayout breakRulePhotoLlyt;

	/**
	 * shiftLy and recyclerView are replaced on every initPop1 call, while the three adapters live
	 * for the whole activity and are re-attached to each new list.
	 */
	LinearLayout shiftLy;
	RecyclerView recyclerView;
	ShiftPeopleAdapter shiftAdapter;
	cn.alrarel.ondutylib.adapter.ShiftTypeAdapter shiftTypeAdapter;
	cn.alrarel.ondutylib.adapter.ShiftNameAdapter shiftNameAdapter;
	TextView acrossNight;

	private PopupWindow popupWindow;
	private View popupWindowView;
	/**
	 * Replaced by the server's shift-type map when getScheduleInfo succeeds.
	 */
	Map<String, String> map = new HashMap<>();
	ColorDrawable whiteBackground = new ColorDrawable(Color.rgb(255, 255, 255));
	private List<ChangeShiftsBean> changeShifts = new ArrayList<>();
	private List<JiaoBanPeopleList> jiaoBanPeopleLists = new ArrayList<>();
	private List<DetailList> detailLists = new ArrayList<>();
	/**
	 * Parallel lists: index i of listKey and of listValue come from the same map entry. They are
	 * given to ShiftTypeAdapter by reference, so appending to them and calling
	 * notifyDataSetChanged updates the popup.
	 */
	private List<String> listValue = new ArrayList<>();
	private List<String> listKey = new ArrayList<>();
	@BindView(R.id.locationRl)
	RelativeLayout locationRl;
	@BindView(R.id.locationIcon)
	ImageView locationIcon;
	@BindView(R.id.locationText)
	TextView locationText;
	@BindView(R.id.photoLlyt)
	LinearLayout photoLlyt;

	/**
	 * Server code for the form type (jiaoban, jieban, bujiaoban or bujieban), set in getType. It
	 * selects the request parameters and the photo checks on submit.
	 */
	private String text_shiftsType;
	@BindView(R.id.successorText)
	TextView successorText;
	/**
	 * 头框
	 */
	@BindView(R.id.top_head)
	ImageView topHead;
	private String type;
	/**
	 * Zero means nothing has been chosen, and commit then sends an empty string.
	 */
	private int peopleId, id;
	private String locationString;
	private String address;
	private double lat;
	private double lng;
	private String typeText;
	private String shiftNameText;
	private String shiftTypeNameText;
	private String shiftTypeKeyText;
	private String attendanceDateText;
	private String shiftTimeText;
	ProgressDialog pd;
	/**
	 * Handler ticks in the current polling run; setAdvterConfig resets it to zero.
	 */
	private int locNum = 0;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// pd is not null here, because onCreate always calls setAdvterConfig, which creates it.
		pd.dismiss();
		pd = null;
		// Stops the polling thread. Removing queued messages keeps a pending tick from refreshing
		// views after destruction.
		isRun = false;
		handler.removeCallbacksAndMessages(null);
	}

	private boolean isRun = true;
	/**
	 * volatile, so a polling thread sees a new generation number written on the main thread.
	 */
	private volatile int pollGen = 0;
	private String locMsg = "定位中...";
	boolean locationOpen = true;

	/**
	 * Starts or restarts location polling. It resets the tick counter, flag and message, shows the
	 * spinner, and starts a thread that posts message 1 every 2 seconds while isRun is true. Every
	 * call starts a new thread and retires the previous one, and all of them stop once isRun
	 * becomes false.
	 */
	protected void setAdvterConfig() {
		locNum = 0;
		isRun = true;
		locMsg = "定位中...";
		locations.setText("定位中...");
		if (pd == null) {
			pd = new ProgressDialog(this);
		}
		if (!pd.isShowing()) {
			pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			pd.setCanceledOnTouchOutside(false);
			pd.setMessage(locMsg);
			pd.show();
		}
		// Example: the first call sets gen to 1. Tapping the address raises pollGen to 2, so the
		// old thread fails its check after its current sleep and exits without posting.
		final int gen = ++pollGen;
		new Thread() {
			public void run() {
				while (isRun && gen == pollGen) {
					try {
						Thread.sleep(2 * 1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if (isRun && gen == pollGen) {
						handler.sendEmptyMessage(1);
					}
				}
			}
		}.start();
	}

	/**
	 * Created as a field initializer on the main thread, so refreshLocation runs where views may
	 * be touched. Example: ticks come every 2 s; on the 11th tick locNum is 11 (more than 10), so
	 * polling stops after about 22 s with the timeout text, and refreshLocation dismisses the
	 * spinner.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				locNum++;
				if (locNum > 10) {
					isRun = false;
					locMsg = "定位超时，请确保定位权限已开启，再点击重试";
				}
				refreshLocation();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shifts_change);
		ButterKnife.bind(this);
		setHandleSuccess(this);

		// The duty-log photo view names its files with the "log" prefix, which onActivityResult
		// uses to route returned images.
		cpv = new CstmPhotoView(this, TAKE_PHOTO);
		cpv.setPicPrefix("log");
		photoLlyt.addView(cpv);
		type = getIntent().getStringExtra("type");
		// With no "type" extra the form opens as a takeover (接班).
		if (type == null) {
			type = "接班";
		}
		// The adapters are built in initView before getType starts the request. shiftTypeAdapter
		// is created afterwards because it needs text_shiftsType, which getType sets; it must
		// exist before the getScheduleInfo reply is handled.
		initView();
		getType();
		shiftTypeAdapter = new ShiftTypeAdapter(this, listValue, text_shiftsType, listKey);
		success.setText(App.instance.getUser_2().getName());
		// An immediate refresh shows any location already held, before the first 2-second tick.
		refreshLocation();
		setAdvterConfig();

		// Tapping the address restarts polling, including after a timeout.
		locations.setOnClickListener(v -> {
			setAdvterConfig();
		});
		requestPermission();
	}

	private ImageView delImage;
	public static Bitmap bimap;
	private Uri imageUri;
	private String filePath;
	public static final int TAKE_PHOTO = 1;
	CstmPhotoView cpv;
	CstmPhotoView breakRuleCpv;

	/**
	 * 刷新位置信息
	 */
	private void refreshLocation() {
		// Null means the location base class has no fix yet; the current waiting or timeout text
		// stays shown.
		BDLocation location = getLocation();
		if (location == null) {
			locations.setText(locMsg);
		} else {
			isRun = false;
			if (location != null) {
				// Joins province, city, district, street and street number, skipping empty parts.
				// For example, a fix with only a province and a city gives their two names run
				// together. If every part is empty, the timeout text is shown instead.
				locationString = (MyStringUtil.isEmpty(location.getProvince()) ? "" : location.getProvince()) + (MyStringUtil.isEmpty(location.getCity()) ? "" : location.getCity()) + (MyStringUtil.isEmpty(location.getDistrict()) ? "" : location.getDistrict()) + (MyStringUtil.isEmpty(location.getStreet()) ? "" : location.getStreet()) + (MyStringUtil.isEmpty(location.getStreetNumber()) ? "" : location.getStreetNumber());
				if (MyStringUtil.isEmpty(locationString)) {
					locations.setText("定位超时，请确保定位权限已开启，再点击重试");
				} else {
					locations.setText(locationString);
				}
			}
		}
		// The spinner closes only once polling has stopped, either on a fix or on timeout. The
		// isActive check skips dismissing when the activity is not active.
		if (!isRun)
			if (pd != null && pd.isShowing() && isActive()) {
				pd.dismiss();
			}
	}

	private void initView() {
		initCustomTimePicker();
		shiftAdapter = new ShiftPeopleAdapter(this, jiaoBanPeopleLists);
		shiftNameAdapter = new ShiftNameAdapter(this, detailLists);
		companyName.setText(App.instance.getUser_2().getAgencyName());
	}

	private void getType() {
		// A type that matches no case sends no schedule request and leaves text_shiftsType null.
		switch (type) {
			// Handover forms hide shiftRl and add a second photo view with the "break" prefix for
			// violation-handling records. Takeover forms leave breakRuleCpv null.
			case "交班":
				title.setText("交班");
				successorText.setText("交  班  人");
				standingBook.setText("值班日志台账");
				shiftRl.setVisibility(View.GONE);
				this.text_shiftsType = "jiaoban";
				initBanCiWidget("jiaoban");
				breakRuleLlyt.setVisibility(View.VISIBLE);
				breakRulePhotoLlyt.setVisibility(View.VISIBLE);
				breakRuleCpv = new CstmPhotoView(this, TAKE_PHOTO);
				breakRuleCpv.setPicPrefix("break");
				breakRulePhotoLlyt.addView(breakRuleCpv);
				break;
			case "接班":
				title.setText("接班");
				successorText.setText("接  班  人");
				standingBook.setText("交接班台账");
				this.text_shiftsType = "jieban";
				initBanCiWidget("jieban");
				breakRuleLlyt.setVisibility(View.GONE);
				breakRulePhotoLlyt.setVisibility(View.GONE);

				break;
			case "补接班":
				title.setText("补接班");
				this.text_shiftsType = "bujieban";
				standingBook.setText("交接班台账");
				// Make-up forms show the date row bjAttendance; the picked date is sent as
				// onDuty_time by findClasses and commit.
				bjAttendance.setVisibility(View.VISIBLE);
				attendanceRl.setVisibility(View.GONE);
				initBanCiWidget(text_shiftsType);
				breakRuleLlyt.setVisibility(View.GONE);
				breakRulePhotoLlyt.setVisibility(View.GONE);
				break;
			case "补交班":
				title.setText("补交班");
				successorText.setText("交  班  人");
				standingBook.setText("值班日志台账");
				shiftRl.setVisibility(View.GONE);
				this.text_shiftsType = "bujiaoban";
				bjAttendance.setVisibility(View.VISIBLE);
				attendanceRl.setVisibility(View.GONE);
				initBanCiWidget(text_shiftsType);
				breakRuleLlyt.setVisibility(View.VISIBLE);
				breakRulePhotoLlyt.setVisibility(View.VISIBLE);
				breakRuleCpv = new CstmPhotoView(this, TAKE_PHOTO);
				breakRuleCpv.setPicPrefix("break");
				breakRulePhotoLlyt.addView(breakRuleCpv);
				break;
		}
	}

	private void initBanCiWidget(String onDutyType) {
		// The reply is parsed as RetData<ChangeShiftsBean> and handled in the "getScheduleInfo"
		// case of handleSuccess.
		HttpRequest request = new HttpRequest(this, Constant.RET_TYPE_DATA, new TypeReference<RetData<ChangeShiftsBean>>() {
		});
		Map<String, String> map = new HashMap<String, String>();
		map.put("onDuty_type", onDutyType);
		request.postAsyn("getScheduleInfo", map);
	}

	/**
	 * @param onDutyType 上下班类型，jiaoban=交班,jieban=接班，bujiaoban=补交班，bujieban=补接班
	 * @param shiftType  接班类型key值
	 */
	public void findClasses(String onDutyType, String shiftType) {
		HttpRequest request = new HttpRequest(this, Constant.RET_TYPE_DATA, new TypeReference<RetData<CheckingIn>>() {
		});
		Map<String, String> map = new HashMap<String, String>();
		map.put("shiftType", shiftType);
		map.put("onDuty_type", onDutyType);
		// Make-up forms ask for the shift on the picked date. Regular forms send an empty
		// onDuty_time, and the reply's onDuty_time fills attendanceDate.
		if (text_shiftsType.equals("bujieban") || text_shiftsType.equals("bujiaoban")) {
			map.put("onDuty_time", shiftsTime.getText().toString());
		} else {
			map.put("onDuty_time", "");
		}
		request.postAsyn("findBanCi", map);
	}

	private String banCi_startTime;
	private String banCi_endTime;

	/**
	 * @param onDutyType 上下班类型，jiaoban=交班,jieban=接班，bujiaoban=补交班，bujieban=补接班
	 * @param shiftType  接班类型key值
	 */
	private void commit(String shiftType, String onDutyType) {
		HttpRequest request = new HttpRequest(this, Constant.RET_TYPE_DATA, new TypeReference<RetData<CheckingIn>>() {
		});
		Map<String, String> map = new HashMap<String, String>();
		map.put("shiftType", shiftType);
		map.put("onDuty_type", onDutyType);
		// The 0 sentinel becomes an empty parameter rather than the string "0".
		if (peopleId == 0) {
			map.put("jiaoban_userId", "");
		} else {
			map.put("jiaoban_userId", peopleId + "");
		}
		if (id == 0) {
			map.put("scheduleWorkDetail_id", "");
		} else {
			map.put("scheduleWorkDetail_id", id + "");
		}
		// locationString is still null if no location fix has arrived yet.
		map.put("address", locationString);
		if (text_shiftsType.equals("bujieban") || text_shiftsType.equals("bujiaoban")) {
			map.put("onDuty_time", shiftsTime.getText().toString());
		} else {
			// Regular forms send the date that the findBanCi reply wrote into attendanceDate.
			map.put("onDuty_time", attendanceDate.getText().toString());
		}
		// Appends ":00" to each stored shift time, for example "08:30" becomes "08:30:00". An
		// unset time is sent empty rather than as "null:00".
		map.put("banCi_startTime", banCi_startTime == null ? "" : banCi_startTime + ":00");
		map.put("banCi_endTime", banCi_endTime == null ? "" : banCi_endTime + ":00");
		// Duty-log and violation photos go up in one file list; their "log" and "break" name
		// prefixes tell them apart.
		List<File> list = new ArrayList<>();
		list.addAll(cpv.getFileList());
		if (breakRuleCpv != null) {
			list.addAll(breakRuleCpv.getFileList());
		}
		request.postAsynFileList("saveOnDutyRecord", map, list);
	}

	@OnClick(R.id.back)
	public void back(View v) {
		finish();
	}

	@OnClick(R.id.locationRl)
	public void locationRl(View v) {
	}

	@OnClick(R.id.btnSubmit)
	public void btnSubmit(View v) {
		// Takeover forms need only duty-log photos. Handover forms also need violation-handling
		// photos, which exist only when getType created breakRuleCpv.
		if ("jieban".equals(text_shiftsType) || "bujieban".equals(text_shiftsType)) {
			if (cpv == null || cpv.getFileList().size() == 0) {
				Toast.makeText(this, "需上传值班日志台账", Toast.LENGTH_SHORT).show();
				return;
			}
		} else {
			if ("jiaoban".equals(text_shiftsType) || "bujiaoban".equals(text_shiftsType)) {
				if (cpv == null || cpv.getFileList().size() == 0) {
					Toast.makeText(this, "需上传值班日志台账", Toast.LENGTH_SHORT).show();
					return;
				}
				if (breakRuleCpv == null || breakRuleCpv.getFileList().size() == 0) {
					Toast.makeText(this, "需上传违规处理台账", Toast.LENGTH_SHORT).show();
					return;
				}
			}
		}
		// shiftTypeKeyText stays null until a shift type has been chosen through
		// setShiftTypeKeyText.
		commit(shiftTypeKeyText, text_shiftsType);
	}

	TimePickerView pvTime;

	@OnClick(R.id.shiftTp)
	public void shiftTp(View v) {
		// initPop1 builds a new RecyclerView each time, so the adapter must be attached after it
		// returns.
		initPop1(shiftTp);
		recyclerView.setAdapter(shiftTypeAdapter);
	}


	@OnClick(R.id.shiftNm)
	public void shiftNm(View v) {
		// The toast is only a hint; the shift-name popup still opens, showing whatever detailLists
		// holds.
		if (MyStringUtil.isEmpty(shiftsType.getText().toString())) {
			Toast.makeText(this, "请先选择班次类型", Toast.LENGTH_SHORT).show();
		}
		initPop1(shiftNm);
		recyclerView.setAdapter(shiftNameAdapter);
	}


	@OnClick(R.id.shiftPp)
	public void shiftPp(View v) {
		initPop1(shiftPp);
		recyclerView.setAdapter(shiftAdapter);
	}

	@OnClick(R.id.bjAttendance)
	public void bjAttendance(View v) {
		pvTime.show();
	}

	private void initCustomTimePicker() {
		// The picker shows only year, month and day, and the chosen date is written as yyyy-MM-dd,
		// for example 2 March 2024 as "2024-03-02". It starts at the current date.
		pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
				shiftsTime.setText(dateFormat.format(date));
			}
		})
				.setType(new boolean[]{true, true, true, false, false, false})
				.build();
		Calendar calendar = Calendar.getInstance();
		pvTime.setDate(calendar);
	}

	private void initPop1(LinearLayout layout) {
		LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		popupWindowView = layoutInflater.inflate(R.layout.shifttype_pop1, null);
		// Passing true makes the popup focusable, so it takes input until it is dismissed.
		popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		shiftLy = (LinearLayout) popupWindowView.findViewById(R.id.shiftLy);
		recyclerView = (RecyclerView) popupWindowView.findViewById(R.id.recyclerView);
		LinearLayoutManager manage = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(manage);
		// The list is at least as wide as the row it drops down from.
		shiftLy.setMinimumWidth(layout.getWidth());
		popupWindow.setBackgroundDrawable(whiteBackground);
		popupWindow.setOutsideTouchable(false);
		popupWindow.showAsDropDown(layout);
		// On dismiss, all four form fields are rewritten from the stored texts, so the setters
		// must be called before the popup closes.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				shiftsType.setText(shiftTypeNameText);
				shiftsPeople.setText(typeText);
				shiftsName.setText(shiftNameText);
				shiftTerm.setText(shiftTimeText);
			}
		});
	}

	/**
	 * Clears only the stored name; the visible field changes at the next popup dismissal.
	 */
	public void clearName() {
		shiftNameText = "";
	}

	public void dismiss() {
		// Closes the most recently opened popup.
		popupWindow.dismiss();
	}

	public void setTypeText(String typeText) {
		this.typeText = typeText;
	}

	public void setShiftNameText(String shiftNameText) {
		this.shiftNameText = shiftNameText;
	}


	public void setId(int id) {
		this.id = id;
	}

	public void setPeopleId(int peopleId) {
		this.peopleId = peopleId;
	}

	public void setShiftTimeText(String shiftTimeText) {
		this.shiftTimeText = shiftTimeText;
	}

	public void setBanCi_endTime(String banCi_endTime) {
		this.banCi_endTime = banCi_endTime;
	}

	public void setBanCi_startTime(String banCi_startTime) {
		this.banCi_startTime = banCi_startTime;
	}

	/**
	 * 设置班次类型
	 *
	 * @param shiftTypeNameText
	 */
	public void setShiftTypeNameText(String shiftTypeNameText) {
		this.shiftTypeNameText = shiftTypeNameText;
	}

	public void setShiftTypeKeyText(String shiftTypeKeyText) {
		this.shiftTypeKeyText = shiftTypeKeyText;
	}

	@Override
	public void handleSuccess(String action, Object obj) {
		switch (action) {
			case "getScheduleInfo":
				ChangeShiftsBean change = (ChangeShiftsBean) obj;
				currentTime.setText(change.getCurrentDay());
				// The arrow turns solid only when the server sent at least one handover person.
				if (change.getJiaoBanPeopleList().size() == 0) {
					shiftsPeopleIcon.setImageResource(R.drawable.arrow_down_gray);
				} else {
					shiftsPeopleIcon.setImageResource(R.drawable.solid_arrow);
				}
				// Entries are appended without clearing listKey and listValue first, in the map's
				// iteration order, keeping the two lists index-aligned.
				map = change.getShiftTypeMap();
				Set<Map.Entry<String, String>> entrySet = map.entrySet();
				for (Map.Entry<String, String> en : entrySet) {
					listKey.add(en.getKey());
					listValue.add(en.getValue());
				}
				shiftTypeAdapter.notifyDataSetChanged();
				// clear plus addAll keeps the same list instance that shiftAdapter holds, so
				// notifyDataSetChanged shows the new people.
				if (this.jiaoBanPeopleLists != null) {
					this.jiaoBanPeopleLists.clear();
					this.jiaoBanPeopleLists.addAll(change.getJiaoBanPeopleList());
				} else {
					this.jiaoBanPeopleLists.addAll(change.getJiaoBanPeopleList());
				}
				shiftAdapter.notifyDataSetChanged();
				break;
			case "findBanCi":
				CheckingIn change2 = (CheckingIn) obj;
				attendanceDate.setText(change2.getOnDuty_time());
				// A null banCi means no shift exists for the chosen type. The dialog's OK button
				// clears the name, date and type fields and the shift-name list, and the return
				// skips refreshing the adapter.
				if (change2.getBanCi() == null) {
					shiftsNameIcon.setImageResource(R.drawable.arrow_down_gray);
					android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this).setTitle("提示").setMessage("选择班次类型有误,请重新选择班次类型");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							shiftsName.setText("");
							attendanceDate.setText("");
							TextView view = (TextView) findViewById(R.id.shiftsType);
							view.setText("");
							shiftTypeNameText = "";
							detailLists.clear();
						}
					});
					builder.show();

					return;
				} else {
					shiftsNameIcon.setImageResource(R.drawable.solid_arrow);
				}
				// Refills the list instance held by shiftNameAdapter with the shift's detail
				// entries.
				if (this.detailLists != null) {
					this.detailLists.clear();
					this.detailLists.addAll(change2.getBanCi().getDetailList());
				} else {
					this.detailLists.addAll(change2.getBanCi().getDetailList());
				}
				shiftNameAdapter.notifyDataSetChanged();
				break;
			case "saveOnDutyRecord":
				// After a successful save the form closes.
				Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
				finish();
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Routes a camera result by the first image's file name. A "log" prefix adds the whole
		// batch to the duty-log view; any other prefix adds it to the violation view.
		if (requestCode == Constant.BASE_ACTIVITY_REQUEST && resultCode == Constant.CSTM_CAMERA_ACTIVITY_RESULT) {
			@SuppressWarnings("unchecked")
			List<UploadImage> uploadImageList = (List<UploadImage>) data.getSerializableExtra("uploadImageList");
			if (uploadImageList != null && uploadImageList.size() > 0) {
				String fileName = uploadImageList.get(0).getFileName();
				//值班日志台账上传名称带了log
				if (fileName.startsWith("log")) {
					cpv.addImg(uploadImageList);
				} else {
					breakRuleCpv.addImg(uploadImageList);
				}
			}
		}

	}

	@Override
	public void onBackPressed() {
		// Back closes an open date picker first, and leaves the screen only when no picker is
		// showing.
		if (pvTime.isShowing()) {
			pvTime.dismiss();
		} else {
			super.onBackPressed();
		}
	}

}
