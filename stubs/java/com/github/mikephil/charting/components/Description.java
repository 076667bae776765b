// Stand-in for MPAndroidChart's Description (MPAndroidChart is not served by any registry here):
// the chart's description component; the app only switches it off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
