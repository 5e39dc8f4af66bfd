// Stand-in for FishBun's GlideAdapter (io.github.sangcomz:fishbun), not served here: loads picker images through Glide.
package com.sangcomz.fishbun.adapter.image.impl;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideAdapter {
    public void loadImage(ImageView target, Uri uri) {
        Glide.with(target.getContext()).load(uri).centerCrop().into(target);
    }

    public void loadDetailImage(ImageView target, Uri uri) {
        Glide.with(target.getContext()).load(uri).fitCenter().into(target);
    }
}
