/*
 * Runs VpnMainActivity and its presenter as a user would: tests launch the screen, await its
 * startup replies (default server, purchase check, user info), then click views or call presenter
 * methods and check views, stored AppPreferences and started intents. BillingStore purchases and
 * AppPreferences values set before launch decide which start the screen takes. Started intents are
 * read from the application's shadow; opens and started drain that queue so each check sees only
 * what the click under test started. The VPN switch is driven through the strongSwan control
 * activity for IKEv2 and through the VpnService permission flow for UDP.
 */
package com.velmerio.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.billingclient.api.BillingStore;
import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.mvp.ui.activity.VpnAccountActivity;
import com.velmerio.vpn.mvp.ui.activity.VpnAccountBindingActivity;
import com.velmerio.vpn.mvp.ui.activity.VpnCreateAccountActivity;
import com.velmerio.vpn.mvp.ui.activity.VpnHelpActivity;
import com.velmerio.vpn.mvp.ui.activity.VpnLocationActivity;
import com.velmerio.vpn.mvp.ui.activity.VpnLoginActivity;
import com.velmerio.vpn.mvp.ui.activity.VpnMainActivity;
import com.velmerio.vpn.mvp.ui.activity.VpnPlanActivity;
import com.velmerio.vpn.mvp.ui.activity.VpnSettingActivity;
import com.velmerio.vpn.mvp.ui.activity.VpnShareActivity;
import com.velmerio.vpn.widget.SettingItemLayout;
import de.blinkt.openvpn.core.VpnStatus;


import java.time.Duration;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.ReflectionHelpers;
import org.simple.eventbus.EventBus;
import org.strongswan.android.data.VpnProfile;
import org.strongswan.android.data.VpnProfileDataSource;
import org.strongswan.android.ui.VpnProfileControlActivity;

