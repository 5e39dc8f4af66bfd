/*
 * Click handler for default D-day rows. It only shows a short toast with the no-edit message and
 * never reaches the adapter's listener.
 */
package app.zalrara;

import android.content.Context;
import android.view.View;

import com.briberix.www.parentingdiary.R;

import android.widget.Toast;

public final class DefaultDDayClickListener implements View.OnClickListener {
    public final Context context;

    public DefaultDDayClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Toast.makeText(this.context, R.string.msg_no_edit_default_d_day, Toast.LENGTH_SHORT).show();
    }
}
