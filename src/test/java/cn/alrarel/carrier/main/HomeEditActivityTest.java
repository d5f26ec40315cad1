/*
 * Robolectric tests of the home-app editor, reached by tapping "全部" on the home screen. They
 * remove, add and drag items of the top list and follow the id order held in the static
 * DataFactory.addedList. They also check that a second tap on R.id.selectTv stores that order in
 * the app config under "mainItems". The second test scrolls through every group of the catalogue
 * list below and checks that each grid lays out all of its cells, then opens one audit screen and
 * adds that audit to the list. Because the list is static, it is rebuilt before and after each
 * test.
 */
package cn.alrarel.carrier.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.carrier.auditmanage.OutVehicleLoanActivity;
import cn.alrarel.carrier.bean.DataFactory;
import cn.alrarel.carrier.bean.HomeItemBean;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;
import cn.alrarel.home.Steps;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeEditActivityTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        // Rebuilding here means a test never starts from an order that an earlier test left
        // behind.
        reload();
    }

    @After
    public void stop() {
        // Rebuilding again on the way out also keeps later test classes from seeing this test's
        // order.
        reload();
        driver.stop();
    }

    /** The list is static and outlives the app: it is made again from the app's items, as at a start. */
    private static void reload() {
        DataFactory.addedList.clear();
        DataFactory.addedList.addAll(DataFactory.getAddedList());
    }

    /**
     * Joins the ids in list order with a comma before every id but the first. For example, items 1
     * and 4 give "1,4", and an empty list gives "".
     */
    private static String ids() {
        StringBuilder ids = new StringBuilder();
        for (HomeItemBean item : DataFactory.addedList) {
            ids.append(ids.length() == 0 ? "" : ",").append(item.getId());
        }
        return ids.toString();
    }

    @Test
    public void itemsAreRemovedAddedAndMovedThenSaved() throws Exception {
        Activity home = Steps.home(driver, "13800000001", "carrier123");
        Steps.tap(driver, home, "全部");
        HomeEditActivity edit = (HomeEditActivity) driver.follow(home);
        RecyclerView top = edit.findViewById(R.id.selectHome);
        assertEquals("1,4,2,14,16,20,21", ids());
        // The adapter reports one item fewer than the seven ids in the list.
        assertEquals(6, top.getAdapter().getItemCount());

        // The first tap on R.id.selectTv switches the screen to editing, and the screen's second
        // text then reads the edit title.
        driver.click(edit, R.id.selectTv);
        assertEquals("首页应用编辑", AppDriver.texts(edit).get(1));
        // The cell at adapter position 1 holds id 4, so deleting it turns "1,4,2,…" into "1,2,…".
        top.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.deleteBtn).performClick();
        driver.settle();
        assertEquals("1,2,14,16,20,21", ids());

        // "直接申报" of the first group of the list below is added before the last item.
        View direct = ((ListView) edit.findViewById(R.id.item_lv)).getChildAt(0);
        ((android.widget.GridView) direct.findViewById(R.id.item_type_gv)).getChildAt(2).findViewById(R.id.operateIv).performClick();
        driver.settle();
        assertEquals("1,2,14,16,20,3,21", ids());

        // A drag of the first item onto the third.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        // The callback is a private field of ItemTouchHelper, so it is read by reflection and
        // onMove is called directly instead of faking touch events.
        callback.setAccessible(true);
        ItemTouchHelper helper = null;
        // attachToRecyclerView registers the helper as an item decoration, so the helper is found
        // among the decorations; the last match is the one kept.
        for (int i = 0; i < top.getItemDecorationCount(); i++) {
            if (top.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                helper = (ItemTouchHelper) top.getItemDecorationAt(i);
            }
        }
        ((ItemTouchHelper.Callback) callback.get(helper)).onMove(top, top.findViewHolderForAdapterPosition(0), top.findViewHolderForAdapterPosition(2));
        // Taking id 1 out of "1,2,14,…" leaves "2,14,16,…", and putting it back in at index 2
        // gives "2,14,1,16,20,3,21".
        assertEquals("2,14,1,16,20,3,21", ids());

        // The second tap leaves editing and writes the same comma string to the config.
        driver.click(edit, R.id.selectTv);
        assertEquals("2,14,1,16,20,3,21", EsApp.appConfig.getString("mainItems", ""));
    }

    @Test
    public void everyItemOfEveryGroupShowsAndTheLastAuditOpensAndIsAdded() {
        Activity home = Steps.home(driver, "13800000001", "carrier123");
        Steps.tap(driver, home, "全部");
        HomeEditActivity edit = (HomeEditActivity) driver.follow(home);
        ListView groups = edit.findViewById(R.id.item_lv);
        // Each group is selected so it becomes child 0 of the list, which makes its grid reachable
        // through getChildAt(0).
        for (int i = 0; i < groups.getCount(); i++) {
            groups.setSelection(i);
            driver.settle();
            GridView grid = groups.getChildAt(0).findViewById(R.id.item_type_gv);
            // The child count must equal the adapter count, so every cell has a view. The last
            // cell must also end within the grid's height, so no row is cut off.
            assertEquals(grid.getCount(), grid.getChildCount());
            assertTrue(grid.getChildAt(grid.getChildCount() - 1).getBottom() <= grid.getHeight());
        }
        // The group at list position 1 is the one whose cell 7 is the vehicle-loan approval.
        groups.setSelection(1);
        driver.settle();
        GridView audits = groups.getChildAt(0).findViewById(R.id.item_type_gv);
        View loans = audits.getChildAt(7);
        assertEquals("出车借支审批", ((TextView) loans.findViewById(R.id.text)).getText().toString());
        // Outside editing, a tap on the cell opens the screen for that audit.
        audits.performItemClick(loans, 7, 7);
        assertTrue(driver.follow(edit) instanceof OutVehicleLoanActivity);

        // Inside editing, the same cell's operate icon adds id 39, which goes in before the last
        // id 21 just as id 3 does in the other test.
        driver.click(edit, R.id.selectTv);
        ((GridView) groups.getChildAt(0).findViewById(R.id.item_type_gv)).getChildAt(7).findViewById(R.id.operateIv).performClick();
        driver.settle();
        assertEquals("1,4,2,14,16,20,39,21", ids());
    }
}
