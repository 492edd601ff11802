/*
 * Drives the help, settings, share and create-account pages through Robolectric: each test builds
 * its activity with setup(), clicks views and checks the texts shown, the intents started and
 * whether the page finishes. Two helpers carry the shared steps: row reads the right-hand text of
 * a SettingItemLayout row, and sendMail clicks the help page's e-mail row and unwraps the send
 * intent from the chooser it starts. Values written through AppPreferences before an activity is
 * built decide what the settings and create-account pages show, so those writes come before setup.
 */
package com.velmerio.vpn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.freshchat.consumer.sdk.ConversationsActivity;
import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.mvp.model.entity.UserInfoBean;
import com.velmerio.vpn.mvp.ui.activity.VpnAccountBindingActivity;
import com.velmerio.vpn.mvp.ui.activity.VpnCreateAccountActivity;
import com.velmerio.vpn.mvp.ui.activity.VpnHelpActivity;
import com.velmerio.vpn.mvp.ui.activity.VpnSettingActivity;
import com.velmerio.vpn.mvp.ui.activity.VpnShareActivity;
import com.velmerio.vpn.widget.SettingItemLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The help, settings, share and create-account pages. */
public class InfoPagesTest extends AppTestBase {

    @Test
    public void helpShowsAddressAndVersionOpensChatAndMailsDetailsAndCloses() throws Exception {
        UserInfoBean.DataBean info = new UserInfoBean.DataBean();
        // The transaction id is what the help page puts after "User ID:" in the mail body, so it
        // is set before the bean goes in as the "StatusInfo" extra.
        info.setOriginalTransactionId("user-9");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VpnHelpActivity.class).putExtra("StatusInfo", info);
        VpnHelpActivity activity = Robolectric.buildActivity(VpnHelpActivity.class, start).setup().get();
        // The expected version is read from the package manager instead of a literal, so the row
        // and the mail body are checked against whatever the manifest declares.
        String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertNotNull("the manifest names a version", version);
        assertEquals("support@mailhost.example", row(activity, R.id.vpn_help_email_item));
        assertEquals(version, row(activity, R.id.vpn_help_version_item));

        // The chat row starts the conversations screen; getNextStartedActivity consumes that
        // intent, so sendMail below finds the chooser rather than this one.
        activity.findViewById(R.id.vpn_help_chat_item).performClick();
        assertEquals(ConversationsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Intent mail = sendMail(activity);
        assertEquals("text/plain", mail.getType());
        assertArrayEquals(new String[] {"support@mailhost.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The fields are joined by two spaces and "Android" is glued to the release, so a release
        // of 14 reads "OS Version: Android14".
        assertEquals("User ID: user-9  DeviceBrand: " + Build.BRAND + "  DeviceName: " + Build.MODEL
                + "  OS Version: Android" + Build.VERSION.RELEASE + "  App Version: " + version,
                mail.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.vpn_help_ll_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpMailWithoutStatusInfoHasEmptyBody() {
        // Built without an intent, so there is no StatusInfo and the whole body must be the empty
        // string, not a template with blank fields.
        VpnHelpActivity activity = Robolectric.buildActivity(VpnHelpActivity.class).setup().get();
        assertEquals("", sendMail(activity).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void settingsShowsStoredVpnTypeAndCloses() {
        // Written before the activity is built, since the row is checked right after setup with no
        // further idle.
        AppPreferences.setVpnType(RuntimeEnvironment.getApplication(), "IKEv2");
        VpnSettingActivity activity = Robolectric.buildActivity(VpnSettingActivity.class).setup().get();
        assertEquals("IKEv2", row(activity, R.id.vpn_app_rl_info));
        activity.findViewById(R.id.ll_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareCloses() {
        VpnShareActivity activity = Robolectric.buildActivity(VpnShareActivity.class).setup().get();
        activity.findViewById(R.id.ll_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void createAccountListsIntroAndOpensBindingThenCloses() {
        VpnCreateAccountActivity activity = Robolectric.buildActivity(VpnCreateAccountActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.vpn_create_account_rv_introduce);
        String[] items = activity.getResources().getStringArray(R.array.vpn_create_account_intro_items);
        // One adapter item per entry of the intro string array.
        assertEquals(items.length, list.getAdapter().getItemCount());
        // The idle lets the list lay out its rows; child 1 is read afterwards, so the array needs
        // at least two entries.
        idle();
        assertEquals(items[1], ((TextView) list.getChildAt(1)
                .findViewById(R.id.vpn_create_account_introdu_rv_item_text)).getText().toString());
        View create = activity.findViewById(R.id.vpn_create_account_bt_create);
        assertEquals(View.VISIBLE, create.getVisibility());
        create.performClick();
        // The idle after the click lets the page start the binding screen and finish before either
        // is checked.
        idle();
        assertEquals(VpnAccountBindingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void createAccountWhenLoggedInHidesCreateAndBackCloses() {
        // Logged in, the page hides its create button, leaving back as the only way out.
        AppPreferences.setLoginStatus(RuntimeEnvironment.getApplication(), true);
        VpnCreateAccountActivity activity = Robolectric.buildActivity(VpnCreateAccountActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.vpn_create_account_bt_create).getVisibility());
        activity.findViewById(R.id.vpn_create_account_iv_back).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    private static String row(Activity activity, int id) {
        // Casts to SettingItemLayout, so an id of any other view type throws ClassCastException.
        return ((SettingItemLayout) activity.findViewById(id)).getRightText();
    }

    private static Intent sendMail(Activity activity) {
        activity.findViewById(R.id.vpn_help_email_item).performClick();
        // The e-mail row starts a chooser; the send intent itself rides inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // This typed getParcelableExtra overload exists from API 33 on, so these tests need that
        // SDK level or higher.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        return mail;
    }
}
