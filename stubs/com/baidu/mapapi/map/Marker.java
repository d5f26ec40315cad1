// Stand-in for the Baidu map SDK's Marker (not served by Maven Central): an icon on the map at a position; the MapView draws it and reports taps on it.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    LatLng position;
    final BitmapDescriptor icon;

    Marker(MarkerOptions options) {
        super(options);
        this.position = options.position;
        this.icon = options.icon;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        if (map != null) {
            map.mapView.invalidate();
        }
    }
}
