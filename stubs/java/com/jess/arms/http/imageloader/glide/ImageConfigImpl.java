// Stand-in for the MVP framework's image request (ImageConfigImpl) and its builder.
package com.jess.arms.http.imageloader.glide;

import android.widget.ImageView;

public class ImageConfigImpl {
    final String url;
    final ImageView imageView;

    private ImageConfigImpl(a_2 builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
    }

    /** builder */
    public static a_2 e() {
        return new a_2();
    }

    /** Builder */
    public static final class a_2 {
        private String url;
        private ImageView imageView;

        public a_2 a(String url) {
            this.url = url;
            return this;
        }

        public a_2 a(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        /** build */
        public ImageConfigImpl a() {
            return new ImageConfigImpl(this);
        }
    }
}
