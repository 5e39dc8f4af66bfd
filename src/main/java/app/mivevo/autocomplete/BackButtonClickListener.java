/*
 * Click listener that sends every click to the menu activity's onBackPressed, closing it the same
 * way as the system back button.
 */
package app.mivevo.autocomplete;

import android.view.View;

import com.briberix.www.parentingdiary.miveVo.MiveVoInputButtonMenuActivity;

public final class BackButtonClickListener implements View.OnClickListener {

	public final MiveVoInputButtonMenuActivity activity;

	public BackButtonClickListener(MiveVoInputButtonMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.onBackPressed();
	}
}
