/*
 * Screen with a back control that closes it and a submit control that opens HcActivity2.
 */
package cn.alrarel.driver.user;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.es.R;

public class HcActivity extends RequestActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hc_yinghuanpaicha);
        // Binding wires the two ids listed in @OnClick to onClick; the activity has no bound
        // fields.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.back_iv, R.id.submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.submit_tv:
                // This screen is not finished here when the next one is opened.
                UIHelper.startActivity(this,HcActivity2.class);
                break;
        }
    }
}
