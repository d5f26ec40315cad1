/*
 * Hosts up to three order fragments in one content frame and shows one of them based on the
 * activityType extra. Entry 0 or 1 opens the logistics order page, 2 and 3 open the shipper order
 * page with different type values, and 4 opens the choose-shipper-order page. setTabSelection
 * hides every fragment created so far, adds the chosen one on first use or shows it otherwise, and
 * records its index in p. The two header tabs switch between the first two pages. p decides which
 * fragment's close handles the back key, and result code 1 from request 1 goes to the logistics
 * page.
 */
package cn.alrarel.carrier.transportmanage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.carrier.fragment.ChoiceShipperOrderFragment;
import cn.alrarel.carrier.fragment.LogisticsOrderFragment;
import cn.alrarel.carrier.fragment.ShipperOrderFragment;
import cn.alrarel.es.R;

public class BookingNoteActivity extends RequestActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.headerTitle)
    LinearLayout headerTitle;
    @BindView(R.id.logisticsOrder)
    TextView logisticsOrder;
    @BindView(R.id.bookingNote)
    TextView bookingNote;
    @BindView(R.id.contentFlyt)
    FrameLayout contentFrameLayout;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.top_head)
    ImageView topHead;

    /**
     * Any of the three fragment fields may stay null until its page is first selected.
     */
    private FragmentManager fragmentManager;
    private LogisticsOrderFragment logisticsOrderFragment;
    private ShipperOrderFragment shipperOrderFragment;
    private ChoiceShipperOrderFragment choiceShipperOrderFragment;
    //当前选择第几页
    private int p;
    private int enterType=0;//入口类型

    /**
     * Order id from the intent. It is passed only to the choose-shipper-order page.
     */
    String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        enterType=getIntent().getIntExtra("activityType",0);
        orderId=getIntent().getStringExtra("orderId");
        initView();
    }

    private void initView() {
        headerTitle.setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
        fragmentManager = getSupportFragmentManager();
        // Fragments already held by the manager under these tags are reused, for example after the
        // activity is recreated. setTabSelection then shows them instead of adding duplicates.
        logisticsOrderFragment = (LogisticsOrderFragment) fragmentManager.findFragmentByTag("logisticsOrder");
        shipperOrderFragment = (ShipperOrderFragment) fragmentManager.findFragmentByTag("shipperOrder");
        choiceShipperOrderFragment = (ChoiceShipperOrderFragment) fragmentManager.findFragmentByTag("choiceShipperOrder");
        // type is set before setTabSelection because the new fragment's arguments are built from
        // it. Entry 4 leaves it unset, and the choose-shipper-order page does not receive it. Any
        // other entry value selects no page.
        if (enterType==1||enterType==0){
            title.setText("物流接单");
            type="0";
            setTabSelection(0);
        }else if (enterType==2){
            title.setText("托运单");
            type="2";
            setTabSelection(1);
        }else if (enterType==3){
            title.setText("调度配载");
            type="0";
            setTabSelection(1);
        }else if (enterType==4){
            title.setText("选托运单");
            setTabSelection(2);
        }
    }

    /**
     * Copied into the arguments of whichever page is created. A page that already exists keeps the
     * value it was created with.
     */
    private String type;
    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index 每个tab页对应的下标。0表示物流接单订单页，1表示托运接单订单页，2表示选托运单页。
     */
    private void setTabSelection(int index) {
        clearSelection(index);
        // 开启一个Fragment事务
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding everything first leaves only the fragment chosen below visible after commit.
        hideFragments(transaction);
        switch (index) {
            case 0:
                // 如果logisticsOrderFragment为空，则创建一个并添加到界面上
                if (logisticsOrderFragment == null) {
                    logisticsOrderFragment = new LogisticsOrderFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    logisticsOrderFragment.setArguments(bundle);
                    // The tag matches the lookup in initView, so this instance can be found again
                    // after recreation.
                    transaction.add(R.id.contentFlyt, logisticsOrderFragment, "logisticsOrder");
                } else {
                    // 如果logisticsOrderFragment不为空，则直接将它显示出来
                    transaction.show(logisticsOrderFragment);
                }
                p=0;
                break;
            case 1:
                // 如果shipperOrderFragment为空，则创建一个并添加到界面上
                if (shipperOrderFragment == null) {
                    shipperOrderFragment = new ShipperOrderFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putInt("enterType", enterType);
                    shipperOrderFragment.setArguments(bundle);
                    transaction.add(R.id.contentFlyt, shipperOrderFragment, "shipperOrder");
                } else {
                    // 如果shipperOrderFragment不为空，则直接将它显示出来
                    transaction.show(shipperOrderFragment);
                }
                p=1;
                break;
            case 2:
                if (choiceShipperOrderFragment == null) {
                    choiceShipperOrderFragment = new ChoiceShipperOrderFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("enterType", enterType);
                    bundle.putString("orderId", orderId);
                    choiceShipperOrderFragment.setArguments(bundle);
                    transaction.add(R.id.contentFlyt, choiceShipperOrderFragment, "choiceShipperOrder");
                } else {
                    // 如果choiceShipperOrderFragment不为空，则直接将它显示出来
                    transaction.show(choiceShipperOrderFragment);
                }
                p=2;
                break;
            default:
                break;
        }
        // commit schedules the transaction; it does not apply it immediately.
        transaction.commit();

    }

    /**
     * 根据下标设置两个tab的选中样式。
     */
    private void clearSelection(int index) {
        // Only indices 0 and 1 have styles, so selecting page 2 leaves both tab styles as they
        // were.
        if (index == 0) {
            logisticsOrder.setBackgroundResource(R.drawable.bg_edittext_white_tc);
            logisticsOrder.setTextColor(ContextCompat.getColor(this, R.color.color_study));
            bookingNote.setBackgroundResource(R.drawable.bg_edittext_gray_tc);
            bookingNote.setTextColor(Color.WHITE);
        }
        if (index == 1) {
            bookingNote.setBackgroundResource(R.drawable.bg_edittext_white_tc);
            bookingNote.setTextColor(ContextCompat.getColor(this, R.color.color_study));
            logisticsOrder.setBackgroundResource(R.drawable.bg_edittext_gray_tc);
            logisticsOrder.setTextColor(Color.WHITE);
        }
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (shipperOrderFragment != null) {
            transaction.hide(shipperOrderFragment);
        }
        if (logisticsOrderFragment != null) {
            transaction.hide(logisticsOrderFragment);
        }
        if (choiceShipperOrderFragment != null) {
            transaction.hide(choiceShipperOrderFragment);
        }
    }

    @OnClick({R.id.back, R.id.bookingNote, R.id.logisticsOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bookingNote:
                setTabSelection(1);
                p=1;
                break;
            case R.id.logisticsOrder:
                setTabSelection(0);
                p=0;
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 1 is handled. The extras then either refresh the
        // logistics page when refresh is 1, or pass isClick and position (default 0) to its
        // setItemBg.
        if (requestCode == 1 & resultCode == 1) {
            int refresh = data.getIntExtra("refresh", 0);
            if (refresh == 1) {
                logisticsOrderFragment.onRefresh();
            } else {
                boolean isClick = data.getBooleanExtra("isClick", false);
                int dis = data.getIntExtra("position", 0);
                logisticsOrderFragment.setItemBg(isClick,dis);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back key goes to the current page's close. super.onBackPressed is never called, so
        // leaving the screen depends on that close.
        if (p==0){
            logisticsOrderFragment.close();
        }else if (p==1){
            shipperOrderFragment.close();
        }else if (p==2){
            choiceShipperOrderFragment.close();
        }
    }
}
