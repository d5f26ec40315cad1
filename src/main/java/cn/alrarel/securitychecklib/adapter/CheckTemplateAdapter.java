/*
 * Lists check templates by name, and a tap acts according to actype. When actype is 1, the
 * template id and name go to ExecuteCheckActivity.class_this. Otherwise
 * WriteCheckObjectInfoActivity is started for a result with dispatchId, checkType and the
 * template, unless the template's isComplete is 0, in which case a toast is shown instead. setData
 * supplies dispatchId and checkType; until it is called they stay -1 and null.
 */
package cn.alrarel.securitychecklib.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.activity.BaseXRecyclerViewActivity;
import cn.alrarel.baselib.adapter.BaseRecyclerAdapter;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.activity.ExecuteCheckActivity;
import cn.alrarel.securitychecklib.activity.WriteCheckObjectInfoActivity;
import cn.alrarel.securitychecklib.bean.CheckTemplate;

import java.util.List;

public class CheckTemplateAdapter extends BaseRecyclerAdapter<CheckTemplate, CheckTemplateAdapter.ViewHolder> {
	/**
	 * -1 until setData is called.
	 */
	int checkType = -1;
	String dispatchId;

	public CheckTemplateAdapter(BaseXRecyclerViewActivity activity, List<CheckTemplate> list) {
		super(activity, list);
	}

	/**
	 * actype selects the tap behaviour in onBindViewHolder, and 1 means hand the template to
	 * ExecuteCheckActivity.
	 */
	public CheckTemplateAdapter(BaseXRecyclerViewActivity activity, List<CheckTemplate> list,
			int actype) {
		super(activity, list, actype);
	}

	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_select_check_template, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// Declared final so the click listener below can capture this row's template.
		final CheckTemplate checkTemplate = dataList.get(position);
		holder.templateName.setText(checkTemplate.getName());
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (actype == 1) {
                    // The id is turned into a string by concatenation, e.g. 12 becomes "12".
                    ExecuteCheckActivity.class_this.setIntent(checkTemplate.getId()+"", checkTemplate.getName());
                }else {
                	Bundle bundle = new Bundle();
                	bundle.putString("dispatchId",dispatchId);
                	bundle.putInt("checkType",checkType);
                    bundle.putSerializable("checkTemplate", checkTemplate);
                    // A null isComplete counts as usable; only an exact 0 blocks opening the next
                    // screen.
                    if (checkTemplate.getIsComplete() != null && checkTemplate.getIsComplete() == 0) {
                        UIHelper.toastMessage(activity,"没有安全检查模板，请联系本企业安全管理人员添加");
                    } else {
                    	UIHelper.startActivityForResult(activity, WriteCheckObjectInfoActivity.class, Constant.EXECUTE_CHECK_ACTIVITY_REQUEST, bundle);
                    }
                }
			}
		});
	}

	public void setData(int checkType,String dispatchId) {
		this.checkType = checkType;
		this.dispatchId = dispatchId;
	}

	/**
	 * Holds the row view and its name label, found once when the holder is created.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		public View itemView;
		TextView templateName;
		public ViewHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			this.templateName = ((TextView) itemView.findViewById(R.id.templateName));
		}
	}
}
