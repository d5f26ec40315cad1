package cn.alrarel.baselib;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads what the app set on the map stand-in (com.baidu.mapapi.map): its centre, and the points
 * of its markers and lines.
 */
public final class MapProbe {
    private MapProbe() {
    }

    private static Object field(Object owner, Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Class<?> type(String name) {
        try {
            return Class.forName("com.baidu.mapapi.map." + name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static LatLng centre(MapView map) {
        return (LatLng) field(map.getMap(), type("BaiduMap"), "target");
    }

    /** Each overlay as the points that it shows: one for a marker, all of a line's. */
    public static List<List<LatLng>> overlays(MapView map) {
        List<List<LatLng>> shown = new ArrayList<>();
        for (Object overlay : (List<?>) field(map.getMap(), type("BaiduMap"), "overlays")) {
            if (type("Marker").isInstance(overlay)) {
                List<LatLng> point = new ArrayList<>();
                point.add((LatLng) field(overlay, type("Marker"), "position"));
                shown.add(point);
            } else {
                Object options = field(overlay, type("Overlay"), "options");
                @SuppressWarnings("unchecked")
                List<LatLng> points = (List<LatLng>) field(options, type("PolylineOptions"), "points");
                shown.add(points);
            }
        }
        return shown;
    }
}
