// Stand-in for the Baidu map SDK's BaiduMap (a map renderer: not served by Maven Central): keeps the overlays and the map status (centre, zoom level) that the app sets, for its MapView to draw.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private static final float MIN_ZOOM = 4;
    private static final float MAX_ZOOM = 21;

    final MapView mapView;
    final List<Overlay> overlays = new ArrayList<>();
    /** The SDK's default status: Beijing at zoom level 12. */
    LatLng target = new LatLng(39.914935, 116.403119);
    float zoom = 12;
    OnMarkerClickListener markerClickListener;
    private final UiSettings uiSettings = new UiSettings();

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.bounds != null) {
            LatLng ne = update.bounds.northeast;
            LatLng sw = update.bounds.southwest;
            target = MapView.fromWorld((MapView.worldX(ne) + MapView.worldX(sw)) / 2,
                    (MapView.worldY(ne) + MapView.worldY(sw)) / 2);
            float fit = mapView.zoomToFit(MapView.worldX(ne) - MapView.worldX(sw),
                    MapView.worldY(sw) - MapView.worldY(ne));
            if (!Float.isNaN(fit)) {
                zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, fit));
            }
        }
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
        }
        mapView.invalidate();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Returns a Marker for MarkerOptions. */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.map = this;
        overlays.add(overlay);
        mapView.invalidate();
        return overlay;
    }

    /** Removes every overlay. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        mapView.invalidate();
    }

    public interface OnMarkerClickListener {
        /** Returns true when the click was handled. */
        boolean onMarkerClick(Marker marker);
    }
}
