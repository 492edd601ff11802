/*
 * Writes Gson and Application into VpnLoginModel's package-private fields, which requires the
 * shared package.
 */
package com.velmerio.vpn.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class VpnLoginModelMembersInjector {

    public static void injectGson(VpnLoginModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(VpnLoginModel instance, Application application) {
        instance.application = application;
    }
}
