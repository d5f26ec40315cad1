package cn.alrarel.baselib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.carrier.safeguard.QualificationDetailActivity;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The search picker (SearchActivity, SearchAdapter) as the qualification list opens it to pick a
 * carrier.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        driver.signIn("13800000001", "carrier123");
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void aCarrierFoundByKeywordIsPickedAndTheListShowsItsQualifications() {
        QualificationDetailActivity list = BaseXRecyclerViewActivityTest.openNormalVehicleQualifications(driver);
        driver.click(list, R.id.qymcTv);
        Intent opened = shadowOf(list).peekNextStartedActivityForResult().intent;
        SearchActivity search = (SearchActivity) driver.follow(list);
        RecyclerView rows = search.findViewById(R.id.xlistView);
        assertEquals(3, rows.getAdapter().getItemCount());

        driver.type(search, R.id.search_et, "顺达");
        driver.settle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.et_clear_iv).getVisibility());
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertTrue(search.isFinishing());
        ShadowActivity picked = shadowOf(search);
        assertEquals("长沙顺达危货运输有限公司", ((SearchBean) picked.getResultIntent().getSerializableExtra("result")).getAgencyName());
        shadowOf(list).receiveResult(opened, picked.getResultCode(), picked.getResultIntent());
        driver.settle();
        assertEquals("长沙顺达危货运输有限公司", ((android.widget.TextView) list.findViewById(R.id.qymcTv)).getText().toString());
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
