// Stand-in for the game's language table: reads assets/<namespace>/lang/en_us.json from the loaded packs (the stand-in ships the few vanilla names the mod shows).
package standin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
            try (InputStream in = Loader.resource("assets/" + ns + "/lang/en_us.json")) {
                if (in == null) continue;
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                json.entrySet().forEach(e -> table.put(e.getKey(), e.getValue().getAsString()));
            } catch (Exception e) {
                throw new IllegalStateException("bad lang file of " + ns, e);
            }
        }
    }
}
