package app.interactions;

import java.util.ArrayList;
import java.util.List;

import app.interactions.model.Interaction;

/** Stand-in for the bug-report SDK's cache of user interactions: finds one by type, item and user. */
public final class InteractionCache {
    public static final List<Interaction> interactions = new ArrayList<>();

    public static synchronized Interaction retrieve(int type, long itemId, String userId) {
        for (Interaction interaction : interactions) {
            if (interaction.type == type && interaction.itemId == itemId
                    && (userId == null ? interaction.userId == null : userId.equals(interaction.userId))) {
                return interaction;
            }
        }
        return null;
    }
}
