/*
 * Status panel that inflates its own layout and switches between a spinning progress bar and a
 * success or fail icon. Each show method makes the whole view visible again, so any of them can
 * follow hideLoading, and the label text is set apart and kept across state changes.
 */
package com.velmerio.vpn.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velmerio.vpn.R;

public class LoadingView extends LinearLayout {

    private Context context;

    private ImageView ivStatus;

    private TextView tvStatus;

    private ProgressBar progressBar;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // init runs after super, so this LinearLayout exists to take the inflated children.
        init();
    }

    private void init() {
        // Attaching to this (true) makes the layout's children its own, which is why the later
        // lookups call findViewById on this directly.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_loading_view, this, true);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        tvStatus = (TextView) findViewById(R.id.tvStatus);
        ivStatus = (ImageView) findViewById(R.id.ivStatus);
    }

    public void hideLoading() {
        // GONE also frees this view's space in its parent, and the child states stay as they were.
        setVisibility(GONE);
    }

    public void setText(String text) {
        tvStatus.setText(text);
    }

    public void showFail() {
        setVisibility(VISIBLE);
        // The image is set before the icon is shown, so the previous result's image is not drawn.
        ivStatus.setImageResource(R.drawable.loading_fail);
        ivStatus.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        // Hides any earlier result icon so it does not appear beside the spinner.
        ivStatus.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
    }

    public void showSuccess() {
        setVisibility(VISIBLE);
        ivStatus.setImageResource(R.drawable.loading_success);
        ivStatus.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
    }
}
