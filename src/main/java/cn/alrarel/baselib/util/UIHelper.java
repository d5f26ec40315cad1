/*
 * Static helpers for Android screens: toasts, starting activities and returning results, view
 * visibility, SharedPreferences writes through App.instance, coloured text spans, number and date
 * formatting, an input filter that caps decimal digits, and two pickers that write the chosen
 * value back into a TextView's text and tag. The only shared state is the lazily created singleton
 * and the lastTime timestamp read and written by isSingle, so the methods can be called in any
 * order. Several helpers catch failures and either ignore them or show a toast instead.
 */
package cn.alrarel.baselib.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.alrarel.baselib.config.App;
import cn.alrarel.carrier.adapter.UnitAdapter;
import cn.alrarel.carrier.bean.UnitBean;
import cn.alrarel.carrier.widgets.BottomStyleDialog;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UIHelper {

	/**
	 * Returned by getUIhelper; the other members are static, so this instance carries no state of
	 * its own.
	 */
	static UIHelper helper;
	
	public static UIHelper getUIhelper()
	{
		// Created on the first call and reused on later calls.
		if (helper==null) {
			helper=new UIHelper();
		}
		return helper;
	}
	/**
	 * 短时显示文字提示
	 * @param context
	 * @param id
	 */
	public static void toastMessage(Context context, String id) {
		// Any exception from building or showing the toast is ignored, so a bad context gives no
		// message and no crash.
		try{
			Toast.makeText(context, id, Toast.LENGTH_SHORT).show();
		}catch (Exception e) {
		}
	}

	/**
	 * 短时显示资源文字提示
	 * @param context
	 * @param resId
	 */
	public static void toastMessage(Context context, int resId) {
		try{
			Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
		}catch (Exception e) {
		}
	}
	
	/**
	 * Unlike the two-argument overloads, this one lets exceptions propagate; len goes straight to
	 * Toast, e.g. Toast.LENGTH_LONG.
	 */
	public static void toastMessage(Context context, String message, int len) {
		Toast.makeText(context, message, len).show();
	}
	
	public static void startActivity(Activity activity,Class<? extends Activity> clazz)
	{
		Intent intent=new Intent(activity,clazz);
		activity.startActivity(intent);
	}
	
	public static void startActivity(Activity activity,Class<? extends Activity> clazz,Bundle b)
	{
		Intent intent=new Intent(activity,clazz);
		// Extras are added with no null check here, while the forResult overloads below skip a
		// null bundle.
		intent.putExtras(b);
		activity.startActivity(intent);
	}
	
	public static void startActivityForResult(Activity activity,Class<? extends Activity> clazz,int requestCode,Bundle b)
	{
		Intent intent=new Intent(activity,clazz);
		if(b!=null)
		{
			intent.putExtras(b);
		}
		// The result comes back to this activity's onActivityResult with the same requestCode.
		activity.startActivityForResult(intent, requestCode);
	}
	public static void startActivityForResult(Fragment fragment,Class<? extends Activity> clazz,int requestCode,Bundle b)
	{
		Intent intent=new Intent(fragment.getActivity(),clazz);
		if(b!=null)
		{
			intent.putExtras(b);
		}
		// Started through the fragment rather than its activity, so the result is delivered to the
		// fragment's onActivityResult.
		fragment.startActivityForResult(intent, requestCode);
	}
	public static void setResult(Activity activity,int code,Intent data)
	{
		activity.setResult(code, data);
		// Finishing right after setResult hands code and data back to whichever screen started
		// this one for a result.
		activity.finish();
	}

	public static void hideViews(View... views)
	{
		for (View v : views)
		{
			// Unlike showViews and invisibleViews, there is no null check here, so every view
			// passed must be non-null.
			v.setVisibility(View.GONE);
		}
	}
	public static void showViews(View... views)
	{
		for (View v : views)
		{
			if(v!=null){
				v.setVisibility(View.VISIBLE);
			}
		}
	}

	public static void invisibleViews(View... views) {
        for (View v : views) {
            if(v!=null){
                v.setVisibility(View.INVISIBLE);
            }
        }
    }

	/**
	 * 完全自定义Toast布局
	 */
	public static void showCustomToast(Context context, View view)
	{
		Toast toast = new Toast(context);
		// Centred with zero offsets; the supplied view replaces the default toast layout.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
	}

	public static void goBrowser(Context context,String address){
		try{
			Intent it = new Intent();
			it.setAction(Intent.ACTION_VIEW);
			// If no app can handle the parsed address, startActivity throws and the catch shows an
			// invalid-link toast instead.
			Uri uri = Uri.parse(address);
			it.setData(uri);
			context.startActivity(it);
		}catch (Exception e) {
			toastMessage(context, "链接无效");
		}
	}

	/**
	 * commit writes synchronously, so the value is stored before the method returns.
	 */
	public static void saveSpf(String key,String value){
		SharedPreferences sp = App.instance.getReadSp();
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, value);
		editor.commit();
	}
	public static void saveSpf(String key,Object value){
		SharedPreferences sp = App.instance.getReadSp();
		SharedPreferences.Editor editor = sp.edit();
		// Objects are stored as their fastjson JSON string and must be parsed back by whoever
		// reads the key.
		editor.putString(key, JSON.toJSONString(value));
		editor.commit();
	}
	public static void clearSpf(String key) {
		SharedPreferences sp = App.instance.getReadSp();
		SharedPreferences.Editor editor = sp.edit();
		// Clearing stores an empty string rather than removing the key, so readers get "" and not
		// a missing entry.
		editor.putString(key, "");
		editor.commit();
	}
	private static long lastTime=0;
	/**
	 * Returns true when no more than time milliseconds have passed since the previous call; e.g.
	 * calls 300 ms apart with time 500 give true. lastTime is updated on every call, even ones
	 * that return true, so a steady stream of quick taps keeps returning true. The first call
	 * compares against 0, so it returns false.
	 */
	public static boolean isSingle(long time){
		long currentTime=System.currentTimeMillis();
		boolean s=currentTime-lastTime<=time;
		lastTime=currentTime;
		return s;
	}
	public static void setText(TextView txt,String s){

		// A null TextView is ignored; empty input, as judged by MyStringUtil.isNotEmpty, clears
		// the text.
		if (txt != null) {
			if (MyStringUtil.isNotEmpty(s)) {
				s.replace("null", "");
				txt.setText(s);
			} else {
				txt.setText("");
			}
		}
	}
	
	
	/**
	 * Colours red the first occurrence of start and, if present, the first occurrence of jg_ss.
	 * Example: mString "Total: 12 kg" with start "12" colours indices 7 to 9. If start is absent,
	 * the text is shown plain even when jg_ss occurs.
	 */
	public static void stringInterceptionChangeRed(TextView jg_tv, String mString,String start,String jg_ss) {
		if (jg_tv ==null) {
			return ;
		}
		if (MyStringUtil.isEmpty(mString)) {
			jg_tv.setText("");
			return;
		}
		if (!mString.contains(start)) {
			jg_tv.setText(mString);
			return;
		}
		// 指定位置的开始字符串截取
		int dhx = mString.indexOf(start);
		// 指定位置的结束字符串截取
		int dhz = mString.indexOf(start) + start.length();
		SpannableStringBuilder builder = new SpannableStringBuilder(mString);    
		if (!"".equals(jg_ss)&&jg_ss!=null&&mString.contains(jg_ss)) {
			//设置相应位置字体颜色
			int dhx2 =mString.indexOf(jg_ss);
			int dhz2 =mString.indexOf(jg_ss) + jg_ss.length();
			// SPAN_EXCLUSIVE_INCLUSIVE means text later inserted at the end of the range takes the
			// colour, while text inserted at its start does not.
			builder.setSpan(new ForegroundColorSpan(Color.RED), dhx2, dhz2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		//设置要变色的字符起始位置
		builder.setSpan(new ForegroundColorSpan(Color.RED), dhx, dhz, Spannable.SPAN_EXCLUSIVE_INCLUSIVE); 
		jg_tv.setText(builder);    
		
	}
	/**
	 * Same steps as stringInterceptionChangeRed but with a caller-chosen colour; a null colour
	 * falls back to red.
	 */
	public static void stringInterceptionChangeColor(Integer color,TextView jg_tv, String mString,String start,String jg_ss) {
		if (jg_tv ==null) {
			return ;
		}
		if (MyStringUtil.isEmpty(mString)) {
			jg_tv.setText("");
			return;
		}
		if (!mString.contains(start)) {
			jg_tv.setText(mString);
			return;
		}
		// 指定位置的开始字符串截取
		int dhx = mString.indexOf(start);
		// 指定位置的结束字符串截取
		int dhz = mString.indexOf(start) + start.length();
		SpannableStringBuilder builder = new SpannableStringBuilder(mString);
		if (!"".equals(jg_ss)&&jg_ss!=null&&mString.contains(jg_ss)) {
			int dhx2 =mString.indexOf(jg_ss);
			int dhz2 =mString.indexOf(jg_ss) + jg_ss.length();
			builder.setSpan(new ForegroundColorSpan(color==null?Color.RED:color), dhx2, dhz2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		//设置要变色的字符起始位置
		builder.setSpan(new ForegroundColorSpan(color==null?Color.RED:color), dhx, dhz, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		jg_tv.setText(builder);

	}

	public static void setFitsSystemWindows(Activity activity,boolean isVisual){
		ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
		// The first child of the content frame is the root of the layout set with setContentView;
		// with no layout set, nothing changes.
		View topView = parent.getChildAt(0);
		if (topView != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				topView.setFitsSystemWindows(isVisual);
			}
		}
	}

	/**
	 * Puts msg on the clipboard as a plain-text clip with no label.
	 */
	@SuppressWarnings("deprecation")
	public static void copeText(Context context,String msg ) {
		// 得到剪贴板管理器
		ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setPrimaryClip(ClipData.newPlainText(null, msg));
		if (cmb.hasPrimaryClip()) {
			ClipData cData = cmb.getPrimaryClip();
			ClipData.Item item = cData.getItemAt(0);
			item.getText();
		}

	}

	/**
	 * 按指定格式转换时间，0和默认的空日期返回空字符串
	 */
	public static String formatDateStr(long date,String type) {
		// These three values count as empty dates and give ""; any other value is read as epoch
		// milliseconds.
		if(date==0L||date==-2209017600L||date==-2209017600000L){
			return "";
		}
		// A new SimpleDateFormat is made on each call, using the default locale and time zone;
		// type is a pattern such as yyyy-MM-dd.
		return new SimpleDateFormat(type).format(new Date((date)));
	}

	/**
	 * 反转整数部分后三位一组插入逗号，小数部分保持不变
	 */
	public static void addComma(TextView view) {

		// Example: "1234567.89" splits into "1234567" and ".89", reverses to "7654321", groups as
		// "765,432,1", reverses back to "1,234,567" and gets ".89" appended.
		String originalString = view.getText().toString();
		String finalString = "";
		String endString = "";
		String deciMal="";
		// Only the part between the first and second dot becomes the decimal part; anything after
		// a second dot is dropped.
		if(originalString.contains(".")){
			deciMal="."+originalString.split("\\.")[1];
			originalString=originalString.split("\\.")[0];
		}
		// 反转字符串
		originalString = new StringBuilder(originalString).reverse().toString();
		for (int i = 0; i < originalString.length(); i++) {
			// When the reversed length is a multiple of three, e.g. "654321", the last pass takes
			// an empty tail and leaves "654,321,", whose trailing comma is removed below.
			if (i * 3 + 3 > originalString.length()) {
				// 判断如果读到最后不够三位的片段直接给endString赋值退出循环
				endString = originalString.substring(i * 3,originalString.length());
				finalString += endString;
				break;
			}

			endString = originalString.substring(i * 3, i * 3 + 3);
			finalString += endString + ",";
		}

		if (finalString.endsWith(",")) {
			finalString=finalString.substring(0, finalString.length()-1);
		}
		finalString = new StringBuilder(finalString).reverse().toString()+deciMal;
		view.setText(finalString);
	}



	public static void callPhone(String num,Context context) {
		try {
			// The dial action only opens the dialler with the number filled in; the user still
			// places the call.
			Intent phoneIntent = new Intent("android.intent.action.DIAL");
			phoneIntent.setData(Uri.parse("tel:" + num));
			context.startActivity(phoneIntent);
		}catch (Exception e){
			toastMessage(context,"拨打失败,请重新尝试");
		}
	}
	public static String getPrettyNumber(String number) {
		  
		// Empty input gives "0". Otherwise the value goes through a double, so "12.500" gives
		// "12.5" and "100.0" gives "100" in plain form rather than "1E+2"; non-numeric text throws
		// NumberFormatException.
		if(MyStringUtil.isEmpty(number)){
			return "0";
		}
		return BigDecimal.valueOf(Double.parseDouble(number))
		  .stripTrailingZeros().toPlainString(); 
		}

	public static void setEditTextDecimalNum(EditText editText, final int decimalNumber) {
		// setFilters replaces any filters already on editText with this single filter.
		editText.setFilters(new InputFilter[] { new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

				String tempSource=source.toString();
				String tempDest=dest.toString();
				// A deletion has an empty source; returning "" lets it through unchanged.
				if(TextUtils.isEmpty(tempSource)){
					return "";
				}
				// A dot typed into an empty field becomes "0.".
				if(tempSource.equals(".")&&tempDest.length()==0){
					return "0.";
				}
				if("".equals(source.toString())){
					return null;
				}
				if(source.toString().contains("\\.")){
					return null;
				}
				String temp = dest.toString();
				String[] tempArray = temp.split("\\.");
				// Limits apply only when dest already has a dot with at least one digit after it.
				if (tempArray.length > 1) {
					int diff = dstart - temp.indexOf(".");
					// Input at or before the dot position is accepted unchanged.
					if(diff<=0){
						return null;
					}
					// Example with decimalNumber 2: dest "3.14" has 2 decimals, so diff = 2 + 1 -
					// 2 = 1 and one character is cut from the typed source, leaving nothing for a
					// single keystroke; dest "3.1" gives diff 0 and the input is kept.
					diff=tempArray[1].length()+1-decimalNumber;
					//截掉超出小数位数的输入
					if(diff>0){
						return source.subSequence(start, end-diff);
					}

				}
				return null;
			}
		}});
	}

	/**
	 * 关闭软键盘
	 */
	public static void closeKeyWord(Activity context) {
		// peekDecorView returns null before the window has a decor view, and then nothing is done.
		View view = context.getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}

	}

	/**
	 * Called after a unit has been picked and written into the TextView.
	 */
	public interface UnitBeanSelectedListener{
		void onUnitBeanSelected(UnitBean selectedUnitBean);
	}
	/**
	 * Shows a centred dialog listing unitBeanList, with the TextView's current text passed to the
	 * adapter. A tap writes the unit name as text and its id as tag, dismisses the dialog, and
	 * then notifies listener if it is not null.
	 */
	public static void initUnit(final Activity context, final TextView textView, final List<UnitBean> unitBeanList, final UnitBeanSelectedListener listener){
		View unitView=context.getLayoutInflater().inflate(R.layout.dialog_unit,null);
		final BottomStyleDialog unitDialog = new BottomStyleDialog(context, unitView, Gravity.CENTER, true, true);
		ListView unitListView = (ListView) unitView.findViewById(R.id.unit_lv);
		UnitAdapter unitAdapter = new UnitAdapter(unitBeanList, context, textView.getText().toString());
		unitListView.setAdapter(unitAdapter);

		unitListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Position i indexes unitBeanList directly, so the list must stay the one given to
				// the adapter and unchanged while the dialog is open.
				UnitBean unitBean=unitBeanList.get(i);
				textView.setText(unitBean.getName());
				textView.setTag(unitBean.getId());
				unitDialog.dismiss();
				if(listener!=null){
					listener.onUnitBeanSelected(unitBean);
				}

			}
		});
		unitDialog.show();
	}
	public static void showCityPicker(final Activity context, final TextView view) {
		// Does nothing while EsApp.district_json is empty. The picker reads the parallel name and
		// model lists in EsApp, which must share the same indexes at each level.
		if(!MyStringUtil.isEmpty(EsApp.district_json)){
			//隐藏软键盘
			closeKeyWord(context);
			// 条件选择器
			PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
			options.context =context;
			options.optionsSelectListener =new OnOptionsSelectListener() {
				@Override
				public void onOptionsSelect(int option1, int option2, int options3, View v) {
					//返回的分别是三个级别的选中位置
					List<String> qlist = EsApp.qulist.get(option1).get(option2);
					// When the chosen second level has third-level entries, the tag holds three
					// codes and the text holds three names, joined by "-". Otherwise the first
					// level is repeated so both still have three parts, e.g. A-A-B.
					if(qlist!=null && qlist.size()!=0){
						view.setTag(EsApp.shengModellist.get(option1).getCode()+"-"+
								EsApp.shiModellist.get(option1).get(option2).getCode()+"-"+
								EsApp.quModellist.get(option1).get(option2).get(options3).getCode());
						view.setText(EsApp.shenglist.get(option1)+"-"+
								EsApp.shilist.get(option1).get(option2)+"-"+
								EsApp.qulist.get(option1).get(option2).get(options3));
					}else{
						//只选到市
						view.setTag(EsApp.shengModellist.get(option1).getCode()+"-"+
								EsApp.shengModellist.get(option1).getCode()+"-"+
								EsApp.shiModellist.get(option1).get(option2).getCode());
						view.setText(EsApp.shenglist.get(option1)+"-"+
								EsApp.shenglist.get(option1)+"-"+
								EsApp.shilist.get(option1).get(option2));
					}
				}
			};
			OptionsPickerView pvOptions = new OptionsPickerView(options);
			// The three lists are nested, so option2 indexes shilist.get(option1) and options3
			// indexes qulist.get(option1).get(option2).
			pvOptions.setPicker(EsApp.shenglist,EsApp.shilist,EsApp.qulist);
			pvOptions.show();
		}
	}

	/**
	 * Returns the live row for a visible position. For an off-screen position it asks the adapter
	 * for a fresh view that is not attached to the list, so changes to it do not appear on screen.
	 */
	public static View getViewByPosition(Integer pos, ListView listView) {
		if (pos == null) {
			return null;
		}
		final int firstListItemPosition = listView.getFirstVisiblePosition();
		// Example: first visible position 10 with 5 children gives visible positions 10 to 14, and
		// pos 12 maps to child index 2.
		final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

		if (pos < firstListItemPosition || pos > lastListItemPosition) {
			return listView.getAdapter().getView(pos, null, listView);
		} else {
			final int childIndex = pos - firstListItemPosition;
			return listView.getChildAt(childIndex);
		}
	}

}
