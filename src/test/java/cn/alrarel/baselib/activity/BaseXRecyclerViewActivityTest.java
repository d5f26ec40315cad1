/*
 * Checks paging of the qualification list. A driver signs in before each test and stops after it;
 * the list is launched with fixed extras, scrolled to its end twice and then refreshed, and the
 * adapter count and page number are read after each settle.
 */
package cn.alrarel.baselib.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.carrier.safeguard.QualificationDetailActivity;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A paged list of baselib (BaseXRecyclerViewActivity, BaseRecyclerAdapter): the carrier's
 * qualification list, opened as its overview screen opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseXRecyclerViewActivityTest {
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

    /**
     * Package-private and static so other tests in this package can open the same list with their
     * own driver; the extras pick the qualification kind, status, carrier and menu.
     */
    static QualificationDetailActivity openNormalVehicleQualifications(AppDriver driver) {
        return driver.launch(QualificationDetailActivity.class, new Intent(driver.app, QualificationDetailActivity.class)
                .putExtra("qualiType", 0).putExtra("qualiStatus", 1).putExtra("carrierId", "11")
                .putExtra("carrierName", "全部").putExtra("menuType", -1));
    }

    @Test
    public void theListLoadsPageByPageAndRefreshesFromTheFirst() {
        QualificationDetailActivity screen = openNormalVehicleQualifications(driver);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());

        // The large scroll reaches the end of the list, which loads the next page, and settle lets
        // the reply arrive; 10 then 13 rows means a full first page of 10 and a second page of 3.
        list.scrollBy(0, 100000);
        driver.settle();
        assertEquals(13, list.getAdapter().getItemCount());

        // A further scroll at the end adds no rows, yet the page number is expected to stand at 3.
        list.scrollBy(0, 100000);
        driver.settle();
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals(3, screen.getPageNumber());

        ((XRecyclerView) list).refresh();
        driver.settle();
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(1, screen.getPageNumber());
    }
}
