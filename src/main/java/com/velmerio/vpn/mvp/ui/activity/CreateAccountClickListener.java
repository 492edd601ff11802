/*
 * Keeps the binding and activity it was made with; the ButterKnife base drops further clicks until
 * it re-enables itself, and the clicked view is passed on so onViewClicked can tell which one
 * fired.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each debounced click, with its view, to VpnCreateAccountActivity.onViewClicked.
 */
class CreateAccountClickListener extends DebouncingOnClickListener {
  final VpnCreateAccountActivity_ViewBinding binding;

  final VpnCreateAccountActivity activity;

  CreateAccountClickListener(VpnCreateAccountActivity_ViewBinding binding,
      VpnCreateAccountActivity activity) {
    this.binding = binding;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
