// Stand-in for the Baidu Map SDK POI search (com.baidu.mapapi, not served here).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
