/*
 * Assigns the reset-password model's package-private Gson and Application fields, which is why it
 * lives in the same package.
 */
package com.velmerio.vpn.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class VpnAccountResetPswModelMembersInjector {

    public static void injectGson(VpnAccountResetPswModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(VpnAccountResetPswModel instance, Application application) {
        instance.application = application;
    }
}
