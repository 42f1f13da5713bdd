// Stand-in host side of the client: registered tints, particles, renderers and the open screen.
package standin;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.function.Supplier;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class Client {
    /** Size of the game window in GUI pixels, which screens open at. */
    public static final int WIDTH = 480;
    public static final int HEIGHT = 270;

    private static final Map<Block, BlockColor> BLOCK_COLORS = new HashMap<>();
    private static final Map<Item, ItemColor> ITEM_COLORS = new HashMap<>();
    private static final Map<ParticleType<?>, ParticleProvider<?>> PARTICLE_PROVIDERS = new HashMap<>();
    private static final List<Live> PARTICLES = new ArrayList<>();
    private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new HashMap<>();
    private static final Map<ModelLayerLocation, LayerDefinition> LAYER_DEFINITIONS = new HashMap<>();
    private static final Map<EntityType<?>, EntityRendererProvider<?>> ENTITY_PROVIDERS = new HashMap<>();
    private static final Map<EntityType<?>, EntityRenderer<?>> ENTITY_RENDERERS = new HashMap<>();
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> BLOCK_ENTITY_PROVIDERS = new HashMap<>();
    private static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> BLOCK_ENTITY_RENDERERS = new HashMap<>();

    private Client() {
    }

    // ---------------------------------------------------------------- registration (the events)

    public static void registerBlockColor(BlockColor color, Block... blocks) {
        for (Block block : blocks) {
            BLOCK_COLORS.put(block, color);
        }
    }

    public static void registerItemColor(ItemColor color, Item... items) {
        for (Item item : items) {
            ITEM_COLORS.put(item, color);
        }
    }

    public static <T extends ParticleOptions> void registerParticleProvider(ParticleType<T> type,
                                                                            ParticleProvider<T> provider) {
        PARTICLE_PROVIDERS.put(type, provider);
    }

    public static void registerLayer(ModelLayerLocation layer, Supplier<LayerDefinition> definition) {
        LAYERS.put(layer, definition);
        LAYER_DEFINITIONS.remove(layer);
    }

    public static <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type,
                                                                 EntityRendererProvider<T> provider) {
        ENTITY_PROVIDERS.put(type, provider);
        ENTITY_RENDERERS.remove(type);
    }

    public static <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> type,
                                                                           BlockEntityRendererProvider<T> provider) {
        BLOCK_ENTITY_PROVIDERS.put(type, provider);
        BLOCK_ENTITY_RENDERERS.remove(type);
    }

    /** A new world: no live particles and no open screen. */
    public static void newWorld() {
        PARTICLES.clear();
        if (Minecraft.m_91087_().screen() != null) Minecraft.m_91087_().m_91152_(null);
    }

    // ---------------------------------------------------------------- colours

    /** The registered block tint for that state, or null when its block has no handler. */
    public static Integer blockColor(BlockState state, Level level, BlockPos pos, int tintIndex) {
        BlockColor color = BLOCK_COLORS.get(state.m_60734_());
        return color == null ? null : color.getColor(state, level, pos, tintIndex);
    }

    /** The registered item tint for that stack, or null when its item has no handler. */
    public static Integer itemColor(ItemStack stack, int tintIndex) {
        ItemColor color = ITEM_COLORS.get(stack.m_41720_());
        return color == null ? null : color.getColor(stack, tintIndex);
    }

    // ---------------------------------------------------------------- particles

    /** A live particle: its type id and where it is. */
    public record Live(String id, Particle particle) {
        public double x() {
            return particle.x();
        }

        public double y() {
            return particle.y();
        }

        public double z() {
            return particle.z();
        }

        @Override
        public String toString() {
            return id + " " + num(x()) + " " + num(y()) + " " + num(z()) + " alpha " + num(particle.alpha());
        }
    }

    /**
     * Makes the particle through the provider registered for its type and keeps it live. Null (and
     * nothing kept) when the type has no provider, the provider makes none, or no client world is
     * loaded.
     */
    @SuppressWarnings("unchecked")
    public static Particle addParticle(ParticleOptions options, double x, double y, double z,
                                       double xd, double yd, double zd) {
        ParticleType<?> type = options.getType();
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) PARTICLE_PROVIDERS.get(type);
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (provider == null || level == null) {
            return null;
        }
        Particle particle = provider.m_6966_(options, level, x, y, z, xd, yd, zd);
        if (particle != null) {
            PARTICLES.add(new Live(String.valueOf(ForgeRegistries.PARTICLE_TYPES.getKey(type)), particle));
        }
        return particle;
    }

    /** Ticks every live particle once; removed ones are dropped. */
    public static void tickParticles() {
        for (Live live : new ArrayList<>(PARTICLES)) {
            if (live.particle().alive()) {
                live.particle().m_5989_();
            }
        }
        for (Iterator<Live> it = PARTICLES.iterator(); it.hasNext(); ) {
            if (!it.next().particle().alive()) {
                it.remove();
            }
        }
    }

    /** The live particles, oldest first. */
    public static List<Live> particles() {
        return Collections.unmodifiableList(new ArrayList<>(PARTICLES));
    }

    // ---------------------------------------------------------------- renderers

    /** The buffers renderers draw into: each drawn thing is printed, a texture first as "texture <id>". */
    private static final MultiBufferSource BUFFERS = texture -> {
        if (texture != null) {
            print("texture " + texture);
        }
        return Client::print;
    };

    private static ModelPart bakeLayer(ModelLayerLocation layer) {
        LayerDefinition definition = LAYER_DEFINITIONS.get(layer);
        if (definition == null) {
            Supplier<LayerDefinition> supplier = LAYERS.get(layer);
            if (supplier == null) {
                throw new NoSuchElementException("no model layer " + layer);
            }
            definition = supplier.get();
            LAYER_DEFINITIONS.put(layer, definition);
        }
        return definition.bake();
    }

    /**
     * Draws the block entity once with the renderer registered for its type (pose at the block's
     * corner, light 0, partial tick 0), printing what it draws. False when the type has none.
     */
    @SuppressWarnings("unchecked")
    public static boolean renderBlockEntity(BlockEntityType<?> type, BlockEntity blockEntity) {
        BlockEntityRenderer<BlockEntity> renderer = (BlockEntityRenderer<BlockEntity>) BLOCK_ENTITY_RENDERERS.get(type);
        if (renderer == null) {
            BlockEntityRendererProvider<?> provider = BLOCK_ENTITY_PROVIDERS.get(type);
            if (provider == null) {
                return false;
            }
            renderer = (BlockEntityRenderer<BlockEntity>) provider.create(
                    new BlockEntityRendererProvider.Context(new BlockRenderDispatcher()));
            BLOCK_ENTITY_RENDERERS.put(type, renderer);
        }
        PoseStack pose = new PoseStack();
        renderer.m_6922_(blockEntity, 0.0f, pose, BUFFERS, 0, 0);
        checkBalanced(pose);
        return true;
    }

    /**
     * Draws the entity once with the renderer registered for its type (pose at the entity's
     * position, age in ticks = the client world's game time, light 0), printing what it draws.
     * The renderer is made on first use, with the registered model layers. False when the type
     * has none.
     */
    @SuppressWarnings("unchecked")
    public static boolean renderEntity(EntityType<?> type, Entity entity) {
        EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) ENTITY_RENDERERS.get(type);
        if (renderer == null) {
            EntityRendererProvider<?> provider = ENTITY_PROVIDERS.get(type);
            if (provider == null) {
                return false;
            }
            renderer = (EntityRenderer<Entity>) provider.create(new EntityRendererProvider.Context(Client::bakeLayer));
            ENTITY_RENDERERS.put(type, renderer);
        }
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        float ageInTicks = level == null ? 0.0f : (float) level.m_46467_();
        PoseStack pose = new PoseStack();
        renderer.render(entity, ageInTicks, pose, BUFFERS, 0);
        checkBalanced(pose);
        return true;
    }

    private static void checkBalanced(PoseStack pose) {
        if (pose.depth() != 0) {
            print("error pose pushed " + pose.depth() + " more times than popped");
        }
    }

    /**
     * "at <x> <y> <z> scale <s> rot <x> <y> <z>": where the local point lands under the pose, its
     * scale (one number when even, else three) and its rotation in degrees (Y, then X, then Z).
     */
    public static String describePose(PoseStack pose, float x, float y, float z) {
        Matrix4f m = pose.matrix();
        Vector3f at = m.transformPosition(x, y, z, new Vector3f());
        Vector3f scale = m.getScale(new Vector3f());
        // The rotation is read from the 3x3 part with the scale divided out of each column.
        Matrix3f turn = m.get3x3(new Matrix3f()).scale(1.0f / scale.x, 1.0f / scale.y, 1.0f / scale.z);
        Vector3f rot = new Quaternionf().setFromNormalized(turn).getEulerAnglesYXZ(new Vector3f());
        String scaleText = Math.abs(scale.x - scale.y) < 1e-4 && Math.abs(scale.x - scale.z) < 1e-4
                ? num(scale.x)
                : num(scale.x) + " " + num(scale.y) + " " + num(scale.z);
        return "at " + num(at.x) + " " + num(at.y) + " " + num(at.z) + " scale " + scaleText
                + " rot " + degrees(rot.x) + " " + degrees(rot.y) + " " + degrees(rot.z);
    }

    private static String degrees(float radians) {
        double d = Math.toDegrees(radians);
        // -180 and 180 are the same turn; print it one way.
        return Math.abs(d + 180.0) < 5e-4 ? "180" : num(d);
    }

    // ---------------------------------------------------------------- screen

    /** The open screen, or null. */
    public static Screen screen() {
        return Minecraft.m_91087_().screen();
    }

    /**
     * The open screen, drawn once: "title <text>", one "button|slider <x> <y> <w> <h> <label>" per
     * widget, then what it draws ("text <x> <y> <RRGGBB> <text>", centred on x, and
     * "fill <x1> <y1> <x2> <y2> <AARRGGBB>"). Empty when no screen is open.
     */
    public static List<String> describeScreen() {
        Screen screen = screen();
        List<String> lines = new ArrayList<>();
        if (screen == null) {
            return lines;
        }
        lines.add("title " + screen.title().getString());
        for (AbstractWidget widget : screen.widgets()) {
            lines.add(widget.describe());
        }
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, -1, -1, 0.0f);
        lines.addAll(graphics.drawn());
        return lines;
    }

    /** A left click at x y on the open screen (the screen's own mouseClicked). False when none is open or nothing took it. */
    public static boolean clickScreen(double x, double y) {
        Screen screen = screen();
        return screen != null && screen.m_6375_(x, y, 0);
    }

    // ---------------------------------------------------------------- output

    public static void print(String line) {
        Host.print(line);
    }

    /** A number as printed: at most 3 decimals, no trailing zeros, no "-0". */
    public static String num(double v) {
        double r = Math.round(v * 1000.0) / 1000.0;
        if (r == 0.0) {
            return "0";
        }
        return BigDecimal.valueOf(r).stripTrailingZeros().toPlainString();
    }
}
