/*
 * Menu screen that turns taps on four rows and the back button into navigation: each row opens one
 * statistics activity and back closes this screen. Every wired view gets its own myClick instance,
 * and all of them share the same id-based dispatch.
 */
package cn.alrarel.monitorlib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.es.R;

/**
 * 安全监控
 */
public class MonitorActivity extends BaseActivity {

    RelativeLayout checkSpeedReport,checkGPS,checkTiredReport,carrierRepalyTrack, checkTrack, carriersSpeedReport, checkPark;
    TextView headerTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor);

        checkSpeedReport = (RelativeLayout) findViewById(R.id.checkSpeedReport);
        headerTitle = ((TextView) findViewById(R.id.headerTitle));
        headerTitle.setText("安全监控");

        // Each view gets a fresh myClick instance, but the instance holds no state, so they all
        // behave identically.
        checkSpeedReport.setOnClickListener(new myClick());

        checkGPS = (RelativeLayout) findViewById(R.id.checkGPS);
        checkGPS.setOnClickListener(new myClick());

        checkTiredReport = (RelativeLayout) findViewById(R.id.checkTiredReport);
        checkTiredReport.setOnClickListener(new myClick());

        checkPark = (RelativeLayout) findViewById(R.id.checkPark);
        checkPark.setOnClickListener(new myClick());

        findViewById(R.id.back).setOnClickListener(new myClick());
    }

    /**
     * One dispatcher for every clickable view on this screen; a view whose id is not in the if
     * chain gets no action.
     */
    public class myClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.back) {
                finish();
            } else if (id == R.id.checkSpeedReport) {
                // The checkSpeedReport row opens StatTreeActivity, so the id-to-screen mapping
                // does not follow the view names.
                startActivity(new Intent(MonitorActivity.this, StatTreeActivity.class));
            } else if (id == R.id.checkTiredReport) {
                startActivity(new Intent(MonitorActivity.this, FatigueDrivingWarnActivity.class));
            } else if (id == R.id.checkGPS) {
                // checkGPS opens VehicleOnlineStatActivity, which shows no date and fetches only
                // once.
                startActivity(new Intent(MonitorActivity.this, VehicleOnlineStatActivity.class));
            } else if (id == R.id.checkPark) {
                // checkPark opens ChaosuStatActivity, another case where the target is not what
                // the id name suggests.
                startActivity(new Intent(MonitorActivity.this, ChaosuStatActivity.class));
            }
        }

    }
}
