/*
 * Opens the server location page and the main screen in Robolectric against the test API server,
 * reading list rows from the TextViews the RecyclerView has laid out. One test follows a tapped
 * server through setup on the API to the main screen, its stored profile and a connection. Another
 * shows that a second list load within the cache lifetime needs no server, by pointing every host
 * at a closed port. The last seeds the server-list cache with a server the API refuses.
 */
package com.velmerio.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.billingclient.api.BillingStore;
import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;
import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.mvp.model.cache.VpnServerCache;
import com.velmerio.vpn.mvp.model.entity.VpnServerBean;
import com.velmerio.vpn.mvp.ui.activity.VpnLocationActivity;
import com.velmerio.vpn.mvp.ui.activity.VpnMainActivity;

import io.reactivex.Observable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVpnService;

import stubs.api.ApiServer;

/** The server list page: sections and servers from vpn-server/list (cached 30 minutes), selection by vpn-server/setup. */
public class ServerListTest extends AppTestBase {

    @Test
    public void pageShowsSectionsWithTheirServersExpandedAndHidesTheLoadingView() {
        VpnLocationActivity page = openPage();
        // Only laid-out children are read; the first six are section headers, each followed by its
        // servers.
        assertEquals(Arrays.asList("North America", "New York", "Los Angeles", "Toronto", "Europe", "Frankfurt"),
                rows(page).subList(0, 6));
        assertEquals(View.GONE, page.findViewById(R.id.location_loading_view).getVisibility());
    }

    @Test
    public void tappedServerIsSetUpThenTheMainScreenAppliesCachesAndConnectsToIt() {
        // An owned monthly purchase gives the main screen an account, and the test waits for its
        // username before choosing a server.
        BillingStore.addPurchase("vpn_sub_month");
        // A null prepare result makes Robolectric's VpnService report permission as already
        // granted, so connecting needs no consent screen.
        ShadowVpnService.setPrepareResult(null);
        VpnMainActivity main = openMain();
        await(() -> !AppPreferences.getUsername(main).isEmpty());
        VpnLocationActivity page = openPage();
        row(page, "Frankfurt").performClick();
        await(page::isFinishing);
        CheckBox vpnSwitch = main.findViewById(R.id.main_cb_switch);
        // Right after the page closes the switch is still off; it is expected to turn on only
        // after the main looper's clock moves on.
        assertFalse(vpnSwitch.isChecked());
        assertEquals(Long.valueOf(201), api.selectedServer(AppPreferences.getUniqueUserId(main)));
        assertEquals("Frankfurt", ((TextView) main.findViewById(R.id.main_tv_server)).getText().toString());
        assertTrue(AppPreferences.getDefAddress(main).contains("Frankfurt"));
        // The OpenVPN profile store holds the chosen server's name, address and port as one value.
        assertTrue(main.getSharedPreferences("openvpn_profiles", 0).getAll().containsValue("Frankfurt 198.51.100.20 1194"));
        // Moves the main looper's clock 350 ms ahead so delayed posts run; the await then waits
        // for the switch to turn on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        await(vpnSwitch::isChecked);
    }

    @Test
    public void secondListRequestWithinTheLifetimeIsAnsweredFromTheCache() {
        openPage().finish();
        // Every host now points at a port with nothing listening, so the second list can only come
        // from the cache.
        ApiServer down = ApiServer.start(0);
        down.stop();
        pointHosts(down.port(), down.port(), down.port());
        try {
            assertTrue(rows(openPage()).contains("Frankfurt"));
        } finally {
            pointHosts(api.port(), api.port(), api.port());
        }
    }

    /** A list cached before the API retired a server still offers it; the API refuses its setup. */
    @Test
    public void refusedSetupPostsNothingAndThePageStays() {
        VpnMainActivity main = openMain();
        // Gson accepts single quotes and unquoted keys here, because fromJson on a string parses
        // leniently.
        VpnServerBean cached = new Gson().fromJson("{status:200,data:{sections:[{name:'Asia',servers:"
                + "[{id:999,name:'Retired',flag:'',ip:'203.0.113.9',openOvpn:'client',openTitle:'Retired'}]}]}}",
                VpnServerBean.class);
        // blockingFirst runs the cache lookup under the key update, with eviction off, so the
        // seeded list is in place before the page opens.
        ArmsUtils.obtainAppComponentFromContext(main).repositoryManager().b(VpnServerCache.class).getServerList(Observable.just(cached),
                new io.rx_cache2.DynamicKey("update"), new io.rx_cache2.EvictDynamicKey(false)).blockingFirst();
        VpnLocationActivity page = openPage();
        row(page, "Retired").performClick();
        // Polls in real time for 1.5 s to give the refused setup time to come back; the page must
        // not finish within that time.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end && !page.isFinishing()) {
            idle();
        }
        assertFalse(page.isFinishing());
        assertEquals("New York", ((TextView) main.findViewById(R.id.main_tv_server)).getText().toString());
        assertFalse(AppPreferences.getDefAddress(main).contains("Retired"));
    }

    private static VpnMainActivity openMain() {
        VpnMainActivity main = Robolectric.buildActivity(VpnMainActivity.class).setup().get();
        TextView server = main.findViewById(R.id.main_tv_server);
        // Waits until the main screen shows a server name, so its first load is done.
        await(() -> server.getText().length() > 0);
        return main;
    }

    private static VpnLocationActivity openPage() {
        VpnLocationActivity page = Robolectric.buildActivity(VpnLocationActivity.class).setup().get();
        await(() -> !rows(page).isEmpty());
        return page;
    }

    private static List<String> rows(VpnLocationActivity page) {
        RecyclerView list = page.findViewById(R.id.rv_addresslist);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row, header or server, is cast to TextView; only children currently laid out
            // are included.
            names.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return names;
    }

    private static View row(VpnLocationActivity page, String name) {
        return ((RecyclerView) page.findViewById(R.id.rv_addresslist)).getChildAt(rows(page).indexOf(name));
    }
}
