// Stand-in for the MVP framework's image loader: hands each request to the loading strategy.
package com.jess.arms.b.a;

import android.content.Context;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.http.imageloader.glide.e_2;

public class c_2 {
    private final e_2 strategy;

    public c_2(e_2 strategy) {
        this.strategy = strategy;
    }

    /** loadImage */
    public void a(Context context, ImageConfigImpl config) {
        strategy.a(context, config);
    }
}
