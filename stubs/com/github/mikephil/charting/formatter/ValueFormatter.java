// Stand-in for MPAndroidChart's ValueFormatter (not served by the registry): turns axis and bar values into text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.BarEntry;

import java.util.Locale;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        // Whole numbers without decimals, others with one.
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.getDefault(), "%.1f", value);
    }

    public String getBarLabel(BarEntry barEntry) {
        return getFormattedValue(barEntry.getY());
    }
}
