/*
 * Sets the location model's package-private Gson and Application fields, relying on shared package
 * access.
 */
package com.velmerio.vpn.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class VpnLocationModelMembersInjector {

    public static void injectGson(VpnLocationModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(VpnLocationModel instance, Application application) {
        instance.application = application;
    }
}
