/*
 * Shows the summary that follows a submission with no hazards: the total item count, the checker
 * and the time, read from the RetAnswerVo extra. It has no count of non-qualifying items and no
 * link to the hazard list. The notice row and the back button both just close the screen.
 */
package cn.alrarel.securitychecklib.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.bean.RetAnswerVo;

public class ExecuteAnswerResultActivity extends BaseActivity {

    TextView totalCheckTv;

    TextView checkPersonTv;
    TextView checkTimeTv;
    LinearLayout noticeLyt;

    RetAnswerVo answerVo;

    private int enterType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_execute_answer_result);

        initView();
    }

    protected void initView() {

        TextView headerTitle = findViewById(R.id.headerTitle);
        headerTitle.setText("检查结果");

        // Supplied by ExecuteAnswerActivity when the server reports ok "1"; setText below
        // dereferences it without a check.
        answerVo =(RetAnswerVo) getIntent().getSerializableExtra("answerVo");

        enterType = getIntent().getIntExtra("enterType",0);

        totalCheckTv = findViewById(R.id.totalCheckTv);

        checkPersonTv = findViewById(R.id.checkPersonTv);
        checkTimeTv = findViewById(R.id.checkTimeTv);

        noticeLyt = findViewById(R.id.noticeLyt);

        totalCheckTv.setText(answerVo.getTotalItemNum());
        checkPersonTv.setText(answerVo.getCheckPersonName());
        checkTimeTv.setText(answerVo.getCheckTime());

        // Unlike the hazard summary, the notice row here only closes the screen.
        noticeLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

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
