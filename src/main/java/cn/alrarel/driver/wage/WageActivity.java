/*
 * Shows the wage slip types for one month and lets the user switch months and open a type's
 * details. The month button's text is the single source of the query month: onCreate writes the
 * current month there, the picker overwrites it, and getData reads it as the yearMonth parameter
 * for the asynchronous "getWageType" post. Results arrive in handleSuccess, which refills
 * wageList, the list the inner adapter reads. Tapping a row starts WageDetailActivity with that
 * wage's ID.
 */
package cn.alrarel.driver.wage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.driver.bean.Wage;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工资条
 */
public class WageActivity extends RequestActivity implements HandleSuccess {

    private ListView listView;
    private MyAdapter adapter = new MyAdapter();
    private List<Wage> wageList = new ArrayList<Wage>();
    private TextView monthBtn;
    private TimePickerView pvTime;
    private int year, month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wage);
        setHandleSuccess(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("我的工资");
        listView = (ListView) findViewById(R.id.listView);
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence +1; the format pads single digits, e.g. month 3
        // gives a "-03" suffix and 11 gives "-11", matching the picker's yyyy-MM output.
        month = c.get(Calendar.MONTH) + 1;
        String dateStr = String.format(month < 10 ? "%d-0%d" : "%d-%d", year, month);
        monthBtn = findViewById(R.id.monthBtn);
        monthBtn.setText(dateStr);
        monthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on every tap, preset to today's date rather than the month
                // already shown.
                initCustomTimePicker(monthBtn);
                pvTime.show();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Wage wage = (Wage) parent.getItemAtPosition(position);
                // The ID travels as a string extra under the key that WageDetailActivity reads.
                startActivity(new Intent(WageActivity.this, WageDetailActivity.class).putExtra("wageTypeId", wage.getID() + ""));
            }
        });
        listView.setAdapter(adapter);
        // Runs after monthBtn has text, since getData reads the query month from it.
        getData();
    }


    private void initCustomTimePicker(TextView textView) {
        //年月选择器
        pvTime = new TimePickerBuilder(this, (Date date, View v) -> {//选中事件回调

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            textView.setText(sdf.format(date));
            // The button text is updated before fetching, so the request uses the newly chosen
            // month.
            getData();
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .build();
        Calendar selectedDate = Calendar.getInstance();
        pvTime.setDate(selectedDate);
        pvTime.show();
    }

    private void getData() {

        HttpRequest httpRequest = new HttpRequest(this,
                new TypeReference<RetData<List<Wage>>>() {
                });
        Map<String, String> param = new HashMap<String, String>();
        param.put("yearMonth", monthBtn.getText().toString());
        httpRequest.postAsyn("getWageType", param);
    }

    @Override
    public void handleSuccess(String action, Object data) {
        switch (action) {

            case "getWageType":
                List<Wage> list = (List<Wage>) data;
                // The list is cleared before the size check, so a month without slips empties the
                // display instead of keeping the previous month's rows.
                wageList.clear();
                if (list.size() == 0) {
                    Toast.makeText(this, "该月还未出工资条", Toast.LENGTH_SHORT).show();
                    adapter.notifyDataSetChanged();
                    return;
                }
                wageList.addAll(list);
                adapter.notifyDataSetChanged();
                break;

        }
    }

    /**
     * Reads wageList directly, so notifyDataSetChanged must follow any change to that list.
     */
    public class MyAdapter extends BaseAdapter {

        private LayoutInflater inflater = null;

        @Override
        public int getCount() {
            return wageList.size();
        }

        @Override
        public Object getItem(int position) {

            return wageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A fresh row is inflated on every call; the recycled view argument is not reused.
            inflater = LayoutInflater.from(getApplicationContext());
            View v_item = inflater.inflate(R.layout.item_wage, null);
            TextView name = (TextView) v_item.findViewById(R.id.tv_name);
            name.setText(wageList.get(i).getTYPENAME());

            return v_item;
        }
    }
}
