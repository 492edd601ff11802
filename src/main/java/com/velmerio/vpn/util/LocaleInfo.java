/*
 * One shared instance answers both questions from Configuration.locale, read fresh on every call,
 * so a locale change shows up on the next call without any cache to clear.
 */
package com.velmerio.vpn.util;

import android.content.Context;

import java.util.Locale;

/**
 * Country and language of the device locale, as the context's configuration reports them.
 */
public class LocaleInfo {

    private static final LocaleInfo INSTANCE = new LocaleInfo();

    public static LocaleInfo getInstance() {
        return INSTANCE;
    }

    public String getCountry(Context context) {
        return locale(context).getCountry();
    }

    public String getLanguage(Context context) {
        return locale(context).getLanguage();
    }

    private Locale locale(Context context) {
        return context.getResources().getConfiguration().locale;
    }
}
