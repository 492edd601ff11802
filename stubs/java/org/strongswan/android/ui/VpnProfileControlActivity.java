// Stand-in for strongSwan's profile control screen: for action START_PROFILE it loads the profile named by the
// VPN_PROFILE_ID extra (a UUID string), binds VpnStateService, asks it to connect, and finishes. No real VPN.
package org.strongswan.android.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import java.util.UUID;

import org.strongswan.android.data.VpnProfile;
import org.strongswan.android.data.VpnProfileDataSource;
import org.strongswan.android.logic.VpnStateService;

public class VpnProfileControlActivity extends Activity {
    private static final String START_PROFILE = "org.strongswan.android.action.START_PROFILE";
    private static final String EXTRA_VPN_PROFILE_ID = "org.strongswan.android.VPN_PROFILE_ID";

    private VpnProfile profile;
    private boolean bound;
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof VpnStateService.LocalBinder) {
                ((VpnStateService.LocalBinder) service).getService().connect(profile);
            }
            finish();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String id = intent.getStringExtra(EXTRA_VPN_PROFILE_ID);
        if (START_PROFILE.equals(intent.getAction()) && id != null) {
            VpnProfileDataSource dataSource = new VpnProfileDataSource(this).open();
            profile = dataSource.getVpnProfile(UUID.fromString(id));
            dataSource.close();
        }
        if (profile == null) {
            finish();
            return;
        }
        // Unlike strongSwan's activity, nothing here asks for VpnService permission or prompts for
        // a missing password before connecting.
        bound = bindService(new Intent(this, VpnStateService.class), connection, Context.BIND_AUTO_CREATE);
        if (!bound) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bound) {
            unbindService(connection);
        }
    }
}
