package cn.alrarel.baselib.util;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Guards click handlers against double taps: a click on the same view within the interval after
 * the last accepted one is reported as invalid.
 */
public class AntiShakeUtils {

    /** Minimum time between two accepted clicks on the same view, in milliseconds. */
    private static final long INTERNAL_TIME = 1000;

    /** Time of the last accepted click of each view; views are dropped when they are collected. */
    private static final Map<View, Long> LAST_CLICK = new WeakHashMap<>();

    private AntiShakeUtils() {
    }

    /**
     * True when the view was clicked less than a second ago, so this click is to be ignored;
     * otherwise the click is accepted and its time remembered.
     */
    public static boolean isInvalidClick(View target) {
        long now = System.currentTimeMillis();
        Long last = LAST_CLICK.get(target);
        if (last != null && now - last < INTERNAL_TIME) {
            return true;
        }
        LAST_CLICK.put(target, now);
        return false;
    }
}
