/*
 * Shows the share screen. Its only wired control is a close row that finishes the activity when
 * tapped.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.velmerio.vpn.R;

public class VpnShareActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout closeView;

    private void setClickListeners() {
        closeView.setOnClickListener(this);
    }

    private void initViews() {
        closeView = (LinearLayout) findViewById(R.id.ll_close);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_close) {
            closeSelf();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vpn_share);
        // Order matters: closeView is assigned in initViews and then used by setClickListeners.
        initViews();
        setClickListeners();
    }

    public void closeSelf() {
        finish();
    }
}
