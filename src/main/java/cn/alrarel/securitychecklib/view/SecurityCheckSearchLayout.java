/*
 * A row of four tappable sections built on a SecurityCheckActivity. Every section tap is forwarded
 * to the activity, and changerTv1 and changerTv2 update the first two labels. The constructor sets
 * the starting look: the first section shows the securitycheck_mine string in green with a green
 * icon, and the third section gets its initial sort image.
 */
package cn.alrarel.securitychecklib.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.activity.SecurityCheckActivity;

public class SecurityCheckSearchLayout extends LinearLayout {
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.lin2)
    LinearLayout lin2;
    @BindView(R.id.lin3)
    LinearLayout lin3;
    @BindView(R.id.lin4)
    LinearLayout lin4;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    SecurityCheckActivity securityCheckActivity;

    public SecurityCheckSearchLayout(SecurityCheckActivity health_searchActivity) {
        super(health_searchActivity);
        this.securityCheckActivity = health_searchActivity;
        LayoutInflater.from(health_searchActivity).inflate(R.layout.model_activity_securitycheck_search, this);
        ButterKnife.bind(this);

        tv1.setText(R.string.securitycheck_mine);
        tv1.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSelectGreen));
        img1.setImageResource(R.drawable.filter_sel_green);
        img3.setImageResource(R.drawable.filter_sort_green2);
    }

    @OnClick(R.id.lin1)
    public void lin1Click() {
        securityCheckActivity.lin1Click();
    }

    @OnClick(R.id.lin2)
    public void lin2Click() {
        securityCheckActivity.lin2Click();
    }

    @OnClick(R.id.lin3)
    public void lin3Click() {
        // lin3 is the only section that passes a view to the activity, here its icon img3.
        securityCheckActivity.lin3Click(img3);
    }

    @OnClick(R.id.lin4)
    public void lin4Click() {
        securityCheckActivity.lin4Click();
    }

    /**
     * state is a string resource id, not text. A number that is no resource makes setText throw.
     * The first icon is set to green again every time.
     */
    public void changerTv1(int state) {
        tv1.setText(state);
        img1.setImageResource(R.drawable.filter_sel_green);
    }

    /**
     * typeCode 0 shows the securitycheck_jcmb string in black and ignores text. Any other code
     * shows text in the selected green.
     */
    public void changerTv2(int typeCode, String text) {
        if(typeCode==0){
            tv2.setText(getResources().getString(R.string.securitycheck_jcmb));
            tv2.setTextColor(Color.rgb(0,0,0));
        }else {
            tv2.setText(text);
            tv2.setTextColor(ContextCompat.getColor(securityCheckActivity, R.color.colorSelectGreen));
        }
    }
}
