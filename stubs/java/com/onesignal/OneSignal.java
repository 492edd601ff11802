// Stand-in for the push service's SDK (OneSignal), under the short names the app calls: an init builder, tags
// sent (c) and the external user id (e). Nothing leaves the device; the tags sent are kept for getSentTags.
package com.onesignal;

import android.content.Context;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class OneSignal {
    private static final JSONObject sentTags = new JSONObject();

    public enum OSInFocusDisplayOption {
        Notification
    }

    /** Init builder; there is nothing to start here. */
    public static class a_2 {
        public a_2 a(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public a_2 a(boolean option) {
            return this;
        }

        public void a() {
        }
    }

    public static a_2 f(Context context) {
        return new a_2();
    }

    /** Sends tags: each key is set to its value. */
    public static synchronized void c(JSONObject tags) {
        try {
            for (Iterator<String> keys = tags.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // An empty-string value is kept as a tag here, whereas OneSignal takes it as
                // deleting that tag.
                sentTags.put(key, tags.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Sets the external user id. */
    public static synchronized void e(String userId) {
    }

    /** Test hook: every tag sent so far, merged. */
    public static synchronized JSONObject getSentTags() {
        try {
            return new JSONObject(sentTags.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
