/*
 * Close-button listener that behaves like the back-button listener: each click calls the menu
 * activity's onBackPressed and nothing else.
 */
package app.mivevo.autocomplete;

import android.view.View;

import com.briberix.www.parentingdiary.miveVo.MiveVoInputButtonMenuActivity;

public final class CloseButtonClickListener implements View.OnClickListener {

	public final MiveVoInputButtonMenuActivity activity;

	public CloseButtonClickListener(MiveVoInputButtonMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.onBackPressed();
	}
}
