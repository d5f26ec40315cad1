/*
 * Daily quiz screen: it fetches one question with getAddTest, renders its rich-text title,
 * analysis and options, and lets the user pick answers before submitting them with saveAnswer.
 * Both requests go through requestApi and return to handleSuccess, keyed by API name. Each
 * OptionItem's checkType is the state shared by the click handler, submit code and adapter: 0
 * unselected, 1 selected, then after saving 2 selected and correct, 3 selected and wrong, 4
 * correct but unselected. A successful save stores today's date per user, which SplashActivity
 * reads.
 */
package cn.alrarel.everydaystudylib;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.view.HtmlHttpImageGetter;
import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.baselib.view.URLTagHandler;
import cn.alrarel.es.R;
import cn.alrarel.everydaystudylib.bean.EverydayStudyBean;
import cn.alrarel.everydaystudylib.bean.OptionItem;
import cn.alrarel.everydaystudylib.view.GifView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EverydayStudyActivity extends RequestActivity implements HandleSuccess {


    @BindView(R.id.ivSubmit)
    ImageView ivSubmit;
    @BindView(R.id.tvSource)
    TextView tvSource;
    @BindView(R.id.tvMonthHour)
    TextView tvMonthHour;
    @BindView(R.id.classHour)
    TextView classHour;
    @BindView(R.id.tvTotalHour)
    TextView tvTotalHour;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.answer)
    TextView answer;
    @BindView(R.id.parse)
    TextView parse;
    @BindView(R.id.option_lv)
    MyListView option_lv;
    @BindView(R.id.daan_ll)
    View daan_ll;
    @BindView(R.id.ivEnterMain)
    ImageView ivEnterMain;
    @BindView(R.id.panda_iv)
    GifView panda_iv;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Question from getAddTest. It is null until that response arrives, and saveAnswer sends
     * nothing while it is null.
     */
    EverydayStudyBean study;


    /**
     * Replaced by the parsed options when the question loads. The adapter reads this field
     * directly, so it shows whichever list is current.
     */
    List<OptionItem> optionItems = new ArrayList<>();
    OptionAdapter adapter;
    /**
     * Cleared after a successful save so option clicks no longer change the selection.
     */
    boolean ischeck = true;


    private int testId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_everydaystudy_ac_everyday_study);//填写界面
        ButterKnife.bind(this);

        setHandleSuccess(this);
        // getUser_2 is dereferenced directly. SplashActivity starts this screen only after
        // checking that a user with an account is present.
        tvUserName.setText("学员: " + App.instance.getUser_2().getName());
        requestApi("getAddTest");
    }

    @OnClick({R.id.ivSubmit})
    public void ivSubmit() {
        requestApi("saveAnswer");
    }

    @OnClick({R.id.ivEnterMain})
    public void ivEnterMain() {
        toMain();
    }

    @OnClick({R.id.ivIknow})
    public void ivToMain() {
        toMain();
    }

    @Override
    public void handleSuccess(String requestApi, Object t) {
        switch (requestApi) {
            case "getAddTest":
                RetData<EverydayStudyBean> data = (RetData<EverydayStudyBean>) t;
                // A NO code means there is no question to show, so the user goes straight on to
                // the main screen.
                if (Constant.NO.equals(data.getCode())) {
                    toMain();
                    return;
                }
                EverydayStudyBean study1 = data.getData();
                if (study1 != null) {
                    this.study = study1;
                    testId = study.getTestId();//获取题目
                    // userType 0 is shown as the platform library, and any other value as the
                    // enterprise library.
                    if (study.getUserType() == 0) {//来源
                        tvSource.setText("培训来源：平台库");
                    } else {
                        tvSource.setText("培训来源：企业库");
                    }
                    tvTotalHour.setText("总获学时：" + study.getTotalHour());
                    tvMonthHour.setText("本月学时：" + study.getMonthTotalHour());
                    tvQuestion.setMovementMethod(LinkMovementMethod.getInstance());
                    // setDrawable replaces the text with one icon span: the single-choice icon for
                    // type 0, otherwise the multiple-choice icon. The title is then appended after
                    // it.
                    setDrawable(tvQuestion, study.getType() == 0 ? R.drawable.img_danxuan : R.drawable.img_duoxuan);
                    tvQuestion.append(Html.fromHtml(study.getTitle(), new HtmlHttpImageGetter(tvQuestion), new URLTagHandler(this)));//添加富文本

                    // The correct answers and the analysis are filled in now, but daan_ll is made
                    // visible only after a save succeeds.
                    answer.setText(MyStringUtil.isEmptyToStr(study.getAnswers()));
                    setDrawable(parse, R.drawable.img_jiexi);
                    parse.append(Html.fromHtml(MyStringUtil.isEmptyToStr(study.getExamAnalysis())));//添加富文本


                    //选择题
                    optionItems = JSON.parseArray(study.getAllOptions(), OptionItem.class);
                    adapter = new OptionAdapter();
                    option_lv.setAdapter(adapter);
                } else {
                    toMain();
                }

                break;
            case "saveAnswer":
                // The hour labels are updated only when a body is returned; the marking below runs
                // either way.
                EverydayStudyBean studyBean = (EverydayStudyBean) t;
                if (studyBean != null) {//学时
                    tvTotalHour.setText("总获学时：" + studyBean.getTotalHour());
                    tvMonthHour.setText("本月学时：" + studyBean.getMonthTotalHour());
                    classHour.setText(studyBean.getClassHour());//本次学时
                }
                // Each option is checked against the answer string from getAddTest. Example: with
                // answers "A,C" and the user choosing A and B, A becomes 2, B becomes 3, C becomes
                // 4, and D stays 0.
                for (int i = 0; i < optionItems.size(); i++) {//显示正确答案，设置选择结束色
                    if (optionItems.get(i).getCheckType() == 1) {
                        if (study.getAnswers().contains(optionItems.get(i).getCapital())) {
                            optionItems.get(i).setCheckType(2);
                        } else {
                            optionItems.get(i).setCheckType(3);
                        }
                        optionItems.get(i).setCapital("");//去除ABCD选项
                    } else {
                        if (study.getAnswers().contains(optionItems.get(i).getCapital())) {
                            optionItems.get(i).setCheckType(4);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                ischeck = false;


                //保存日期
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                String date = format.format(new Date(System.currentTimeMillis()));
                //存储日期
                SharedPreferences sharedPreferences = getSharedPreferences("time", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString(App.instance.getUser_2().getId() + "date", date);
                edit.commit();

                ivSubmit.setVisibility(View.GONE);//结束
                ivEnterMain.setVisibility(View.VISIBLE);
                daan_ll.setVisibility(View.VISIBLE);
                // Posted so the scroll uses tvQuestion's position after the newly shown views have
                // been laid out.
                scrollView.post(new Runnable() {//屏幕滚动到题目下方
                    @Override
                    public void run() {
                        scrollView.scrollTo(0, tvQuestion.getBottom());
                    }
                });
                break;

        }

    }

    /**
     * Decodes the drawable and replaces the view's text with a four-character placeholder covered
     * by the image span, which discards any previous text. Callers append their content
     * afterwards.
     */
    void setDrawable(TextView textView, int i) {
        Bitmap image = BitmapFactory.decodeResource(getResources(), i);
        ImageSpan imageSpan = new ImageSpan(this, image);
        String str = "icon";
        SpannableString spanString = new SpannableString(str);
        spanString.setSpan(imageSpan, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanString);
    }

    protected void requestApi(String requestApiName) {
        switch (requestApiName) {
            case "saveAnswer":
                // Guards against a submit before the question has loaded.
                if (study == null) {
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("testId", "" + testId);
                data.put("itemId", "" + study.getItemId());
                String answer = "";
                // Collects the letters of the selected options with a trailing comma, e.g. "A,C,",
                // which the substring below trims to "A,C". With no selection, a toast is shown
                // and nothing is sent.
                for (int i = 0; i < optionItems.size(); i++) {
                    if (optionItems.get(i).getCheckType() == 1) {
                        answer += optionItems.get(i).getCapital() + ",";
                    }
                }
                if (MyStringUtil.isEmpty(answer)) {
                    Toast.makeText(this, "题未做完", Toast.LENGTH_SHORT).show();
                    return;
                }
                answer = answer.substring(0, answer.length() - 1);
                data.put("userAnswer", answer);

                HttpRequest request = new HttpRequest(this, new TypeReference<RetData<EverydayStudyBean>>() {
                });
                request.postAsyn(requestApiName, data);

                break;
            case "getAddTest":
                // Unlike saveAnswer, this request passes Constant.RET_TYPE_RETDATA, and
                // handleSuccess casts its result to the RetData wrapper rather than to the bean.
                // Failure toasts are turned off for this load.
                HttpRequest httpRequest = new HttpRequest(this, Constant.RET_TYPE_RETDATA, new TypeReference<RetData<EverydayStudyBean>>() {
                });
                httpRequest.setFailToast(false);
                httpRequest.postAsyn(requestApiName);
                break;

        }
    }

    /**
     * Picks the main screen by package name and starts it through an intent action string instead
     * of a class reference, then closes this screen.
     */
    private void toMain() {
        String mainClass = null;
        if ("com.alrarel.driver.dr".equals(App.instance.getPkName())) {
            mainClass = "com.alrarel.driver.dr.DrDriverMainActivity";
        } else if ("com.alrarel.carrier.dr".equals(App.instance.getPkName())) {
            mainClass = "com.alrarel.driver.dr.CarrierMainActivity";
        }
        startActivity(new Intent(mainClass));
        finish();
    }


    //选择题目
    class OptionAdapter<StudyBean> extends BaseAdapter {
        @Override
        public int getCount() {
            // Returns 0 for a null or empty list, so the list shows no rows.
            return optionItems != null && !optionItems.isEmpty() ? optionItems.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return optionItems.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(EverydayStudyActivity.this).inflate(R.layout.new_everydaystudy_view_select, viewGroup, false);
                holder = new ViewHolder();
                holder.option_tv = convertView.findViewById(R.id.option_tv);
                holder.option_content = convertView.findViewById(R.id.option_content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.option_tv.setText(optionItems.get(position).getCapital());
            holder.option_content.setText(optionItems.get(position).getContent());
            final ViewHolder holder1 = holder;

            // Each row's background follows its checkType. Values outside 0 to 4 leave a recycled
            // view's previous background in place.
            int checkType = optionItems.get(position).getCheckType();
            switch (checkType) {
                case 0://灰底
                    holder.option_tv.setBackgroundResource(R.drawable.everydaystudy_shape_option_bg_gray);
                    break;
                case 1://灰底
                    holder.option_tv.setBackgroundResource(R.drawable.gray_radius_bg);
                    break;
                case 2://正确
                    holder.option_tv.setBackgroundResource(R.drawable.img_study_true);
                    break;
                case 3://错误
                    holder.option_tv.setBackgroundResource(R.drawable.img_study_false);
                    break;
                case 4://绿底
                    holder.option_tv.setBackgroundResource(R.drawable.green_radius_bg);
                    break;
            }

            // The listener is set again on every bind and captures this position, so a recycled
            // row acts for the option it currently shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ischeck) {
                        // Single choice (type 0) first clears every option, so the toggle below
                        // always selects the clicked one. For example, clicking an already
                        // selected B resets it to 0 and then sets it back to 1. Multiple choice
                        // just toggles between 0 and 1.
                        if (study.getType() == 0) {
                            for (int i = 0; i < optionItems.size(); i++) {
                                optionItems.get(i).setCheckType(0);
                            }
                            notifyDataSetChanged();
                        }
                        if (optionItems.get(position).getCheckType() == 0) {
                            optionItems.get(position).setCheckType(1);
                            // The background is also set directly on the held row, because
                            // notifyDataSetChanged is only called in the single-choice branch.
                            holder1.option_tv.setBackgroundResource(R.drawable.gray_radius_bg);
                        } else if (optionItems.get(position).getCheckType() == 1) {
                            optionItems.get(position).setCheckType(0);
                            holder1.option_tv.setBackgroundResource(R.drawable.everydaystudy_shape_option_bg_gray);
                        }
                    }
                }
            });
            return convertView;
        }

        /**
         * Cached row views, stored as the convertView tag so recycled rows skip findViewById.
         */
        class ViewHolder {
            TextView option_tv, option_content;
        }
    }


}
