/*
 * Robolectric tests that wrap an EditText in a TextInputLayout themed with the app theme, run
 * EmailValidator and PasswordValidator on it, and read back the error the layout shows. The email
 * test reuses one layout and changes its text between validate calls, so each call must replace or
 * clear the error the previous call left. The password test calls isValid directly on two
 * differently configured validators.
 */
package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.widget.EditText;

import com.briberix.www.parentingdiary.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sign-up and sign-in form rules: required, invalid and cleared errors on the fields. */
@RunWith(RobolectricTestRunner.class)
public class AuthFieldValidatorsTest {

    private static TextInputLayout field(String text) {
        // Material views check for a Material Components theme, so the application context is
        // wrapped with the app's theme.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        TextInputLayout layout = new TextInputLayout(context);
        EditText editText = new EditText(context);
        editText.setText(text);
        layout.addView(editText);
        return layout;
    }

    @Test
    public void emailFieldShowsRequiredThenInvalidThenClears() {
        // Blank text counts as empty, so the required-field message appears rather than the
        // invalid one.
        TextInputLayout layout = field("  ");
        EmailValidator validator = new EmailValidator(layout);
        assertFalse(validator.validate());
        assertEquals(layout.getResources().getString(R.string.error_msg_enter_email_address), String.valueOf(layout.getError()));

        // The same layout now gets an address with no dot after the @, which must produce the
        // invalid message instead of the required one.
        layout.getEditText().setText("mom@example");
        assertFalse(validator.validate());
        assertEquals(layout.getResources().getString(R.string.error_msg_invalid_email_address), String.valueOf(layout.getError()));

        layout.getEditText().setText("mom@example.com");
        assertTrue(validator.validate());
        assertNull(layout.getError());
    }

    @Test
    public void passwordNeedsLengthAllowedCharactersAndEveryKind() {
        // With 8 and true, eight characters mixing letters, digits and a symbol pass. A missing
        // symbol, 4 characters, 17 characters, a space, or null all fail. The 6 and false
        // validator accepts six plain letters.
        PasswordValidator strict = new PasswordValidator(field(""), 8, true);
        assertTrue(strict.isValid("abcd123!"));
        assertFalse(strict.isValid("abcd1234"));
        assertFalse(strict.isValid("ab1!"));
        assertFalse(strict.isValid("abcd123!abcd123!x"));
        assertFalse(strict.isValid("abcd 123!"));
        assertFalse(strict.isValid(null));
        assertTrue(new PasswordValidator(field(""), 6, false).isValid("abcdef"));
    }
}
