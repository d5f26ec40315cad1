/*
 * Lets the user choose an auditor by walking a department tree. checkDepts is the breadcrumb path
 * shown in the horizontal strip, and addData changes it in one of three modes and refreshes the
 * department and people lists. The path starts from a crumb named after the user's agency.
 * Entering a department pushes a crumb and requests its contents, and the reply replaces that last
 * crumb with the loaded data. Tapping a crumb cuts the path back to that point.
 */
package cn.alrarel.driver.loan;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.HorizontalListView;
import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.driver.adapter.DepartAdapter;
import cn.alrarel.driver.adapter.DepartTipsAdapter;
import cn.alrarel.driver.bean.CheckDept;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DepartmentActivity extends RequestActivity implements HandleSuccess {
    @BindView(R.id.tips_tv)
    TextView tips_tv;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.childDeptList)
    MyListView childDeptList;
    @BindView(R.id.peopleList)
    MyListView peopleList;
    @BindView(R.id.mRecyclerView)
    HorizontalListView mRecyclerView;

    /**
     * Breadcrumb path from the root crumb to the department on screen. The last entry is the one
     * whose lists are shown or being loaded.
     */
    List<CheckDept> checkDepts = new ArrayList<>();
    DepartTipsAdapter departTipsAdapter;
    DepartAdapter departAdapter;
    DepartAdapter departPeopleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_department);
        ButterKnife.bind(this);
        setHandleSuccess(this);
        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("选择审核人");
        UIHelper.showViews(peopleList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The root crumb carries only the agency name; its id is not set here.
        CheckDept iniDept = new CheckDept();
        iniDept.setName(App.instance.getUser_2().getAgencyName());
        departTipsAdapter = new DepartTipsAdapter(checkDepts, this, this);

        mRecyclerView.setAdapter(departTipsAdapter);
        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckDept dept = checkDepts.get(position);
                addData(dept, 3, position);
            }
        });
        // The list starts empty, so this pushes the root crumb and starts the first request.
        if (checkDepts.size() == 0) {
            addData(iniDept, 2, -1);
        }
    }

    public void getData(String deptId) {
        Map<String, String> params = new HashMap<>();
        // Without a department id, the request carries no parentDeptId.
        if (MyStringUtil.isNotEmpty(deptId))
            params.put("parentDeptId", deptId);
        new HttpRequest(DepartmentActivity.this, new TypeReference<RetData<CheckDept>>() {
        }, true).postAsyn("getDeptPeople", params);
    }

    @Override
    public void handleSuccess(String action, Object data) {
        switch (action) {
            case "getDeptPeople":
                CheckDept checkDept = (CheckDept) data;
                if (checkDept != null) {
                    // Mode 1 merges the reply into the last crumb of the path.
                    addData(checkDept, 1, -1);
                }
                break;
        }
    }

    @OnClick({R.id.back, R.id.tips_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Appends " > " and the given name to tips_tv as a coloured span. Tapping the span shows the
     * name as a toast.
     */
    void addText(String str) {
        tips_tv.append(" > ");
        SpannableString textview = new SpannableString(str);
        textview.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                UIHelper.toastMessage(DepartmentActivity.this, str);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xff45ca9a);// 设置文本颜色
            }
        }, 0, textview.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tips_tv.append(textview);
        tips_tv.getPaint().setFlags(0);
    }

    /**
     * which selects the mode: 1 merges a server reply into the last crumb, 2 pushes a department
     * and fetches it, 3 cuts the path back to position p. p is read only in mode 3.
     */
    public void addData(CheckDept checkDept, int which, int p) {
        // The divider view is shown only when the department has both sub-departments and people.
        if (checkDept.getChildDeptList() != null && checkDept.getPeopleList() != null && checkDept.getChildDeptList().size() > 0 && checkDept.getPeopleList().size() > 0) {//包含部门 人员
            UIHelper.showViews(view);
        } else {
            UIHelper.hideViews(view);
        }
        switch (which) {
            case 1://部门
                // The reply carries the lists but takes its name and id from the crumb it
                // replaces. So mode 1 needs a crumb to exist, and modes 2 and 3 both leave one in
                // place before requesting.
                checkDept.setName(checkDepts.get(checkDepts.size() - 1).getName());//增加名称
                checkDept.setId(checkDepts.get(checkDepts.size() - 1).getId());//增加id
                checkDepts.remove(checkDepts.size() - 1);
                checkDepts.add(checkDept);
                departTipsAdapter.notifyDataSetChanged();
                mRecyclerView.scrollTo(0, checkDepts.size() - 1);
                departAdapter = new DepartAdapter(checkDept.getChildDeptList(), this, DepartmentActivity.this);
                // The people adapter is also given the department id.
                departPeopleAdapter = new DepartAdapter(checkDept.getPeopleList(), this, DepartmentActivity.this, checkDept.getId());
                childDeptList.setAdapter(departAdapter);
                peopleList.setAdapter(departPeopleAdapter);
                break;
            case 2://点击部门
                if (checkDepts.size() != 0) {
                    // Entering the department already at the end of the path does nothing: no
                    // duplicate crumb and no extra request.
                    if (!checkDept.getId().equals(checkDepts.get(checkDepts.size() - 1).getId())) {
                        checkDepts.add(checkDept);
                        departTipsAdapter.notifyDataSetChanged();
                    } else {
                        return;
                    }
                } else {
                    checkDepts.add(checkDept);
                    departTipsAdapter.notifyDataSetChanged();
                }
                mRecyclerView.scrollTo(0, checkDepts.size() - 1);
                getData(checkDept.getId());
                break;
            case 3://点击部门条
                List<CheckDept> checkData = new ArrayList<>();
                // Keeps entries 0 through p; for example, path [A, B, C] with p = 1 leaves [A, B].
                for (int i = 0; i <= p; i++) {
                    checkData.add(checkDepts.get(i));
                }
                checkDepts.clear();
                checkDepts.addAll(checkData);
                departTipsAdapter.notifyDataSetChanged();
                mRecyclerView.scrollTo(0, checkDepts.size() - 1);
                // A crumb whose child list is null is fetched again. A crumb that already holds
                // lists from an earlier reply is shown without a request.
                if (checkDept.getChildDeptList() == null) {
                    getData(checkDept.getId());
                } else {
                    departAdapter = new DepartAdapter(checkDept.getChildDeptList(), this, DepartmentActivity.this);
                    departPeopleAdapter = new DepartAdapter(checkDept.getPeopleList(), this, DepartmentActivity.this, checkDept.getId());
                    childDeptList.setAdapter(departAdapter);
                    peopleList.setAdapter(departPeopleAdapter);
                }
                break;
        }
    }
}
