/*
 * Singleton that turns one GPS fix into a place. startLocation asks for a single update on the
 * main looper. Each fix then starts a worker thread that reverse-geocodes it, and the result is
 * posted back to the main thread through onLocationResult. The Geocoder is built once and shared
 * by all later calls.
 */
package com.belrovio.manager;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class DHCC_LocationManager {

    private static final DHCC_LocationManager INSTANCE = new DHCC_LocationManager();
    private Geocoder geocoder;

    public static DHCC_LocationManager getInstance() {
        return INSTANCE;
    }

    public interface LocationListener {
        void onLocationResult(double lat, double lon, String province, String city, String district, String address);

        void onLocationChanged(double lat, double lng, String province, String city, String district);
    }

    // one GPS fix, then its address looked up off the main thread; a failure reports 0, 0 and empty names
    public void startLocation(Context context, LocationListener listener) {
        if (geocoder == null) {
            // The application context keeps the shared Geocoder from holding on to the first
            // caller's activity.
            geocoder = new Geocoder(context.getApplicationContext());
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, the failure result is reported at once on the caller's thread, and no
        // update is requested.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            listener.onLocationResult(0, 0, "", "", "", "");
            return;
        }
        try {
            // The fix arrives on the main thread, and the blocking geocoder lookup is moved to a
            // new thread.
            locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER,
                    location -> new Thread(() -> lookUpAddress(location, listener)).start(), Looper.getMainLooper());
        } catch (SecurityException e) {
            // requestSingleUpdate throws this without location permission, and it is reported as
            // the same 0, 0 failure.
            listener.onLocationResult(0, 0, "", "", "", "");
        }
    }

    private void lookUpAddress(Location location, LocationListener listener) {
        Address address = null;
        try {
            // Asks for at most one address. An I/O failure or an empty list leaves address null.
            List<Address> list = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list != null && !list.isEmpty()) {
                address = list.get(0);
            }
        } catch (IOException ignored) {
        }
        // This effectively final copy lets the posted lambda capture the result.
        Address found = address;
        new Handler(Looper.getMainLooper()).post(() -> {
            // With no address, the fix coordinates are dropped as well, and 0, 0 is reported.
            if (found == null) {
                listener.onLocationResult(0, 0, "", "", "", "");
            } else {
                // Province, city and district come from admin area, locality and sub-locality, and
                // any of these may be null in an Address.
                listener.onLocationResult(location.getLatitude(), location.getLongitude(), found.getAdminArea(),
                        found.getLocality(), found.getSubLocality(), found.getAddressLine(0));
            }
        });
    }
}
