// Stand-in for MaterialDrawer's StringHolder (com.mikepenz:materialdrawer), not served here.
package com.mikepenz.materialdrawer.holder

import android.widget.TextView

class StringHolder(val textRes: Int) {
    fun applyTo(textView: TextView) {
        textView.setText(textRes)
    }
}
