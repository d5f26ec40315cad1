/*
 * Home app editor: the top grid shows DataFactory.addedList and the list below shows
 * DataFactory.homeItemBeanLists, with the list adapter holding the top adapter. The text of
 * selectTv serves as the mode flag. "编辑" means browsing, where tapping a top item navigates, and
 * "完成" means editing, where items can be dragged or deleted. Toggling the button pushes status 1
 * or 0 into both adapters, and leaving edit mode saves the list through DataFactory.saveAddedList.
 * addAnimator moves a view in a straight line toward the next free cell of the four-column grid.
 */
package cn.alrarel.carrier.main;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.RequestActivity;
import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HttpRequest;
import cn.alrarel.carrier.adapter.CarrierMainEditAdapter;
import cn.alrarel.carrier.adapter.TopEditRecyclerViewAdapter;
import cn.alrarel.carrier.bean.DataFactory;
import cn.alrarel.carrier.bean.HomeItemBean;
import cn.alrarel.carrier.bean.TmsAuditNum;
import cn.alrarel.carrier.widgets.OnItemClickListener;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;

import com.alibaba.fastjson.TypeReference;

import java.util.Collections;

/**
 * 首页编辑
 */
public class HomeEditActivity extends RequestActivity implements HandleSuccess{
    @BindView(R.id.selectHome)
    RecyclerView topRecyclerView;
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.top_head)
    ImageView topHead;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.header)
    RelativeLayout header;
    /**
     * Layer that addAnimator adds the moving view to and measures offsets from; it must hold a
     * view before addAnimator is called.
     */
    RelativeLayout linearLayout;
    @BindView(R.id.liner)
    LinearLayout liner;
    @BindView(R.id.item_lv)
    ListView itemLv;
    @BindView(R.id.selectIv)
    ImageView selectIv;
    /**
     * Lower list over all available items; initView hands it mTopAdapter.
     */
    CarrierMainEditAdapter adapter;
    private TopEditRecyclerViewAdapter mTopAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_edit);
        ButterKnife.bind(this);
        setHandleSuccess(this);
        selectTv.setVisibility(View.VISIBLE);
        initView();

    }

    private void initView() {
        headerTitle.setText("首页应用");
        tip.setText("(点击右上角的编辑设置首页应用)");
        // Starts at status 0, the same value adapterEdit passes when leaving edit mode.
        mTopAdapter = new TopEditRecyclerViewAdapter(0);
        mTopAdapter.setOnItemClickListenter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Navigates only outside edit mode, so taps while editing do not leave the screen.
                if("编辑".equals(selectTv.getText().toString())){
                    DataFactory.toActivity(HomeEditActivity.this,view);
                }
            }
        });
        mTopAdapter.setDelListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The delete control carries its HomeItemBean as tag; after removal from the
                // shared list both adapters refresh, so the lower list redraws as well.
                HomeItemBean itemBean = (HomeItemBean) view.getTag();
                DataFactory.addedList.remove(itemBean);
                allAdapterNotify();
            }
        });
        // Four columns, the same width that addAnimator's count % 4 assumes when picking a target
        // cell.
        GridLayoutManager manager = new GridLayoutManager(this,4);
        topRecyclerView.setLayoutManager(manager);
        topRecyclerView.setAdapter(mTopAdapter);
        topRecyclerView.setItemAnimator(new DefaultItemAnimator());
        setTopMove();

        adapter = new CarrierMainEditAdapter(DataFactory.homeItemBeanLists,this);
        adapter.setTopAdapter(mTopAdapter);
        itemLv.setAdapter(adapter);
    }

    private void setTopMove() {
        ItemTouchHelper.SimpleCallback callback = new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Drag is refused outside edit mode.
                if("编辑".equals(selectTv.getText().toString())){
                    return false;
                }
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Adjacent swaps shift the run between the two positions: moving 1 to 4 swaps
                // (1,2), (2,3) and (3,4), so the dragged item lands at 4 and items 2 to 4 each
                // move up one.
                if (fromPosition < toPosition) {
                    //分别把中间所有的item的位置重新交换
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(DataFactory.addedList, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(DataFactory.addedList, i, i - 1);
                    }
                }
                //对调
                mTopAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(topRecyclerView);
    }

    /**
     * 编辑状态改变
     */
    private void adapterEdit(int i){
        // Status 1 puts both adapters into edit mode and 0 takes them out; the full refresh
        // redraws every item in the new state.
        mTopAdapter.setStatus(i);
        adapter.setStatus(i);
        mTopAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }
    private void allAdapterNotify(){
        mTopAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    public void addAnimator(View addView) {
        PathMeasure mPathMeasure;
        //当前点的实际位置
        float[] mCurrentPosition = new float[2];
        int[] imgLocation = new int[2];
        // All coordinates are taken relative to linearLayout's window position, because the
        // translation is applied inside it.
        linearLayout.getLocationInWindow(imgLocation);
        //起点坐标
        float startX = 0;
        float startY = 0;
        //终点坐标
        float endX = 0;
        float endY = 0;
        int[] startGoodsLocation = new int[2];
        addView.getLocationInWindow(startGoodsLocation);
        //把第一个图片添加到动画图层
        LinearLayout.LayoutParams mLayoutParams =
                new LinearLayout.LayoutParams(addView.getWidth(), addView.getHeight());

        // The view is added to the layer before the target is measured, so it draws above the grid
        // while it moves.
        linearLayout.addView(addView, mLayoutParams);

        int[] cartLocation = new int[2];
        // The end point depends on how many items the grid already holds; each case aims at the
        // cell the next item would take.
        int count = DataFactory.addedList.size();
        if(0 == count){
            // Empty grid: the end point is one view's width and height from the layer origin.
            endX = addView.getWidth();
            endY = addView.getHeight();
        }else
        if((count%4) == 0){
            // Full rows: child count-4 is the first cell of the last row, and the target sits one
            // view height below it; with 8 items, child 4 is used.
            topRecyclerView.getChildAt(count-4).getLocationInWindow(cartLocation);
            endX = cartLocation[0]-imgLocation[0];
            endY = addView.getHeight()+cartLocation[1]-imgLocation[1];
        }else{
            // Partial row: the target is one view width right of the last child; with 5 items,
            // child 4 in column 0 gives column 1.
            topRecyclerView.getChildAt(count-1).getLocationInWindow(cartLocation);
            endX = cartLocation[0]+addView.getWidth()-imgLocation[0];
            endY = cartLocation[1]-imgLocation[1];
        }
        startX = startGoodsLocation[0]-imgLocation[0];
        startY = startGoodsLocation[1]-imgLocation[1];

        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        // PathMeasure converts distance along the straight path into a point.
        mPathMeasure = new PathMeasure(path, false);

        // Animates distance from 0 to the path length over 500 ms at constant speed; each frame
        // turns that distance into a point, which is set as the view's translation.
        ValueAnimator mValueAnimator = ValueAnimator.ofFloat(0,mPathMeasure.getLength());
        mValueAnimator.setDuration(500);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                addView.setTranslationX(mCurrentPosition[0]);
                addView.setTranslationY(mCurrentPosition[1]);
            }
        });
        mValueAnimator.start();
    }
    @OnClick({R.id.back, R.id.selectTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.selectTv:
                // The button's current text decides which way the mode toggles.
                if("编辑".equals(selectTv.getText().toString())){
                    tip.setText("(按住拖动调整排序)");
                    selectTv.setText("完成");
                    headerTitle.setText("首页应用编辑");
                    adapterEdit(1);
                }else{
                    tip.setText("(点击右上角的编辑设置首页应用)");
                    selectTv.setText("编辑");
                    headerTitle.setText("首页应用");
                    adapterEdit(0);
                    // The order is saved only when leaving edit mode, after drags and deletes are
                    // done.
                    DataFactory.saveAddedList();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getTmsAuditNum() {
        HttpRequest httpRequest = new HttpRequest(this, new TypeReference<RetData<TmsAuditNum>>(){},false);
        // The result is handled in handleSuccess under "tmsGetTmsAuditNum".
        httpRequest.postAsyn("tmsGetTmsAuditNum");
    }

    @Override
    public void handleSuccess(String type, Object data) {
        switch (type) {
            case "tmsGetTmsAuditNum":
                TmsAuditNum tmsAuditNum = (TmsAuditNum) data;
                if (null != tmsAuditNum) {
                    EsApp.tmsAuditNum = tmsAuditNum;
                    // Rebuilds both lists through initView so the items redraw with the new
                    // counts.
                    initView();
                }
                break;
        }

    }
}
