// Stand-in for the Baidu map SDK's GeoCoder (a network service: not served by Maven Central): the app only creates one and starts no search with it.
package com.baidu.mapapi.search.geocode;

public class GeoCoder {

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }
}
