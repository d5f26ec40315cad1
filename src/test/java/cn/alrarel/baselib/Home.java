/*
 * Opens a home-grid screen in a test the way a tap does. It launches the carrier main activity,
 * searches the grid's view tree for the view tagged with the wanted item, clicks it, and returns
 * the activity that the click started.
 */
package cn.alrarel.baselib;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.alrarel.carrier.bean.HomeItemBean;
import cn.alrarel.carrier.main.CarrierMainActivity;
import cn.alrarel.es.AppDriver;
import cn.alrarel.es.R;

/**
 * Opens a screen of the carrier's home grid as the user does: taps the grid item of the id.
 */
public final class Home {
    private Home() {
    }

    public static Activity open(AppDriver driver, int itemId) {
        CarrierMainActivity home = driver.launch(CarrierMainActivity.class);
        View item = find(home.findViewById(R.id.selectHomeRv), itemId);
        if (item == null) {
            throw new AssertionError("no home item " + itemId);
        }
        item.performClick();
        return driver.follow(home);
    }

    /**
     * Searches depth-first, children in index order, and the first match wins, so with duplicate
     * ids the earlier item is found; null means no view in the tree has a HomeItemBean tag with
     * that id.
     */
    private static View find(View view, int itemId) {
        if (view.getTag() instanceof HomeItemBean && ((HomeItemBean) view.getTag()).getId() == itemId) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), itemId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
