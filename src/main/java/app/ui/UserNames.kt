/*
 * Extension form that hands the user to MiscUtils.getUserDisplayName.
 */
package app.ui

import com.google.firebase.auth.FirebaseUser

fun FirebaseUser.getUserDisplayName(): String? = MiscUtils.getUserDisplayName(this)
