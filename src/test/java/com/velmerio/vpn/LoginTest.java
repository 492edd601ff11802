/*
 * Exercises the login page end to end: accounts are registered through the same VpnApi calls the
 * app makes, then the page is filled, submitted and checked against toasts, the submit button's
 * private fields, stored AppPreferences and the main screen's reaction. The static helpers are
 * package-private so other tests can reuse them, and newEmail gives each test a fresh account so
 * accounts made by earlier tests never collide. The last test checks that AppPreferences keeps
 * account fields encrypted in storage and reads them back through a freshly built KeyStoreCipher.
 */
package com.velmerio.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.app.security.KeyStoreCipher;
import com.velmerio.vpn.mvp.model.api.VpnApi;
import com.velmerio.vpn.mvp.ui.activity.VpnAccountResetPswActivity;
import com.velmerio.vpn.mvp.ui.activity.VpnLoginActivity;
import com.velmerio.vpn.mvp.ui.activity.VpnMainActivity;
import com.velmerio.vpn.widget.SubmitButton;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowLegacyPath;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/** Login page: log in with loginBind, empty fields, a refused login, "forgot", the eye; encrypted storage. */
public class LoginTest extends AppTestBase {
    /**
     * Raw view ids passed to findViewById in place of R fields; they must match the generated ids
     * of the build under test.
     */
    static final int EMAIL = 2131296907, PSW = 2131296908, EYE = 2131296912, FORGET = 2131296937, LOGIN = 2131296901;
    static final int SIGN_IN = 2131296940, SIGN_OUT = 2131296941, SERVER = 2131296623;
    private static int count;

    static String newEmail() {
        return "user" + (++count) + "." + System.nanoTime() + "@example.com";
    }

    /** An account made through the API the app calls: a register code, then registerBind with it. */
    static void register(String email, String password) {
        // The VpnApi comes from the app's own component, so the account is made through the same
        // client the login page uses; blockingFirst makes each step finish before the next.
        VpnApi vpn = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager().a(VpnApi.class);
        vpn.getRegisterCode(email).blockingFirst();
        // The code is the one api recorded for this address, so getRegisterCode must come first;
        // the JSON is built by hand, so email and password must contain no quotes or backslashes.
        String body = "{\"account\":\"" + email + "\",\"password\":\"" + password + "\",\"code\":\"" + api.lastCode(email) + "\"}";
        vpn.registerBind(RequestBody.create(MediaType.parse("application/json"), body)).blockingFirst();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        // Idles after the click so work the click posts, such as toasts or started activities, has
        // run before the test checks it.
        activity.findViewById(id).performClick();
        idle();
    }

    /** Submit button state: 0 untouched (no request went out), 3 showing a result. */
    static int state(View submitButton) {
        // Reads private fields by name, so renaming viewState or isResultSucceed in SubmitButton
        // breaks these at run time, not at compile time.
        return ReflectionHelpers.getField(submitButton, "viewState");
    }

    static boolean succeeded(View submitButton) {
        return ReflectionHelpers.getField(submitButton, "isResultSucceed");
    }

    /** Records the ids posted under "userSigin" while registered. */
    static class SignIns {
        final List<String> ids = new ArrayList<>();

        SignIns() {
            // Registers on construction, so an instance must exist before the event is posted for
            // the id to be recorded.
            EventBus.getDefault().register(this);
        }

