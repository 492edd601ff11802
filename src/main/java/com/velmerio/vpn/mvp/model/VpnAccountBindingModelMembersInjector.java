/*
 * Static setters that write Gson and Application straight into the model's package-private fields,
 * so this class must stay in the model's package.
 */
package com.velmerio.vpn.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class VpnAccountBindingModelMembersInjector {

    public static void injectGson(VpnAccountBindingModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(VpnAccountBindingModel instance, Application application) {
        instance.application = application;
    }
}
