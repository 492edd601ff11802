/*
 * Tests the password reset page against the test API server, using LoginTest's helpers to create
 * accounts, type, click and read the submit button's state. Before each test RxJava's computation
 * scheduler is replaced by a TestScheduler, so the send-code countdown moves only when the test
 * advances that clock; the real scheduler is restored after each test. A full reset registers an
 * account, sends a code, and types the code the API issued plus a new password. It then checks the
 * stored credentials and a login with the new password.
 */
package com.velmerio.vpn;

import static com.velmerio.vpn.LoginTest.click;
import static com.velmerio.vpn.LoginTest.newEmail;
import static com.velmerio.vpn.LoginTest.state;
import static com.velmerio.vpn.LoginTest.succeeded;
import static com.velmerio.vpn.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.jess.arms.utils.ArmsUtils;
import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.mvp.model.api.VpnApi;
import com.velmerio.vpn.mvp.ui.activity.VpnAccountResetPswActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Password reset page: prefilled e-mail, reset code with its countdown, new password, empty fields, refusals. */
public class ResetPasswordTest extends AppTestBase {
    static final int EMAIL = R.id.reset_psw_et_email, SEND = R.id.reset_psw_bt_sendcode, CODE = R.id.reset_psw_et_code,
            PSW = R.id.reset_psw_et_psw, SUBMIT = R.id.bt_submit;
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void useTestClock() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void resetClock() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    /**
     * The e-mail arrives as the VPN_account_Email extra and fills the field; null leaves the field
     * empty.
     */
    private static VpnAccountResetPswActivity open(String email) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, VpnAccountResetPswActivity.class).putExtra("VPN_account_Email", email);
        return Robolectric.buildActivity(VpnAccountResetPswActivity.class, intent).setup().get();
    }

    @Test
    public void resetCodeCountsDownThenSubmitSetsNewPasswordStoresAndPostsSignIn() {
        String email = newEmail();
        LoginTest.register(email, "old");
        VpnAccountResetPswActivity page = open(email);
        Button send = page.findViewById(SEND);
        click(page, SEND);
        // Waits both for the API to issue a code and for the toast, since the request completes
        // off the main thread.
        await(() -> api.lastCode(email) != null && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("A verification code has been sent to " + email + ".", ShadowToast.getTextOfLatestToast());
        // triggerActions runs what is due at virtual time 0, the first tick, which shows 30s with
        // the button disabled; advancing 30 seconds runs the remaining ticks and restores Send
        // code.
        clock.triggerActions();
        idle();
        assertEquals("30s", send.getText().toString());
        assertFalse(send.isClickable());
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        idle();
        assertEquals("Send code", send.getText().toString());
        assertTrue(send.isClickable());

        // Created before submit, so the sign-in posted on success is caught.
        LoginTest.SignIns signIns = new LoginTest.SignIns();
        type(page, CODE, api.lastCode(email));
        type(page, PSW, "new-pw");
        click(page, SUBMIT);
        await(page::isFinishing);
        assertTrue(succeeded(page.findViewById(SUBMIT)));
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(Collections.singletonList(api.accountUserId(email)), signIns.ids);
        assertEquals(email, AppPreferences.getUserEmail(app));
        assertEquals("new-pw", AppPreferences.getUserEmailPsw(app));
        assertTrue(AppPreferences.getLoginStatus(app));
        // Logging in with the new password through the app's API shows the server stored it, not
        // only the preferences.
        String body = "{\"account\":\"" + email + "\",\"password\":\"new-pw\"}";
        VpnApi vpn = ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().a(VpnApi.class);
        assertEquals(200, vpn.loginBind(RequestBody.create(MediaType.parse("application/json"), body)).blockingFirst().getStatus());
    }

    @Test
    public void emptyFieldsPromptInOrderAndSendNothing() {
        VpnAccountResetPswActivity page = open(null);
        click(page, SEND);
        // Both buttons check the e-mail first; submit then checks the code, then the password,
        // with one prompt per click.
        assertEquals("Please enter your e-mail", ShadowToast.getTextOfLatestToast());
        click(page, SUBMIT);
        assertEquals("Please enter your e-mail", ShadowToast.getTextOfLatestToast());
        type(page, EMAIL, newEmail());
        click(page, SUBMIT);
        assertEquals("Please enter the verification code", ShadowToast.getTextOfLatestToast());
        type(page, CODE, "123456");
        click(page, SUBMIT);
        assertEquals("Please enter a password", ShadowToast.getTextOfLatestToast());
        // Running due actions shows no countdown was started, because send was refused while the
        // e-mail was empty.
        clock.triggerActions();
        idle();
        assertEquals("Send code", ((Button) page.findViewById(SEND)).getText().toString());
        assertEquals(0, state(page.findViewById(SUBMIT)));
    }

    @Test
    public void unknownAccountAndWrongCodeAreRefused() {
        String unknown = newEmail();
        VpnAccountResetPswActivity page = open(unknown);
        click(page, SEND);
        // An unregistered address is refused when the code is requested.
        await(() -> ("No account uses " + unknown + ".").equals(ShadowToast.getTextOfLatestToast()));

        String email = newEmail();
        LoginTest.register(email, "old");
        type(page, EMAIL, email);
        // No code was ever requested for this address, so 000000 is not one the API issued for it.
        type(page, CODE, "000000");
        type(page, PSW, "new-pw");
        View submit = page.findViewById(SUBMIT);
        click(page, SUBMIT);
        await(() -> state(submit) == 3);
        assertFalse(succeeded(submit));
        assertFalse(page.isFinishing());
        assertFalse(AppPreferences.getLoginStatus(page));
    }
}