/** The main screen (VpnMainActivity with VpnMainPresenter) as a user runs it, against the API, billing and VPN stand-ins. */
public class MainScreenTest extends AppTestBase {
    /**
     * The application's shadow collects the intents and popups that every screen in a test starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void defaultServerIsShownBuiltAndCachedForTheNextStart() {
        VpnMainActivity first = launch();
        await(() -> "New York".equals(text(first, R.id.main_tv_server)));
        // The flag is awaited on its own: the text alone does not show the bitmap has been set.
        await(() -> ((ImageView) first.findViewById(R.id.main_iv_flag)).getDrawable() instanceof BitmapDrawable);
        // The built OpenVPN profile is stored in "openvpn_profiles" as one string naming the
        // server and its IP.
        assertTrue(app.getSharedPreferences("openvpn_profiles", 0).getAll().containsValue("New York 192.0.2.10 1194"));
        assertTrue(AppPreferences.getDefAddress(app).contains("\"ip\":\"192.0.2.10\""));
        // Only create() runs and nothing idles, so the name shown can come only from the cache
        // written by the first start.
        VpnMainActivity next = Robolectric.buildActivity(VpnMainActivity.class).create().get();
        assertEquals("New York", text(next, R.id.main_tv_server)); // from the cache: no reply is in before an idle
    }

    @Test
    public void aCachedServerStaysAndTakesTheReplyOnlyWhenItIsTheDefaultServer() {
        String toronto = "{\"id\":103,\"name\":\"Toronto\"}";
        // A cached server that is not the default: it stays on screen while the reply still comes
        // in.
        AppPreferences.setDefAddress(app, toronto);
        VpnMainActivity screen = launch();
        // The cached string changes once the reply is in, because the cache is written again even
        // though Toronto stays.
        await(() -> !toronto.equals(AppPreferences.getDefAddress(app))); // reply in: cached server saved again
        assertEquals("Toronto", text(screen, R.id.main_tv_server));
        assertTrue(AppPreferences.getDefAddress(app).contains("\"Toronto\""));
        // Id 101 with a stale name: this time the reply's default server replaces it, so New York
        // ends up shown.
        AppPreferences.setDefAddress(app, "{\"id\":101,\"name\":\"Old York\"}");
        VpnMainActivity again = launch();
        await(() -> "New York".equals(text(again, R.id.main_tv_server)));
    }

    @Test
    public void vpnTypePopupSetsTheTypeShownAndKeptAndTheScreenAndSpinnerFollowIt() {
        VpnMainActivity screen = paidStart();
        // Choosing strongSwan closes the popup and shows IKEv2 both on the main label and in the
        // settings row.
        typePopup(screen).getContentView().findViewById(R.id.popup_bt_strongswan).performClick();
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
        assertEquals("IKEv2", text(screen, R.id.main_tv_vpn_type));
        assertEquals("IKEv2", ((SettingItemLayout) screen.findViewById(R.id.settings_rl_setting)).getRightText());
        click(screen, R.id.main_cb_switch);
        // Building the control activity from the intent the switch started completes the IKEv2
        // connect.
        Robolectric.buildActivity(VpnProfileControlActivity.class, started(VpnProfileControlActivity.class)).setup();
        assertSwitch(screen, true, R.string.vpn_statue_connected);
        // With IKEv2 chosen, a CONNECTING report to onVpnStateChanged leaves the spinner hidden.
        screen.mPresenter.onVpnStateChanged("CONNECTING");
        assertEquals(View.GONE, screen.findViewById(R.id.main_iv_loding).getVisibility());
        PopupWindow popup = typePopup(screen);
        // Cancel closes the popup without changing the type, and a fresh launch reads IKEv2 back,
        // so the choice is persisted.
        popup.getContentView().findViewById(R.id.popup_bt_cancel).performClick();
        assertFalse(popup.isShowing());
        assertEquals("IKEv2", text(launch(), R.id.main_tv_vpn_type));
        // Choosing OpenVPN stores the type as "UDP", and from then on CONNECTING shows the spinner
        // and locks the switch.
        typePopup(screen).getContentView().findViewById(R.id.popup_bt_openvpn).performClick();
        assertEquals("UDP", AppPreferences.getVpnType(app));
        screen.mPresenter.onVpnStateChanged("CONNECTING");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.main_iv_loding).getVisibility());
        assertFalse(screen.findViewById(R.id.main_cb_switch).isEnabled());
        screen.mPresenter.onVpnStateChanged("CONNECTED"); // stops the spinner's endless animation
    }

    @Test
    public void startVerifiesAnOwnedPurchaseOnlyAndStoresItsCredentials() {
        VpnMainActivity free = launch();
        await(() -> "New York".equals(text(free, R.id.main_tv_server)));
        assertNull(AppPreferences.getUniqueUserId(app)); // billing owns nothing: no purchase sent
        // The purchase must be owned before the next launch, since the start is where owned
        // purchases are checked.
        BillingStore.addPurchase("vpn_sub_month");
        VpnMainActivity screen = launch();
        // The account row turning Active shows the purchase was verified and user info fetched.
        await(() -> "Active".equals(accountRow(screen)));
        String id = AppPreferences.getUniqueUserId(app);
        assertEquals("Active", api.userStatus(id));
        // The username is "vpn" plus the stored id, e.g. id 42 gives "vpn42".
        assertEquals("vpn" + id, AppPreferences.getUsername(app));
        // Paid but not signed in: the plan button hides and the create-account link shows.
        assertEquals(View.GONE, screen.findViewById(R.id.main_bt_plan).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.main_ll_create_account).getVisibility());
    }

    @Test
    public void userInfoAfterSignInSetsTheButtonsAndOpensThePlanForAnInactiveUser() {
        VpnMainActivity screen = launch();
        // An empty id has no subscription on the server, so user info comes back Inactive and the
        // screen opens the plan page by itself.
        signIn("");
        await(() -> "Inactive".equals(accountRow(screen)));
        Intent plan = started(VpnPlanActivity.class);
        assertNotNull(plan.getSerializableExtra("UserData"));
        // After sign-in the drawer offers sign-out instead of sign-in, and an inactive user gets
        // the plan button.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.vpnplan_bt_signout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.vpnplan_bt_signin).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.main_bt_plan).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.main_ll_create_account).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.settings_rl_help).getVisibility());
    }

    @Test
    public void ikev2ConnectsThroughStrongSwanAndASecondClickDisconnects() {
        // The type is set before the paid start so the switch click goes the strongSwan way.
        AppPreferences.setVpnType(app, "IKEv2");
        VpnMainActivity screen = paidStart();
        click(screen, R.id.main_cb_switch);
        Intent control = started(VpnProfileControlActivity.class);
        // The profile id travels in the control intent; it is looked up in strongSwan's own data
        // source, which is closed right after.
        VpnProfileDataSource profiles = new VpnProfileDataSource(app).open();
        VpnProfile profile = profiles.getVpnProfile(UUID.fromString(control.getStringExtra("org.strongswan.android.VPN_PROFILE_ID")));
        profiles.close();
        // The profile must point at the default server's IP and carry the stored username.
        assertEquals("192.0.2.10", profile.getGateway());
        assertEquals(AppPreferences.getUsername(app), profile.getUsername());
        Robolectric.buildActivity(VpnProfileControlActivity.class, control).setup();
        assertSwitch(screen, true, R.string.vpn_statue_connected);
        // A second click on the connected switch disconnects.
        click(screen, R.id.main_cb_switch);
        assertSwitch(screen, false, R.string.vpn_statue_disconnected);
    }

    @Test
    public void udpConnectsThroughOpenVpnOnceVpnPermissionIsGrantedAndASecondClickDisconnects() {
        VpnMainActivity screen = paidStart();
        click(screen, R.id.main_cb_switch);
        // The switch first starts the VPN permission request for a result; answering it with
        // RESULT_OK lets the connect go on.
        ShadowActivity.IntentForResult ask = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(102, ask.requestCode);
        shadowOf(screen).receiveResult(ask.intent, Activity.RESULT_OK, null);
        assertSwitch(screen, true, R.string.vpn_statue_connected);
        click(screen, R.id.main_cb_switch);
        assertSwitch(screen, false, R.string.vpn_statue_disconnected);
    }

    @Test
    public void destroyedScreenNoLongerListensToOpenVpnStatus() {
        ActivityController<VpnMainActivity> controller = Robolectric.buildActivity(VpnMainActivity.class).setup();
        // VpnStatus keeps its listeners in a static list, so a screen still listed after destroy
        // would stay referenced and keep receiving status.
        List<?> listeners = ReflectionHelpers.getStaticField(VpnStatus.class, "listeners");
        assertTrue(listeners.contains(controller.get()));
        controller.destroy();
        assertFalse(listeners.contains(controller.get()));
    }

    @Test
    public void drawerOpensAndClosesAndItsRowsAndButtonsOpenTheirPages() {
        VpnMainActivity screen = paidStart();
        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        click(screen, R.id.main_iv_menu);
        // The drawer moves by scrolling, so it needs idles and computeScroll calls before its open
        // state settles.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        click(screen, R.id.settings_iv_close);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        // Each row or button must start its page; the account and help pages also get the user
        // info as "StatusInfo".
        opens(screen, R.id.settings_rl_setting, VpnSettingActivity.class);
        assertNotNull(opens(screen, R.id.settings_rl_account, VpnAccountActivity.class).getSerializableExtra("StatusInfo"));
        assertNotNull(opens(screen, R.id.settings_rl_help, VpnHelpActivity.class).getSerializableExtra("StatusInfo"));
        opens(screen, R.id.settings_rl_share, VpnShareActivity.class);
        opens(screen, R.id.settings_rl_other_address, VpnCreateAccountActivity.class);
        opens(screen, R.id.main_ll_create_account, VpnAccountBindingActivity.class);
        opens(screen, R.id.vpnplan_bt_signin, VpnLoginActivity.class);
        assertNotNull(opens(screen, R.id.main_bt_plan, VpnPlanActivity.class).getSerializableExtra("UserData"));
        opens(screen, R.id.main_rl_vpnserver, VpnLocationActivity.class);
        // With an Expired status the server row leads to the plan page instead of the location
        // list.
        AppPreferences.setStatus(app, "Expired");
        opens(screen, R.id.main_rl_vpnserver, VpnPlanActivity.class);
    }

    @Test
    public void confirmedSignOutTearsDownTheVpnClearsTheAccountAndShowsSignIn() {
        VpnMainActivity screen = paidStart();
        // A random address, so sign-out's clearing is seen on a value no earlier test left.
        AppPreferences.setUserEmail(app, "main" + UUID.randomUUID() + "@example.com");
        signIn(AppPreferences.getUniqueUserId(app));
        await(() -> screen.findViewById(R.id.vpnplan_bt_signout).getVisibility() == View.VISIBLE);
        // A null prepare result means VPN permission is already granted, so the switch connects
        // without asking.
        ShadowVpnService.setPrepareResult(null);
        click(screen, R.id.main_cb_switch);
        assertSwitch(screen, true, R.string.vpn_statue_connected);
        click(screen, R.id.vpnplan_bt_signout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming closes the dialog; the teardown that follows is checked after idling.
        dialog.findViewById(R.id.dialog_commom_confirm).performClick();
        assertFalse(dialog.isShowing());
        // Idles two seconds of main-looper time so delayed work after the confirmation runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(AppPreferences.getLoginStatus(app));
        assertEquals("", AppPreferences.getUserEmail(app));
        assertSwitch(screen, false, R.string.vpn_statue_disconnected);
        await(() -> screen.findViewById(R.id.vpnplan_bt_signin).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.vpnplan_bt_signout).getVisibility());
    }

    @Test
    public void connectWithoutCredentialsOpensThePlanForAKnownTypeOnceUserInfoIsKnown() {
        VpnMainActivity screen = launch();
        click(screen, R.id.main_cb_switch);
        // Before user info is known, a switch click starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        screen.mPresenter.fetchVpnConfig(""); // user info of no subscriber: it opens the plan page itself
        started(VpnPlanActivity.class);
        // Once user info is known, both IKEv2 and UDP send a user without credentials to the plan
        // page.
        for (String type : new String[]{"IKEv2", "UDP"}) {
            screen.mPresenter.setVpnType(type);
            opens(screen, R.id.main_cb_switch, VpnPlanActivity.class);
        }
        // L2TP is not one of the handled types, so the click starts nothing.
        screen.mPresenter.setVpnType("L2TP");
        click(screen, R.id.main_cb_switch);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void vpnStatesFallIntoConnectingConnectedAndDisconnectedGroups() {
        VpnMainActivity screen = launch();
        View vpnSwitch = screen.findViewById(R.id.main_cb_switch);
        View spinner = screen.findViewById(R.id.main_iv_loding);
        // ASSIGN_IP falls in the connecting group: spinner shown, switch unchecked and disabled.
        screen.mPresenter.onVpnStateChanged("ASSIGN_IP");
        assertTrue(switchShows(screen, false, R.string.vpn_connecting_title));
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertFalse(vpnSwitch.isEnabled());
        screen.mPresenter.onVpnStateChanged("CONNECTED");
        assertTrue(switchShows(screen, true, R.string.vpn_statue_connected));
        assertEquals(View.GONE, spinner.getVisibility());
        assertTrue(vpnSwitch.isEnabled());
        // RECONNECTING counts as connected, and NOPROCESS as disconnected.
        screen.mPresenter.onVpnStateChanged("RECONNECTING");
        assertTrue(switchShows(screen, true, R.string.vpn_statue_connected));
        screen.mPresenter.onVpnStateChanged("NOPROCESS");
        assertTrue(switchShows(screen, false, R.string.vpn_statue_disconnected));
    }

    @Test
    public void subscriptionUiHasThreeCasesByStatusAndSignIn() {
        VpnMainActivity screen = launch();
        // Expired: bottom view and plan button shown, create-account hidden.
        screen.mPresenter.updateSubscriptionUi("Expired");
        assertBottom(screen, View.VISIBLE, View.VISIBLE, View.GONE);
        // Active but not signed in: create-account shown instead of the plan button; once signed
        // in, the whole bottom view goes.
        screen.mPresenter.updateSubscriptionUi("Active");
        assertBottom(screen, View.VISIBLE, View.GONE, View.VISIBLE);
        AppPreferences.setLoginStatus(app, true);
        screen.mPresenter.updateSubscriptionUi("Active");
        assertEquals(View.GONE, screen.findViewById(R.id.main_fl_bottom_view).getVisibility());
    }

    private VpnMainActivity launch() {
        // setup() runs create, start and resume; startup replies may still be pending when it
        // returns.
        VpnMainActivity screen = Robolectric.buildActivity(VpnMainActivity.class).setup().get();
        return screen;
    }

    /** A start with an owned purchase: verified, credentials stored, user info and default server in. */
    private VpnMainActivity paidStart() {
        BillingStore.addPurchase("vpn_sub_month");
        VpnMainActivity screen = launch();
        // Both the Active status and the default server are awaited, as later clicks rely on the
        // credentials and the server.
        await(() -> "Active".equals(accountRow(screen)) && "New York".equals(text(screen, R.id.main_tv_server)));
        return screen;
    }

