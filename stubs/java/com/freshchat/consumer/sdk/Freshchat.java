// Stand-in for the chat service's SDK (Freshchat): one instance holding its configuration, and the conversations
// screen, which here is the plain ConversationsActivity.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.content.Intent;

public class Freshchat {
    private static Freshchat instance;
    private FreshchatConfig config;

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    public void init(FreshchatConfig config) {
        // Only keeps the config; the SDK's init sets itself up from it.
        this.config = config;
    }

    public static void showConversations(Context context) {
        Intent intent = new Intent(context, ConversationsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
