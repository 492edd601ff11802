// Stand-in for the MVP framework's extras cache (IntelligentCache): c(key) marks a key kept for the app's life.
package com.jess.arms.c.a;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class h {
    private final Map<String, Object> map = Collections.synchronizedMap(new HashMap<>());

    /** getKeyOfKeep */
    public static String c(String key) {
        return "Keep=" + key;
    }

    public Object put(String key, Object value) {
        return map.put(key, value);
    }

    public Object get(String key) {
        return map.get(key);
    }
}
