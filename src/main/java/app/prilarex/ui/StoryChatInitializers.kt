/*
 * Each producer computes its value only when invoked, so the signed-in user and the screen size
 * are read at first use rather than when the file loads.
 */
package app.prilarex.ui

import android.content.Context
import android.graphics.Point
import android.util.Patterns
import android.view.WindowManager
import app.util2.getCurrentApplication
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import java.util.regex.Pattern

// The lazy values of StoryChatAdapter: the signed-in user, the pattern of a link in a message and
// the size of the screen.

internal val currentUserInitializer: () -> FirebaseUser? = { FirebaseAuth.getInstance().currentUser }

internal val urlPatternInitializer: () -> Pattern = { Patterns.WEB_URL }

/**
 * Measures through the application's window manager, so no activity is needed; the display call is
 * deprecated, hence the suppression.
 */
internal val screenSizeInitializer: () -> Point = {
    val size = Point()
    @Suppress("DEPRECATION")
    (getCurrentApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(size)
    size
}
