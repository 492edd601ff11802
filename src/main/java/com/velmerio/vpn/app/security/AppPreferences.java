/*
 * Static accessors that pair each setting with a fixed string key, handing it to d_2.a for writes
 * and to d_2.b or d_2.a for reads. Username, email, email password and password go through
 * KeyStoreCipher.encrypt before the write and through decrypt after the read. Status, default
 * address, unique id and VPN type pass as plain strings, and the two flags pass as booleans.
 * KeyStoreCipher.initKeyStore has to have run earlier, because getInstance alone leaves its
 * keystore unset.
 */
package com.velmerio.vpn.app.security;

import android.content.Context;
import android.text.TextUtils;

import com.jess.arms.d.d_2;

public class AppPreferences {
    /**
     * save encrypted username
     */
    public static void setUsername(Context context, String emailAddress){
        // Despite the parameter name, the value goes under the "username" key. An empty string or
        // an encryption failure makes encrypt return "", so "" is what gets written.
        d_2.a(context, "username", KeyStoreCipher.getInstance().encrypt(emailAddress));
    }

    public static String getUsername(Context context){
        // decrypt returns "" for empty input and for any exception, so a failed decryption and an
        // empty value look the same to callers.
        return KeyStoreCipher.getInstance().decrypt(d_2.b(context, "username"));
    }

    /**
     * save encrypted email address
     */
    public static void setUserEmail(Context context, String emailAddress){
        d_2.a(context, "userEmail", KeyStoreCipher.getInstance().encrypt(emailAddress));
    }

    public static String getUserEmail(Context context){
        return KeyStoreCipher.getInstance().decrypt(d_2.b(context, "userEmail"));
    }

    /**
     * save encrypted email psw
     */
    public static void setUserEmailPsw(Context context, String emailPsw){
        d_2.a(context, "userEmailPsw", KeyStoreCipher.getInstance().encrypt(emailPsw));
    }

    public static String getUserEmailPsw(Context context){
        return KeyStoreCipher.getInstance().decrypt(d_2.b(context, "userEmailPsw"));
    }

    /**
     * save encrypted password
     */
    public static void setPassword(Context context, String password){
        d_2.a(context, "password", KeyStoreCipher.getInstance().encrypt(password));
    }

    public static String getPassword(Context context){
        return KeyStoreCipher.getInstance().decrypt(d_2.b(context, "password"));
    }

    public static void setStatus(Context context, String status){
        d_2.a(context, "status", status);
    }

    public static String getStatus(Context context){
        return d_2.b(context, "status");
    }

    public static void setDefAddress(Context context, String defAddress){
        d_2.a(context, "defAddress", defAddress);
    }

    public static String getDefAddress(Context context){
        return d_2.b(context, "defAddress");
    }

    public static void setFirstOpened(Context context, Boolean isFirstOpened){
        // Unboxing a null Boolean here throws NullPointerException before d_2.a runs.
        d_2.a(context, "firstOpened", isFirstOpened.booleanValue());
    }

    public static Boolean isFirstOpened(Context context){
        return d_2.a(context, "firstOpened");
    }

    public static void setLoginStatus(Context context, Boolean isLoging){
        d_2.a(context, "logingStatus", isLoging.booleanValue());
    }

    public static Boolean getLoginStatus(Context context){
        // Unlike isFirstOpened, this read passes Boolean false as an extra argument.
        return d_2.a(context, "logingStatus", Boolean.valueOf(false));
    }

    public static void setUniqueUserId(Context context, String uniqueId){
        d_2.a(context, "uniqueUserId", uniqueId);
    }

    public static String getUniqueUserId(Context context){
        return d_2.b(context, "uniqueUserId");
    }

    public static void setVpnType(Context context, String type){
        d_2.a(context, "vpntype", type);
    }

    public static String getVpnType(Context context){
        String vpnType = d_2.b(context, "vpntype");
        // TextUtils.isEmpty covers both null and "", so either one yields "UDP".
        if (TextUtils.isEmpty(vpnType)){
            return "UDP";
        }
        return vpnType;
    }
}
