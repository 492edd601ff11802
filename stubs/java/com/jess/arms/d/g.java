// Stand-in for the MVP framework's Preconditions.
package com.jess.arms.d;

public final class g {
    private g() {
    }

    /** checkNotNull */
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
