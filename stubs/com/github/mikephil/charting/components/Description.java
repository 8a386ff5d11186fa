// Stand-in for MPAndroidChart's Description (not served by the registry): the app only turns it off, so it is not drawn.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
