/*
 * Support screen built on a plain AppCompatActivity without injection. onCreate sets the layout,
 * finds the views, reads optional status info from the intent, fills in the support email and app
 * version, then binds the click handlers. The handlers finish the screen, open the Freshchat
 * conversation view, or compose a feedback email. statusInfo is shared with sendFeedbackEmail,
 * which adds user and device details to the body only when it was supplied.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.velmerio.vpn.R;
import com.velmerio.vpn.mvp.model.entity.UserInfoBean;
import com.velmerio.vpn.widget.SettingItemLayout;
import com.freshchat.consumer.sdk.Freshchat;

/**
 * VPN Help
 */
public class VpnHelpActivity extends AppCompatActivity implements View.OnClickListener {

    // Views
    private LinearLayout backLayout;
    private SettingItemLayout chatItem;
    private SettingItemLayout emailItem;
    private SettingItemLayout versionItem;

    // Transmit status information
    private UserInfoBean.DataBean statusInfo;


    /**
     * Find View in the layout
     */
    private void findViews() {
        // These lookups need setContentView to have run first; before that findViewById returns
        // null.
        backLayout = findViewById(R.id.vpn_help_ll_back);
        chatItem = findViewById(R.id.vpn_help_chat_item);
        emailItem = findViewById(R.id.vpn_help_email_item);
        versionItem = findViewById(R.id.vpn_help_version_item);
    }

    /**
     * The version item gets no listener, so it only displays text.
     */
    private void bindClickListeners() {
        //Return to the previous page button to bind the listener
        backLayout.setOnClickListener(this);

        //Bind the click event to Freshchat
        chatItem.setOnClickListener(this);

        //Bind the click event to sending email
        emailItem.setOnClickListener(this);
    }

    /**
     *Get the application version package information
     */
    private static PackageInfo getPackageInfo2(Context context) {
        // Any exception is printed and the method returns null instead of throwing.
        try {
            // Get PackageManager
            PackageManager pm = context.getPackageManager();
            // Get PackageInfo
            return pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // The default branch ignores any other id that might reach this shared listener.
        switch (v.getId()) {
            case R.id.vpn_help_ll_back:
                closeActivity();
                break;
            case R.id.vpn_help_chat_item:
                // The application context is passed, not the activity.
                Freshchat.showConversations(getApplicationContext());
                break;
            case R.id.vpn_help_email_item:
                sendFeedbackEmail();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViews runs, or every view field would be null.
        setContentView(R.layout.activity_vpn_help);

        //find View
        findViews();

        //Read the status information from the intent
        Intent intent = getIntent();
        if (null != intent) {
            // A missing extra gives null here, which sendFeedbackEmail checks before building the
            // body.
            statusInfo = (UserInfoBean.DataBean) intent.getSerializableExtra("StatusInfo");
        }

        //Set the display information
        emailItem.setRightText("support@mailhost.example");
        PackageInfo info2 = getPackageInfo2(this);
        // The version shown is the package's versionName from getPackageInfo2.
        versionItem.setRightText(info2.versionName);

        //Add a click listener function
        bindClickListeners();
    }


    /**
     * Finish the current Activity
     */
    public void closeActivity() {
        finish();
    }


    /**
     * Opens a chooser for apps that can send plain text, pre-filled with subject, recipient and a
     * body.
     */
    private void sendFeedbackEmail() {
        String[] recipients = {"support@mailhost.example"};

        //ACTION_SEND is for sending data
        Intent intent = new Intent(Intent.ACTION_SEND);
        //Set the content type
        intent.setType("text/plain");

        //Set email title
        intent.putExtra(Intent.EXTRA_SUBJECT, "SampleApp Feedback");

        StringBuilder builder = new StringBuilder();
        // Without status info the body is empty. With it, the fields sit on one line separated by
        // two spaces, in the order user ID, brand, model, OS release and app version.
        if (statusInfo != null) {
            builder.append("User ID: ");
            // The user ID slot is filled from the status info's original transaction id.
            builder.append(statusInfo.getOriginalTransactionId());
            builder.append("  ");

            builder.append("DeviceBrand: ");
            builder.append(android.os.Build.BRAND);
            builder.append("  ");

            builder.append("DeviceName: ");
            builder.append(android.os.Build.MODEL);
            builder.append("  ");

            builder.append("OS Version: Android");
            builder.append(android.os.Build.VERSION.RELEASE);
            builder.append("  ");

            builder.append("App Version: ");
            PackageInfo info2 = getPackageInfo2(this);
            builder.append(info2.versionName);
        }

        String s = builder.toString();

        intent.putExtra(Intent.EXTRA_EMAIL, recipients);
        intent.putExtra(Intent.EXTRA_TEXT, s);

        // The chooser lets the user pick a mail app; its title is the given prompt text.
        startActivity(Intent.createChooser(intent, "Please select mail delivery software"));
    }

}
