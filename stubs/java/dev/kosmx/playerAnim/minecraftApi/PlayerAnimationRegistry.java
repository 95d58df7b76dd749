// Stand-in for playerAnimator's PlayerAnimationRegistry: animations read from assets/<ns>/player_animation/<name>.json.
package dev.kosmx.playerAnim.minecraftApi;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

import java.io.InputStream;
import java.io.InputStreamReader;

import net.minecraft.class_2960;

public class PlayerAnimationRegistry {
    public static KeyframeAnimation getAnimation(class_2960 id) {
        // Reads the classpath on every call, whereas playerAnimator serves animations loaded at
        // resource reload.
        InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + id.namespace() + "/player_animation/" + id.path() + ".json");
        if (in == null) return null;
        JsonObject json = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        return new KeyframeAnimation(id.toString(), json.getAsJsonObject("emote").get("endTick").getAsInt());
    }
}
