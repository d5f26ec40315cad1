/*
 * Caches the host as a RequestActivity in onActivityCreated; getRequestActivity returns null
 * before that call, and the cast needs such a host.
 */
package cn.alrarel.baselib.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class RequestFragment extends Fragment {

    private RequestActivity requestActivity;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestActivity = (RequestActivity) getActivity();
    }

    public RequestActivity getRequestActivity() {
        return requestActivity;
    }
}
