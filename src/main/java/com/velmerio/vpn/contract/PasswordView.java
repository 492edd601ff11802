/*
 * View contract that receives a username, a password and notice text to display.
 */
package com.velmerio.vpn.contract;

import com.jess.arms.mvp.IView;

public interface PasswordView extends IView {
    void showUsername(String username);
    void showPassword(String password);
    void showNotice(String notice);
}
