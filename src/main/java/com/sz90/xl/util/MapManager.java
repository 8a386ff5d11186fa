package com.sz90.xl.util;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/**
 * A map that can show a position: a marker with a title and a circle around it.
 */
public interface MapManager {

    void initMap(Context context, FragmentManager fm, Bundle savedInstanceState);

    void addCircle(double latitude, double longitude);

    void addMarker(double latitude, double longitude, String title);

    void show();

    void hide();
}
