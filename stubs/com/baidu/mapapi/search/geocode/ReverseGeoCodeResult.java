// Stand-in for the Baidu map SDK's ReverseGeoCodeResult (not served by Maven Central): the result of a coordinate-to-address search.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}
