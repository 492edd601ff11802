/*
 * The private constructor copies the builder's settings into final fields and builds the
 * PopupWindow once, so create is the only way to get an instance. Dimming is applied in
 * showAtLocation and undone by the dismiss listener, which sets alpha back to 1 however the popup
 * closes: through dissmiss, an outside touch or back.
 */
package com.velmerio.vpn.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow built from a view and a size. When background dimming is on, the activity's window
 * is dimmed to the given alpha while the popup shows.
 */
public class CustomPopWindow {

    private final Context context;
    private final PopupWindow popupWindow;
    private final boolean backgroundDark;
    private final float bgDarkAlpha;

    private CustomPopWindow(PopupWindowBuilder builder) {
        this.context = builder.context;
        this.backgroundDark = builder.backgroundDark;
        this.bgDarkAlpha = builder.bgDarkAlpha;
        // The final true makes the popup focusable, so it takes key events such as back while it
        // is showing.
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height, true);
        // A fully transparent ColorDrawable gives the popup a background, which together with
        // setOutsideTouchable lets a touch outside close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        // Runs on every dismiss, even when showAtLocation did not dim, so a popup built without
        // dimming still resets the window to alpha 1.
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        // Dims before showing; with bgDarkAlpha left at the builder's default of 1 the window does
        // not visibly change.
        if (backgroundDark) {
            setWindowAlpha(bgDarkAlpha);
        }
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        // Only an Activity context has a window to change; with any other context, such as the
        // application, both dimming and restoring are skipped.
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        private int width;
        private int height;
        private boolean backgroundDark;
        /**
         * Goes straight to WindowManager.LayoutParams.alpha, where 0 is fully transparent and 1
         * fully opaque; e.g. 0.5f shows the activity at half opacity behind the popup.
         */
        private float bgDarkAlpha = 1f;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * Both values go unchanged to the PopupWindow constructor; left at 0 they give a
         * zero-sized popup, and ViewGroup.LayoutParams constants such as WRAP_CONTENT can be
         * passed as well.
         */
        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            this.backgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            this.bgDarkAlpha = alpha;
            return this;
        }

        /**
         * Each call builds a separate CustomPopWindow and PopupWindow from the builder's current
         * values, all around the same view.
         */
        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
