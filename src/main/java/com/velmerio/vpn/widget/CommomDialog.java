/*
 * Collects texts and a colour through chained setters and applies them in onCreate, which Dialog
 * runs on the first show, so the setters have to be called before show. Empty or null title and
 * button names leave the layout's own texts in place. Both buttons share this class as their click
 * handler, and onClick tells them apart by view id.
 */
package com.velmerio.vpn.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velmerio.vpn.R;

/**
 * Message dialog with a title and two buttons. Either button closes the dialog and tells the
 * listener which one was pressed (true for the positive one).
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    private final String content;
    private final OnCloseListener listener;
    private String title;
    private String positiveName;
    private String negativeName;
    private int negativeColor;
    /**
     * Kept apart from negativeColor because 0 is a valid colour int (fully transparent), so the
     * flag, not the value, records whether a colour was set.
     */
    private boolean hasNegativeColor;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Overloads Dialog.setTitle with a String parameter; it only stores the text for onCreate and,
     * unlike the platform method, returns this for chaining.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    public CommomDialog setNegativeButtonTextColor(int color) {
        this.negativeColor = color;
        this.hasNegativeColor = true;
        return this;
    }

    /**
     * Delegates to Dialog.setCancelable, which takes effect at once, unlike the text setters that
     * wait for onCreate.
     */
    public CommomDialog setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        TextView titleView = (TextView) findViewById(R.id.dialog_commom_title);
        TextView contentView = (TextView) findViewById(R.id.dialog_commom_content);
        TextView cancelView = (TextView) findViewById(R.id.dialog_commom_cancel);
        TextView confirmView = (TextView) findViewById(R.id.dialog_commom_confirm);
        // Set without a check, so a null content from the constructor shows as empty text.
        contentView.setText(content);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(positiveName)) {
            confirmView.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelView.setText(negativeName);
        }
        if (hasNegativeColor) {
            cancelView.setTextColor(negativeColor);
        }
        // Only these two views reach onClick; cancelling with back or an outside touch does not,
        // so the listener is not called when the dialog closes that way.
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before calling back, so whatever the listener does, such as showing another
        // dialog, happens after this one is gone.
        dismiss();
        if (listener != null) {
            // Any view other than the confirm id counts as cancel, so the cancel button always
            // reports false.
            listener.onClick(this, v.getId() == R.id.dialog_commom_confirm);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
