// Stand-in for AMap's MyLocationStyle (served AMap maps lack the calls the app makes): how the user's own
// position would be shown; kept only, as this map shows no own position.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private int myLocationType;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }
}
