// Stand-in for the Baidu Map SDK POI search (com.baidu.mapapi, not served here): searches stubs/data/poi.json (read
// from the working directory) by city and keyword, and answers the listener on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    private static class Row {
        String name, address, city;
        double lat, lng;
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        Row[] rows;
        // A missing or unreadable stubs/data/poi.json throws UncheckedIOException out of this
        // call; the Baidu SDK searches over the network and reports failures through the result's
        // error code instead.
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/data/poi.json"))) {
            rows = new Gson().fromJson(reader, Row[].class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        List<PoiInfo> found = new ArrayList<>();
        for (Row row : rows) {
            boolean inCity = option.city != null && (row.city.contains(option.city) || option.city.contains(row.city));
            if (inCity && option.keyword != null && !option.keyword.isEmpty()
                    && (row.name.contains(option.keyword) || row.address.contains(option.keyword))) {
                PoiInfo info = new PoiInfo();
                info.name = row.name;
                info.address = row.address;
                info.city = row.city;
                info.location = new LatLng(row.lat, row.lng);
                found.add(info);
            }
        }
        int from = Math.min(option.pageNum * option.pageCapacity, found.size());
        List<PoiInfo> page = new ArrayList<>(found.subList(from, Math.min(from + option.pageCapacity, found.size())));
        final PoiResult result = page.isEmpty() ? new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null)
                : new PoiResult(SearchResult.ERRORNO.NO_ERROR, page);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
