/*
 * Searches a list of dangerous goods by name or by UN number and opens a result's detail page. It
 * also checks paging and refresh on a short screen. Before each test the service's url key is
 * pointed at the app's own base url, so the requests reach the server the driver runs. eightGoods
 * builds the starting state the two paging tests share: a search whose results fill one page and
 * whose next page is empty.
 */
package cn.alrarel.driver.jt617;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.driver.DriverScreens;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class Jt617Test {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        driver.signIn("13900000002", "driver123");
        // The 617 list is a third party's service: its address leads to the stand-in here, as a
        // network would route it.
        ServerSetting.newInstance().getUrls().put("jt617", ServerSetting.newInstance().getBaseUrl() + "appList");
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void goodsAreFoundByNameAndByUnNumberAndOpenTheirPage() {
        Jt617Activity search = driver.launch(Jt617Activity.class);
        driver.click(search, R.id.name_tv);
        driver.type(search, R.id.search_et, "醇");
        driver.click(search, R.id.search_tv);
        // The name mode matches part of a name, so the single character finds two goods.
        assertTrue(AppDriver.texts(search).containsAll(java.util.Arrays.asList("搜索结果：共 2 项", "甲醇", "乙醇或乙醇溶液")));

        driver.click(search, R.id.un_tv);
        // Switching to the UN mode drops the name results and shows the empty notice until a new
        // search is made.
        assertTrue(AppDriver.texts(search).contains("暂无数据"));

        driver.type(search, R.id.search_et, "1203");
        driver.click(search, R.id.search_tv);
        assertFalse(AppDriver.texts(search).contains("暂无数据"));
        // Tapping a row starts the next screen with the good's detail address in the url extra,
        // built from its id.
        DriverScreens.tap(driver, search.findViewById(R.id.mRecyclerView), "UN：1203");
        Intent page = shadowOf(search).getNextStartedActivity();
        assertEquals("https://www.jt617.cn/detail?id=6171203", page.getStringExtra("url"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anEmptyLaterPageEndsTheLoading() {
        Jt617Activity search = eightGoods();
        assertTrue(AppDriver.texts(search).contains("搜索结果：共 8 项"));
        RecyclerView list = search.findViewById(R.id.mRecyclerView);
        // A large scroll reaches the end and asks for the next page. Its empty answer must show
        // the no-more toast and leave no loading footer.
        list.scrollBy(0, 100000);
        driver.settle();
        assertEquals("暂无更多数据！", driver.lastToast());
        assertFalse(AppDriver.texts(search).contains("正在加载..."));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theListCanBeScrolledWhileARefreshIsUnderWay() {
        Jt617Activity search = eightGoods();
        XRecyclerView list = search.findViewById(R.id.mRecyclerView);
        // The scroll happens while the refresh is still pending; settle then lets both finish, and
        // the count must still read 8.
        list.refresh();
        list.scrollBy(0, 300);
        driver.settle();
        assertTrue(AppDriver.texts(search).contains("搜索结果：共 8 项"));
    }

    /** Eight goods have a 1 in their UN number: one full page, and an empty second one. */
    private Jt617Activity eightGoods() {
        Jt617Activity search = driver.launch(Jt617Activity.class);
        driver.type(search, R.id.search_et, "1");
        driver.click(search, R.id.search_tv);
        return search;
    }
}
