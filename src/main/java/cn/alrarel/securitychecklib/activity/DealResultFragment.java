/*
 * Shows the handling records for one ID in a ListView. Records are fetched with getHandlerRecord
 * and shown through a DealResultListAdapter when the reply is not empty. A fetch starts when
 * setUserVisibleHint reports the fragment visible, which also sets type to 0, or on resume once
 * type is 0. So a fragment created with type 0 loads on its first resume, and any other type waits
 * until it is shown. Replies reach handleSuccess through the host RequestActivity, where
 * onActivityCreated registers this fragment under REQUEST_SEQ.
 */
package cn.alrarel.securitychecklib.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.activity.RequestFragment;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.adapter.DealResultListAdapter;
import cn.alrarel.securitychecklib.bean.SecurityDealListBean;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DealResultFragment extends RequestFragment implements HandleSuccess {

    @BindView(R.id.list1)
    ListView list1;

    private DealResultListAdapter drAdapter;

    private final String REQUEST_SEQ = "fragment_DealResultFragment";

    /**
     * Points at the last fragment whose view was created or that was resumed; onDestroyView clears
     * it only if it still points at this one.
     */
    public static DealResultFragment class_this;

    private String ID ;

    /**
     * 0 means fetch on resume; any other value waits for visibility, after which
     * setUserVisibleHint switches it to 0.
     */
    public int type = 1;

    private boolean isRequest = false;

    public static DealResultFragment newInstance(String id, int type) {
        Bundle args = new Bundle();
        args.putString("ID", id);
        // type is stored in the arguments next to the id and is read back in onCreate.
        args.putInt("type", type);
        DealResultFragment deal = new DealResultFragment();
        deal.setArguments(args);
        return deal;
    }

    private View dealResult;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dealResult = inflater.inflate(R.layout.model_deal_result_fragment_main, null);
        ButterKnife.bind(this, dealResult);
        class_this = this;
        return dealResult;
    }

    private void requestData(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", ID);
        // The reply is parsed as a list of SecurityDealListBean, the type handleSuccess casts it
        // back to.
        HttpRequest request = new HttpRequest(getRequestActivity(), new TypeReference<RetData<List<SecurityDealListBean>>>(){});
        request.setWhichRequestSeq(REQUEST_SEQ);
        request.postAsyn("getHandlerRecord", params);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ID = getArguments().getString("ID");
        type = getArguments().getInt("type");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getRequestActivity().setHandleSuccess(REQUEST_SEQ, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A second screen's fragment may have cleared class_this when it closed.
        class_this = this;
        if(type == 0){
            if(!isRequest){
                requestData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (class_this == this) {
            class_this = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After the fragment is shown once, type stays 0, so every later resume fetches as well.
        if(isVisibleToUser){
            type = 0;
            if (!isRequest) {
                requestData();
            }
        }
    }
    @Override
    public void handleSuccess(String whichRequestSeq, Object object) {
        switch (whichRequestSeq) {
            case "getHandlerRecord":
                List<SecurityDealListBean> retData = (List<SecurityDealListBean>) object;
                // An empty list only shows a toast and leaves any adapter the list already had in
                // place.
                if( retData.size() < 1 ){
                    Toast.makeText(getActivity(), "暂无处理记录", Toast.LENGTH_LONG).show();
                }else {
                    // The adapter holds the list it was built with, so each non-empty result gets
                    // an adapter of its own.
                    drAdapter = new DealResultListAdapter(getActivity(), retData);
                    list1.setAdapter(drAdapter);
                }
                break;
        }

    }
}
