package cn.alrarel.driver.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.driver.adapter.AAHcAdapter;
import cn.alrarel.es.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐患排查: the rows of the check that HcActivity submits. Each row opens HcActivity3; the rows
 * carry no data of their own, so the list only sets how many there are.
 */
public class HcActivity2 extends RequestActivity {

    private final List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hc_activity2);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        list.add("");
        list.add("");
        list.add("");
        RecyclerView recyclerView = findViewById(R.id.hc_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new AAHcAdapter(list, this));
    }
}
