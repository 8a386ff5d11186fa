/*
 * Puts an AMap MapView behind the MapManager interface and draws one highlighted location on it.
 * initMap must run first: it passes the privacy consent flags, forwards onCreate to the view and
 * fetches the AMap that the drawing methods use. setMapCenter clears the old overlays, then draws
 * a 300-unit circle and moves the camera there, then places a titled marker at the same point.
 * show and hide only switch the view's visibility.
 */
package com.sz90.xl.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

public class AMapManager implements MapManager {
   
    /**
     * Null until initMap runs; setMapCenter checks for that, but addCircle and addMarker must only
     * be called after initMap.
     */
    private AMap aMap;
    private MapView mapView;

    public AMapManager(MapView mapView) {
        this.mapView = mapView;
    }

    /**
     * The boxed Double arguments are unboxed when passed on, so a null latitude or longitude
     * throws here.
     */
    public void setMapCenter(Double currentLatitude, Double currentLongitude, String currentAddress) {
        if (aMap != null) {
            // Clearing first means repeated calls show only the latest position, not a trail of
            // circles and markers.
            aMap.clear();
            aMap.getUiSettings().setZoomPosition(1);
            addCircle(currentLatitude, currentLongitude);
            addMarker(currentLatitude, currentLongitude, currentAddress);
        }
    }

    @Override
    public void initMap(Context context, FragmentManager fm, Bundle savedInstanceState) {
        // The consent flags are handed to the SDK before mapView.onCreate creates the map.
        MapsInitializer.updatePrivacyShow(context, true, true);
        MapsInitializer.updatePrivacyAgree(context, true);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
    }

    @Override
    public void addCircle(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        // Alpha 128 out of 255 makes the fill about half transparent, so the map stays visible
        // under the circle.
        CircleOptions circleOptions = new CircleOptions()
                .center(latLng)
                .radius(300)
                .fillColor(Color.argb(128, 75, 180, 253))
                .strokeWidth(1)
                .strokeColor(Color.parseColor("#1f8bff"));
        aMap.addCircle(circleOptions);
        // Zoom level 16 centred on the point, so addMarker does not need to move the camera again.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    }


    @Override
    public void addMarker(double latitude, double longitude, String title) {
        LatLng latLng = new LatLng(latitude, longitude);
        MarkerOptions markerOption = new MarkerOptions().position(latLng).title(title);
        aMap.addMarker(markerOption);
    }

    @Override
    public void show() {
        mapView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        mapView.setVisibility(View.GONE);
    }
}
