/*
 * Builds an editable form of check-object attributes, one row per CheckObjectAtrr, and writes
 * typed values back into the same list, which getLists returns. Attributes labelled "车牌号", "司机",
 * "驾驶员", "押运员" or "车挂号" become pick fields. Tapping one calls
 * WriteCheckObjectInfoActivity.startSearchActivity with a code from 1 to 4, so the context must be
 * that activity. All other rows take typed text directly.
 */
package cn.alrarel.securitychecklib.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.activity.WriteCheckObjectInfoActivity;
import cn.alrarel.securitychecklib.bean.CheckObjectAtrr;

import java.util.List;

public class WriteCheckObjectInfoAdapter extends BaseAdapter {

	protected Context context;
	protected List<CheckObjectAtrr> lists;

	public WriteCheckObjectInfoAdapter(Context context, List<CheckObjectAtrr> lists) {
		this.context = context;
		this.lists = lists;  
	}

	public List<CheckObjectAtrr> getLists() {
		return lists;
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final CheckObjectAtrr bean = lists.get(position);

		// A fresh row is inflated on every call and convertView is not used, so each row gets its
		// own new listeners and none carry over from another position.
		View view = LinearLayout.inflate(context, R.layout.item_write_check_object_info, null);

		TextView attrName = (TextView) view.findViewById(R.id.attrName);

		TextView isMainAttr = (TextView) view.findViewById(R.id.isMainAttr);
		ImageView more = (ImageView) view.findViewById(R.id.more);
		EditText attrValue = (EditText) view.findViewById(R.id.attrValue);

		// A code of 0 means free text; codes 1 to 4 choose which search to start, and "司机" and
		// "驾驶员" share code 2.
		int tag = 0;
		if("车牌号".equals(bean.getCnAttr())) {
			tag = 1;
			attrValue.setHint("请选择");
			attrValue.setGravity(Gravity.CENTER);
		} else if("司机".equals(bean.getCnAttr()) || "驾驶员".equals(bean.getCnAttr())) {
			tag = 2;
			attrValue.setHint("请选择");
			attrValue.setGravity(Gravity.CENTER);
		} else if("押运员".equals(bean.getCnAttr())) {
			tag = 3;
			attrValue.setHint("请选择");
			attrValue.setGravity(Gravity.CENTER);
		} else if("车挂号".equals(bean.getCnAttr())) {
			tag = 4;
			attrValue.setHint("请选择");
			attrValue.setGravity(Gravity.CENTER);
		}

		if (bean.getIsMainAttr() == 1) {
			isMainAttr.setVisibility(View.VISIBLE);
		} else {
			isMainAttr.setVisibility(View.GONE);
		}

		if(tag == 0) {
			attrValue.setHint("请输入");
			attrValue.setGravity(Gravity.CENTER);
		} else {
			more.setVisibility(View.VISIBLE);
			// With focus in touch mode turned off, a tap does not focus the field, so it reaches
			// the click listener that starts the search.
			attrValue.setFocusableInTouchMode(false);
			final int finalTag = tag;
			attrValue.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((WriteCheckObjectInfoActivity) context).startSearchActivity(finalTag);
				}
			});
			more.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((WriteCheckObjectInfoActivity) context).startSearchActivity(finalTag);
				}
			});
		}

		// Every change, whether typed or set below, is stored in the list item at this position.
		attrValue.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				lists.get(position).setAttrValue(s.toString());
			}
		});

		attrName.setText(bean.getCnAttr());
		// The text is set after the watcher is added, so the watcher also runs here and writes the
		// same value back into the list.
		attrValue.setText(bean.getAttrValue());
		attrValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
				}
				return false;
			}
		});

		return view;
	}
}
