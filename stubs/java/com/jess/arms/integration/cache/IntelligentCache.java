// Stand-in for the MVP framework's extras cache (IntelligentCache): getKeyOfKeep(key) marks a key kept for the app's life.
package com.jess.arms.integration.cache;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class IntelligentCache {
    /**
     * Unbounded, so nothing is evicted, whereas MVPArms evicts keys not marked kept in LRU order.
     */
    private final Map<String, Object> map = Collections.synchronizedMap(new HashMap<>());

    public static String getKeyOfKeep(String key) {
        return "Keep=" + key;
    }

    public Object put(String key, Object value) {
        return map.put(key, value);
    }

    public Object get(String key) {
        return map.get(key);
    }
}
