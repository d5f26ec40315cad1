/*
 * Shows the summary that follows a submission with hazards: the total item count, the count of
 * non-qualifying items, the checker and the time, all read from the RetAnswerVo extra. Tapping the
 * hazard row opens ExecuteNqDangerActivity, passing along the businessId extra with enterType 1,
 * and closes this screen. The notice row's click handler does nothing yet, and back simply
 * finishes.
 */
package cn.alrarel.securitychecklib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.bean.RetAnswerVo;

/**
 *   检查提交答案后有隐患时的结果界面
 */
public class ExecuteAnswerNqResultActivity extends BaseActivity {


    TextView totalCheckTv;
    TextView nqCheckTv;
    TextView checkPersonTv;
    TextView checkTimeTv;
    LinearLayout noticeLyt;

    RetAnswerVo answerVo;

    private int enterType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_execute_answer_nq_result);
        initView();
    }

    protected void initView() {

        TextView headerTitle = findViewById(R.id.headerTitle);
        headerTitle.setText("检查结果");

        // ExecuteAnswerActivity supplies "answerVo" and "businessId". A missing answerVo would
        // fail on the first setText below.
        answerVo =(RetAnswerVo) getIntent().getSerializableExtra("answerVo");

        // Defaults to 0 when the extra is absent.
        enterType = getIntent().getIntExtra("enterType",0);

        totalCheckTv = findViewById(R.id.totalCheckTv);
        nqCheckTv = findViewById(R.id.nqCheckTv);
        checkPersonTv = findViewById(R.id.checkPersonTv);
        checkTimeTv = findViewById(R.id.checkTimeTv);

        noticeLyt = findViewById(R.id.noticeLyt);

        // Each getter's value is passed straight to setText, with no formatting or null
        // substitution.
        totalCheckTv.setText(answerVo.getTotalItemNum());
        nqCheckTv.setText(answerVo.getNgItemNum());
        checkPersonTv.setText(answerVo.getCheckPersonName());
        checkTimeTv.setText(answerVo.getCheckTime());


        findViewById(R.id.nqDangerLyt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ExecuteAnswerNqResultActivity.this, ExecuteNqDangerActivity.class)
                .putExtra("businessId",getIntent().getStringExtra("businessId"))
                .putExtra("enterType",1));
                // Finishing here means pressing back on the hazard screen does not return to this
                // summary.
                finish();
            }
        });

        noticeLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TODO 安全教育

            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

}
