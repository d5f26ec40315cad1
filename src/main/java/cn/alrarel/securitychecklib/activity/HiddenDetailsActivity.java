/*
 * Shows one hidden danger item as two tabs, details and closed-loop log, each a fragment placed in
 * contentFlyt. Both fragments get the same argument bundle, holding the item id and the isrecorde
 * flag from the launching intent. onCreate builds the bundle, picks up fragments the fragment
 * manager recreated after a restore, and opens tab 0. setTabSelection restyles the two labels,
 * hides whichever fragments exist, and adds or shows the chosen one in a single transaction.
 * Fragments are created on first selection and afterwards only hidden and shown, so their state
 * survives tab switches. An image list returned through onActivityResult is passed to the details
 * fragment.
 */
package cn.alrarel.securitychecklib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.fragment.HiddenDetailsFragment;
import cn.alrarel.securitychecklib.fragment.HiddenLogFragment;

import java.util.List;

/**
 * 隐患详情、闭环日志界面
 * */

public class HiddenDetailsActivity extends RequestActivity {
    @BindView(R.id.logisticsOrder)
    TextView logisticsOrder;
    @BindView(R.id.bookingNote)
    TextView bookingNote;
    @BindView(R.id.headerTitle)
    LinearLayout headerTitle;
    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(R.id.header)
    RelativeLayout header;

    /**
     * Set in onCreate before any tab is selected; setTabSelection depends on it.
     */
    protected FragmentManager fragmentManager;


    private HiddenDetailsFragment hiddenDetailsFragment;
    private HiddenLogFragment hiddenLogFragment;
    /**
     * Built once in onCreate and set as the arguments of both fragments, so both see the same id
     * and isrecorde value.
     */
    private Bundle bundle;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hidden_detail);
        ButterKnife.bind(this);
        // getStringExtra returns null when the intent has no id; the value is passed on unchanged.
        id = getIntent().getStringExtra("id");
        bundle = new Bundle();
        bundle.putString("id", id);
        // isrecorde defaults to false when the caller did not set it.
        bundle.putBoolean("isrecorde", getIntent().getBooleanExtra("isrecorde",false));
        fragmentManager = getSupportFragmentManager();
        // After recreation the manager has already re-added the old fragments. Reusing them here
        // keeps setTabSelection from adding a second copy of each into contentFlyt.
        if (savedInstanceState != null) {
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment instanceof HiddenDetailsFragment) {
                    hiddenDetailsFragment = (HiddenDetailsFragment) fragment;
                } else if (fragment instanceof HiddenLogFragment) {
                    hiddenLogFragment = (HiddenLogFragment) fragment;
                }
            }
        }
        // Must run after the lookup above, because selecting tab 0 creates a new details fragment
        // whenever the field is still null.
        initView();
    }

    private void initView() {
        logisticsOrder.setText("隐患详情");
        bookingNote.setText("闭环日志");
        setTabSelection(0);
    }

    /**
     * Example: selecting 1 first hides the details fragment, then creates and adds the log
     * fragment. Selecting 0 afterwards hides the log fragment and shows the existing details
     * fragment again. Any other index hides both fragments and leaves the labels unchanged.
     */
    private void setTabSelection(int index) {
        clearSelection(index);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding everything first leaves only the fragment chosen below visible.
        hideFragments(transaction);

        switch (index) {
            case 0:
                if (hiddenDetailsFragment == null) {
                    hiddenDetailsFragment = new HiddenDetailsFragment();
                    hiddenDetailsFragment.setArguments(bundle);
                    transaction.add(R.id.contentFlyt, hiddenDetailsFragment);
                } else {
                    transaction.show(hiddenDetailsFragment);
                }
                break;
            case 1:
                if (hiddenLogFragment == null) {
                    hiddenLogFragment = new HiddenLogFragment();
                    hiddenLogFragment.setArguments(bundle);
                    transaction.add(R.id.contentFlyt, hiddenLogFragment);
                } else {
                    transaction.show(hiddenLogFragment);
                }
                break;
            default:
                break;
        }
        // commit is asynchronous; the changes are applied on a later main-thread pass.
        transaction.commit();
    }


    /**
     * Styles the selected label with the white background and green text, and the other with the
     * gray background and white text (0xffffffff is opaque white).
     */
    private void clearSelection(int index) {

        if (index == 0) {
            logisticsOrder.setBackgroundResource(R.drawable.bg_edittext_white_tc);
            logisticsOrder.setTextColor(getResources().getColor(R.color.colorSelectGreen));
            bookingNote.setBackgroundResource(R.drawable.bg_edittext_gray_tc);
            bookingNote.setTextColor(0xffffffff);
        }
        if (index == 1) {
            bookingNote.setBackgroundResource(R.drawable.bg_edittext_white_tc);
            bookingNote.setTextColor(getResources().getColor(R.color.colorSelectGreen));
            logisticsOrder.setBackgroundResource(R.drawable.bg_edittext_gray_tc);
            logisticsOrder.setTextColor(0xffffffff);
        }
    }

    private void hideFragments(FragmentTransaction transaction) {
        // The null checks cover fragments not created yet, such as the log fragment before its tab
        // is first opened.
        if (hiddenLogFragment != null) {
            transaction.hide(hiddenLogFragment);
        }
        if (hiddenDetailsFragment != null) {
            transaction.hide(hiddenDetailsFragment);
        }
    }

    @OnClick(R.id.logisticsOrder)
    public void logisticsOrderClick() {
        setTabSelection(0);
    }

    @OnClick(R.id.bookingNote)
    public void bookingNoteClick() {
        setTabSelection(1);
    }

    @OnClick(R.id.back)
    public void backClick() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only BASE_ACTIVITY_REQUEST answered with CSTM_CAMERA_ACTIVITY_RESULT. The
        // serialized uploadImageList goes to the details fragment's image view when it has at
        // least one entry; a missing or empty list is ignored.
        switch (requestCode) {
            case Constant.BASE_ACTIVITY_REQUEST:
                if (resultCode == Constant.CSTM_CAMERA_ACTIVITY_RESULT){
                  List list =  (List)data.getSerializableExtra("uploadImageList");
                    if (list == null) return;
                    if (list.size() > 0){
                        hiddenDetailsFragment.getCpvAdd().addImg(list);
                    }
                }
                break;
        }
    }
}
