/*
 * Handles a click on one genre button: it marks only that button as selected among the activity's
 * genre buttons, then jumps the pager straight to its page without animation.
 */
package com.briberix.www.parentingdiary.lullaby.ui;

import android.view.View;
import android.widget.Button;

import com.google.android.material.button.MaterialButton;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class TabClickListener implements View.OnClickListener {
  public final MusicPlayerActivity activity;
  public final int position;
  public final MaterialButton button;

  @Override
  public final void onClick(View view) {
    Iterator<MaterialButton> iterator = this.activity.getBinding().getGenreButtons().iterator();

    while (iterator.hasNext()) {
      Button genreButton = iterator.next();
      // Intrinsics.areEqual is null-safe equals, so every genre button other than the clicked one
      // is deselected.
      genreButton.setSelected(Intrinsics.areEqual(genreButton, this.button));
    }

    this.activity.getBinding().pager.setCurrentItem(this.position, false);
  }

  public TabClickListener(MusicPlayerActivity activity, int position, MaterialButton button) {
    this.activity = activity;
    this.position = position;
    this.button = button;
  }
}
