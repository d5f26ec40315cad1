/*
 * Shows one notice handed over in the launching Intent and reports it to the server as read.
 * onCreate reads the DrMsgBean and a type code from the extras. For a notice whose confirmStatus
 * is 0, it either shows a confirm button wired to confirmRead or calls confirmRead right away,
 * then fills the text views through loadData. The reply to the "confirmRead" post comes back
 * through handleSuccess, which closes the screen only for notices that require explicit
 * confirmation.
 */
package cn.alrarel.driver.main;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.widgets.NormalSubmitView;
import cn.alrarel.driver.bean.DrMsgBean;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * @ClassName: DrMsgManagerDetailActivity
 * @Description: 消息通知详情界面
 */
public class DrMsgManagerDetailActivity extends RequestActivity implements HandleSuccess {

    @BindView(R.id.headerTitle)
    TextView                 title;
    @BindView(R.id.title_tv)
    TextView                 title_tv;
    @BindView(R.id.tips_tv)
    TextView                 tips_tv;
    @BindView(R.id.content_tv)
    TextView                 content_tv;
    @BindView(R.id.comfirm_tv)
    NormalSubmitView         comfirm_tv;

    DrMsgBean                drMsgBean;
    /**
     * Sent unchanged as the "type" request parameter; it is -1 when the Intent has no "type"
     * extra.
     */
    int                      type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_dr_msg_manager_detail);
        ButterKnife.bind(this);
        setHandleSuccess(this);
        title.setText("消息通知");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The Intent must carry a "drMsgBean" extra, because it is used right away with no null
        // check.
        drMsgBean = (DrMsgBean) getIntent().getSerializableExtra("drMsgBean");
        type = getIntent().getIntExtra("type", -1);
        if (drMsgBean.getConfirmStatus() == 0) {//未确认，则设为已读
            if (drMsgBean.getIfConfirmation() == 1) {//接收方需要再次确认
                UIHelper.showViews(comfirm_tv);
                comfirm_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmRead();
                    }
                });
            } else {
                UIHelper.hideViews(comfirm_tv);
                // On success, handleSuccess leaves this screen open so the notice can be read.
                confirmRead();
            }
        }
        // Runs in every case, so a notice that is already confirmed is displayed without sending
        // any request.
        loadData();

    }

    //加载数据
    public void loadData() {
        title_tv.setText(drMsgBean.getNoticeTitle());
        tips_tv.setText(drMsgBean.getSendDate() + "  " + drMsgBean.getCreatePersonName());
        // Appending "" turns the Spanned returned by Html.fromHtml into a plain String, so the
        // HTML tags are removed and no styling reaches the view.
        content_tv.setText(MyStringUtil.isEmptyToStr(Html.fromHtml(drMsgBean.getNoticeContent()) + ""));
    }

    @Override
    public void handleSuccess(String url, Object map) {
        // confirmRead is the only request this screen posts, so every success here is its reply.
        // With ifConfirmation 1 the user tapped the confirm button, so the screen shows a toast
        // and closes.
        if (drMsgBean.getIfConfirmation() == 1) {
            Toast.makeText(this, "确认成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    //确认已读
    public void confirmRead() {
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<String>>() {});
        Map map = new HashMap<>();
        // The int is sent as its decimal text, for example 2 becomes "2", and a missing extra
        // becomes "-1".
        map.put("type", type + "");
        map.put("noticeId", drMsgBean.getId());
        httpRequest.postAsyn("confirmRead", map);
    }

}
