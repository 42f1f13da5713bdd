// Stand-in for Forge's mod loader: finds the mod through META-INF/mods.toml, scans it, constructs it and fires the loading events.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class Loader {
    private static final String TOML = "META-INF/mods.toml";
    private static List<String> modIds;
    private static final List<Object> MODS = new ArrayList<>();
    private static boolean loaded;

    private Loader() {
    }

    public static synchronized List<String> namespaces() {
        List<String> all = new ArrayList<>(List.of("minecraft"));
        all.addAll(modIds());
        return all;
    }

    private static List<String> modIds() {
        if (modIds == null) {
            modIds = new ArrayList<>();
            try (InputStream in = Loader.class.getClassLoader().getResourceAsStream(TOML)) {
                if (in == null) throw new IllegalStateException("no " + TOML + " on the classpath");
                Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                while (m.find()) modIds.add(m.group(1));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return modIds;
    }

    public static List<Object> mods() {
        return MODS;
    }

    /** Loads the mod once per process, as the game does at start. */
    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        modIds();
        // The vanilla content registers itself as its holder classes initialise.
        Object[] vanilla = {Blocks.f_50016_, Items.AIR, ParticleTypes.f_123758_};
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        List<Class<?>> modClasses = new ArrayList<>();
        List<Class<?>> subscribers = new ArrayList<>();
        for (String name : classNames()) {
            Class<?> c;
            try {
                c = Class.forName(name, false, Loader.class.getClassLoader());
            } catch (ClassNotFoundException | LinkageError e) {
                continue;
            }
            if (c.isAnnotationPresent(Mod.class) && modIds().contains(c.getAnnotation(Mod.class).value())) modClasses.add(c);
            if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(c);
        }
        if (modClasses.isEmpty()) throw new IllegalStateException("no @Mod class for " + modIds());
        for (Class<?> c : modClasses) {
            try {
                MODS.add(c.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("mod " + c.getName() + " failed to construct", e.getCause() != null ? e.getCause() : e);
            }
        }
        for (Class<?> c : subscribers) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
        for (ForgeRegistry<?> registry : ForgeRegistries.ALL) modBus.post(new RegisterEvent(registry));
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new SpawnPlacementRegisterEvent());
        modBus.post(new FMLCommonSetupEvent()).runWork();
        // The client-side registration events are posted in the same run as the common ones. Forge
        // fires these only on the client dist.
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        modBus.post(new RegisterParticleProvidersEvent());
        modBus.post(new RegisterColorHandlersEvent.Block());
        modBus.post(new RegisterColorHandlersEvent.Item());
    }

    /**
     * A JSON file of the loaded packs, or null: the game's own always, the mod's assets and data only
     * when its resources carry pack.mcmeta, as the game loads them as a pack.
     */
    public static JsonObject json(String path) {
        String[] parts = path.split("/");
        ClassLoader classes = Loader.class.getClassLoader();
        if (parts.length > 1 && modIds().contains(parts[1]) && classes.getResource("pack.mcmeta") == null) return null;
        try (InputStream in = classes.getResourceAsStream(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("bad file " + path, e);
        }
    }

    /** The entity types that the mod's biome modifiers (forge:add_spawns) add to natural spawns, read anew. */
    public static Set<String> naturalSpawns() {
        Set<String> types = new HashSet<>();
        for (String file : modFiles()) {
            // Any add_spawns file counts as a natural spawn. Its biomes field and the spawner
            // weights and counts are ignored, whereas Forge adds the spawners only to the listed
            // biomes.
            if (!file.matches("data/[^/]+/forge/biome_modifier/[^/]+\\.json")) continue;
            JsonObject json = json(file);
            if (json == null || !json.get("type").getAsString().equals("forge:add_spawns")) continue;
            JsonElement spawners = json.get("spawners");
            for (JsonElement spawner : spawners.isJsonArray() ? spawners.getAsJsonArray() : List.of(spawners))
                types.add(spawner.getAsJsonObject().get("type").getAsString());
        }
        return types;
    }

    /** The classes of the mod file, the stand-in's own packages left out as the mod jar leaves them out. */
    private static List<String> classNames() {
        return modFiles().stream()
                .filter(f -> f.endsWith(".class") && !f.startsWith("net/") && !f.startsWith("com/mojang/") && !f.startsWith("standin/"))
                .map(f -> f.substring(0, f.length() - 6).replace('/', '.')).toList();
    }

    /** The paths of every file in the mod file (the jar or folder holding mods.toml). */
    private static List<String> modFiles() {
        try {
            URL url = Loader.class.getClassLoader().getResource(TOML);
            if (url.getProtocol().equals("jar")) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    return jar.stream().map(e -> e.getName()).toList();
                }
            }
            Path root = Paths.get(url.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                return files.map(p -> root.relativize(p).toString().replace('\\', '/')).toList();
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
