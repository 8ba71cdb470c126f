package model;

/** Stand-in for the chat SDK's conversation details (not served by a registry): the avatar to show. */
public class ConversationInfo {
    public String avatarUrl;
}
