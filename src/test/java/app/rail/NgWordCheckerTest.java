/*
 * Checks the post-memo filter under Robolectric. The same call refuses NG words whatever their
 * kana width, voicing or spacing, and also mail addresses and phone numbers, while ordinary
 * congestion text passes.
 */
package app.rail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The memo check of a post: NG words (res/xml/ng_word.xml) after normalisation, mail addresses, phone numbers. */
@RunWith(RobolectricTestRunner.class)
public class NgWordCheckerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void ngWordsAreFoundWhateverKanaOrSpacingTheyAreWrittenIn() {
        assertTrue(NgWordChecker.containsNgWord(context, "ほんとにばか"));
        assertTrue(NgWordChecker.containsNgWord(context, "バカ"));
        // Half-width katakana with a separate voiced mark still matches.
        assertTrue(NgWordChecker.containsNgWord(context, "ﾊﾞｶだ"));
        // Half-width and full-width spaces inside a word are removed before matching.
        assertTrue(NgWordChecker.containsNgWord(context, "う ざ　い"));
        assertTrue(NgWordChecker.containsNgWord(context, "ｷﾓｲ"));
        // The unvoiced form does not match, so voiced marks are kept and not stripped.
        assertFalse(NgWordChecker.containsNgWord(context, "ハカ"));
        assertFalse(NgWordChecker.containsNgWord(context, "座れる 各駅停車"));
        assertFalse(NgWordChecker.containsNgWord(context, ""));
        // Null and empty both give false rather than throwing.
        assertFalse(NgWordChecker.containsNgWord(context, null));
    }

    @Test
    public void mailAddressesAndPhoneNumbersAreRefused() {
        assertTrue(NgWordChecker.containsNgWord(context, "連絡は taro.y@example.com まで"));
        // Full-width letters and the full-width at sign are normalised before the address check.
        assertTrue(NgWordChecker.containsNgWord(context, "ｔａｒｏ＠ｅｘａｍｐｌｅ.ｃｏｍ"));
        assertTrue(NgWordChecker.containsNgWord(context, "電話 03-1234-5678"));
        assertTrue(NgWordChecker.containsNgWord(context, "09012345678"));
        assertTrue(NgWordChecker.containsNgWord(context, "(090)1234-5678"));
        // Digits with a percent sign are not taken for a phone number, and an at sign with nothing
        // before it is not taken for an address.
        assertFalse(NgWordChecker.containsNgWord(context, "3両目 混雑率150%"));
        assertFalse(NgWordChecker.containsNgWord(context, "@example 駅で"));
    }
}
