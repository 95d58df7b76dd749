// Stand-in for playerAnimator's AnimationStack: a player's animation layers by priority.
package dev.kosmx.playerAnim.api.layered;

import java.util.ArrayList;
import java.util.List;

public class AnimationStack {
    public final List<IAnimation> layers = new ArrayList<>();
    private final String player;

    public AnimationStack(String player) {
        this.player = player;
    }

    /**
     * Priority is ignored and layers keep insertion order, whereas playerAnimator orders layers by
     * priority.
     */
    public void addAnimLayer(int priority, IAnimation layer) {
        if (layer instanceof ModifierLayer<?> modifier) modifier.player = player;
        layers.add(layer);
    }

    public boolean removeLayer(IAnimation layer) {
        System.out.println(player + "'s animation layer removed");
        return layers.remove(layer);
    }
}
