package com.velmerio.vpn.mvp.ui.activity;

import android.view.View;

  /**
   * Closes the activity's mDialog on any click on the attached view.
   */
  class DismissClickListener implements View.OnClickListener {
    final VpnMainActivity activity;

  DismissClickListener(VpnMainActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View view) {
      activity.mDialog.dissmiss();
    }
  }
