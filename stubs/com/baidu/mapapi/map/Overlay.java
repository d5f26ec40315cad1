// Stand-in for the Baidu map SDK's Overlay (not served by Maven Central): something drawn on the map (a Marker, or a polyline kept as its options).
package com.baidu.mapapi.map;

public class Overlay {
    final OverlayOptions options;
    BaiduMap map;

    Overlay(OverlayOptions options) {
        this.options = options;
    }
}
