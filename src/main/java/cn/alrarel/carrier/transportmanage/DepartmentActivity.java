/*
 * Lets the user drill down through a department tree loaded from "getDeptPeople", showing a
 * breadcrumb strip of visited departments above lists of child departments and people for the
 * current level. onCreate seeds the strip with a node named after the user's agency and calls
 * addData with type 2, which appends the node and requests its children. handleSuccess then either
 * calls addData with type 1 to install the loaded lists, or, for a department with no children,
 * returns the stored result and finishes. Tapping a strip entry calls addData with type 3, which
 * cuts the trail back to that entry. checkDepts is the shared state behind the strip adapter and
 * all three addData branches.
 */
package cn.alrarel.carrier.transportmanage;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.HorizontalListView;
import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.carrier.adapter.DepartAdapter;
import cn.alrarel.carrier.adapter.DepartTipsAdapter;
import cn.alrarel.carrier.bean.CheckDept;
import cn.alrarel.carrier.bean.ChildDeptList;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//选择部门/人员
public class DepartmentActivity extends RequestActivity implements HandleSuccess {

    @BindView(R.id.tips_tv)
    TextView tips_tv;
    @BindView(R.id.childDeptList)
    MyListView childDeptList;
    @BindView(R.id.peopleList)
    MyListView peopleList;
    @BindView(R.id.mRecyclerView)
    HorizontalListView mRecyclerView;
    /**
     * Breadcrumb trail shown by departTipsAdapter; the last entry is always the department whose
     * lists are on screen, and addData type 1 relies on that.
     */
    List<CheckDept> checkDepts = new ArrayList<>();
    DepartAdapter departAdapter;
    DepartAdapter departPeopleAdapter;
    DepartTipsAdapter departTipsAdapter;
    @BindView(R.id.view)
    View view;

    /**
     * Stays null until setResult(ChildDeptList) is called; while null, a response for a department
     * without children does nothing and the screen stays open.
     */
    ChildDeptList result;

