/*
 * Swaps only how the reset page's password field is drawn; the text in the field stays as it is,
 * whichever way the box turns.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

/**
 * Checked shows the password as plain text; unchecked masks it again. mEtPsw must be bound before
 * the first toggle.
 */
class PasswordVisibilityListener2 implements CompoundButton.OnCheckedChangeListener  {
  final VpnAccountResetPswActivity activity;

  PasswordVisibilityListener2(VpnAccountResetPswActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // The flag comes from the box itself, so the field follows the box's current state and does
    // not flip on its own, even if the box is set again to the same value.
    if (isChecked) {
      activity.mEtPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    } else {
      activity.mEtPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
  }
}
