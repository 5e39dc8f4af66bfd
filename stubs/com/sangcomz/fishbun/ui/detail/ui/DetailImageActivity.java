// Stand-in for FishBun's DetailImageActivity (io.github.sangcomz:fishbun), not served here: shows the image of the intent's data uri.
package com.sangcomz.fishbun.ui.detail.ui;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

public class DetailImageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setOnClickListener(v -> j());
        setContentView(image);
        if (getIntent().getData() != null) {
            new GlideAdapter().loadDetailImage(image, getIntent().getData());
        }
    }

    /** Closes the detail view. */
    public void j() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
