/*
 * Hosts two pages in a ViewPager for one record: page 0 is a DealResultFragment built with the id
 * and type, and page 1 is the DealFragment built with the id. onCreate reads the id, type and
 * state extras, and ConfigView then builds the pages and opens page 0 when type is 0 and page 1
 * otherwise. showView keeps the tv1 and tv2 tab styling in step with the page. A camera result is
 * handed on to the DealFragment's image view, and the static class_this exposes the live instance.
 */
package cn.alrarel.securitychecklib.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.adapter.FragmentViewPagerAdapter;
import cn.alrarel.securitychecklib.application.SecurityCheckApp;

import java.util.ArrayList;
import java.util.List;

public class SecurityDealActivity extends RequestActivity implements ViewPager.OnPageChangeListener{

    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.vPager)
    ViewPager vPager;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;

    /**
     * A value of 0 opens the first page; any other value, such as the 1 sent by the detail
     * screen's tv1, opens the second.
     */
    private int type = 0;


    private ArrayList<Fragment> fragmentsList;
    private String ID;

    /**
     * Static reference to the most recently created instance. It is set in onCreate and cleared
     * in onDestroy.
     */
    public static SecurityDealActivity class_this;

    private String state = null;
    /**
     * Kept separately from fragmentsList so onActivityResult can reach it directly.
     */
    DealFragment dealFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.model_security_deal_main);
        ButterKnife.bind(this);
        SecurityCheckApp.dealColoseAll.add(this);
        type = getIntent().getIntExtra("type", 0);
        ID = getIntent().getStringExtra("id");
        state = getIntent().getStringExtra("state");
        class_this = this;
        ConfigView();
    }

    private void ConfigView() {
        dealFragment = DealFragment.newInstance(ID);
        fragmentsList = new ArrayList<Fragment>();
        fragmentsList.add(DealResultFragment.newInstance(ID, type));
        fragmentsList.add(dealFragment);

        // Page changes reported through the adapter's extra listener restyle the tabs via
        // showView.
        new FragmentViewPagerAdapter(getSupportFragmentManager(), vPager, fragmentsList).setOnExtraPageChangeListener(new FragmentViewPagerAdapter.OnExtraPageChangeListener() {
            @Override
            public void onExtraPageSelected(int i) {
                showView(i);
            }
        });

        if (type == 0) {
            vPager.setCurrentItem(0);
            showView(0);
        } else {
            vPager.setCurrentItem(1);
            showView(1);
        }
    }

    @OnClick(R.id.back)
    public void backOnclick() {
        // Finishes only this screen, unlike the detail screen's back, which finishes every
        // registered activity.
        this.finish();
    }

    @OnClick(R.id.tv1)
    public void tv1Onclick() {
        vPager.setCurrentItem(0);
    }

    @OnClick(R.id.tv2)
    public void tv2Onclick() {
        // Sets the first-page fragment's type field to 1 through its static instance before
        // switching to the second page, so DealResultFragment.class_this must be set at this
        // point.
        DealResultFragment.class_this.type = 1;
        vPager.setCurrentItem(1);
    }


    /**
     * The selected tab gets the white drawable and the green text rgb(5,205,156). The other tab
     * gets white text and background colour Color.alpha(0), which is 0 and therefore transparent.
     * Indexes other than 0 and 1 change nothing.
     */
    private void showView(int i) {
        switch (i) {
            case 0:
                tv1.setBackgroundResource(R.drawable.deal_white_bg);
                tv1.setTextColor(Color.rgb(5, 205, 156));
                tv2.setBackgroundColor(Color.alpha(0));
                tv2.setTextColor(Color.rgb(255, 255, 255));
                break;
            case 1:
                tv1.setBackgroundColor(Color.alpha(0));
                tv1.setTextColor(Color.rgb(255, 255, 255));
                tv2.setBackgroundResource(R.drawable.deal_white_bg);
                tv2.setTextColor(Color.rgb(5, 205, 156));
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        showView(position);
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Clears the static only if it still points here, so destroying an older instance after a
        // newer one was created leaves the newer reference intact.
        if (class_this == this) {
            class_this = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the camera result for the base request code is handled; its "uploadImageList" extra
        // is passed to the DealFragment's image view.
        if (requestCode == Constant.BASE_ACTIVITY_REQUEST && resultCode == Constant.CSTM_CAMERA_ACTIVITY_RESULT) {
            List list = (List) data.getSerializableExtra("uploadImageList");
            dealFragment.getCpv().addImg(list);
        }
    }

}
