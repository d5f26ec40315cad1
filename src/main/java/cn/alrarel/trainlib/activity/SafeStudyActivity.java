/*
 * Acts as the training hub. It shows the user's name and requests total study hours plus company
 * and platform rankings from "getRankComLine". Its entries open the monthly, unfinished or
 * finished task lists, the documents screen and the safety-information list. handleSuccess writes
 * the ranking reply into two text views. myDocument forwards whatever those views currently show,
 * so the reply should arrive before that entry is used.
 */
package cn.alrarel.trainlib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.es.R;
import cn.alrarel.trainlib.bean.RankComLine;

import com.alibaba.fastjson.TypeReference;

public class SafeStudyActivity extends RequestActivity implements HandleSuccess{
	@BindView(R.id.userNameTv)
	TextView userNameTv;
	@BindView(R.id.top_head)
	ImageView topHead;
	@BindView(R.id.totalHourTv)
	TextView totalHourTv;
	@BindView(R.id.rankComLineTv)
	TextView rankComLineTv;
	@BindView(R.id.AssignmentOfThisMonth)
	RelativeLayout AssignmentOfThisMonth;
	@BindView(R.id.UnfinishedAssignment)
	RelativeLayout UnfinishedAssignment;
	@BindView(R.id.FinishedAssignment)
	RelativeLayout FinishedAssignment;
	@BindView(R.id.MyDocument)
	RelativeLayout MyDocument;
	@BindView(R.id.SecurityInfo)
	RelativeLayout SecurityInfo;
	
	
	@BindView(R.id.picture)
	ImageView picture;

	private Intent intent;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_safe_study);
		ButterKnife.bind(this);
		setHandleSuccess(this);
		userNameTv.setText(App.instance.getUser_2().getName());
		// The reply is delivered to handleSuccess because setHandleSuccess(this) was registered
		// first.
		getClassHour();
	}
	
	public void getClassHour() {
		new HttpRequest(this, new TypeReference<RetData<RankComLine>>() {
		}).postAsyn("getRankComLine");
	}

	@OnClick({R.id.top_head})
	public void top_head() {
		finish();
	}

	
	/**
	 * All three task entries open the same list screen, and the "state" extra picks the filter: 0
	 * for this month, 1 for unfinished and 2 for finished.
	 */
	@OnClick({R.id.AssignmentOfThisMonth})
	public void assignmentOfThisMonth() {
		startActivity(
				intent = new Intent(this, LearningTasksThisMonthActivity.class).putExtra("state", 0));
	}

	@OnClick({R.id.UnfinishedAssignment})
	public void unfinishedAssignment() {
		startActivity(
				intent = new Intent(this, LearningTasksThisMonthActivity.class).putExtra("state", 1));
	}

	@OnClick({R.id.FinishedAssignment})
	public void finishedAssignment() {
		startActivity(
				intent = new Intent(this, LearningTasksThisMonthActivity.class).putExtra("state", 2));
	}
	
	@OnClick({R.id.MyDocument})
	public void myDocument() {
		// Passes the displayed text rather than the raw numbers. Before the ranking reply arrives,
		// that is whatever the layout initially shows.
		startActivity(
				intent = new Intent(this, DocumentActivity.class)
				   .putExtra("totalHour", totalHourTv.getText().toString())
				   .putExtra("rankComLine" , rankComLineTv.getText().toString()));
	}
	
	@OnClick({R.id.SecurityInfo})
	public void securityInfo() {
		startActivity(
				intent = new Intent(this, SafeCardActivity.class));
	}
	
	@Override
	public void handleSuccess(String whichUrl, Object obj) {
		switch (whichUrl) {
		case "getRankComLine":
			RankComLine rankComLine = (RankComLine) obj;
			// The hours and both ranks pass through MyStringUtil.isEmptyTo0 before being placed
			// into the displayed sentences.
			totalHourTv.setText("培训累计总学时 ("+MyStringUtil.isEmptyTo0(rankComLine.getTotalHour()) +"小时)");
			rankComLineTv.setText("企业排名: 第"+MyStringUtil.isEmptyTo0(rankComLine.getRankCom())+"名  平台排名: 第"+MyStringUtil.isEmptyTo0(rankComLine.getRankLine())+"名");
		break;
		
		}
	}
}
