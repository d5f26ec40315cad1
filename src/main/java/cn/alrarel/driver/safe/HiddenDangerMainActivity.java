/*
 * Hub screen that shows a titled header and sends each tapped tile to another screen. Six tiles
 * open activities from the security check library. Two tiles open the shared web view, passing a
 * title and an address. Back closes the screen. The layout must be set before ButterKnife.bind,
 * because binding looks up headerTitle and every clickable view in it. The title can only be set
 * once binding has filled headerTitle.
 */
package cn.alrarel.driver.safe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.baselib.activity.WebViewActivity;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.activity.ExecuteCheckActivity;
import cn.alrarel.securitychecklib.activity.HazardsSnapshotActivity;
import cn.alrarel.securitychecklib.activity.HiddenDangerActivity;
import cn.alrarel.securitychecklib.activity.HiddenDangerTaskActivity;
import cn.alrarel.securitychecklib.activity.SecurityCheckActivity;

public class HiddenDangerMainActivity extends BaseActivity {

    @BindView(R.id.headerTitle)
    TextView headerTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hidden_danger);
        ButterKnife.bind(this);
        headerTitle.setText("隐患治理");
    }

    /**
     * 点击事件监听
     */
    @OnClick({R.id.back, R.id.executeCheck, R.id.checkResult, R.id.dangerShotRlyt, R.id.dangerTaskRlyt, R.id.dangerRecordRlyt, R.id.expressway, R.id.emergencyHander})
    public void onClick(View view) {
        // Dispatches on the id of the clicked view, and each id listed in the @OnClick annotation
        // has its own case. An id added to the annotation without a case here falls to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.executeCheck:
                startActivity(new Intent(this, ExecuteCheckActivity.class));
                break;
            case R.id.checkResult:
                startActivity(new Intent(this, SecurityCheckActivity.class));
                break;
            case R.id.dangerShotRlyt:
                startActivity(new Intent(this, HazardsSnapshotActivity.class));
                break;
            case R.id.dangerTaskRlyt:
                startActivity(new Intent(this, HiddenDangerTaskActivity.class));
                break;
            case R.id.dangerRecordRlyt:
                startActivity(new Intent(this, HiddenDangerActivity.class));
                break;
            case R.id.emergencyHander:

                // The emergency page passes only the title and url extras. Unlike the expressway
                // case it sets no isWebView flag, so WebViewActivity gets whatever it does when
                // that extra is absent.
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("title", "应急处置")
                        .putExtra("url", "http://www.emergency-guide.example/index.html"));
                break;
            case R.id.expressway:
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("isWebView", true)
                        .putExtra("title", "高速路况查询")
                        .putExtra("url", "http://m.gaosubao.com/gaosulukuang/gedilukuang/"));
                break;
            default:
                break;
        }

    }
}
