/*
 * Lists check templates page by page from the "getCheckTemplate" request, 20 per page, through an
 * XRecyclerView. Pull-to-refresh resets the page counter and load-more advances it; both call
 * getData, and handleSuccess appends each returned page. With actype 1, a "全部" entry with id 0 is
 * put at the top of the first page. A choice is returned to the caller with setIntent, using
 * result code 10004 and the template id and name. A WRITE_CHECK_OBJECT_INFO result from a later
 * screen is forwarded to the caller unchanged as EXECUTE_CHECK_ACTIVITY_RESULT. The static
 * class_this points at the live instance so other code can reach it, and onDestroy clears it.
 */
package cn.alrarel.securitychecklib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.alrarel.baselib.activity.BaseXRecyclerViewActivity;
import cn.alrarel.baselib.bean.Page;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.adapter.CheckTemplateAdapter;
import cn.alrarel.securitychecklib.bean.CheckTemplate;

import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExecuteCheckActivity extends BaseXRecyclerViewActivity implements XRecyclerView.LoadingListener, HandleSuccess {
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    Unbinder mUnbinder;

    @Override
    public void getData(int pageNumber) {
        Map<String, String> paramsMap = new HashMap();
        paramsMap.put("pageNumber", "" + pageNumber);
        paramsMap.put("pageSize", "" + pageSize);
        new HttpRequest(this, new TypeReference<RetData<Page<CheckTemplate>>>() {
        }, false).postAsyn("getCheckTemplate", paramsMap);
    }

    int pageSize = 20;
    String carNo;
    /**
     * Static handle to the current instance; it is set in onCreate and cleared in onDestroy.
     */
    public static ExecuteCheckActivity class_this;

    /**
     * 0 选取检查表 ， 1 为比对查询条件
     */
    private int actype = 0;

    /**
     * -1 when the caller passes no check type; it is forwarded to the adapter together with
     * dispatchId.
     */
    int checkType = -1;

    String dispatchId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_check);
        setHandleSuccess(this);
        actype = getIntent().getIntExtra("actype", 0);
        class_this = this;
        // The binding must happen before headerTitle is used on the next line, because it assigns
        // that field.
        mUnbinder = ButterKnife.bind(this);
        headerTitle.setText(setHeaderText());
        xRecyclerView = (XRecyclerView) findViewById(R.id.xRecyclerView);
        checkType = getIntent().getIntExtra("checkType", -1);
        dispatchId = getIntent().getStringExtra("dispatchId");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setLoadingListener(this);
        xRecyclerView.setLoadingMoreEnabled(true);

        carNo = getIntent().getStringExtra("carNo");

        // The adapter starts empty; rows only arrive through addData in handleSuccess.
        CheckTemplateAdapter checkTemplateAdapter = new CheckTemplateAdapter(this, new ArrayList(), actype);
        checkTemplateAdapter.setData(checkType, dispatchId);
        setRecyclerAdapter(checkTemplateAdapter);
        // refresh() triggers onRefresh, which loads page one.
        xRecyclerView.refresh();// 获取检查表
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Cleared only if no newer instance has replaced the reference, so destroying an older
        // screen leaves the current one reachable.
        if (class_this == this) {
            class_this = null;
        }
    }

    /**
     * 设置标题栏文本
     *
     * @return 标题栏文本
     */
    public String setHeaderText() {
        return "执行检查";
    }


    /**
     * Overloads the platform setIntent with two strings. It returns result 10004 with the chosen
     * template's id and name on the launching intent, then closes.
     */
    public void setIntent(String checkTempId, String checkName) {
        setResult(10004, getIntent().putExtra("checkTempId", checkTempId).putExtra("checkName", checkName));
        finish();
    }


    @OnClick({R.id.back})
    public void back() {
        finish();
    }

    @Override
    public void onRefresh() {
        // The page counter belongs to the base class; a refresh restarts at its first page before
        // loading.
        resetPageNumber();
        getData(getPageNumber());
    }

    @Override
    public void onLoadMore() {
        addPageNumber();
        getData(getPageNumber());
    }

    @Override
    public void handleSuccess(String tag, Object retData) {
        // Page number 1 marks a refresh result. Later pages are appended as load-more results.
        Page page = (Page) retData;
        if (page.getPageNumber() == 1) {//刷新
            if (page.getList() == null || (page.getList() == null || page.getList().size() == 0)) {//列表为空
                UIHelper.toastMessage(this, "暂无数据");
            }

            if (actype == 1) {
                CheckTemplate checkTemplate = new CheckTemplate(); //插入"全部"项
                checkTemplate.setId(0);
                checkTemplate.setName("全部");
                // If the server list is null, a new list is used, so the "全部" entry still appears
                // even when there is no data.
                List<CheckTemplate> checkTemplateList = page.getList() != null ? page.getList() : new ArrayList<CheckTemplate>();
                checkTemplateList.add(0, checkTemplate);
                addData(checkTemplateList);
            } else {
                addData(page.getList());
            }
        } else {//加载更多
            addData(page.getList());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constant.EXECUTE_CHECK_ACTIVITY_REQUEST:
                if (resultCode == Constant.WRITE_CHECK_OBJECT_INFO_ACTIVITY_RESULT) {
                    // The later screen's data is passed on unchanged under this activity's own
                    // result code, and the screen closes so the caller receives it directly.
                    setResult(Constant.EXECUTE_CHECK_ACTIVITY_RESULT, data);
                    finish();
                }
                break;
        }
    }
}
