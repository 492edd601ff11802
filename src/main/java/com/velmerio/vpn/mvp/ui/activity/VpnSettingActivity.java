/*
 * Shows the VPN app settings screen. It fills one setting item's right-hand text with the VPN type
 * read from AppPreferences and finishes when the close row is tapped.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.velmerio.vpn.R;
import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.widget.SettingItemLayout;

public class VpnSettingActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout closeView;
    private SettingItemLayout settingItem;

    private void setClickListeners() {
        closeView.setOnClickListener(this);
    }

    private void initViews() {
        closeView = (LinearLayout) findViewById(R.id.ll_close);
        settingItem = (SettingItemLayout) findViewById(R.id.vpn_app_rl_info);
        // The value is read once, at creation, so a change to the stored VPN type shows only when
        // the screen is created again.
        settingItem.setRightText(AppPreferences.getVpnType(this));
    }

    /**
     * Finishes only for the close row's id. Any other view reaching this handler is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_close) {
            closeSelf();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vpn_app_setting);
        Intent intent = getIntent();
        if (intent != null) {
            intent.getStringExtra("StatusInfo");
        }
        // initViews must run first, because setClickListeners uses closeView, which is still null
        // before then.
        initViews();
        setClickListeners();
    }

    public void closeSelf() {
        finish();
    }
}
