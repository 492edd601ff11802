/*
 * Checks that AppDelegate.checkMainServer moves to a backup host when earlier hosts refuse
 * connections. Hosts are pointed at closed ports and a fresh ApiServer, and an alive request is
 * polled until it succeeds.
 */
package com.velmerio.vpn;

import android.app.Application;

import com.jess.arms.utils.ArmsUtils;
import com.velmerio.vpn.app.AppDelegate;
import com.velmerio.vpn.mvp.model.api.AliveApi;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.api.ApiServer;

/** AppDelegate's server check: primary, then backup2, then backup3; the first that answers serves later requests. */
public class ServerCheckTest extends AppTestBase {
    private ApiServer backup;

    /**
     * Releases the backup's port and points every host at the shared API server again.
     */
    @After
    public void stopBackup() {
        backup.stop();
        pointHosts(api.port(), api.port(), api.port());
    }

    @Test
    public void backup2ServesWhenPrimaryIsDown() {
        backup = ApiServer.start(0);
        pointHosts(closedPort(), backup.port(), closedPort());
        assertNextRequestAnswered();
    }

    @Test
    public void backup3ServesWhenPrimaryAndBackup2AreDown() {
        backup = ApiServer.start(0);
        pointHosts(closedPort(), closedPort(), backup.port());
        assertNextRequestAnswered();
    }

    private static void assertNextRequestAnswered() {
        Application app = RuntimeEnvironment.getApplication();
        new AppDelegate().checkMainServer(app);
        AliveApi alive = ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().a(AliveApi.class);
        // A failed request throws from blockingFirst and counts as not yet answered, so the check
        // may settle after the first attempt.
        await(() -> {
            try {
                return alive.checkAlive().blockingFirst().getStatus() == 200;
            } catch (RuntimeException e) {
                return false;
            }
        });
    }

    /**
     * Starting on port 0 and stopping at once gives a port with nothing listening, so connections
     * to it are refused.
     */
    private static int closedPort() {
        ApiServer down = ApiServer.start(0);
        down.stop();
        return down.port();
    }
}
