/*
 * Two checks on a fresh start. First, the Application in use is a BaseApplication that has put at
 * least one entry in the Android keystore, and VpnMainActivity builds with its views and presenter
 * in place. Second, the test waits for the server's reply to fill the main screen, prints a
 * summary of what it shows and asserts the values expected from the ApiServer.
 */
package com.velmerio.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jess.arms.base.BaseApplication;
import com.velmerio.vpn.mvp.ui.activity.VpnMainActivity;
import com.velmerio.vpn.widget.SettingItemLayout;

import java.security.KeyStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the manifest's Application boots the app (GlobalConfiguration, AppDelegate), the main
 * screen opens and fills itself from the API stand-in. Also the README's start command, which
 * prints what the main screen shows.
 */
public class AppStartTest extends AppTestBase {

    @Test
    public void manifestApplicationBootsAndMainLayoutHasItsViews() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        // AndroidKeyStore takes no stream or password, so load is called with null.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // A size above zero shows start-up has stored at least one key or certificate.
        assertTrue("AppDelegate set up the keystore", keyStore.size() > 0);
        VpnMainActivity activity = Robolectric.buildActivity(VpnMainActivity.class).setup().get();
        // Raw ids are checked by view class, so a layout change that moves or retypes these views
        // fails here.
        assertTrue(activity.findViewById(2131296606) instanceof DrawerLayout);
        assertTrue(activity.findViewById(2131296611) instanceof CheckBox);
        assertTrue(activity.findViewById(2131296623) instanceof TextView);
        assertTrue(activity.findViewById(2131296615) instanceof SettingItemLayout);
        assertNotNull(activity.mPresenter);
    }

    @Test
    public void mainScreenShowsWhatTheApiStandInServes() {
        VpnMainActivity activity = Robolectric.buildActivity(VpnMainActivity.class).setup().get();
        TextView server = activity.findViewById(2131296623);
        // Waits for text rather than a fixed delay, since the server reply arrives asynchronously.
        await(() -> server.getText().length() > 0);
        String type = ((TextView) activity.findViewById(2131296610)).getText().toString();
        String status = ((SettingItemLayout) activity.findViewById(2131296615)).getRightText();
        CheckBox vpnSwitch = activity.findViewById(2131296611);
        String state = ((TextView) activity.findViewById(2131296621)).getText().toString();
        // Printed before the assertions, so the summary appears even when one of them fails.
        System.out.println("Main screen:\n  VPN type: " + type + "\n  account status: " + status
                + "\n  server: " + server.getText() + "\n  switch: " + (vpnSwitch.isChecked() ? "on" : "off")
                + " (" + state + ")\n  buttons shown:" + shown(activity, 2131296604, "Upgrade")
                + shown(activity, 2131296940, "Sign in") + shown(activity, 2131296941, "Sign out")
                + shown(activity, 2131296608, "Create account"));
        // Values of a fresh start with no purchase: the served server name, type UDP, the switch
        // off and the sign-in button visible.
        assertEquals("New York", server.getText().toString());
        assertEquals("UDP", type);
        assertFalse(vpnSwitch.isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(2131296940).getVisibility());
    }

    private static String shown(VpnMainActivity activity, int id, String name) {
        // A bracketed name only for visible views, so hidden ones drop out of the printed list.
        return activity.findViewById(id).getVisibility() == View.VISIBLE ? " [" + name + "]" : "";
    }
}
