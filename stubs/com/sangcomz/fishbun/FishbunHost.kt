// Stand-in for FishBun's entry point (io.github.sangcomz:fishbun), not served here: the activity or fragment that opens the picker.
package com.sangcomz.fishbun

import android.app.Activity
import androidx.fragment.app.Fragment

class FishbunHost(val activity: Activity?, val fragment: Fragment?, val caller: Any?)