    /**
     * Launch position read from the intent, -1 when absent, and sent back unchanged in the result
     * bundle so the caller can match the answer to its request.
     */
    int position;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_department);
        ButterKnife.bind(this);
        setHandleSuccess(this);
        String title = getIntent().getStringExtra("title");
        ((TextView)findViewById(R.id.headerTitle)).setText(MyStringUtil.isEmpty(title)?"选择费用部门":title);
        position = getIntent().getIntExtra("position",-1);

        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Seed node for the top of the trail: only its name is set here, so its id is whatever
        // CheckDept defaults to, and getData leaves out parentDeptId if that id is empty.
        CheckDept checkDept = new CheckDept();
        checkDept.setName(App.instance.getUser_2().getAgencyName());

        departTipsAdapter = new DepartTipsAdapter(checkDepts,this,this);
        mRecyclerView.setAdapter(departTipsAdapter);


        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This position is the strip index, which shadows the field; addData type 3 uses
                // it to decide how much of the trail to keep.
                CheckDept ck = checkDepts.get(position);
                addData(ck, 3,position);
            }
        });
        if (checkDepts.size()==0)
            addData(checkDept,2,-1);
    }
    /**
     * Posts asynchronously; the parsed CheckDept comes back through handleSuccess under the key
     * "getDeptPeople".
     */
    public void getData(String parentDeptId){
        Map<String,String> map = new HashMap<>();
        if (MyStringUtil.isNotEmpty(parentDeptId))
        map.put("parentDeptId",parentDeptId);
        HttpRequest request = new HttpRequest(this,new TypeReference<RetData<CheckDept>>() {
        },true);
        request.postAsyn("getDeptPeople",map);

    }

    /**
     * Overloads Activity.setResult by parameter type and only stores the selection; nothing is
     * returned until a leaf department loads.
     */
    public void setResult(ChildDeptList result) {
        this.result = result;
    }

    @Override
    public void handleSuccess(String key, Object object) {
        switch (key){
            case "getDeptPeople":


                CheckDept checkDept = (CheckDept) object;
                if (checkDept!=null) {
                    //判断是否有子部门
                    if (checkDept.getChildDeptList() == null || checkDept.getChildDeptList().size() == 0) {
                        if (result != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("result", result);
                            bundle.putInt("searchType", 3);
                            bundle.putInt("position", position);
                            setResult(Constant.SEARCH_ACTIVITY_RESULT, new Intent().putExtras(bundle));
                            finish();
                        }
                    } else{
                        // Type 1 assumes the trail is not empty, which holds because type 2 or
                        // type 3 leaves the requested node as the last entry before getData runs.
                        addData(checkDept, 1,-1);
                    }
                }
                break;
        }
    }

    @OnClick({R.id.back,R.id.tips_tv})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tips_tv://点击提示标题
                break;
            case R.id.back://返回
                finish();
                break;
        }
    }


    /**
     * Appends " > " and the content as a coloured clickable span that toasts the content when
     * tapped; setFlags(0) clears every paint flag on the TextView.
     */
    void addText(final String content){
        tips_tv.append(" > ");
        SpannableString sp = new SpannableString(content);
        ClickableSpan click = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UIHelper.toastMessage(DepartmentActivity.this,content);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xff45ca9a);
            }
        };
        sp.setSpan(click,0,sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tips_tv.append(sp);
        tips_tv.getPaint().setFlags(0);
    }

    /**
     * The divider view is shown only when the node has both child departments and people; if
     * either list is null or empty it is hidden.
     */
    public void addData(CheckDept checkDept,int type,int position){
        if (checkDept.getChildDeptList()!=null&&checkDept.getPeopleList()!=null&&checkDept.getChildDeptList().size()>0&&checkDept.getPeopleList().size()>0){
            UIHelper.showViews(view);
        }else{
            UIHelper.hideViews(view);
        }
        switch (type){
            case 1://请求返回子部门后刷新
                 // The response node takes the name and id of the entry that was requested and
                 // replaces it. For a trail [Agency, Sales], a response for Sales becomes the new
                 // last entry, now carrying its child and people lists.
                 CheckDept ck = checkDepts.get(checkDepts.size()-1);
                 checkDept.setName(ck.getName());
                 checkDept.setId(ck.getId());
                 checkDepts.remove(checkDepts.size()-1);
                 checkDepts.add(checkDept);
                 departTipsAdapter.notifyDataSetChanged();
                 mRecyclerView.scrollTo(0,checkDepts.size()-1);
                 departAdapter = new DepartAdapter(checkDept.getChildDeptList(),this,this);
                 // The people adapter also receives the department id, which the child-department
                 // adapter does not.
                 departPeopleAdapter = new DepartAdapter(checkDept.getPeopleList(),this,this,checkDept.getId());
                 childDeptList.setAdapter(departAdapter);
                 peopleList.setAdapter(departPeopleAdapter);
                break;
            case 2://初始化加载
                // If the node has the same id as the current last entry, the call is ignored so a
                // repeated tap cannot push a duplicate breadcrumb or send a second request.
                if (checkDepts.size()!=0){
                    if(checkDept.getId().equals(checkDepts.get(checkDepts.size()-1).getId())){
                        return;
                    }
                }
                checkDepts.add(checkDept);
                departTipsAdapter.notifyDataSetChanged();
                mRecyclerView.scrollTo(0,checkDepts.size()-1);
                getData(checkDept.getId());
                break;
            case 3://顶部列表父类点击进入

                List<CheckDept> temp = new ArrayList<>();
                // Keeps entries 0 through position inclusive. For [A, B, C, D] and a tap on index
                // 1, the trail becomes [A, B].
                for (int i =0 ;i<=position;i++){
                    temp.add(checkDepts.get(i));
                }
                checkDepts.clear();
                checkDepts.addAll(temp);
                departTipsAdapter.notifyDataSetChanged();
                mRecyclerView.scrollTo(0,checkDepts.size()-1);
                // A null child list means this entry was never loaded, so it is fetched and type 1
                // later replaces it. Otherwise the cached lists are reused without a request.
                if (checkDept.getChildDeptList()==null){
                    //加载部门数据
                    getData(checkDept.getId());
                }else{
                departAdapter = new DepartAdapter(checkDept.getChildDeptList(),this,this);
                    departPeopleAdapter = new DepartAdapter(checkDept.getPeopleList(),this,this,checkDept.getId());
                    childDeptList.setAdapter(departAdapter);
                    peopleList.setAdapter(departPeopleAdapter);
                }
                break;
        }

    }

}
