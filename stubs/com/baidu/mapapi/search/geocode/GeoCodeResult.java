/* Stand-in for the Baidu geocoder (com.baidu.mapapi.search.geocode), a service that can't be had
   here: plain. Forward geocoding is never asked for, so this result carries nothing. */
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
