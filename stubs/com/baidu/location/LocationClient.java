// Stand-in for the Baidu location SDK's LocationClient (a device: not served by Maven Central).
// It reads the device's position from the preferences file "baidu_location" (latitude, longitude,
// province, city, district, street, streetNumber, addr) and hands it to the registered listeners
// on the main thread; with no position set, the fix is a TypeServerError one.
package com.baidu.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = read();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private BDLocation read() {
        SharedPreferences sp = context.getSharedPreferences("baidu_location", Context.MODE_PRIVATE);
        BDLocation location = new BDLocation();
        if (!sp.contains("latitude")) {
            return location;
        }
        location.locType = BDLocation.TypeNetWorkLocation;
        location.latitude = Double.parseDouble(sp.getString("latitude", "0"));
        location.longitude = Double.parseDouble(sp.getString("longitude", "0"));
        location.province = sp.getString("province", "");
        location.city = sp.getString("city", "");
        location.district = sp.getString("district", "");
        location.street = sp.getString("street", "");
        location.streetNumber = sp.getString("streetNumber", "");
        location.addrStr = option.needAddress ? sp.getString("addr", "") : null;
        return location;
    }
}
