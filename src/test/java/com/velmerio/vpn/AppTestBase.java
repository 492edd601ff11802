/*
 * Every test class extends this base and so runs under RobolectricTestRunner with the same host
 * set-up. Class set-up installs the keystore and starts one ApiServer shared by all classes in the
 * JVM. Per-test set-up binds the two VPN services, clears purchases and resets the VPN status and
 * the Retrofit domain. After each test the looper is idled and the listeners and EventBus
 * registrations that would reach into the next test are removed; idle, await and drainStarted let
 * tests wait for asynchronous work.
 */
package com.velmerio.vpn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingStore;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.c.f_2;
import com.velmerio.vpn.billing.BillingManager;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import java.util.function.BooleanSupplier;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.strongswan.android.logic.VpnStateService;

import stubs.api.ApiServer;
import stubs.keystore.KeyStoreStandIn;

/**
 * The host's part for every test, as Android and the outside world would provide it: the device
 * keystore, the API stand-in on this machine (the three API hosts pointed at it through the
 * api.hosts setting), the binders of the two VPN services the main screen binds, no VPN up and
 * no purchase owned at the start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static so one server outlives each test class; the null check below starts it only once per
     * JVM.
     */
    protected static ApiServer api;

    @BeforeClass
    public static void startHost() {
        KeyStoreStandIn.install();
        if (api == null) {
            // Started with 0; the port actually in use is read back from port() whenever hosts are
            // pointed.
            api = ApiServer.start(0);
        }
        // Repeated for every class, since a test may have pointed a host elsewhere through
        // pointHosts and the system property outlives it.
        pointHosts(api.port(), api.port(), api.port());
    }

    /** Points primary.example, backup2.example and backup3.example at ports on this machine. */
    protected static void pointHosts(int primary, int backup2, int backup3) {
        System.setProperty("api.hosts", "primary.example=127.0.0.1:" + primary
                + ",backup2.example=127.0.0.1:" + backup2 + ",backup3.example=127.0.0.1:" + backup3);
    }

    @Before
    public void bindServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent state = new Intent(app, VpnStateService.class);
        // Robolectric answers a bindService for a matching intent with the binder registered here,
        // so each service is created first and its own onBind result is what the screen's
        // connection receives.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(state,
                new ComponentName(app, VpnStateService.class),
                Robolectric.buildService(VpnStateService.class).create().get().onBind(state));
        // The action is part of the intent match, so this registration serves only binds that use
        // this action.
        Intent openVpn = new Intent(app, OpenVPNService.class).setAction("de.blinkt.openvpn.START_SERVICE");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(openVpn,
                new ComponentName(app, OpenVPNService.class),
                Robolectric.buildService(OpenVPNService.class).create().get().onBind(openVpn));
        // No purchase is owned at the start of a test; tests add what they need with
        // BillingStore.addPurchase.
        BillingStore.clearPurchases();
        // Resets the VPN status to not connected, so a state left by an earlier test does not show
        // on the next main screen.
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        // Back to the primary host in case a test switched the global domain.
        RetrofitUrlManager.getInstance().setGlobalDomain("https://primary.example/");
    }

    /**
     * Lets ButterKnife's click debouncing re-arm, which it does on the main looper, and ends the
     * test's screens as the end of the process would: their presenters hear no later test's events
     * and no later billing set-up.
     */
    @After
    public void endScreens() {
        idle();
        // Each setter returns the manager, so the chain clears all three listeners that the test's
        // screens may have set.
        BillingManager.getInstance().setInitListener(null).setPurchaseListener(null).setSkuDetailsListener(null);
        // Unregisters every live screen's presenter, so an event such as a sign-out posted in a
        // later test reaches none of this test's presenters.
        for (Activity activity : f_2.get().activities()) {
            if (activity instanceof BaseActivity && ((BaseActivity<?>) activity).mPresenter != null) {
                EventBus.getDefault().unregister(((BaseActivity<?>) activity).mPresenter);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Forgets the activities started so far. */
    protected static void drainStarted() {
        // getNextStartedActivity removes and returns one intent per call, so looping until null
        // empties the queue.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** Idles the main looper until the condition holds; replies from Schedulers.io() arrive meanwhile. */
    protected static void await(BooleanSupplier condition) {
        // A 10 s deadline on wall-clock time; each round idles, checks and sleeps 20 ms, so the
        // condition is tested about every 20 ms plus the idle time.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // Fails instead of returning, so a caller never goes on with the condition still false.
        fail("condition not reached in 10 s");
    }
}
