/*
 * Applies one state to the switch, checkbox and state label together; because this is view work,
 * it must run on the UI thread.
 */
package com.velmerio.vpn.mvp.ui.activity;

  class UpdateSwitchRunnable implements Runnable {
    final VpnMainActivity activity;
    final Boolean isOn;
    final String text;

  UpdateSwitchRunnable(VpnMainActivity activity, Boolean isOn, String text) {
      this.activity = activity;
      this.isOn = isOn;
      this.text = text;
    }

    @Override
    public void run() {
      // isOn must be non-null, because both setters unbox it.
      activity.mMainVpnSwitch.setSelected(isOn);
      activity.mCbSwitch.setChecked(isOn);
      activity.mTvState.setText(text);
    }
  }
