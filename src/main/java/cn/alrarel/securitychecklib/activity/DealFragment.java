/*
 * Form fragment for handling one record identified by the ID argument. The user types content,
 * attaches photos through a CstmPhotoView and picks one of two status options shown by tv1 and
 * tv2. On submit, the inputs are checked, then id, content and passStatus are posted together with
 * the photo files. A success reply comes back through the host RequestActivity, where
 * onActivityCreated registered this fragment under REQUEST_SEQ; it shows a toast and finishes
 * every activity in SecurityCheckApp.dealColoseAll. Create the fragment with newInstance so that
 * onCreate finds the ID in its arguments.
 */
package cn.alrarel.securitychecklib.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.baselib.activity.RequestFragment;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.application.SecurityCheckApp;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;
import java.util.Map;

public class DealFragment extends RequestFragment implements HandleSuccess {

    /**
     * Static reference to the fragment whose view was created last; onCreateView overwrites it
     * each time and onDestroyView clears it.
     */
    public static DealFragment class_this;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.bt1)
    Button bt1;
    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.photoLlyt)
    LinearLayout photoLlyt;

    /**
     * Used both to register this fragment with the host and to tag each request it sends.
     */
    private final String REQUEST_SEQ = "fragment_DealFragment";

    /**
     * Read from the arguments in onCreate; without newInstance, getArguments is null and onCreate
     * throws.
     */
    public String ID;

    private boolean isRequest = false;
    private String fileName = null;
    /**
     * Holds "1" or "0", set by tv1 or tv2 clicks; initView sets "1" as soon as the view exists.
     */
    private String passStatus = null;

    private static final int CHANGE = 0;


    /**
     * Created in initView, so getCpv returns null until the view has been created.
     */
    CstmPhotoView cpv;

    /**
     * The id goes into the arguments Bundle, which Android restores when it re-creates the
     * fragment, rather than into a field.
     */
    public static DealFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("ID", id);
        DealFragment deal = new DealFragment();
        deal.setArguments(args);
        return deal;
    }

    public CstmPhotoView getCpv() {
        return cpv;
    }

    private View deal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout parameters of the XML root are not applied.
        deal = inflater.inflate(R.layout.model_deal_fragment_main, null);
        // Views must be bound before initView, which reads tv1, tv2 and photoLlyt.
        ButterKnife.bind(this, deal);
        class_this = this;
        initView();
        return deal;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ID = getArguments().getString("ID");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers handleSuccess for REQUEST_SEQ with the host; getRequestActivity needs the
        // fragment to be attached.
        getRequestActivity().setHandleSuccess(REQUEST_SEQ, this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The identity check keeps a newer instance's reference when an older instance's view is
        // destroyed later.
        if (class_this == this) {
            class_this = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    //http请求发送
    protected void requestApi() {
        // Example: ID "42", content "  fixed  " and tv2 picked give id=42, content=fixed,
        // passStatus=0.
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", ID + "");
        params.put("content", et1.getText().toString().trim());
        params.put("passStatus", passStatus);
        // The reply is parsed as RetData<String>, and the photo files from cpv are sent in the
        // same upload as the form.
        HttpRequest request = new HttpRequest(getRequestActivity(), new TypeReference<RetData<String>>() {
        });
        request.setWhichRequestSeq(REQUEST_SEQ);
        // Asynchronous: the result arrives later through handleSuccess, not from this call.
        request.postAsynFileList("saveHandler", params, cpv.getFileList());
    }

    @OnClick(R.id.tv1)
    public void tv1Onclick() {
        // Selecting tv1 sets the status and swaps both icons and text colours so that exactly one
        // option looks selected; tv2Onclick mirrors this.
        passStatus = "1";
        Drawable drawable = getResources().getDrawable(R.drawable.input_yx); //获取资源图片
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//图片大小
        // setCompoundDrawables draws nothing for a drawable without bounds, which is why setBounds
        // comes first.
        tv1.setCompoundDrawables(drawable, null, null, null);
        tv1.setTextColor(Color.rgb(5, 205, 156));
        Drawable drawable2 = getResources().getDrawable(R.drawable.input_wx); //获取资源图片
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());//图片大小
        tv2.setCompoundDrawables(drawable2, null, null, null);
        tv2.setTextColor(Color.rgb(102, 102, 102));
    }

    @OnClick(R.id.tv2)
    public void tv2Onclick() {
        passStatus = "0";
        Drawable drawable = getResources().getDrawable(R.drawable.input_yx); //获取资源图片
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//图片大小
        tv2.setCompoundDrawables(drawable, null, null, null);
        tv2.setTextColor(Color.rgb(5, 205, 156));
        Drawable drawable2 = getResources().getDrawable(R.drawable.input_wx); //获取资源图片
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());//图片大小
        tv1.setCompoundDrawables(drawable2, null, null, null);
        tv1.setTextColor(Color.rgb(102, 102, 102));
    }

    @OnClick(R.id.bt1)
    public void bt1Onclick() {
        // The checks run in order and stop at the first failure: empty trimmed content, then no
        // photo, then no status, each with its own toast. Content made only of spaces counts as
        // empty.
        if (et1.getText().toString().trim().length() == 0) {
            Toast.makeText(getActivity(), "处理内容还未输入，请您输入处理内容...", Toast.LENGTH_SHORT).show();
        } else if (cpv.getImageList().size() == 0) {
            Toast.makeText(getActivity(), "上传图片还未拍摄，请您先拍摄图片...", Toast.LENGTH_SHORT).show();
        } else if (passStatus == null) {
            Toast.makeText(getActivity(), "复查合格或者仍需整改未选择，请您先选择...", Toast.LENGTH_SHORT).show();
        } else {
            requestApi();
        }
    }

    private void initView() {
        // The host is cast to BaseActivity, so the cast throws if the fragment sits in any other
        // activity.
        cpv = new CstmPhotoView((BaseActivity) getActivity(), 1);
        photoLlyt.addView(cpv);
        // Defaults to tv1's option, with the same icons and colours that tv1Onclick applies.
        passStatus = "1";
        Drawable drawable = getResources().getDrawable(R.drawable.input_yx); //获取资源图片
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//图片大小
        tv1.setCompoundDrawables(drawable, null, null, null);
        tv1.setTextColor(Color.rgb(5, 205, 156));
        Drawable drawable2 = getResources().getDrawable(R.drawable.input_wx); //获取资源图片
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());//图片大小
        tv2.setCompoundDrawables(drawable2, null, null, null);
        tv2.setTextColor(Color.rgb(102, 102, 102));
    }

    @Override
    public void handleSuccess(String whichRequestSeq, Object object) {
        // Only the saveHandler sequence is acted on; any other value does nothing.
        switch (whichRequestSeq) {
            case "saveHandler":
                String retData = (String) object;
                Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_LONG).show();
                // Finishes every activity registered in SecurityCheckApp.dealColoseAll, which
                // closes this fragment's host too if it is in that list.
                for (Activity a : SecurityCheckApp.dealColoseAll) {
                    a.finish();
                }
                break;
        }

    }
}
