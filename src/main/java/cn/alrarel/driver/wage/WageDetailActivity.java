/*
 * Shows the detail sheets of one wage type. onCreate reads the wageTypeId extra set by
 * WageActivity and posts it once as "getWage". handleSuccess appends the returned sheets to
 * wageDetailVoList and attaches a new adapter to the table list. Each row shows a sheet name above
 * a bordered table whose cells come from a CellAdapter over that sheet's cell list.
 */
package cn.alrarel.driver.wage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.view.TableBorderLayout;
import cn.alrarel.baselib.view.TableListview;
import cn.alrarel.driver.adapter.CellAdapter;
import cn.alrarel.driver.bean.WageDetail;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工资条详情
 */
public class WageDetailActivity extends RequestActivity implements HandleSuccess {

    private String wageTypeId;
    private TableListview tableList;
    List<WageDetail> wageDetailVoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wage_detail);
        setHandleSuccess(this);
        // Null if the activity was started without this extra; it is sent as is in the request.
        wageTypeId = getIntent().getStringExtra("wageTypeId");
        tableList = (TableListview) findViewById(R.id.tableList);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("工资详情");


        // Called only here, so the list below is filled once per activity instance.
        getData();
    }

    private void getData() {
        HttpRequest httpRequest = new HttpRequest(this,
                new TypeReference<RetData<List<WageDetail>>>() {
                });
        Map<String, String> param = new HashMap<String, String>();
        param.put("wageTypeId", wageTypeId);
        httpRequest.postAsyn("getWage", param);
    }

    @Override
    public void handleSuccess(String action, Object data) {
        switch (action) {
            case "getWage":
                List<WageDetail> vos = (List<WageDetail>) data;
                // Appends without clearing. The adapter is created only after the data arrives, so
                // the table list has no adapter until the first response.
                wageDetailVoList.addAll(vos);
                tableList.setAdapter(new MyAdapter());
                break;
        }
    }

    public class MyAdapter extends BaseAdapter {

        private LayoutInflater inflater = null;

        @Override
        public int getCount() {
            return wageDetailVoList.size();
        }

        @Override
        public Object getItem(int position) {

            return wageDetailVoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Each call inflates a new row and builds a new CellAdapter, ignoring the recycled
            // view.
            inflater = LayoutInflater.from(getApplicationContext());
            View v_item = inflater.inflate(R.layout.item_horizontal, null);
            TextView name = (TextView) v_item.findViewById(R.id.tv_name);
            TableBorderLayout layTable = (TableBorderLayout) v_item.findViewById(R.id.layTable);

            WageDetail wageDetail = wageDetailVoList.get(i);
            name.setText(wageDetail.getSheetName());
            // The sheet's getSize value is passed alongside the cell adapter to lay out the table.
            layTable.setAdapter(new CellAdapter(WageDetailActivity.this, wageDetail.getCellList()), wageDetail.getSize());

            return v_item;
        }
    }
}
