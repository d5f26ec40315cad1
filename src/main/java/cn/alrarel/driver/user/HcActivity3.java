package cn.alrarel.driver.user;

import android.os.Bundle;
import android.view.View;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.es.R;

/**
 * 隐患排查详情: opened from a row of HcActivity2, which passes nothing to it.
 */
public class HcActivity3 extends RequestActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hc_activity3);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
