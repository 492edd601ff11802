/*
 * Drives the plan page in Robolectric with user data fetched from the test API server, and checks
 * the plan rows, the trial and regular texts, and prices that come from BillingStore. Before each
 * test a Relay points every API host at a local HTTP server. That server forwards each request to
 * the API server and records the request body and reply by path, so tests can read what
 * verification sent and got back. open builds the page from a DataBean and flushes main-thread
 * work, and row forces a layout so view holders exist. Purchases are registered with
 * BillingStore.addPurchase before the subscribe button is clicked; without one, the purchase flow
 * ends unpaid.
 */
package com.velmerio.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingStore;
import com.jess.arms.utils.ArmsUtils;
import com.onesignal.OneSignal;
import com.sun.net.httpserver.HttpServer;
import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.feature.view.adapter.PlanIntroduceAdapter;
import com.velmerio.vpn.mvp.model.api.VpnApi;
import com.velmerio.vpn.mvp.model.entity.UserInfoBean;
import com.velmerio.vpn.mvp.ui.activity.VpnAccountBindingActivity;
import com.velmerio.vpn.mvp.ui.activity.VpnPlanActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/** The plan page: plans, texts and store prices; a purchase verified with the API stand-in. */
public class PlanTest extends AppTestBase {
    private Relay relay;

    @Before
    public void startRelay() {
        relay = new Relay();
    }

    @After
    public void stopRelay() {
        // Stopping the relay points every host back at the API server's own port; otherwise the
        // next test's requests would go to a closed port.
        relay.stop();
    }

    @Test
    public void planPageShowsPlansTextsFeaturesAndStorePricesAndPickingAPlanUpdatesTheButton() {
        // The API server's data for id none is expected to hold three products with the third as
        // default; the price shown for that row comes from the billing client, not from the data.
        VpnPlanActivity page = open(userData("none"));
        RecyclerView plans = page.findViewById(R.id.rv_vpn_plan);
        assertEquals(3, plans.getAdapter().getItemCount());
        assertTrue("default plan selected", row(plans, 2).isSelected());
        assertFalse(row(plans, 0).isSelected());
        assertEquals("US$79.99", text(row(plans, 2), R.id.item_vip_plan_price));
        // These trial texts rely on the first-opened flag still holding its starting value; the
        // next test clears the flag and gets the regular wording.
        assertEquals("Try it free for 7 days", text(page, R.id.vpnplan_tv_freeday));
        assertEquals("7 days free, then", text(page, R.id.bt_vpn_sub_hint));
        assertEquals("No charge during the trial", text(page, R.id.bt_vpn_subscribe));
        assertEquals("Start free trial, then US$79.99/year", text(page, R.id.bt_vpn_sub_billed));
        assertEquals(View.VISIBLE, page.findViewById(R.id.mll_vpn_sub_container).getVisibility());
        assertEquals(Arrays.asList(page.getResources().getStringArray(R.array.server_names)),
                ((PlanIntroduceAdapter) ((RecyclerView) page.findViewById(R.id.rv_vpn_plan_introduce)).getAdapter()).getData());

        // The click is handled on the main looper, so idle runs it before the selection is read;
        // picking the monthly plan at 0 turns the billed line into its US$9.99/month price.
        row(plans, 0).performClick();
        idle();
        assertTrue(row(plans, 0).isSelected());
        assertFalse(row(plans, 2).isSelected());
        assertEquals("Start free trial, then US$9.99/month", text(page, R.id.bt_vpn_sub_billed));
    }

    @Test
    public void trialTextsWhileFirstOpenThenRegularTextsThenFreeDaysFormatWithoutPlanText() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(View.VISIBLE, open(userData("none")).findViewById(R.id.rv_vpn_explain).getVisibility());

        // Clearing the first-opened flag switches every text to the regular wording and hides the
        // explanation list.
        AppPreferences.setFirstOpened(app, false);
        VpnPlanActivity page = open(userData("none"));
        assertEquals("Unlock every server", text(page, R.id.vpnplan_tv_freeday));
        assertEquals("Choose your plan", text(page, R.id.bt_vpn_sub_hint));
        assertEquals("Cancel anytime", text(page, R.id.bt_vpn_subscribe));
        assertEquals("Subscribe for US$79.99/year", text(page, R.id.bt_vpn_sub_billed));
        assertEquals(View.GONE, page.findViewById(R.id.rv_vpn_explain).getVisibility());

