package model;

/** Stand-in for the chat SDK's conversation (not served by a registry): its id and the info the chats list shows. */
public class Conversation {
    public String id;
    public ConversationInfo conversationInfo;

    public ConversationInfo getConversationInfo() {
        return conversationInfo;
    }
}
