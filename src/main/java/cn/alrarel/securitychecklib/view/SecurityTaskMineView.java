/*
 * A two-option toggle built on a SecurityCheckActivity. The view paints the chosen label green and
 * the other gray, then tells the activity which option was picked. It starts with minetv2
 * highlighted, without calling the activity.
 */
package cn.alrarel.securitychecklib.view;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.activity.SecurityCheckActivity;

public class SecurityTaskMineView extends LinearLayout {
    SecurityCheckActivity securityCheckActivity;

    @BindView(R.id.minetv1)
    TextView minetv1;
    @BindView(R.id.minetv2)
    TextView minetv2;

    public SecurityTaskMineView(SecurityCheckActivity securityCheckActivity) {
        super(securityCheckActivity);
        this.securityCheckActivity = securityCheckActivity;
        LayoutInflater.from(securityCheckActivity).inflate(R.layout.model_popup_security_task_mine, this);
        ButterKnife.bind(this);

        minetv1.setTextColor(ContextCompat.getColor(securityCheckActivity, R.color.colorDefaultGray));
        minetv2.setTextColor(ContextCompat.getColor(securityCheckActivity, R.color.colorSelectGreen));
    }

    @OnClick(R.id.minetv1)
    public void minetv1Click() {
        // Tapping the label that is already selected repaints the same colors and still calls the
        // activity again.
        minetv1.setTextColor(ContextCompat.getColor(securityCheckActivity, R.color.colorSelectGreen));
        minetv2.setTextColor(ContextCompat.getColor(securityCheckActivity, R.color.colorDefaultGray));
        securityCheckActivity.minetv1Click();
    }

    @OnClick(R.id.minetv2)
    public void minetv2Click() {
        // The same as minetv1Click with the colors swapped, then reports minetv2 to the activity.
        minetv1.setTextColor(ContextCompat.getColor(securityCheckActivity, R.color.colorDefaultGray));
        minetv2.setTextColor(ContextCompat.getColor(securityCheckActivity, R.color.colorSelectGreen));
        securityCheckActivity.minetv2Click();
    }
}
