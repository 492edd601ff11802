/*
 * Drives VpnAccountBindingActivity through Robolectric, with the shared ApiServer from AppTestBase
 * answering its requests. The countdown is made deterministic by swapping RxJava's computation
 * scheduler for a TestScheduler before each test and restoring it after, so time moves only when a
 * test advances it. Replies come back on other threads, so tests await a condition before
 * asserting and idle the main looper to run posted UI updates. Dialog checks read the content view
 * of the latest CommomDialog and press its confirm view to close it.
 */
package com.velmerio.vpn;

import static com.velmerio.vpn.LoginTest.click;
import static com.velmerio.vpn.LoginTest.newEmail;
import static com.velmerio.vpn.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.mvp.ui.activity.VpnAccountBindingActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account binding page: register code with its countdown, registerBind, empty fields, error codes, skip. */
public class AccountBindingTest extends AppTestBase {
    static final int EMAIL = R.id.et_email, SEND = R.id.bt_sendcode, CODE = R.id.et_code, PSW = R.id.et_psw,
            CONFIRM = R.id.bt_confirm, SKIP = R.id.tv_skip;
    /**
     * JUnit makes a new instance for each test, so every test starts with its own clock at time
     * zero.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void useTestClock() {
        // Installed before any page opens, so whatever the page schedules on
        // Schedulers.computation() runs on this clock instead of in real time.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void resetClock() {
        // Null restores RxJava's default handler, so later test classes get real computation
        // threads again.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    private static VpnAccountBindingActivity open() {
        return Robolectric.buildActivity(VpnAccountBindingActivity.class).setup().get();
    }

    /**
     * After a failed request the latest shown dialog is the CommomDialog, and its content view
     * holds the message.
     */
    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commom_content)).getText().toString();
    }

    @Test
    public void sendCodeCountsDownThenConfirmBindsStoresAndPostsSignIn() {
        String email = newEmail();
        VpnAccountBindingActivity page = open();
        Button send = page.findViewById(SEND);
        type(page, EMAIL, email);
        click(page, SEND);
        // Waiting until the server has recorded a code ensures the send request was handled before
        // the clock is driven.
        await(() -> api.lastCode(email) != null);
        // Runs the actions due at the current test time without moving it; that first tick shows
        // 30s.
        clock.triggerActions();
        idle();
        assertEquals("30s", send.getText().toString());
        assertFalse(send.isClickable());
        // The label drops by one per second, so 29 more seconds take it from 30s to 1s.
        clock.advanceTimeBy(29, TimeUnit.SECONDS);
        idle();
        assertEquals("1s", send.getText().toString());
        // The last second ends the countdown: the label returns to its resting text and the button
        // takes clicks again.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertEquals("Send code", send.getText().toString());
        assertTrue(send.isClickable());

        // Set up before the confirm click; afterwards its ids must hold the new account's id
        // exactly once.
        LoginTest.SignIns signIns = new LoginTest.SignIns();
        // The code the server issued to this address, so the bind succeeds.
        type(page, CODE, api.lastCode(email));
        type(page, PSW, "pw-2");
        click(page, CONFIRM);
        // The page finishing marks the end of a successful bind; only then are the stored values
        // checked.
        await(page::isFinishing);
        Context app = RuntimeEnvironment.getApplication();
        // The stored id must be the one the server now holds for the address, alongside the
        // address, the typed password and the signed-in flag.
        String id = api.accountUserId(email);
        assertEquals(Collections.singletonList(id), signIns.ids);
        assertEquals(id, AppPreferences.getUniqueUserId(app));
        assertEquals(email, AppPreferences.getUserEmail(app));
        assertEquals("pw-2", AppPreferences.getUserEmailPsw(app));
        assertTrue(AppPreferences.getLoginStatus(app));
    }

    @Test
    public void emptyFieldsPromptInOrderAndSendNothing() {
        VpnAccountBindingActivity page = open();
        click(page, SEND);
        assertEquals("Please enter your e-mail", ShadowToast.getTextOfLatestToast());
        // Running the due actions shows no countdown was started: the label still reads Send code.
        clock.triggerActions();
        idle();
        assertEquals("Send code", ((Button) page.findViewById(SEND)).getText().toString());
        click(page, CONFIRM);
        assertEquals("Please enter your e-mail", ShadowToast.getTextOfLatestToast());
        type(page, EMAIL, newEmail());
        click(page, CONFIRM);
        assertEquals("Please enter the verification code", ShadowToast.getTextOfLatestToast());
        type(page, CODE, "123456");
        click(page, CONFIRM);
        assertEquals("Please enter a password", ShadowToast.getTextOfLatestToast());
        // None of the empty-field clicks opened a dialog; each stopped at a toast.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void badAddressAndWrongCodeShowTheToastDialogAndKeepThePage() {
        VpnAccountBindingActivity page = open();
        type(page, EMAIL, "not-an-address");
        click(page, SEND);
        // Unlike empty fields, a malformed address is reported in a dialog, which is awaited
        // because it does not appear at the moment of the click.
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Please enter a valid e-mail address.", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commom_confirm).performClick();
        idle();
        assertFalse(page.isFinishing());

        String email = newEmail();
        type(page, EMAIL, email);
        type(page, CODE, "000000");
        type(page, PSW, "pw");
        // Kept so the wait below can tell the new dialog from this one, since getLatestDialog
        // keeps returning the old one until another is shown.
        Dialog first = ShadowDialog.getLatestDialog();
        click(page, CONFIRM);
        await(() -> ShadowDialog.getLatestDialog() != first);
        assertEquals("The verification code is wrong or has been used.", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commom_confirm).performClick();
        idle();
        assertFalse(page.isFinishing());
        // A wrong code must leave no account for the address on the server and the device still
        // signed out.
        assertFalse(api.hasAccount(email));
        assertFalse(AppPreferences.getLoginStatus(page));
    }

    @Test
    public void sendCodeWithStoredUserBoundElsewhereShowsMessageDialogThatClosesThePage() {
        String other = newEmail();
        // Registers another address and stores its user id as this device's own, so the page meets
        // a user already tied to that address.
        LoginTest.register(other, "pw");
        AppPreferences.setUniqueUserId(RuntimeEnvironment.getApplication(), api.accountUserId(other));
        VpnAccountBindingActivity page = open();
        type(page, EMAIL, newEmail());
        click(page, SEND);
        await(() -> ShadowDialog.getLatestDialog() != null);
        // The message names the address the stored user is tied to.
        assertTrue(dialogText().contains("already linked to " + other));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commom_confirm).performClick();
        idle();
        // Unlike the error dialogs above, confirming this one ends the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void skipCloses() {
        VpnAccountBindingActivity page = open();
        // Checked with no wait, so skipping finishes the page at once, without a reply from the
        // server.
        click(page, SKIP);
        assertTrue(page.isFinishing());
    }
}
