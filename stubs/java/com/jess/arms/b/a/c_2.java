// Stand-in for the MVP framework's image loader: hands each request to the loading strategy.
package com.jess.arms.b.a;

import android.content.Context;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;

public class c_2 {
    private final GlideImageLoaderStrategy strategy;

    public c_2(GlideImageLoaderStrategy strategy) {
        this.strategy = strategy;
    }

    /** loadImage */
    public void loadImage(Context context, ImageConfigImpl config) {
        // The framework's loader first checks that a strategy was set; this stub does not.
        strategy.loadImage(context, config);
    }
}
