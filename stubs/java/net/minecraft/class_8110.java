// Stand-in for Minecraft's DamageType, read from its data file.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;

public record class_8110(String msgId, float exhaustion) {
    static class_8110 read(class_2960 id) {
        // Only message_id and exhaustion are read, whereas Minecraft's damage type also has
        // scaling and effects.
        InputStream in = ClassLoader.getSystemResourceAsStream("data/" + id.namespace() + "/damage_type/" + id.path() + ".json");
        if (in == null) return null;
        JsonObject json = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        return new class_8110(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat());
    }
}
