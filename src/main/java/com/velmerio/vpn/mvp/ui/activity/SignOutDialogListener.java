/*
 * Receives CommomDialog's close callback with a flag for the pressed button; confirm leads to a
 * tagged EventBus post, and cancel leads to nothing but closing.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.app.Dialog;

import com.velmerio.vpn.widget.CommomDialog;

import org.simple.eventbus.EventBus;

/**
 * Sign-out dialog callback. A confirm posts "userSigout" on the EventBus, which the main presenter
 * handles as its sign-out; either button closes the dialog.
 */
class SignOutDialogListener implements CommomDialog.OnCloseListener {
  final VpnMainActivity activity;

  SignOutDialogListener(VpnMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(Dialog dialog, boolean confirm) {
    if (confirm) {
      // Subscribers are matched by the tag string, so renaming it on only one side would leave the
      // post with no receiver and no error.
      EventBus.getDefault().post("", "userSigout");
    }
    dialog.dismiss();
  }
}
