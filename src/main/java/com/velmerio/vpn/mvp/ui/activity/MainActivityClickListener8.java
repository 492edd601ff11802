/*
 * Forwards debounced clicks from one main-screen view to VpnMainActivity; the ButterKnife base
 * ignores taps that arrive before its posted re-enable has run.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

  class MainActivityClickListener8 extends DebouncingOnClickListener {
    final VpnMainActivity_ViewBinding binding;
    final VpnMainActivity activity;

  MainActivityClickListener8(VpnMainActivity_ViewBinding binding, VpnMainActivity activity) {
      super();
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // The clicked view goes through unchanged, so onClick can act on its id.
      activity.onClick(view);
    }
  }
