// Stand-in for the MVP framework's image loading strategy: fetches the URL with the app's OkHttpClient off the
// main thread, decodes a Bitmap and sets it on the ImageView on the main thread; failures are only logged.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class GlideImageLoaderStrategy {
    private static final String TAG = "ImageLoader";

    /** loadImage */
    public void loadImage(Context context, ImageConfigImpl config) {
        Request request;
        try {
            request = new Request.Builder().url(config.url).build();
        } catch (RuntimeException e) {
            Log.w(TAG, "bad image url: " + config.url, e);
            return;
        }
        // Each call fetches the URL anew, with no memory or disk cache and no placeholder or error
        // image, unlike Glide, which caches decoded images and can show both.
        com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context).okHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "image load failed: " + config.url, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    byte[] bytes = body == null ? new byte[0] : body.bytes();
                    Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
                    if (bitmap == null) {
                        Log.w(TAG, "no image from " + config.url + " (HTTP " + response.code() + ")");
                        return;
                    }
                    new Handler(Looper.getMainLooper()).post(() -> config.imageView.setImageBitmap(bitmap));
                }
            }
        });
    }
}
