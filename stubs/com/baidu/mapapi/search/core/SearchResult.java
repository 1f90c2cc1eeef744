// Stand-in for the Baidu Map SDK POI search (com.baidu.mapapi, not served here).
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error;

    /**
     * Holds just two of the Baidu SDK's many error codes.
     */
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }
}
