/*
 * Reads only isChecked, ignoring the button, and swaps the shared transformation instances from
 * getInstance on the activity's mVpnEtPsw.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

/**
 * Checked shows the password as plain text; unchecked masks it again. mVpnEtPsw must be bound
 * before the first toggle.
 */
class LoginPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener  {
  final VpnLoginActivity activity;

  LoginPasswordVisibilityListener(VpnLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    if (isChecked) {
      // HideReturnsTransformationMethod only alters carriage returns, so the typed characters
      // become readable.
      activity.mVpnEtPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    } else {
      activity.mVpnEtPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
  }
}