        // With planText removed, the free-day line is built from freeDays: 3 gives a 3-day trial,
        // and an empty string falls back to 7 days.
        UserInfoBean.DataBean data = userData("none");
        data.setPlanText(null);
        data.setFreeDays("3");
        assertEquals("Start your 3-day free trial", text(open(data), R.id.vpnplan_tv_freeday));
        data.setFreeDays("");
        assertEquals("Start your 7-day free trial", text(open(data), R.id.vpnplan_tv_freeday));
    }

    @Test
    public void storePricesReplacePlanPricesByProductIdNotByPosition() {
        // Worked example: after reversing, the list is year, the US$49.99 plan, month; inserting
        // not_in_store at 0 shifts year to index 1, so default 1 still selects the year plan.
        UserInfoBean.DataBean data = userData("none");
        List<UserInfoBean.DataBean.ProductsBean> products = data.getProducts();
        Collections.reverse(products);
        UserInfoBean.DataBean.ProductsBean other = new UserInfoBean.DataBean.ProductsBean();
        other.setProductId("not_in_store");
        products.add(0, other);
        for (UserInfoBean.DataBean.ProductsBean p : products) {
            // Every plan's own price is overwritten with ?, so a row that shows a real price must
            // have got it from the store by matching product id, not by position.
            p.setLocalizedPrice("?");
        }
        data.setDefaultProduct(1);
        RecyclerView plans = open(data).findViewById(R.id.rv_vpn_plan);
        // not_in_store has no store entry, so its row keeps the ? from the data.
        assertEquals("?", text(row(plans, 0), R.id.item_vip_plan_price));
        assertEquals("US$79.99", text(row(plans, 1), R.id.item_vip_plan_price));
        assertEquals("US$49.99", text(row(plans, 2), R.id.item_vip_plan_price));
        assertEquals("US$9.99", text(row(plans, 3), R.id.item_vip_plan_price));
    }

    @Test
    public void subscribeUnpaidSendsNothing() throws Exception {
        // No purchase is registered in BillingStore here, so the billing client ends the flow with
        // USER_CANCELED.
        VpnPlanActivity page = open(userData("none"));
        page.findViewById(R.id.bt_vpn_subscribe).performClick();
        idle();
        // A real-time pause between two idles gives any request still on another thread time to
        // reach the relay before its log is read.
        Thread.sleep(300);
        idle();
        assertTrue(relay.sent("google-play/verify").isEmpty());
        assertFalse(page.isFinishing());
        assertNull(AppPreferences.getStatus(page));
    }

    @Test
    public void purchaseIsVerifiedStoredTaggedPostedAndBindingPageOpensWhenNotLoggedIn() throws Exception {
        // Registered before the click, so the subscribePlan post made after verification is not
        // missed.
        Posts posts = new Posts();
        BillingStore.addPurchase("vpn_sub_year");
        VpnPlanActivity page = open(userData("none"));
        page.findViewById(R.id.bt_vpn_subscribe).performClick();
        await(page::isFinishing);
        // The verify reply, read from the relay's log, supplies the account the app should have
        // stored: its data holds uniqueUserId, username and password.
        JSONObject data = new JSONObject(relay.replies("google-play/verify").get(0)).getJSONObject("data");
        String id = data.getString("uniqueUserId");
        assertEquals("Active", api.userStatus(id));
        assertEquals(data.getString("username"), AppPreferences.getUsername(page));
        assertEquals(data.getString("password"), AppPreferences.getPassword(page));
        assertEquals(id, AppPreferences.getUniqueUserId(page));
        assertEquals("Active", AppPreferences.getStatus(page));
        assertFalse(AppPreferences.isFirstOpened(page));
        JSONObject tags = OneSignal.getSentTags();
        assertEquals(id, tags.getString("uniqueUserId"));
        assertEquals("vpn_sub_year", tags.getString("purchasedType"));
        assertEquals("Active", tags.getString("status"));
        assertEquals(Collections.singletonList(id), posts.stop());
        // Login status was never set, so the page opens account binding as it finishes.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(VpnAccountBindingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedInPurchaseClosesThePageWithoutBindingPage() {
        // A stored login status makes the purchase close the page without starting any other
        // activity.
        AppPreferences.setLoginStatus(RuntimeEnvironment.getApplication(), true);
        BillingStore.addPurchase("vpn_sub_year");
        VpnPlanActivity page = open(userData("none"));
        page.findViewById(R.id.bt_vpn_subscribe).performClick();
        await(page::isFinishing);
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void verifyBodyTakesFirstPurchasesFieldsAndLastPurchasesOrderId() throws Exception {
        // Two owned purchases, year first: the verify body is expected to take its product and
        // state fields from the first and originalOrderId from the last.
        BillingStore.addPurchase("vpn_sub_year");
        BillingStore.addPurchase("vpn_sub_month");
        VpnPlanActivity page = open(userData("none"));
        page.findViewById(R.id.bt_vpn_subscribe).performClick();
        await(page::isFinishing);
        JSONObject body = new JSONObject(relay.sent("google-play/verify").get(0));
        org.json.JSONArray receipt = new org.json.JSONArray(body.getString("receipt"));
        assertEquals(2, receipt.length());
        assertEquals(receipt.getJSONObject(0).getString("orderId"), body.getString("orderId"));
        assertEquals("vpn_sub_year", body.getString("productId"));
        assertEquals(page.getPackageName(), body.getString("packageName"));
        assertEquals(0, body.getInt("purchaseState"));
        assertTrue(body.getBoolean("autoRenewing"));
        assertEquals(receipt.getJSONObject(1).getString("orderId"), body.getString("originalOrderId"));
        // Different order ids show that originalOrderId comes from the second purchase and does
        // not repeat the first.
        assertFalse(body.getString("orderId").equals(body.getString("originalOrderId")));
        assertEquals("Android", body.getString("client"));
    }

    /** The user data vpn-user/info serves for this id, fetched through the app's own API. */
    static UserInfoBean.DataBean userData(String id) {
        // The service comes from the app's own component, so the call goes to whatever host
        // pointHosts last set, the relay while a test runs; blockingFirst waits on the test thread
        // and throws if the request fails.
        VpnApi vpnApi = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager().a(VpnApi.class);
        return vpnApi.getVpnUserInfo(RequestBody.create(MediaType.parse("application/json"),
                "{\"originalTransactionId\":\"" + id + "\"}")).blockingFirst().getData();
    }

    /**
     * setup runs create, start and resume; idle then runs main-thread posts such as the billing
     * client's sku details, without which the store prices would not be set yet.
     */
    private static VpnPlanActivity open(UserInfoBean.DataBean data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VpnPlanActivity.class).putExtra("UserData", data);
        VpnPlanActivity page = Robolectric.buildActivity(VpnPlanActivity.class, intent).setup().get();
        idle();
        return page;
    }

    /**
     * A fixed measure and layout make the RecyclerView bind its view holders; without a layout
     * pass findViewHolderForAdapterPosition returns null. The 2000-pixel height must reach the
     * requested position, or no holder is created for it.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Records what is posted under "subscribePlan" until stopped. */
    static class Posts {
        private final List<String> ids = new ArrayList<>();

        /**
         * Registration happens on construction, so a Posts must exist before the action whose post
         * it should catch.
         */
        Posts() {
            EventBus.getDefault().register(this);
        }

        @Subscriber(tag = "subscribePlan")
        private void onSubscribePlan(String id) {
            ids.add(id);
        }

        /**
         * Unregisters before returning, so later posts no longer reach the list.
         */
        List<String> stop() {
            EventBus.getDefault().unregister(this);
            return ids;
        }
    }

    /** Passes every request on to the API stand-in and keeps each body and reply, by path. */
    static class Relay {
        /**
         * Synchronized because the server's handler threads add entries while the test thread
         * reads; each entry holds the path, request body and reply body at indices 0, 1 and 2.
         */
        private final List<String[]> exchanges = Collections.synchronizedList(new ArrayList<>());
        private final HttpServer http;

        Relay() {
            try {
                // Port 0 lets the system pick a free port, which is read back from getAddress for
                // pointHosts.
                http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            http.createContext("/", ex -> {
                byte[] in = ex.getRequestBody().readAllBytes();
                // The request keeps its method and full URI, including any query, and goes to the
                // API server's port.
                HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + api.port() + ex.getRequestURI()).openConnection();
                c.setRequestMethod(ex.getRequestMethod());
                // A body is forwarded only when one was sent, and it is always labelled as JSON.
                if (in.length > 0) {
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/json");
                    c.getOutputStream().write(in);
                }
                // Statuses of 400 and up carry their body on the error stream, so refusals reach
                // both the app and the log as well.
                byte[] out = (c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes();
                // Recorded before the reply is sent, so once the app has a reply its exchange is
                // already in the log.
                exchanges.add(new String[]{ex.getRequestURI().getPath(), new String(in, StandardCharsets.UTF_8),
                        new String(out, StandardCharsets.UTF_8)});
                ex.getResponseHeaders().set("Content-Type", c.getContentType());
                ex.sendResponseHeaders(c.getResponseCode(), out.length);
                ex.getResponseBody().write(out);
                ex.close();
            });
            http.start();
            // All three hosts, the primary and both backups, point at the relay, so a server check
            // cannot route around it.
            pointHosts(http.getAddress().getPort(), http.getAddress().getPort(), http.getAddress().getPort());
        }

        List<String> sent(String path) {
            return pick(path, 1);
        }

        List<String> replies(String path) {
            return pick(path, 2);
        }

        /**
         * Matches by path suffix, so google-play/verify finds the request whatever prefix its path
         * has; results keep the order the requests arrived in.
         */
        private List<String> pick(String path, int part) {
            List<String> list = new ArrayList<>();
            // Iterating a synchronized list needs its lock held; otherwise an entry added at the
            // same time could cause a ConcurrentModificationException.
            synchronized (exchanges) {
                for (String[] e : exchanges) {
                    if (e[0].endsWith(path)) {
                        list.add(e[part]);
                    }
                }
            }
            return list;
        }

        void stop() {
            http.stop(0);
            pointHosts(api.port(), api.port(), api.port());
        }
    }
}
