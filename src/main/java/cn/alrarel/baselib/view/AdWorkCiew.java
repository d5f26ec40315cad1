/*
 * Fills a driving-task card from a ViewWorkBean. Each constructor inflates the layout and binds
 * the child views once through init, and loadData then pushes the bean's values into them. Besides
 * setting text, loadData shows or hides the remark row, the second-driver row, the guard row and
 * the trailer number according to which values are present. It also hides the phone field of
 * whichever role has the same name as the logged-in user. Visibilities are set again on every
 * call, so the same view can be loaded with a new bean.
 */
package cn.alrarel.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.baselib.bean.ViewWorkBean;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.es.R;

public class AdWorkCiew extends LinearLayout {

    TextView diverName,escort,deputyDriver,taskDemand,carNumber,trailerNumber,notes;
    PhoneHideTextView telDiver,telGuard,telDiver2;
    LinearLayout notesLy;

    LinearLayout driver2Llyt,guardLlyt;
    ViewWorkBean testResult;

    public AdWorkCiew(Context context) {
        super(context);
        init(context);
    }

    /**
     * Every constructor binds the child views through init, and loadData writes into every one
     * of those fields.
     */
    public AdWorkCiew(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the root attaches the layout's children to this LinearLayout,
        // which is why the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_ad_work, this);
        diverName = (TextView) findViewById(R.id.diver_name);
        escort = (TextView) findViewById(R.id.escort);
        deputyDriver = (TextView) findViewById(R.id.deputy_driver);
        taskDemand = (TextView) findViewById(R.id.task_demand);
        carNumber = (TextView) findViewById(R.id.car_number);
        trailerNumber = (TextView) findViewById(R.id.trailer_number);
        notes = (TextView) findViewById(R.id.notes);
        telDiver = (PhoneHideTextView) findViewById(R.id.tel_diver);
        telGuard = (PhoneHideTextView) findViewById(R.id.tel_guard);
        telDiver2 = (PhoneHideTextView) findViewById(R.id.tel_diver2);
        notesLy = (LinearLayout) findViewById(R.id.notesLy);

        driver2Llyt = (LinearLayout) findViewById(R.id.driver2Llyt);
        guardLlyt = (LinearLayout) findViewById(R.id.guardLlyt);
    }

    public AdWorkCiew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void loadData(ViewWorkBean testResult){
        this.testResult = testResult;
        notes.setText(this.testResult.getRemark());
        // The remark text is written before the check, so notes always holds the raw value even
        // when its row is hidden. The row shows only for a non-null, non-empty value that is not
        // the literal string "null".
        if(this.testResult.getRemark() != null && !"".equals(this.testResult.getRemark()) && !"null".equals(this.testResult.getRemark())) {
            notesLy.setVisibility(VISIBLE);
        }else{
            notesLy.setVisibility(GONE);
        }
        UIHelper.setText(diverName,this.testResult.getDriver());
        UIHelper.setText(deputyDriver,this.testResult.getDriver2());
        UIHelper.setText(escort,this.testResult.getGuard());
        UIHelper.setText(telDiver,this.testResult.getDriverPhone());
        UIHelper.setText(telDiver2,this.testResult.getDriver2Phone());
        UIHelper.setText(telGuard,this.testResult.getGuardPhone());
        UIHelper.setText(taskDemand,this.testResult.getDemand());
        UIHelper.setText(carNumber,this.testResult.getVehHeader());
        UIHelper.setText(trailerNumber,this.testResult.getVehBack());


        // 当前人员隐藏电话按钮
        telDiver.setVisibility(VISIBLE);
        // All three phone views are made visible again before the name checks because loadData can
        // run again on the same view. Without this reset, a phone hidden for an earlier bean would
        // stay hidden.
        telDiver2.setVisibility(VISIBLE);
        telGuard.setVisibility(VISIBLE);
        // The checks compare against the text just written by UIHelper.setText, not against the
        // bean, and remove every space on both sides first. For example, a user named "Li Ming"
        // matches a driver shown as "LiMing". Because of else-if, only the first role that matches
        // loses its phone.
        if (App.instance.getUser_2().getName().replaceAll(" ","").equals(diverName.getText().toString().replaceAll(" ",""))) {
            // INVISIBLE keeps the view's layout space, unlike the GONE used for the whole rows
            // below.
            telDiver.setVisibility(INVISIBLE);
        } else if (App.instance.getUser_2().getName().replaceAll(" ","").equals(deputyDriver.getText().toString().replaceAll(" ",""))) {
            telDiver2.setVisibility(INVISIBLE);
        } else if (App.instance.getUser_2().getName().replaceAll(" ","").equals(escort.getText().toString().replaceAll(" ",""))) {
            telGuard.setVisibility(INVISIBLE);
        }

        // Whole rows collapse with GONE, so a missing second driver or guard takes no space on the
        // card.
        if (MyStringUtil.isEmpty(this.testResult.getDriver2())) {
            driver2Llyt.setVisibility(View.GONE);
        } else {
            driver2Llyt.setVisibility(View.VISIBLE);
        }

        if (MyStringUtil.isEmpty(this.testResult.getGuard())) {
            guardLlyt.setVisibility(View.GONE);
        } else {
            guardLlyt.setVisibility(View.VISIBLE);
        }

        // The trailer is hidden when the bean holds "null" or "", or when the text
        // UIHelper.setText wrote is empty. The middle test is the one that covers a null value.
        if("null".equals(this.testResult.getVehBack()) || "".equals(trailerNumber.getText().toString())
                || "".equals(this.testResult.getVehBack())){
            trailerNumber.setVisibility(INVISIBLE);
        }else{
            trailerNumber.setVisibility(VISIBLE);
        }
    }
}
