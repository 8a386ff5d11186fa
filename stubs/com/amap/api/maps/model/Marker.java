// Stand-in for AMap's Marker (served AMap maps lack the calls the app makes): a marker on the map.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;
    private final Runnable onRemove;
    private boolean fixingPoint;

    /** Made by AMap.addMarker; onRemove takes it off that map. */
    public Marker(MarkerOptions options, Runnable onRemove) {
        this.options = options;
        this.onRemove = onRemove;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void remove() {
        onRemove.run();
    }

    public void setFixingPointEnable(boolean enabled) {
        fixingPoint = enabled;
    }

    /** Markers are drawn still here: there is no animation to start. */
    public void startAnimation() {
    }
}
