/*
 * Tests the location picker opened from the group-buy home page's location text: keyword search
 * over places, choosing a city from a dialog, and relocating. Setup opens the home page, clicks
 * its location view and takes the launched picker together with its result list. Teardown calls
 * TestSupport.settle after each test. Picked results are read back through location(), which joins
 * the shared city id, district and coordinates.
 */
package com.drasavio.ui.groupBuy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavio.AppConstants;
import com.drasavio.R;
import com.drasavio.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MeituanCheckLocationActivityTest {
    /**
     * Kept so that tests can wait for the home page to show the picked place's name.
     */
    private TextView homeLocation;
    private Activity page;
    private RecyclerView list;

    @Before
    public void openFromHomePage() {
        homeLocation = TestSupport.openGroupBuyHome().findViewById(R.id.tv_meituan_location);
        homeLocation.performClick();
        page = TestSupport.launchNext();
        list = page.findViewById(R.id.poi_address_recyclerView);
    }

    @After
    public void homeReloadDone() {
        TestSupport.settle();
    }

    @Test
    public void keywordListsCityPoisAndPickingOneMovesTheHomePage() {
        assertEquals("北京市\n北京市朝阳区三里屯路19号\n", TestSupport.text(page.findViewById(R.id.tv_city)) + TestSupport.text(page.findViewById(R.id.tv_location)));
        // search only sets the text, with no button click, so the list must fill from the text
        // change alone.
        search("望京");
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Two rows are expected: the one matching place and a trailing hint row.
        assertEquals(2, TestSupport.rows(list));
        Spanned name = (Spanned) ((TextView) list.getChildAt(0).findViewById(R.id.address_name)).getText();
        // The first colour span marks the part of the name that matches the keyword. The assertion
        // joins the whole name with that span's text, for example 望京SOHO then 望京.
        ForegroundColorSpan mark = name.getSpans(0, name.length(), ForegroundColorSpan.class)[0];
        assertEquals("望京SOHO 望京", name + " " + name.subSequence(name.getSpanStart(mark), name.getSpanEnd(mark)));
        assertEquals("没有找到想要的地址？换个关键词试试\n", TestSupport.text(list.getChildAt(1)));

        // Tapping the place must finish the picker and write city 1, the place name and its
        // coordinates into the shared location, which the home page then shows.
        list.getChildAt(0).performClick();
        TestSupport.waitFor(() -> "望京SOHO".contentEquals(homeLocation.getText()));
        assertTrue(page.isFinishing());
        assertEquals("1 望京SOHO 39.9961 116.4807", location());
    }

    @Test
    public void unmatchedKeywordShowsNoList() {
        search("火星基地");
        // An unmatched keyword hides the list instead of leaving an empty one visible.
        TestSupport.waitFor(() -> list.getVisibility() == View.GONE);
    }

    @Test
    public void chosenCityIsSearchedAndItsIdApplied() {
        page.findViewById(R.id.view_choose_city).performClick();
        // Two dialog picks, item 1 and then item 0, select a city. The following search runs
        // there, and picking the first of its three rows applies city id 10.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        search("广场");
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(3, TestSupport.rows(list));
        list.getChildAt(0).performClick();
        assertEquals("10 正大广场 31.2365 121.4998", location());
    }

    @Test
    public void relocatingThenTappingCurrentLocationAppliesItUnswapped() {
        // The shared location is preset to a different place so the test can tell whether tapping
        // the current address replaces it.
        AppConstants.MeituanLocation.district = "望京SOHO"; // as a POI picked earlier left it
        AppConstants.MeituanLocation.latitude = 39.9961;
        AppConstants.MeituanLocation.longitude = 116.4807;
        page.findViewById(R.id.goto_location).performClick();
        TestSupport.fix();
        TextView current = page.findViewById(R.id.tv_location);
        // Each evaluation advances the main looper by 100 ms until the current-address view shows
        // the relocated address.
        TestSupport.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return "北京市朝阳区三里屯路19号".contentEquals(current.getText());
        });
        // location() prints latitude before longitude, so the expected "39.9219 116.4436" also
        // checks that the two were not exchanged when applied.
        current.performClick();
        assertTrue(page.isFinishing());
        assertEquals("1 朝阳区 39.9219 116.4436", location());
    }

    private void search(String keyword) {
        ((EditText) page.findViewById(R.id.et_search_address)).setText(keyword);
    }

    /**
     * Fields are space-separated in the order city id, district, latitude, longitude, and the
     * doubles use Java's default string form, for example 39.9961.
     */
    private static String location() {
        return AppConstants.MeituanLocation.cityId + " " + AppConstants.MeituanLocation.district + " " + AppConstants.MeituanLocation.latitude + " " + AppConstants.MeituanLocation.longitude;
    }
}