    /** What the login page leaves behind: the account stored and "userSigin" posted. */
    private void signIn(String uniqueUserId) {
        // Writes the preferences before posting, so a subscriber reading them sees the new
        // account.
        AppPreferences.setUniqueUserId(app, uniqueUserId);
        AppPreferences.setLoginStatus(app, true);
        EventBus.getDefault().post(uniqueUserId, "userSigin");
    }

    private PopupWindow typePopup(VpnMainActivity screen) {
        click(screen, R.id.main_tv_vpn_type);
        // The application's latest popup is taken as the one the click opened, and must be
        // showing.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** Clicks the view and returns the intent that starts the page. */
    private Intent opens(Activity screen, int id, Class<?> page) {
        // Draining first stops an intent from an earlier step from being matched.
        drainStarted();
        click(screen, id);
        return started(page);
    }

    /** Awaits an intent starting this page among those started since the last look. */
    private Intent started(Class<?> page) {
        // A one-element array lets the lambda hand the match back.
        Intent[] found = new Intent[1];
        await(() -> {
            // Every queued intent is consumed; the last one for this page is kept and the rest are
            // dropped, so they cannot be looked for afterwards.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (page.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void settle(DrawerLayout drawer) {
        // A hundred rounds of idle plus computeScroll let the drawer's slide run to its end.
        for (int i = 0; i < 100; i++) {
            idle();
            drawer.computeScroll();
        }
    }

    /** Awaits the state text; the spinner's endless animation must not run meanwhile, or idling never ends. */
    private static void assertSwitch(Activity screen, boolean on, int stateText) {
        await(() -> screen.getString(stateText).equals(text(screen, R.id.main_tv_state)));
        assertTrue(switchShows(screen, on, stateText));
    }

    private static boolean switchShows(Activity screen, boolean on, int stateText) {
        // True only when both the state text and the checkbox's checked state match the
        // expectation.
        return screen.getString(stateText).equals(text(screen, R.id.main_tv_state))
                && on == ((CheckBox) screen.findViewById(R.id.main_cb_switch)).isChecked();
    }

    private static void assertBottom(Activity screen, int bottom, int plan, int createAccount) {
        // Visibility of the bottom view, plan button and create-account link, in that order.
        assertEquals(bottom, screen.findViewById(R.id.main_fl_bottom_view).getVisibility());
        assertEquals(plan, screen.findViewById(R.id.main_bt_plan).getVisibility());
        assertEquals(createAccount, screen.findViewById(R.id.main_ll_create_account).getVisibility());
    }

    static String accountRow(Activity screen) {
        // Package-private so other tests can read the account row; it is the status text shown on
        // the right of that row.
        return ((SettingItemLayout) screen.findViewById(R.id.settings_rl_account)).getRightText();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
