// Stand-in for MPAndroidChart's YAxis (not served by the registry): a value axis on the left or right.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
