/*
 * Covers VpnAccountActivity and the restore-purchase flow end to end. Purchases are seeded in
 * BillingStore, the page opens with a StatusInfo extra built from the server's user data, and a
 * PlanTest.Relay records each request body and reply. Three restore outcomes are checked: nothing
 * owned sends no verify call; a verify while signed out stores the returned account; a verify
 * while signed in goes on to loginBind with the returned id. Results are read back from
 * AppPreferences, from the ApiServer and from the main screen's account row.
 */
package com.velmerio.vpn;

import static com.velmerio.vpn.MainScreenTest.accountRow;
import static com.velmerio.vpn.PlanTest.text;
import static com.velmerio.vpn.PlanTest.userData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.android.billingclient.api.BillingStore;
import com.jess.arms.utils.ArmsUtils;
import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.mvp.model.api.VpnApi;
import com.velmerio.vpn.mvp.ui.activity.VpnAccountActivity;
import com.velmerio.vpn.mvp.ui.activity.VpnLocationActivity;
import com.velmerio.vpn.mvp.ui.activity.VpnMainActivity;

import java.util.Collections;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The account page: status, expiry and id; restore purchase verified with the API stand-in. */
public class AccountTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new Relay for each test, stopped after it, so its sent and reply lists hold only that
     * test's traffic.
     */
    private PlanTest.Relay relay;

    @Before
    public void startRelay() {
        relay = new PlanTest.Relay();
    }

    @After
    public void stopRelay() {
        relay.stop();
    }

    @Test
    public void accountPageShowsStatusExpiryAndId() {
        // The purchase has to be owned before the main screen starts, since its start-up check is
        // what yields the user id awaited below.
        BillingStore.addPurchase("vpn_sub_month");
        Robolectric.buildActivity(VpnMainActivity.class).setup(); // its start-up check verifies the purchase
        await(() -> AppPreferences.getUniqueUserId(app) != null);
        String id = AppPreferences.getUniqueUserId(app);
        VpnAccountActivity page = open(id);
        assertEquals("Active", text(page, R.id.tv_status));
        // The renew line must equal the server's expiry date for this id and must not be empty, so
        // two empty dates would not pass.
        assertEquals(userData(id).getExpireDate(), text(page, R.id.tv_renews));
        assertFalse(text(page, R.id.tv_renews).isEmpty());
        assertEquals(id, text(page, R.id.tv_id));
    }

    @Test
    public void restoreWithNoOwnedPurchaseSendsNothing() throws Exception {
        // The id passed here only fills the page's StatusInfo; with no purchase owned the click
        // has nothing to verify.
        open("none").findViewById(R.id.vpn_settings_restore_purchase).performClick();
        idle();
        // There is no condition to await when nothing should happen, so the test idles, sleeps 300
        // ms for any late reply and idles again before checking.
        Thread.sleep(300);
        idle();
        assertTrue(relay.sent("google-play/verify").isEmpty());
        // No toast at all, so the restored message is not shown either.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoreWhenNotSignedInStoresTheVerifiedAccount() throws Exception {
        // Started before the click; stop returns what it collected, which must be exactly the new
        // id, once.
        PlanTest.Posts posts = new PlanTest.Posts();
        BillingStore.addPurchase("vpn_sub_month");
        open("none").findViewById(R.id.vpn_settings_restore_purchase).performClick();
        await(() -> AppPreferences.getUniqueUserId(app) != null);
        // The verify body sent for the owned purchase names its product id.
        JSONObject sent = new JSONObject(relay.sent("google-play/verify").get(0));
        assertEquals("vpn_sub_month", sent.getString("productId"));
        // The stored id, username and password must be the ones in the verify reply's data object,
        // and the server must now report that id as Active.
        JSONObject data = new JSONObject(relay.replies("google-play/verify").get(0)).getJSONObject("data");
        String id = data.getString("uniqueUserId");
        assertEquals(id, AppPreferences.getUniqueUserId(app));
        assertEquals(data.getString("username"), AppPreferences.getUsername(app));
        assertEquals(data.getString("password"), AppPreferences.getPassword(app));
        assertEquals("Active", api.userStatus(id));
        // Not signed in, so the restore ends after verify without any loginBind request.
        assertTrue(relay.sent("vpn-account/loginBind").isEmpty());
        assertEquals("Your purchase has been restored", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList(id), posts.stop());
        // A fresh main screen; drainStarted clears what it launched on start-up, so the next
        // intent seen is the one the click opens.
        VpnMainActivity main = Robolectric.buildActivity(VpnMainActivity.class).setup().get();
        drainStarted();
        main.findViewById(R.id.main_rl_vpnserver).performClick(); // before any reply: the stored status decides
        Intent serverList = shadowOf(app).getNextStartedActivity();
        assertNotNull("the server list opens", serverList);
        assertEquals(VpnLocationActivity.class.getName(), serverList.getComponent().getClassName());
    }

    @Test
    public void restoreWhenSignedInUpdatesTheAccountThroughLogin() throws Exception {
        String email = "restore-" + UUID.randomUUID() + "@example.com";
        // Creates an e-mail account on the server through the app's own VpnApi: request a code,
        // then bind with that code.
        vpnApi().getRegisterCode(email).blockingFirst();
        vpnApi().registerBind(json("{\"account\":\"" + email + "\",\"password\":\"pw123456\",\"code\":\""
                + api.lastCode(email) + "\"}")).blockingFirst();
        // Marks the device as signed in to that account with its current user id, which the
        // restore must replace.
        AppPreferences.setUserEmail(app, email);
        AppPreferences.setUserEmailPsw(app, "pw123456");
        AppPreferences.setLoginStatus(app, true);
        String old = api.accountUserId(email);
        AppPreferences.setUniqueUserId(app, old);
        VpnMainActivity main = Robolectric.buildActivity(VpnMainActivity.class).setup().get();
        // Idled before the purchase is added, so the main screen's start-up runs with nothing
        // owned.
        idle();
        BillingStore.addPurchase("vpn_sub_month");
        // Clears what the main screen started, so the check below sees only what the restore
        // starts.
        drainStarted();
        open("none").findViewById(R.id.vpn_settings_restore_purchase).performClick();
        // Done when the open main screen's account row turns Active, which shows the restore
        // reached a screen that was already showing.
        await(() -> "Active".equals(accountRow(main)));
        assertNull("no plan page for the old account", shadowOf(app).getNextStartedActivity());
        String id = new JSONObject(relay.replies("google-play/verify").get(0)).getJSONObject("data").getString("uniqueUserId");
        JSONObject login = new JSONObject(relay.sent("vpn-account/loginBind").get(0));
        assertEquals(email, login.getString("account"));
        // The loginBind request carries the address and, as originalTransactionId, the
        // uniqueUserId from the verify reply.
        assertEquals(id, login.getString("originalTransactionId"));
        // After loginBind the server holds a new id for the address; it becomes the stored id, and
        // the stored status is the server's status for it.
        assertNotEquals(old, api.accountUserId(email));
        assertEquals(api.accountUserId(email), AppPreferences.getUniqueUserId(app));
        assertEquals(api.userStatus(api.accountUserId(email)), AppPreferences.getStatus(app));
        assertEquals("Your purchase has been restored", ShadowToast.getTextOfLatestToast());
    }

    private VpnAccountActivity open(String id) {
        // StatusInfo carries the server's user data for the given id.
        Intent intent = new Intent(app, VpnAccountActivity.class).putExtra("StatusInfo", userData(id));
        VpnAccountActivity page = Robolectric.buildActivity(VpnAccountActivity.class, intent).setup().get();
        // Idles once so work posted during setup runs before the test reads the page.
        idle();
        return page;
    }

    private VpnApi vpnApi() {
        return ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().a(VpnApi.class);
    }

    private static RequestBody json(String body) {
        // Wraps a JSON string as an application/json body for the VpnApi calls above.
        return RequestBody.create(MediaType.parse("application/json"), body);
    }
}
