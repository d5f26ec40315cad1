// Stand-in for the Baidu map SDK's UiSettings (not served by Maven Central): keeps the gesture settings that the app gives.
package com.baidu.mapapi.map;

public class UiSettings {
    boolean zoomGesturesEnabled = true;

    UiSettings() {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }
}
