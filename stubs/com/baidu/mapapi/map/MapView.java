// Stand-in for the Baidu map SDK's MapView (a map renderer: not served by Maven Central): a plain view with no map tiles that draws the BaiduMap's polylines and markers around its centre and reports taps on markers.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Points are placed by the Web Mercator projection at the map's zoom level (256 dp for the whole
 * world at level 0), with the map's centre in the middle of the view. A marker's icon stands on
 * its position (anchor at the icon's bottom centre).
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;
    private boolean zoomControlsShown = true;
    private float downX;
    private float downY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        setBackgroundColor(0xFFF3F1EC);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Kept only: this map draws no zoom buttons. */
    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    /** Lifecycle calls of the SDK's view; nothing to pause, resume or free here. */
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    static double worldX(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    static double worldY(LatLng p) {
        double lat = Math.max(-85, Math.min(85, p.latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng fromWorld(double x, double y) {
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, x * 360 - 180);
    }

    /** The zoom level at which a world-size span fits the view, or NaN before layout. */
    float zoomToFit(double spanX, double spanY) {
        if (getWidth() == 0 || getHeight() == 0) {
            return Float.NaN;
        }
        double worldDp = 256;
        double zx = spanX > 0 ? Math.log(getWidth() / density / (worldDp * spanX)) / Math.log(2) : 21;
        double zy = spanY > 0 ? Math.log(getHeight() / density / (worldDp * spanY)) / Math.log(2) : 21;
        return (float) Math.min(zx, zy);
    }

    private float[] toScreen(LatLng p) {
        double scale = 256 * Math.pow(2, map.zoom) * density;
        return new float[]{
                (float) ((worldX(p) - worldX(map.target)) * scale + getWidth() / 2f),
                (float) ((worldY(p) - worldY(map.target)) * scale + getHeight() / 2f)};
    }

    private List<Overlay> sortedOverlays() {
        List<Overlay> sorted = new ArrayList<>(map.overlays);
        Collections.sort(sorted, new Comparator<Overlay>() {
            @Override
            public int compare(Overlay a, Overlay b) {
                return Integer.compare(a.options.zIndex, b.options.zIndex);
            }
        });
        return sorted;
    }

    private RectF markerBounds(Marker marker) {
        if (marker.position == null) {
            return null;
        }
        float[] xy = toScreen(marker.position);
        Bitmap icon = marker.icon == null ? null : marker.icon.getBitmap(getContext());
        float w = icon != null ? icon.getWidth() : 16 * density;
        float h = icon != null ? icon.getHeight() : 16 * density;
        return new RectF(xy[0] - w / 2, xy[1] - h, xy[0] + w / 2, xy[1]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Overlay overlay : sortedOverlays()) {
            if (overlay.options instanceof PolylineOptions) {
                PolylineOptions line = (PolylineOptions) overlay.options;
                Path path = new Path();
                for (int i = 0; i < line.points.size(); i++) {
                    float[] xy = toScreen(line.points.get(i));
                    if (i == 0) {
                        path.moveTo(xy[0], xy[1]);
                    } else {
                        path.lineTo(xy[0], xy[1]);
                    }
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(line.width);
                paint.setColor(line.color);
                canvas.drawPath(path, paint);
            } else if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                RectF bounds = markerBounds(marker);
                if (bounds == null) {
                    continue;
                }
                Bitmap icon = marker.icon == null ? null : marker.icon.getBitmap(getContext());
                if (icon != null) {
                    canvas.drawBitmap(icon, bounds.left, bounds.top, null);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(0xFFE53935);
                    canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width() / 2, paint);
                }
            }
        }
    }

    /** A tap on a marker (the top one where icons overlap) goes to the marker click listener. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) <= touchSlop
                        && Math.abs(event.getY() - downY) <= touchSlop) {
                    List<Overlay> sorted = sortedOverlays();
                    for (int i = sorted.size() - 1; i >= 0; i--) {
                        if (!(sorted.get(i) instanceof Marker)) {
                            continue;
                        }
                        Marker marker = (Marker) sorted.get(i);
                        RectF bounds = markerBounds(marker);
                        if (bounds != null && bounds.contains(event.getX(), event.getY())) {
                            if (map.markerClickListener != null) {
                                map.markerClickListener.onMarkerClick(marker);
                            }
                            break;
                        }
                    }
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }
}
