// Stand-in for the Baidu map SDK's GeoCodeResult (not served by Maven Central): the result of an address search.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
