/*
 * onClick reads popWindow when the click arrives, not when the listener is made, so the window
 * must exist on the activity by then.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.view.View;

  /**
   * Closes the activity's popWindow on any click on the attached view.
   */
  class CancelButtonListener implements View.OnClickListener {
    final VpnMainActivity activity;

  CancelButtonListener(VpnMainActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View view) {
      activity.popWindow.dissmiss();
    }
  }
