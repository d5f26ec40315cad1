/*
 * Serves as the on-duty menu, where each tile starts another screen. Four tiles open
 * ChangeShiftsActivity, each passing a different string under the "type" extra. The list tile
 * opens RecordsActivity and the ledger tile opens BooksActivity, while back simply finishes.
 */
package cn.alrarel.ondutylib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.es.R;

public class OnDutyManagerActivity extends BaseActivity {

    @BindView(R.id.top_head)
    ImageView topHead;
    @BindView(R.id.back)
    FrameLayout back;

    @BindView(R.id.textView12)
    TextView textView12;
    @BindView(R.id.take)
    RelativeLayout take;
    @BindView(R.id.give)
    RelativeLayout give;
    @BindView(R.id.addGive)
    RelativeLayout addGive;
    @BindView(R.id.addTake)
    RelativeLayout addTake;
    @BindView(R.id.dutyList)
    RelativeLayout dutyList;
    @BindView(R.id.ledger)
    RelativeLayout ledger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_duty);
        // Must run before any tap can be handled, because the @OnClick handlers are attached here.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.take)
    public void take(View view) {
        // Only the "type" value differs among the four shift launches; all of them start the same
        // activity class.
        startActivity(new Intent(this, ChangeShiftsActivity.class).putExtra("type","接班"));
    }

    @OnClick(R.id.give)
    public void give(View view) {
        startActivity(new Intent(this, ChangeShiftsActivity.class).putExtra("type","交班"));
    }

    @OnClick(R.id.addTake)
    public void addTake(View view) {
        startActivity(new Intent(this, ChangeShiftsActivity.class).putExtra("type","补接班"));
    }

    @OnClick(R.id.addGive)
    public void addGive(View view) {
        startActivity(new Intent(this, ChangeShiftsActivity.class).putExtra("type","补交班"));
    }

    @OnClick(R.id.dutyList)
    public void dutyList(View view) {
        // Opens without extras, so RecordsActivity gets nothing from this screen.
        startActivity(new Intent(this, RecordsActivity.class));
    }

    @OnClick(R.id.ledger)
    public void ledger(View view) {
        // Opens without extras; BooksActivity takes its carrier from the logged-in user instead.
        startActivity(new Intent(this, BooksActivity.class));
    }
}
