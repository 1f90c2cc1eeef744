package com.drasavio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrovio.manager.DHCC_LocationManager;
import com.belrovio.manager.DHCC_RequestManager;
import com.drasavio.server.ApiServer;
import com.drasavio.ui.groupBuy.MeituanUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowGeocoder;

import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

/** What the tests and the start command share: the stand-in server, opening pages as the app does, the device's fix, the screen's text. */
public final class TestSupport {
    /**
     * The fix that fix() reports. The address fix() gives the geocoder belongs with these
     * coordinates.
     */
    public static final double LAT = 39.9219, LON = 116.4436;

    public static Application app() {
        Application app = RuntimeEnvironment.getApplication();
        // The server is started on every access, so it is up before any page opened through app()
        // makes a request.
        ApiServer.start(app);
        return app;
    }

    /** Opens a page by its route path through ARouter, as PageManager does. */
    public static Activity open(String path) {
        // Under Robolectric, navigating from the application only records the start intent.
        // launchNext then creates the activity.
        ARouter.getInstance().build(path).navigation(app());
        return launchNext();
    }

    /** Opens the group-buy home page by its route, located at the fix. */
    public static Activity openGroupBuyHome() {
        allowLocation();
        return located(open("/android/MeituanGroupBuyPage"));
    }

    /** Starts the app as a device does: its manifest's MAIN/LAUNCHER activity. */
    public static Activity launch() {
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Gives a home page the fix (the city list cached first, as findCityId needs) and returns it once its goods are listed. */
    public static Activity located(Activity home) {
        // The fix is given only once the city list is cached.
        waitFor(() -> MeituanUtils.getCachedCityEntity(home) != null);
        fix();
        // rows() measures and lays out the list, so this wait also makes its row views exist.
        waitFor(() -> home.findViewById(R.id.recycler_commodity) != null && rows(home.findViewById(R.id.recycler_commodity)) > 0);
        return home;
    }

    /** Creates the activity the app asked for last. */
    public static Activity launchNext() {
        return start(shadowOf(app()).getNextStartedActivity());
    }

    private static Activity start(Intent intent) {
        try {
            // If no activity was asked for, the intent is null and this throws
            // NullPointerException.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs the activity through create, start and resume, and makes it visible.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (answers come from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // Up to 400 rounds with 10 ms sleeps, about 4 s plus run time, before failing. There is no
        // sleep once the condition holds.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!condition.getAsBoolean()) sleep(10);
        }
        // One more drain after the condition holds, so callbacks posted by whatever made it true
        // also run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Runs the main looper until no request of the app is in flight, so that none answers into the next test. */
    public static void settle() {
        // The looper is drained inside the condition so that answers from finished calls are
        // delivered before the count is read.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Reads the private static field CLIENT by name. Renaming it fails every caller
                // with an AssertionError.
                Field client = DHCC_RequestManager.class.getDeclaredField("CLIENT");
                client.setAccessible(true);
                return ((OkHttpClient) client.get(null)).dispatcher().runningCallsCount() == 0;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the app locate the device: grants the permission and turns GPS on. */
    public static void allowLocation() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // GPS must be enabled, because fix() simulates a location from the GPS provider.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The device's fix arrives, and the app's geocoder knows its address. */
    public static void fix() {
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("北京市");
        address.setLocality("北京市");
        address.setSubLocality("朝阳区");
        address.setAddressLine(0, "北京市朝阳区三里屯路19号");
        try {
            // The shadow is taken of the manager's own geocoder, read from its private field, so
            // the app's lookups get this address.
            Field field = DHCC_LocationManager.class.getDeclaredField("geocoder");
            field.setAccessible(true);
            ShadowGeocoder geocoder = shadowOf((Geocoder) field.get(DHCC_LocationManager.getInstance()));
            // Every reverse lookup returns this single address, whatever the coordinates.
            geocoder.setFromLocation(Collections.singletonList(address));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(LAT);
        location.setLongitude(LON);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** The text of every shown TextView, in screen order, one a line. */
    public static String text(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts add no line. Buttons and EditTexts are TextViews, so their text counts too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), sb);
        }
    }

    /** Lays out a list so its rows exist, and returns its row count. */
    public static int rows(RecyclerView list) {
        // A fixed 1080 × 5000 px size creates row views for about that height. The count returned
        // is the adapter's, not the number of rows laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // A list without an adapter counts as 0 rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The record of the stand-in server's data file stubs/data/{file}.json whose key has the value (for intent extras). */
    public static JsonObject data(String file, String key, String value) {
        // The path is relative to the working directory, so this must run from the module root.
        try (FileReader reader = new FileReader("stubs/data/" + file + ".json", StandardCharsets.UTF_8)) {
            for (JsonElement e : JsonParser.parseReader(reader).getAsJsonArray()) {
                // Every record must have the key, or this throws NullPointerException. The first
                // match wins.
                if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // A value that no record has fails the test.
        throw new AssertionError(file + " has no " + value);
    }
}
