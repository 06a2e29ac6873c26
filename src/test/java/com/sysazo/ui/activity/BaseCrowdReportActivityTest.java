/*
 * Checks the two dialogs the home screen may show unasked when it opens, and that each appears
 * only once. The edition is switched with the SMARTPASS_PROPERTY system property for one test and
 * cleared after every test, so the normal edition is the default; the backend is started before
 * each test. Each scenario opens a fresh ReportListFunctionActivity and looks the dialog fragment
 * up by its class name as tag, where null means it was not shown.
 */
package com.sysazo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.telephony.TelephonyManager;

import app.pref.PrefConfigHelper;
import app.resource.StringIds;
import app.resource.ViewIds;

import com.sysazo.app.AppDriver;
import com.sysazo.app.TestBackend;
import com.sysazo.property.SmartPassChecker;
import com.sysazo.ui.base.page.PageFragmentHelper;
import com.sysazo.ui.dialog.IntroductionDialogFragment;
import com.sysazo.ui.dialog.PassAppliInductionDialogFragment;
import com.sysazo.ui.fragment.contents.help.OpinionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The dialogs the drawer screens show by themselves when they open. */
@RunWith(RobolectricTestRunner.class)
public class BaseCrowdReportActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @After
    public void normalEdition() {
        // System properties outlive a test in the same JVM, so leaving this set would change the
        // edition for later tests.
        System.clearProperty(SmartPassChecker.SMARTPASS_PROPERTY);
    }

    @Test
    public void introductionShowsOnceInTheSmartPassEditionAfterAVersionChangeAndLinksToOpinion() {
        System.setProperty(SmartPassChecker.SMARTPASS_PROPERTY, "true");
        // a version change, as the splash records it
        PrefConfigHelper.setShowIntroductionDialog(app, Boolean.parseBoolean(app.getString(StringIds.introduction_enable)));

        ReportListFunctionActivity home = Robolectric.buildActivity(ReportListFunctionActivity.class).setup().get();
        // The dialog is shown by posted work, so the app is run before the fragment is looked up.
        AppDriver.run(100);
        DialogFragment introduction = shown(home, IntroductionDialogFragment.class.getName());
        AlertDialog dialog = (AlertDialog) introduction.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("バージョンアップのお知らせ", shadowOf(dialog).getTitle().toString());

        // The link inside the message must both open OpinionFragment and dismiss the dialog.
        dialog.findViewById(ViewIds.dialog_opinion_message).performClick();
        AppDriver.run(100);
        assertTrue(PageFragmentHelper.getCurrentFragment(home) instanceof OpinionFragment);
        assertFalse(dialog.isShowing());

        // A second activity shares preferences with the first, so the once-only record from the
        // first showing keeps the dialog away.
        ReportListFunctionActivity again = Robolectric.buildActivity(ReportListFunctionActivity.class).setup().get();
        AppDriver.run(100);
        assertNull(shown(again, IntroductionDialogFragment.class.getName()));
    }

    @Test
    public void passAppInductionShowsOnceOnAKddiSimInTheNormalEdition() {
        // The first operator name shows no dialog, and that open must not use up the once-only
        // record, since the next open still shows it.
        assertNull(shown(openHomeWithSim("NTT DOCOMO"), PassAppliInductionDialogFragment.class.getName()));

        ReportListFunctionActivity home = openHomeWithSim("KDDI");
        DialogFragment induction = shown(home, PassAppliInductionDialogFragment.class.getName());
        assertTrue(induction.getDialog().isShowing());
        induction.getDialog().findViewById(ViewIds.dialog_button_cancel).performClick();
        AppDriver.run(100);
        // After cancel the fragment may no longer hold a dialog, so a null dialog counts as
        // dismissed.
        assertFalse(induction.getDialog() != null && induction.getDialog().isShowing());

        // The same operator name a second time shows nothing, because the first showing was
        // recorded.
        assertNull(shown(openHomeWithSim("KDDI"), PassAppliInductionDialogFragment.class.getName()));
    }

    private ReportListFunctionActivity openHomeWithSim(String operatorName) {
        ActivityController<ReportListFunctionActivity> controller = Robolectric.buildActivity(ReportListFunctionActivity.class);
        // The operator name is set on the shadow before setup, so it is already in place while the
        // activity is created and resumed.
        TelephonyManager telephony = (TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimOperatorName(operatorName);
        ReportListFunctionActivity home = controller.setup().get();
        AppDriver.run(100);
        return home;
    }

    /**
     * Returns null when no fragment with that tag is attached.
     */
    private static DialogFragment shown(BaseCrowdReportActivity activity, String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
