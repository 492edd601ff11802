/*
 * View contract for login feedback: a loading flag plus message, toast and error text.
 */
package com.velmerio.vpn.contract;

import com.jess.arms.mvp.IView;

public interface LoginView extends IView {
    void setLoading(Boolean load);

    void showMessage(String msg);

    void showToast(String msg);

    void showError(String msg);
}
