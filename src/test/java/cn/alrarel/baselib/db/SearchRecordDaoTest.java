/*
 * Checks the search history of the check object search screen. Each launch with a type extra shows
 * that type's history in the list view, search enters a keyword the way a user does, and a fresh
 * launch shows what was stored.
 */
package cn.alrarel.baselib.db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.activity.WriteObjSearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The search history (SearchRecordDao) of the check object search, opened as the check object
 * form opens it for one kind of object.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchRecordDaoTest {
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

    private WriteObjSearchActivity open(int type) {
        return driver.launch(WriteObjSearchActivity.class,
                new Intent(driver.app, WriteObjSearchActivity.class).putExtra("type", type));
    }

    /**
     * Reads the adapter's items as strings in display order, so assertions compare the history as
     * it is shown.
     */
    private static List<String> history(WriteObjSearchActivity screen) {
        ListAdapter adapter = ((ListView) screen.findViewById(R.id.listView)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(String.valueOf(adapter.getItem(i)));
        }
        return names;
    }

    /** Taps the search field, types the keyword and taps 搜索. */
    private void search(WriteObjSearchActivity screen, String keyword) {
        View field = screen.findViewById(R.id.et_search);
        field.requestFocus();
        // Robolectric's activity reports the focus only as it is told.
        shadowOf(screen).setCurrentFocus(field);
        // Typing and the tap go through the driver after focus is set, so the screen sees the
        // field as the focused one.
        driver.type(screen, R.id.et_search, keyword);
        driver.click(screen, R.id.searchBtn);
    }

    @Test
    public void searchedKeywordsAreKeptPerKindNewestFirstOnceEachAndCleared() {
        WriteObjSearchActivity plates = open(1);
        assertEquals(List.of(), history(plates));
        search(plates, "湘A·D2301");
        search(plates, "湘A·D2302");
        search(plates, "湘A·D2301");
        // The blank keyword is searched too but must leave no entry, and repeating the first plate
        // moves it to the front without adding a second copy.
        search(plates, "  ");

        // Reopening reads the stored history again, newest first; type 2 keeps a separate history,
        // which is still empty.
        plates = open(1);
        assertEquals(List.of("湘A·D2302", "湘A·D2301"), history(plates));
        assertEquals(List.of(), history(open(2)));

        // Clear empties the shown list at once, without reopening the screen.
        driver.click(plates, R.id.tv_clear);
        assertEquals(List.of(), history(plates));
    }
}
