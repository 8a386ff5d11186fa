// Stand-in for AMap's MapView (served AMap maps lack the calls the app makes, and a native map can't render
// here): a plain View that draws a map-coloured background with the markers, circles and lines of its AMap,
// and turns a click into the map's onMapClick at the clicked point.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;

/**
 * Draws the camera's view of the AMap as a flat background with a faint tile grid, then circles,
 * lines and red pins, each placed by a Web Mercator projection around the camera target at 256 ×
 * density × 2^zoom pixels per world width. The point where a touch lifts becomes the map click
 * position. Unlike AMap's view, this stub loads and shows no map tiles, and its onResume and
 * onPause do nothing.
 */
public class MapView extends View {
    private static final double EARTH_RADIUS = 6378137.0;
    private static final String KEY_LAT = "stand_in_map_lat";
    private static final String KEY_LNG = "stand_in_map_lng";
    private static final String KEY_ZOOM = "stand_in_map_zoom";

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float touchX = Float.NaN;
    private float touchY = Float.NaN;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setClickable(true);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM)) {
            map.target = new LatLng(savedInstanceState.getDouble(KEY_LAT), savedInstanceState.getDouble(KEY_LNG));
            map.zoom = savedInstanceState.getFloat(KEY_ZOOM);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Only empties the marker, circle and line lists; this stub has no native map to release.
     */
    public void onDestroy() {
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDouble(KEY_LAT, map.target.latitude);
        outState.putDouble(KEY_LNG, map.target.longitude);
        outState.putFloat(KEY_ZOOM, map.zoom);
    }

    public AMap getMap() {
        return map;
    }

    // ---- Web Mercator projection around the camera target ----

    private double worldSize() {
        return 256.0 * density * Math.pow(2, map.zoom);
    }

    private static double worldX(double lng) {
        return (lng + 180.0) / 360.0;
    }

    private static double worldY(double lat) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0, Math.min(85.0, lat))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private PointF toScreen(LatLng p) {
        double size = worldSize();
        return new PointF(
                (float) (getWidth() / 2.0 + (worldX(p.longitude) - worldX(map.target.longitude)) * size),
                (float) (getHeight() / 2.0 + (worldY(p.latitude) - worldY(map.target.latitude)) * size));
    }

    private LatLng fromScreen(float x, float y) {
        double size = worldSize();
        double wx = worldX(map.target.longitude) + (x - getWidth() / 2.0) / size;
        double wy = worldY(map.target.latitude) + (y - getHeight() / 2.0) / size;
        double lng = wx * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
        return new LatLng(lat, lng);
    }

    // ---- click ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    /** Tells the map's click listener where the map was clicked (its centre when clicked without a touch). */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        float x = Float.isNaN(touchX) ? getWidth() / 2f : touchX;
        float y = Float.isNaN(touchY) ? getHeight() / 2f : touchY;
        touchX = Float.NaN;
        touchY = Float.NaN;
        map.onClick(fromScreen(x, y));
        return handled;
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(242, 239, 233));
        drawTileGrid(canvas);

        for (CircleOptions circle : map.circles) {
            if (circle.getCenter() == null) continue;
            PointF c = toScreen(circle.getCenter());
            double metresPerPixel = Math.cos(Math.toRadians(circle.getCenter().latitude))
                    * 2 * Math.PI * EARTH_RADIUS / worldSize();
            float r = (float) (circle.getRadius() / metresPerPixel);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(c.x, c.y, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(circle.getStrokeWidth());
            paint.setColor(circle.getStrokeColor());
            canvas.drawCircle(c.x, c.y, r, paint);
        }

        for (PolylineOptions line : map.polylines) {
            List<LatLng> points = line.getPoints();
            if (points.isEmpty()) continue;
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                PointF p = toScreen(points.get(i));
                if (i == 0) path.moveTo(p.x, p.y);
                else path.lineTo(p.x, p.y);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(line.getWidth());
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(line.getColor());
            canvas.drawPath(path, paint);
        }

        for (Marker marker : map.markers) {
            if (marker.getPosition() != null) drawPin(canvas, toScreen(marker.getPosition()));
        }
    }

    /** Faint lines where the map tiles would meet, so the background reads as a map. */
    private void drawTileGrid(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(Color.rgb(222, 218, 210));
        float tile = 256f * density;
        PointF origin = toScreen(map.target);
        float startX = (origin.x - getWidth() / 2f) % tile;
        float startY = (origin.y - getHeight() / 2f) % tile;
        for (float x = startX; x < getWidth(); x += tile) canvas.drawLine(x, 0, x, getHeight(), paint);
        for (float y = startY; y < getHeight(); y += tile) canvas.drawLine(0, y, getWidth(), y, paint);
    }

    /** A plain pin whose tip is on the point. */
    private void drawPin(Canvas canvas, PointF p) {
        float r = 8f * density;
        Path pin = new Path();
        pin.moveTo(p.x, p.y);
        pin.lineTo(p.x - r * 0.8f, p.y - r * 1.6f);
        pin.lineTo(p.x + r * 0.8f, p.y - r * 1.6f);
        pin.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(234, 67, 53));
        canvas.drawPath(pin, paint);
        canvas.drawCircle(p.x, p.y - r * 2f, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(p.x, p.y - r * 2f, r * 0.4f, paint);
    }
}
