/*
 * Lists safety-information news items in a paged, pull-to-refresh list. A refresh resets the page
 * number and a load-more advances it. Either one calls getData, which posts the page and the
 * user's agency id to "getSaveCard". The parsed List<News> comes back through handleSuccess and is
 * added to the adapter.
 */
package cn.alrarel.trainlib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.alrarel.baselib.activity.BaseXRecyclerViewActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.es.R;
import cn.alrarel.trainlib.adapter.NewsAdapter;
import cn.alrarel.trainlib.bean.News;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SafeCardActivity extends BaseXRecyclerViewActivity 
							implements XRecyclerView.LoadingListener,HandleSuccess {
	@BindView(R.id.headerTitle)
	TextView headerTitle;
	
	Unbinder mUnbinder;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_safe_column);
		// The Unbinder is kept so onDestroy can release the bound view.
		mUnbinder = ButterKnife.bind(this);
		setHandleSuccess(this);
		headerTitle.setText("安全资料栏");
		xRecyclerView = (XRecyclerView) findViewById(R.id.xRecyclerView);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
		xRecyclerView.setLayoutManager(mLayoutManager);
		xRecyclerView.setLoadingListener(this);
		xRecyclerView.setLoadingMoreEnabled(true);
		setRecyclerAdapter(new NewsAdapter(this, new ArrayList<News>()));
		// Starts the first load through the same refresh path as a pull-down, which calls
		// onRefresh.
		xRecyclerView.refresh();
		
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				back();
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		 if (mUnbinder != null) {
			 mUnbinder.unbind();
		 }
	}
	
	@Override
	public void getData(int pageNumber) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("pageNumber", ""+pageNumber);
		// The agency id comes from the logged-in user held in App.instance, which must be set
		// before this screen opens.
		map.put("agentId", App.instance.getUser_2().getAgencyId());
		// The TypeReference tells HttpRequest to parse the reply as RetData<List<News>>. The
		// result reaches handleSuccess under the "getSaveCard" key.
		new HttpRequest(this, new TypeReference<RetData<List<News>>>() {
		}).postAsyn("getSaveCard", map);
	}
	
	@Override
	public void onRefresh() {
		resetPageNumber();
		getData(getPageNumber());
	}


	@Override
	public void onLoadMore() {
		addPageNumber();
		getData(getPageNumber());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The list reloads from the first page only when a screen started with
		// SAFE_CARD_ACTIVITY_REQUEST returns SCOLLER_WEBVIEW_ACTIVITY_RESULT.
		if(requestCode==Constant.SAFE_CARD_ACTIVITY_REQUEST && resultCode==Constant.SCOLLER_WEBVIEW_ACTIVITY_RESULT){
			xRecyclerView.refresh();
		}
	}
	
	@Override
	public void handleSuccess(String whichUrl, Object obj) {
		switch (whichUrl) {
		case "getSaveCard":
			// Data from both refresh and load-more passes through here, and addData receives the
			// page as it arrived.
			addData((List<News>)obj);
			break;
		}
	}
	

	public void back() {
		finish();
	}
	
}