        @Subscriber(tag = "userSigin")
        private void userSigin(String id) {
            ids.add(id);
            // One-shot: after the first id it unregisters, so later posts are not recorded and the
            // bus drops its reference.
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void loginFromMainScreenStoresAccountAndSignsIn() {
        String email = newEmail();
        register(email, "pw-1");
        VpnMainActivity main = Robolectric.buildActivity(VpnMainActivity.class).setup().get();
        // The server name filling in shows the main screen's startup requests are answered before
        // the sign-in button is checked.
        await(() -> ((TextView) main.findViewById(SERVER)).getText().length() > 0);
        assertEquals(View.VISIBLE, main.findViewById(SIGN_IN).getVisibility());
        click(main, SIGN_IN);
        Intent intent = shadowOf(main).getNextStartedActivity();
        VpnLoginActivity login = Robolectric.buildActivity(VpnLoginActivity.class, intent).setup().get();
        // Spaces around the address check trimming: the stored email below equals the bare
        // address.
        type(login, EMAIL, " " + email + " ");
        type(login, PSW, "pw-1");
        click(login, LOGIN);
        // The page finishes only on a successful reply, so this is where the login result is in.
        await(login::isFinishing);
        assertTrue(succeeded(login.findViewById(LOGIN)));
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(email, AppPreferences.getUserEmail(app));
        assertEquals("pw-1", AppPreferences.getUserEmailPsw(app));
        // The stored unique id must be the one the server side gave this account.
        assertEquals(api.accountUserId(email), AppPreferences.getUniqueUserId(app));
        assertTrue(AppPreferences.getLoginStatus(app));
        // "userSigin" reached the main screen: it fetched the user info again and now offers sign-out.
        await(() -> main.findViewById(SIGN_OUT).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(SIGN_IN).getVisibility());
    }

    @Test
    public void emptyFieldsShowTheirAlertInOrderAndSendNothing() {
        VpnLoginActivity login = Robolectric.buildActivity(VpnLoginActivity.class).setup().get();
        // Password set, email empty: the user-name alert must come first.
        type(login, PSW, "pw");
        click(login, LOGIN);
        assertEquals("Please enter your user name", ShadowToast.getTextOfLatestToast());
        type(login, EMAIL, newEmail());
        // A whitespace-only password counts as empty.
        type(login, PSW, "  ");
        click(login, LOGIN);
        assertEquals("Please enter your password", ShadowToast.getTextOfLatestToast());
        // State 0 proves neither click sent a request.
        assertEquals(0, state(login.findViewById(LOGIN)));
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothingAndARetryDrawsOnlyTheCheck() {
        String email = newEmail();
        register(email, "right");
        VpnLoginActivity login = Robolectric.buildActivity(VpnLoginActivity.class).setup().get();
        type(login, EMAIL, email);
        type(login, PSW, "wrong");
        click(login, LOGIN);
        // State 3 means a result is shown, so the reply has arrived.
        await(() -> state(login.findViewById(LOGIN)) == 3);
        assertFalse(succeeded(login.findViewById(LOGIN)));
        assertEquals("Wrong e-mail or password.", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(AppPreferences.getLoginStatus(login));
        assertEquals("", AppPreferences.getUserEmail(login));
        // Four points: the cross.
        assertEquals(4, drawnResultPoints(login.findViewById(LOGIN)));
        // Trying again with the right password: the button now draws the check alone.
        type(login, PSW, "right");
        click(login, LOGIN);
        await(login::isFinishing);
        // Three points now: only the check, with no trace of the earlier cross.
        assertEquals(3, drawnResultPoints(login.findViewById(LOGIN)));
    }

    /** Points of the result mark the submit button draws now: 3 for the check, 4 for the cross. */
    private static int drawnResultPoints(View submitButton) {
        // Draws onto a fresh canvas and inspects the last path in the legacy canvas shadow's
        // history, the result mark drawn last; this needs Robolectric's legacy graphics mode.
        Canvas canvas = new Canvas();
        submitButton.draw(canvas);
        ShadowLegacyCanvas shadow = Shadow.extract(canvas);
        ShadowLegacyPath path = Shadow.extract(shadow.getDrawnPath(shadow.getPathPaintHistoryCount() - 1));
        return path.getPoints().size();
    }

    @Test
    public void submitButtonBuiltInCodeHasEmptyText() {
        SubmitButton button = new SubmitButton(RuntimeEnvironment.getApplication());
        // Built in code with no attributes, restoreState must leave mCurrentText as the empty
        // string rather than null.
        button.restoreState();
        assertEquals("", ReflectionHelpers.getField(button, "mCurrentText"));
    }

    @Test
    public void forgotOpensResetPageWithTheTypedEmail() {
        VpnLoginActivity login = Robolectric.buildActivity(VpnLoginActivity.class).setup().get();
        // The leading space is typed on purpose: the reset page must receive the trimmed address.
        type(login, EMAIL, " someone@example.com");
        click(login, FORGET);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(VpnAccountResetPswActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(login.isFinishing());
        VpnAccountResetPswActivity reset = Robolectric.buildActivity(VpnAccountResetPswActivity.class, intent).setup().get();
        assertEquals("someone@example.com", ((EditText) reset.findViewById(ResetPasswordTest.EMAIL)).getText().toString());
    }

    @Test
    public void eyeTogglesPasswordVisibility() {
        VpnLoginActivity login = Robolectric.buildActivity(VpnLoginActivity.class).setup().get();
        EditText psw = login.findViewById(PSW);
        CheckBox eye = login.findViewById(EYE);
        // Checked shows the password in plain text; unchecked masks it again.
        eye.setChecked(true);
        assertTrue(psw.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        eye.setChecked(false);
        assertTrue(psw.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void preferencesKeepAccountEncryptedAndReadItBackAfterRestart() {
        Context app = RuntimeEnvironment.getApplication();
        AppPreferences.setUserEmail(app, "me@example.com");
        AppPreferences.setUserEmailPsw(app, "pässwörd");
        AppPreferences.setUsername(app, "vpn10001");
        // An empty password is stored too, to check that empty values survive the round trip.
        AppPreferences.setPassword(app, "");
        // The raw stored value, read straight from the "config" file, must be neither empty nor
        // the plain password.
        String raw = app.getSharedPreferences("config", Context.MODE_PRIVATE).getString("userEmailPsw", null);
        assertNotEquals("", raw);
        assertFalse(raw.contains("pässwörd"));
        // A new process: a fresh cipher over the same device keystore.
        ReflectionHelpers.setStaticField(KeyStoreCipher.class, "instance", null);
        KeyStoreCipher.getInstance().initKeyStore(app);
        assertEquals("me@example.com", AppPreferences.getUserEmail(app));
        assertEquals("pässwörd", AppPreferences.getUserEmailPsw(app));
        assertEquals("vpn10001", AppPreferences.getUsername(app));
        assertEquals("", AppPreferences.getPassword(app));
    }
}
