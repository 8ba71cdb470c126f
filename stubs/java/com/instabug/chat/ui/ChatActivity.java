package com.instabug.chat.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.almelor.onedios.R;

import chat.ui.ChatsFragment;

/** Stand-in for the chat SDK's chat screen host (not served by a registry): shows the conversations list and keeps the one chosen. */
public class ChatActivity extends FragmentActivity implements ChatsFragment.OnConversationSelectedListener {
    public String selectedConversationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instabug_fragment_host_activity);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.instabug_fragment_container, new ChatsFragment()).commit();
        }
    }

    @Override
    public void onConversationSelected(String conversationId) {
        selectedConversationId = conversationId;
    }
}
