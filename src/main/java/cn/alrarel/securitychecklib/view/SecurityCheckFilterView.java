/*
 * A filter panel built on a SecurityCheckActivity: it inflates its layout, binds its child views
 * and forwards most clicks to that activity, handing over the tapped view or the fields the
 * activity needs. The start and end date fields are filled in two ways: by date pickers built
 * here, or by setStartTime and setEndTime, which refuse a start later than the end. The qymcTvName
 * field opens a search screen whose result goes back to the activity.
 */
package cn.alrarel.securitychecklib.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.SearchActivity;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.activity.SecurityCheckActivity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SecurityCheckFilterView extends LinearLayout {
    @BindView(R.id.typeTv1)
    TextView typeTv1;
    @BindView(R.id.typeTv2)
    TextView typeTv2;
    @BindView(R.id.statusTv1)
    TextView statusTv1;
    @BindView(R.id.statusTv2)
    TextView statusTv2;
    @BindView(R.id.statusTv3)
    TextView statusTv3;
    @BindView(R.id.statusTv4)
    TextView statusTv4;
    @BindView(R.id.findDateStartTv)
    TextView findDateStartTv;
    @BindView(R.id.findDateEndTv)
    TextView findDateEndTv;
    @BindView(R.id.resetTv)
    TextView resetTv;
    @BindView(R.id.confirmTv)
    TextView confirmTv;
    @BindView(R.id.locationEdt)
    EditText locationEdt;
    @BindView(R.id.qymcTvName)
    TextView qymcTvName;
    /**
     * The owning activity. It is also the Context used for inflating, for pickers and toasts, and
     * for starting the search screen.
     */
    SecurityCheckActivity securityCheckActivity;

    public SecurityCheckFilterView(SecurityCheckActivity securityCheckActivity) {
        super(securityCheckActivity);
        this.securityCheckActivity = securityCheckActivity;
        // Inflating with this as root attaches the children to this LinearLayout. ButterKnife.bind
        // must come afterwards so its lookups find them; without it every bound field stays null
        // and no click is wired.
        LayoutInflater.from(securityCheckActivity).inflate(R.layout.model_popup_securitycheck_filter, this);
        ButterKnife.bind(this);
    }

    /**
     * Type and status taps keep no state here; each passes its own TextView to the activity method
     * of the same name.
     */
    @OnClick(R.id.typeTv1)
    public void typeTv1Click() {
        securityCheckActivity.typeTv1Click(typeTv1);
    }

    @OnClick(R.id.typeTv2)
    public void typeTv2Click() {
        securityCheckActivity.typeTv2Click(typeTv2);
    }

    @OnClick(R.id.statusTv1)
    public void statusTv1Click() {
        securityCheckActivity.statusTv1Click(statusTv1);
    }
    @OnClick(R.id.statusTv2)
    public void statusTv2Click() {
        securityCheckActivity.statusTv2Click(statusTv2);
    }

    @OnClick(R.id.statusTv3)
    public void statusTv3Click() {
        securityCheckActivity.statusTv3Click(statusTv3);
    }

    @OnClick(R.id.statusTv4)
    public void statusTv4Click() {
        securityCheckActivity.statusTv4Click(statusTv4);
    }
    @OnClick(R.id.findDateStartTv)
    public void findDateStartTvClick() {
        // A new picker is built on every tap. The flags show only the year, month and day columns.
        TimePickerView pvTime = new TimePickerBuilder(securityCheckActivity,new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Written as yyyy-MM-dd, the pattern setStartTime and setEndTime parse. This path
                // sets the field directly and does not compare it with the end date.
                SimpleDateFormat simpleFormatter = new SimpleDateFormat("yyyy-MM-dd");
                findDateStartTv.setText(simpleFormatter.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        // The picker opens on today rather than on the date already in the field.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }
    @OnClick(R.id.findDateEndTv)
    public void findDateEndTvClick() {
        // Mirrors the start picker but fills the end field, again without comparing it against the
        // start.
        TimePickerView pvTime = new TimePickerBuilder(securityCheckActivity,new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleFormatter = new SimpleDateFormat("yyyy-MM-dd");
                findDateEndTv.setText(simpleFormatter.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    @OnClick(R.id.resetTv)
    public void resetTvClick() {
        // The activity receives the date, type, status, location and qymcTvName views and does the
        // resetting itself.
        securityCheckActivity.resetTvClick(findDateStartTv,findDateEndTv,typeTv1,typeTv2,statusTv1,statusTv2,statusTv3,locationEdt,qymcTvName);
    }
    @OnClick(R.id.qymcTvName)
    public void carrier() {
        // Because startActivityForResult is called on the activity, the result for request code
        // 10036 is delivered to the activity, not to this view.
        securityCheckActivity.startActivityForResult(new Intent(securityCheckActivity, SearchActivity.class).putExtra("searchType",6).putExtra("addAll", true), 10036);
    }
    @OnClick(R.id.confirmTv)
    public void confirmTvClick() {
        // Only the two date fields and the location text are handed over.
        securityCheckActivity.confirmTvClick(findDateStartTv,findDateEndTv,locationEdt);
    }


    /**
     * Parses the new start and the current end text as yyyy-MM-dd. If the start falls after the
     * end, it shows a toast and keeps the old start. Because after() is strict, a start on the
     * same day as the end is accepted, while one a day later is refused.
     */
    public void setStartTime(String startTime) {
        if (findDateEndTv.getText().toString()!=null){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();
            try {
                c1.setTime(sdf.parse(startTime));
                c2.setTime(sdf.parse(findDateEndTv.getText().toString()));
            } catch (Exception ex){
                System.out.println("wrong occured");
            }
            if (c1.after(c2)){
                Toast.makeText(securityCheckActivity, "\u5f00\u59cb\u65f6\u95f4\u4e0d\u80fd\u8d85\u51fa\u7ed3\u675f\u65f6\u95f4", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        findDateStartTv.setText(startTime);
    }

    /**
     * The same check from the other side: an end earlier than the current start is refused with a
     * toast, and the field keeps its old text. An end equal to the start passes.
     */
    public void setEndTime(String endTime) {
        if (findDateStartTv.getText().toString()!=null){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();
            try {
                c1.setTime(sdf.parse(findDateStartTv.getText().toString()));
                c2.setTime(sdf.parse(endTime));
            } catch (Exception ex){
                System.out.println("wrong occured");
            }
            if (c1.after(c2)){
                Toast.makeText(securityCheckActivity, "\u7ed3\u675f\u65f6\u95f4\u4e0d\u80fd\u5c0f\u4e8e\u5f00\u59cb\u65f6\u95f4", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        findDateEndTv.setText(endTime);
    }

    /**
     * Sets qymcTvName's text with no check.
     */
    public void setCarrier(String carrier) {
        qymcTvName.setText(carrier);
    }
}
