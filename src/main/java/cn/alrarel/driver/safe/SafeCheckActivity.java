/*
 * Safety-check hub screen with the same tiles and routing as HiddenDangerMainActivity, with two
 * differences. It reads checkType and dispatchId from its launching intent and forwards them only
 * to ExecuteCheckActivity. Its record tile opens a different screen. The intent is read in
 * onCreate, so both fields hold their values before any tap can reach onClick.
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
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.activity.ExecuteCheckActivity;
import cn.alrarel.securitychecklib.activity.HazardsSnapshotActivity;
import cn.alrarel.securitychecklib.activity.HiddenDangerTaskActivity;
import cn.alrarel.securitychecklib.activity.SecurityCheckActivity;

public class SafeCheckActivity extends BaseActivity {
    /**
     * Stays at -1 when the launching intent carries no checkType extra, and that -1 is then passed
     * on unchanged to ExecuteCheckActivity.
     */
    int checkType = -1;
    /**
     * Null when the launching intent has no dispatchId extra; it is forwarded as is, null
     * included.
     */
    String dispatchId;

    @BindView(R.id.headerTitle)
    TextView headerTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_check);
        ButterKnife.bind(this);
        checkType = getIntent().getIntExtra("checkType", -1);
        dispatchId = getIntent().getStringExtra("dispatchId");
        headerTitle.setText("安全检查");
    }

    /**
     * 点击事件监听
     */
    @OnClick({R.id.back, R.id.executeCheck, R.id.checkResult, R.id.dangerShotRlyt, R.id.dangerTaskRlyt, R.id.dangerRecordRlyt, R.id.expressway, R.id.emergencyHander})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.executeCheck:
                // Both values are packed into a Bundle under the same keys this screen read them
                // with, and the Bundle is handed to UIHelper.startActivity instead of building a
                // plain Intent.
                Bundle bundle = new Bundle();
                bundle.putString("dispatchId", dispatchId);
                bundle.putInt("checkType", checkType);
                UIHelper.startActivity(this, ExecuteCheckActivity.class, bundle);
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
            // This tile opens HiddenDangerMainActivity, the hub screen in this package. That hub
            // maps the same tile id to HiddenDangerActivity instead.
            case R.id.dangerRecordRlyt://隐患记录
                startActivity(new Intent(this, HiddenDangerMainActivity.class));
                break;
            case R.id.emergencyHander:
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
