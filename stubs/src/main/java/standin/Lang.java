// Stand-in for the game's language table: reads assets/<namespace>/lang/en_us.json from the loaded packs (the stand-in ships the few vanilla names the mod shows).
package standin;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;

public final class Lang {
    private static Map<String, String> table;

    private Lang() {
    }

    public static synchronized String translate(String key) {
        if (table == null) load();
        return table.getOrDefault(key, key);
    }

    private static void load() {
        table = new HashMap<>();
        for (String ns : Loader.namespaces()) {
            JsonObject json = Loader.json("assets/" + ns + "/lang/en_us.json");
            if (json != null) json.entrySet().forEach(e -> table.put(e.getKey(), e.getValue().getAsString()));
        }
    }
}
