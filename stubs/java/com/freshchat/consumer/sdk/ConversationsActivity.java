// Stand-in for the chat service's conversations screen (Freshchat): a plain page saying "Conversations".
package com.freshchat.consumer.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ConversationsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Conversations");
        setContentView(text);
    }
}
