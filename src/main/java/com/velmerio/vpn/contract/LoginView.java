package com.velmerio.vpn.contract;

import com.jess.arms.mvp.d_2;

/**
 * Message, toast and error text go through three separate methods.
 */
public interface LoginView extends d_2 {
    void setLoading(Boolean load);

    void showMessage(String msg);

    void showToast(String msg);

    void showError(String msg);
}
