/*
 * One screen serves two modes picked by the launching intent's type extra. With "1", it shows the
 * same title as HiddenDangerMainActivity and passes three tiles to UIHelper.hideViews. With any
 * other value, it shows a different title and leaves every tile in place. Taps go through one
 * routing switch in both modes. None of the opened activities receive extras, except the two web
 * pages.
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

public class SafeManagerActivity extends BaseActivity {
    /**
     * Read once in onCreate; it is null when the extra is absent, which leads to the else branch.
     */
    String type;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    /**
     * executeCheck, checkResult and expressway are bound as fields, unlike the other tiles, so
     * onCreate can pass them to UIHelper.hideViews.
     */
    @BindView(R.id.executeCheck)
    View executeCheck;
    @BindView(R.id.checkResult)
    View checkResult;
    @BindView(R.id.expressway)
    View expressway;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_manager);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        // Putting the literal on the left keeps a null type from throwing. Any value other than
        // exactly "1", for example null or "2", chooses the else branch.
        if ("1".equals(type)) {
            headerTitle.setText("隐患治理");
            UIHelper.hideViews(executeCheck,checkResult,expressway);
        } else {
            headerTitle.setText("安全协同管理");
        }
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
            // Unlike SafeCheckActivity, this case starts ExecuteCheckActivity without dispatchId
            // or checkType.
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
