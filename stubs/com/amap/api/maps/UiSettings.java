// Stand-in for AMap's UiSettings (served AMap maps lack the calls the app makes): kept, as this map draws
// no controls.
package com.amap.api.maps;

public class UiSettings {
    private int zoomPosition;

    public void setZoomPosition(int position) {
        zoomPosition = position;
    }
}
