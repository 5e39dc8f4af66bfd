// Stand-in for FishBun's AlbumActivity (io.github.sangcomz:fishbun), not served here: lets the user pick images through the system picker.
package com.sangcomz.fishbun.ui.album.ui;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sangcomz.fishbun.ui.picker.PickerActivity;

import java.util.ArrayList;

/** Returns the picked images as an ArrayList of Uri under "intent_path" with RESULT_OK. */
public class AlbumActivity extends AppCompatActivity {
    public static final String INTENT_PATH = "intent_path";
    /** At most this many images are returned. */
    public static final String MAX_COUNT = "max_count";

    private final Selection selection = new Selection();

    /** The images picked so far. */
    public final class Selection {
        public final ArrayList<Uri> uris = new ArrayList<>();

        /** Delivers the picked images and closes the album. */
        public void g() {
            Intent data = new Intent();
            data.putParcelableArrayListExtra(INTENT_PATH, new ArrayList<>(uris));
            setResult(uris.isEmpty() ? RESULT_CANCELED : RESULT_OK, data);
            finish();
        }
    }

    public final Selection Z0() {
        return selection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(Intent.createChooser(pick, null), PickerActivity.O);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PickerActivity.O) {
            return;
        }
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                // The system picker cannot cap the selection, so picks past max_count are dropped
                // here without notice, whereas FishBun's own album stops the user from picking
                // more than the maximum.
                int max = getIntent().getIntExtra(MAX_COUNT, Integer.MAX_VALUE);
                for (int i = 0; i < clip.getItemCount() && i < max; i++) {
                    selection.uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                selection.uris.add(data.getData());
            }
        }
        selection.g();
    }
}
