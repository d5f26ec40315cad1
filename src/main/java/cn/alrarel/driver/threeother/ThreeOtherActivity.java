/*
 * Screen of links to outside information pages. Each row opens WebViewActivity with a title and an
 * address in a Bundle, and the back view closes the screen.
 */
package cn.alrarel.driver.threeother;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.baselib.activity.WebViewActivity;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.es.R;

public class ThreeOtherActivity extends BaseActivity {
    @BindView(R.id.headerTitle)
    TextView headerTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_other);
        // Binding must come after setContentView so the views exist, and before headerTitle is
        // used, since it is null until bound.
        ButterKnife.bind(this);
        headerTitle.setText("第三方");
    }

    @OnClick({R.id.back, R.id.oil_ll, R.id.weather_ll, R.id.road_status_ll})
    public void onClick(View view) {
        // Every id in the @OnClick list is routed here; an id with no case does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Unlike the other two rows, the weather bundle sets no isWebView flag, so
            // WebViewActivity receives only title and url for it.
            case R.id.weather_ll:
                Bundle bundle1=new Bundle();
                bundle1.putString("title","天气");
                bundle1.putString("url","http://weather1.sina.cn/?vt=4");
                UIHelper.startActivity(this,WebViewActivity.class,bundle1);
                break;
            case R.id.road_status_ll:
                Bundle bundle3=new Bundle();
                bundle3.putString("title","高速路况");
                bundle3.putString("url","http://m.gaosubao.com/gaosulukuang/gedilukuang/");
                // isWebView is set to true for the road-status and oil-price pages.
                bundle3.putBoolean("isWebView",true);
                UIHelper.startActivity(this,WebViewActivity.class,bundle3);
                break;
            case R.id.oil_ll:
                Bundle bundle2=new Bundle();
                bundle2.putString("title","今日油价");
                bundle2.putString("url","http://oil.usd-cny.com/");
                bundle2.putBoolean("isWebView",true);
                UIHelper.startActivity(this,WebViewActivity.class,bundle2);
                break;
        }
    }

}
