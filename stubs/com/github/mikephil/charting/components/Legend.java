// Stand-in for MPAndroidChart's Legend (com.github.PhilJay:MPAndroidChart), not served here: the charts here draw no legend, so only its switch is kept.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
