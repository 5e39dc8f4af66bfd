/*
 * Checks on Robolectric's Android runtime that StringFormatHelper.setFormattedText puts the
 * hours-and-minutes string into a TextView, using only as many of the given values as its count
 * says.
 */
package app.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.briberix.www.parentingdiary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringFormatHelperTest {

    @Test
    public void sleepTimerTextUsesOnlyTheGivenArguments() {
        Context context = RuntimeEnvironment.getApplication();
        TextView timerText = new TextView(context);

        // There are three values with a count of 2. The expected "1 h 30 min" holds only 1 and 30,
        // so 99 must not reach the text.
        StringFormatHelper.setFormattedText(new Object[]{1, 30, 99}, 2, context.getResources(),
                R.string.format_hours_minutes, "resources.getString(stringResId, *formatArgs)", timerText);

        assertEquals("1 h 30 min", timerText.getText().toString());
    }
}
