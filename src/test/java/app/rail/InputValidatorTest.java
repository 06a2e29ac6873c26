/*
 * Checks the account-form validators under Robolectric. Each validator appends its messages to the
 * list it is given, and each test compares that list with messages built from the same string
 * resources, so resource wording can change without breaking the tests.
 */
package app.rail;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.CheckBox;

import app.resource.StringIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The input rules of the account forms. */
@RunWith(RobolectricTestRunner.class)
public class InputValidatorTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loginIdAndPasswordAreFourOrMoreHalfWidthLettersOrDigits() {
        // Both expected messages are formatted with the field's name and length text, just as the
        // validator formats them.
        String blankId = context.getString(StringIds.error_blank_input_message, context.getString(StringIds.login_id));
        String badId = context.getString(StringIds.error_input_size_limit,
                context.getString(StringIds.login_id), context.getString(StringIds.login_id_length));
        // An empty value gives only the blank message, not the size message as well, so each field
        // adds at most one error.
        assertEquals(Collections.singletonList(blankId), loginIdErrors(""));
        // Three characters is too short. The underscore and the full-width letters fail with the
        // same size message, while "Ab12" (four characters, mixed case) passes.
        assertEquals(Collections.singletonList(badId), loginIdErrors("ab1"));
        assertEquals(Collections.singletonList(badId), loginIdErrors("ab_12"));
        assertEquals(Collections.singletonList(badId), loginIdErrors("ａｂｃ１２"));
        assertEquals(Collections.emptyList(), loginIdErrors("Ab12"));

        String blankPassword = context.getString(StringIds.error_blank_input_message, context.getString(StringIds.password));
        String badPassword = context.getString(StringIds.error_input_size_limit,
                context.getString(StringIds.password), context.getString(StringIds.password_length));
        assertEquals(Collections.singletonList(blankPassword), passwordErrors(""));
        // A space or katakana fails even at five or more characters. "pass", exactly four
        // characters, passes.
        assertEquals(Collections.singletonList(badPassword), passwordErrors("pa ss"));
        assertEquals(Collections.singletonList(badPassword), passwordErrors("パスワード1"));
        assertEquals(Collections.emptyList(), passwordErrors("pass"));
    }

    @Test
    public void mailMustBeGivenAndOneCheckboxChecked() {
        List<String> errors = new ArrayList<String>();
        // Errors accumulate in one list. The valid address adds nothing, so two calls leave a
        // single error.
        InputValidator.addMailAddressError(context, errors, "");
        InputValidator.addMailAddressError(context, errors, "rider@example.com");
        assertEquals(Collections.singletonList(context.getString(StringIds.error_blank_input_message,
                context.getString(StringIds.mailaddress))), errors);

        CheckBox first = new CheckBox(context);
        CheckBox second = new CheckBox(context);
        errors.clear();
        // With no box checked one error is added, and a single checked box out of two is enough to
        // add none.
        InputValidator.addCheckboxError(context, errors, new CheckBox[] {first, second});
        assertEquals(Collections.singletonList(context.getString(StringIds.error_checkboxes_no_check_message)), errors);
        second.setChecked(true);
        errors.clear();
        InputValidator.addCheckboxError(context, errors, new CheckBox[] {first, second});
        assertEquals(Collections.emptyList(), errors);
    }

    /**
     * A fresh list per call keeps the cases apart.
     */
    private List<String> loginIdErrors(String loginId) {
        List<String> errors = new ArrayList<String>();
        InputValidator.addLoginIdError(context, errors, loginId);
        return errors;
    }

    private List<String> passwordErrors(String password) {
        List<String> errors = new ArrayList<String>();
        InputValidator.addPasswordError(context, errors, password);
        return errors;
    }
}
