// Stand-in for FishBun's PickerActivity (io.github.sangcomz:fishbun), not served here: picks images like AlbumActivity.
package com.sangcomz.fishbun.ui.picker;

import com.sangcomz.fishbun.ui.album.ui.AlbumActivity;

public class PickerActivity extends AlbumActivity {
    /** The request code of the system image picker that these activities start. */
    public static final int O = 0x7A1;
}
