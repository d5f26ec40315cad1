// Stand-in for the Baidu map SDK's MapStatusUpdate (not served by Maven Central): a change of the map's centre, zoom level, or both (to fit bounds).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdate {
    /** null keeps the centre. */
    final LatLng target;
    /** NaN keeps the zoom level. */
    final float zoom;
    /** When set, the centre and zoom are chosen to show these bounds. */
    final LatLngBounds bounds;

    MapStatusUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }
}
