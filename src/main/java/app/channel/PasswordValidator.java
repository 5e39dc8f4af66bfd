/*
 * Validates a password field. The text must match an allowed-character pattern of minLength to 16
 * characters and, when requireAllCharacterKinds is set, contain at least one letter, one digit and
 * one other character. The constructor builds that pattern and sets the invalid and required
 * messages on the FieldValidator base class.
 */
package app.channel;

import com.google.android.material.textfield.TextInputLayout;
import com.briberix.www.parentingdiary.R;

import java.util.regex.Pattern;

public final class PasswordValidator extends FieldValidator {

    public final boolean requireAllCharacterKinds;

    // allowed characters and length
    public final Pattern allowedPattern;

    public PasswordValidator(TextInputLayout layout, int minLength, boolean requireAllCharacterKinds) {
        super(layout);
        this.requireAllCharacterKinds = requireAllCharacterKinds;
        // Example: minLength 8 yields the quantifier {8,16}; the class admits only ASCII letters,
        // digits and the listed symbols.
        this.allowedPattern = Pattern.compile("^[a-zA-Z0-9!@.#$%^&*?_~]" + '{' + minLength + ",16}$");
        // minLength serves as both the plural quantity and the format argument of the message.
        String msgWeakPassword = layout.getResources().getQuantityString(R.plurals.error_msg_weak_password, minLength, minLength);
        setInvalidMessage(msgWeakPassword);
        requiredMessage = layout.getResources().getString(R.string.error_msg_enter_password);
    }

    @Override
    public boolean isValid(CharSequence text) {
        boolean valid = false;
        if (text == null) {
            return false;
        } else if (!allowedPattern.matcher(text).matches()) {
            return false;
        } else if (requireAllCharacterKinds) {
            CharSequence letterSource = text.toString();
            int letters = 0;
            int length = letterSource.length();

            int digits;
            for (digits = 0; digits < length; ++digits) {
                char c = letterSource.charAt(digits);
                if (Character.isLetter(c)) {
                    ++letters;
                }
            }

            CharSequence digitSource = text.toString();
            digits = 0;
            length = digitSource.length();

            int symbols;
            for (symbols = 0; symbols < length; ++symbols) {
                char c = digitSource.charAt(symbols);
                if (Character.isDigit(c)) {
                    ++digits;
                }
            }

            CharSequence symbolSource = text.toString();
            symbols = 0;
            length = symbolSource.length();

            for (int i = 0; i < length; ++i) {
                char c = symbolSource.charAt(i);
                if (!Character.isLetterOrDigit(c)) {
                    ++symbols;
                }
            }

            // Example: abc123!x has 4 letters, 3 digits and 1 symbol and passes; abc12345 fails
            // because it has no symbol.
            valid = letters > 0 && digits > 0 && symbols > 0;
            return valid;
        } else {
            return true;
        }
    }

}
