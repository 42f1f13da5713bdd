// Stand-in host runner: plays the player, reading one command a line and printing what happens (see README).
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Game {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    private final World world = new World();
    private final ServerLevel server;
    private final ClientLevel client;
    private final ServerPlayer serverPlayer;
    private final LocalPlayer localPlayer;
    private double walkX, walkZ;

    /** Loads the mod (once per process) and opens a new world with the player at 0.5 65 0.5 facing north. */
    public Game() {
        Loader.load();
        server = new ServerLevel(world);
        client = new ClientLevel(world);
        Inventory inventory = new Inventory();
        Abilities abilities = new Abilities();
        serverPlayer = new ServerPlayer(server, inventory, abilities);
        localPlayer = new LocalPlayer(client, inventory, abilities);
        Host.world = world;
        Host.server = server;
        Host.client = client;
        Host.serverPlayer = serverPlayer;
        Host.localPlayer = localPlayer;
        Minecraft.m_91087_().f_91073_ = client;
        Minecraft.m_91087_().f_91074_ = localPlayer;
        Client.newWorld();
        moveTo(0.5, 65, 0.5);
        face(180, 0);
    }

    public static void main(String[] args) throws Exception {
        Game game = new Game();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) game.run(line);
    }

    public ServerLevel server() { return server; }
    public ClientLevel client() { return client; }
    public ServerPlayer player() { return serverPlayer; }
    public World world() { return world; }

    /** Runs one command line; a failure prints an error line and the host goes on. */
    public void run(String line) {
        int hash = line.indexOf('#');
        String text = (hash >= 0 ? line.substring(0, hash) : line).trim();
        if (text.isEmpty()) return;
        String[] a = text.split("\\s+");
        try {
            command(a);
        } catch (RuntimeException e) {
            Host.print("error " + a[0] + ": " + (e.getMessage() != null ? e.getMessage() : e.toString()));
        }
    }

    private void command(String[] a) {
        switch (a[0]) {
            case "give" -> give(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1);
            case "set" -> server.m_7731_(pos(a, 1), state(a[4]), 3);
            case "place" -> place(pos(a, 1), a.length > 4 ? direction(a[4]) : Direction.NORTH);
            case "use" -> use(pos(a, 1), a.length > 4 ? direction(a[4]) : Direction.UP);
            case "attack" -> attack(pos(a, 1));
            case "break" -> breakBlock(pos(a, 1));
            case "look" -> look(pos(a, 1));
            case "useitem" -> useItem();
            case "tp" -> moveTo(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
            case "walk" -> walk(Double.parseDouble(a[1]), Double.parseDouble(a[2]));
            case "sneak" -> sneak(onOff(a[1]));
            case "creative" -> serverPlayer.m_150110_().f_35937_ = onOff(a[1]);
            case "time" -> world.dayTime = Long.parseLong(a[1]);
            case "weather" -> weather(a[1]);
            case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
            case "randomtick" -> randomTick(pos(a, 1), a.length > 4 ? Integer.parseInt(a[4]) : 1);
            case "animate" -> animate(pos(a, 1), a.length > 4 ? Integer.parseInt(a[4]) : 1);
            case "spawn" -> spawn(entityType(a[1]), pos(a, 2));
            case "interact" -> interact(entity(Integer.parseInt(a[1])));
            case "show" -> show(pos(a, 1));
            case "shape" -> shape(pos(a, 1));
            case "light" -> Host.print("light " + server.m_45517_(LightLayer.BLOCK, pos(a, 1)));
            case "hand" -> Host.print("hand " + serverPlayer.m_21120_(HAND));
            case "effects" -> serverPlayer.getActiveEffects().values().forEach(e -> Host.print("effect " + e));
            case "hurt" -> ((LivingEntity) entity(Integer.parseInt(a[1]))).m_6469_(new DamageSource("generic"), Float.parseFloat(a[2]));
            case "inventory" -> inventory();
            case "entities" -> entities();
            case "particles" -> Client.particles().forEach(p -> Host.print("live " + p));
            case "tab" -> tab(new ResourceLocation(a[1]));
            case "tooltip" -> tooltip();
            case "color" -> color(pos(a, 1), a.length > 4 ? Integer.parseInt(a[4]) : 0);
            case "itemcolor" -> printColor(Client.itemColor(serverPlayer.m_21120_(HAND), a.length > 1 ? Integer.parseInt(a[1]) : 0));
            case "render" -> render(a);
            case "screen" -> screen(a);
            default -> Host.print("error unknown command " + a[0]);
        }
    }

    // --- parsing ---

    private static BlockPos pos(String[] a, int from) {
        return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private static boolean onOff(String s) {
        if (!s.equals("on") && !s.equals("off")) throw new IllegalArgumentException("on or off, not " + s);
        return s.equals("on");
    }

    private static Direction direction(String s) {
        Direction d = Direction.byName(s);
        if (d == null) throw new IllegalArgumentException("no direction " + s);
        return d;
    }

    private static <T> T lookup(ForgeRegistry<T> registry, String id, String what) {
        T value = registry.getValue(new ResourceLocation(id));
        if (value == null) throw new IllegalArgumentException("unknown " + what + " " + id);
        return value;
    }

    private static Item item(String id) {
        return lookup(ForgeRegistries.ITEMS, id, "item");
    }

    private static EntityType<?> entityType(String id) {
        return lookup(ForgeRegistries.ENTITY_TYPES, id, "entity");
    }

    /** id[prop=value,...] */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static BlockState state(String text) {
        int open = text.indexOf('[');
        Block block = lookup(ForgeRegistries.BLOCKS, open < 0 ? text : text.substring(0, open), "block");
        BlockState state = block.m_49966_();
        if (open < 0) return state;
        for (String pair : text.substring(open + 1, text.length() - 1).split(",")) {
            if (pair.isBlank()) continue;
            String[] kv = pair.split("=");
            Property property = block.getStateDefinition().getProperties().stream()
                    .filter(p -> p.getName().equals(kv[0])).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("no property " + kv[0] + " on " + text));
            Comparable value = property.parse(kv[1]);
            if (value == null) throw new IllegalArgumentException("no value " + kv[1] + " for " + kv[0]);
            state = state.m_61124_(property, value);
        }
        return state;
    }

    private Entity entity(int n) {
        for (Map.Entry<Entity, Integer> e : world.entityIds.entrySet()) {
            if (e.getValue() == n && world.entities.contains(e.getKey())) return e.getKey();
        }
        throw new IllegalArgumentException("no entity " + n);
    }

    // --- the player ---

    private void moveTo(double x, double y, double z) {
        serverPlayer.m_6034_(x, y, z);
        localPlayer.m_6034_(x, y, z);
    }

    private void face(float yaw, float pitch) {
        for (Player p : List.of(serverPlayer, localPlayer)) {
            p.m_146922_(yaw);
            p.setXRot(pitch);
        }
    }

    /** What was held goes into the inventory; giving air leaves the hand empty. */
    private void give(Item item, int count) {
        Inventory inv = serverPlayer.m_150109_();
        ItemStack held = serverPlayer.m_21120_(HAND);
        serverPlayer.m_21008_(HAND, new ItemStack(item, count));
        if (held.m_41619_()) return;
        // an emptied hand is no free slot for what it held
        if (!inv.getSelected().m_41619_()) inv.m_36054_(held);
        else for (int i = 0; i < inv.items.size(); i++) {
            if (i != inv.selected && inv.items.get(i).m_41619_()) {
                inv.items.set(i, held);
                break;
            }
        }
    }

    private void walk(double vx, double vz) {
        walkX = vx;
        walkZ = vz;
        for (Player p : List.of(serverPlayer, localPlayer)) {
            p.m_20256_(new Vec3(vx, 0, vz));
            p.setOnGround(true);
        }
    }

    private void sneak(boolean on) {
        serverPlayer.setShiftKeyDown(on);
        localPlayer.setShiftKeyDown(on);
        if (on) serverPlayer.stopRiding();
    }

    private void weather(String kind) {
        if (!List.of("clear", "rain", "thunder").contains(kind)) throw new IllegalArgumentException("no weather " + kind);
        world.raining = !kind.equals("clear");
        world.thundering = kind.equals("thunder");
    }

    private void look(BlockPos target) {
        double dx = target.m_123341_() + 0.5 - serverPlayer.m_20185_();
        // Aim is taken from a fixed eye height of 1.62, even while sneaking. The game lowers a
        // crouching player's eyes to 1.27, so a sneaking player here looks from standing height.
        double dy = target.m_123342_() + 0.5 - (serverPlayer.m_20186_() + 1.62);
        double dz = target.m_123343_() + 0.5 - serverPlayer.m_20189_();
        float yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        face(yaw, pitch);
    }

    private void place(BlockPos target, Direction facing) {
        face(facing.m_122435_(), 0);
        BlockHitResult hit = new BlockHitResult(new Vec3(target.m_123341_() + 0.5, target.m_123342_(), target.m_123343_() + 0.5),
                Direction.UP, target, false);
        Item item = serverPlayer.m_21120_(HAND).m_41720_();
        item.m_6225_(new UseOnContext(localPlayer, HAND, hit));
        Host.print("result " + item.m_6225_(new UseOnContext(serverPlayer, HAND, hit)));
    }

    private void use(BlockPos pos, Direction face) {
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5), face, pos, false);
        InteractionResult result = InteractionResult.PASS;
        for (Player p : List.of(localPlayer, serverPlayer)) {
            Level level = p.m_9236_();
            BlockState state = level.m_8055_(pos);
            result = state.m_60734_().m_6227_(state, level, pos, p, HAND, hit);
            if (!result.consumesAction()) result = p.m_21120_(HAND).m_41720_().m_6225_(new UseOnContext(p, HAND, hit));
        }
        Host.print("result " + result);
    }

    private void attack(BlockPos pos) {
        for (Player p : List.of(localPlayer, serverPlayer)) {
            BlockState state = p.m_9236_().m_8055_(pos);
            state.m_60734_().m_6256_(state, p.m_9236_(), pos, p);
        }
    }

    private void breakBlock(BlockPos pos) {
        BlockState state = server.m_8055_(pos);
        if (state.m_60795_()) throw new IllegalArgumentException("nothing to break at " + pos);
        state.m_60734_().m_5707_(server, pos, state, serverPlayer);
        server.m_7731_(pos, net.minecraft.world.level.block.Blocks.f_50016_.m_49966_(), 3);
        if (!serverPlayer.m_7500_()) for (ItemStack drop : state.m_60734_().drops(state)) Block.m_49840_(server, pos, drop);
    }

    /** Right-click with the held item on both sides; a started use is held for its duration and finished. */
    private void useItem() {
        localPlayer.m_21120_(HAND).m_41720_().m_7203_(client, localPlayer, HAND);
        ItemStack stack = serverPlayer.m_21120_(HAND);
        InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(server, serverPlayer, HAND);
        if (result.getObject() != serverPlayer.m_21120_(HAND)) serverPlayer.m_21008_(HAND, result.getObject());
        if (serverPlayer.usingHand() != null) {
            ItemStack using = serverPlayer.m_21120_(HAND);
            int duration = using.m_41720_().m_8105_(using);
            ResourceLocation usedId = ForgeRegistries.ITEMS.getKey(using.m_41720_());
            tick(duration);
            ItemStack left = using.m_41720_().m_5922_(using, server, serverPlayer);
            serverPlayer.m_21008_(HAND, left);
            serverPlayer.stopUsingItem();
            localPlayer.stopUsingItem();
            Host.print("used " + usedId + " for " + duration + " ticks");
        }
        Host.print("result " + result.getResult());
    }

    private void interact(Entity target) {
        InteractionResult result = InteractionResult.PASS;
        for (Player p : List.of(localPlayer, serverPlayer)) {
            ItemStack held = p.m_21120_(HAND);
            // the one shared entity sees the view of the player that clicks it
            target.setLevel(p.m_9236_());
            // as in the game: the entity first, then the held item, whose used-up stack empties the hand
            result = target.interact(p, HAND);
            if (!result.consumesAction() && target instanceof LivingEntity living) {
                result = held.m_41720_().m_6880_(held, p, living, HAND);
                if (result.consumesAction() && held.m_41619_() && !p.m_7500_()) p.m_21008_(HAND, ItemStack.f_41583_);
            }
            target.setLevel(server);
        }
        Host.print("result " + result);
    }

    private void spawn(EntityType<?> type, BlockPos pos) {
        String id = String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(type));
        // only a type that a shipped biome modifier adds spawns naturally; then its spawn rule decides
        if (!Loader.naturalSpawns().contains(id)
                || !SpawnPlacements.checkSpawnRules(type, server, MobSpawnType.NATURAL, pos, world.random)) {
            Host.print("refused " + id + " " + pos);
            return;
        }
        Entity e = type.m_20615_(server);
        e.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
        if (e instanceof Mob mob) mob.m_6518_(server, new DifficultyInstance(), MobSpawnType.NATURAL, null, null);
        server.m_7967_(e);
    }

    // --- time ---

    /** Game ticks: scheduled block ticks, block entity tickers, entities, player motion, then a client tick. */
    public void tick(int n) {
        // Each tick does less than the game's server tick. It runs no random block ticks, which
        // come only from the randomtick command. It also posts no Forge server, level or player
        // tick events. The only events posted are the two client tick events.
        for (int i = 0; i < n; i++) {
            world.gameTime++;
            world.dayTime++;
            for (var due : world.ticks.takeDue(world.gameTime)) {
                BlockState state = server.m_8055_(due.pos());
                if (state.m_60713_(due.type())) state.m_60734_().m_213897_(state, server, due.pos(), world.random);
            }
            // Block entities tick before entities here, while the game's server level ticks
            // entities first. The same block entity object is ticked once with the server view and
            // once with the client view. The game keeps separate server and client copies.
            for (BlockEntity be : new ArrayList<>(world.blockEntities.values())) {
                for (Level level : List.of(server, client)) tickBlockEntity(level, be);
            }
            for (Entity e : new ArrayList<>(world.entities)) if (!e.isRemoved()) e.m_8119_();
            // While walking, the position moves by the set speed each tick with y left unchanged.
            // There is no collision, friction or gravity, unlike the game's movement.
            if (walkX != 0 || walkZ != 0) moveTo(serverPlayer.m_20185_() + walkX, serverPlayer.m_20186_(), serverPlayer.m_20189_() + walkZ);
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            Client.tickParticles();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void tickBlockEntity(Level level, BlockEntity be) {
        BlockState state = be.m_58900_();
        if (!(state.m_60734_() instanceof EntityBlock block)) return;
        BlockEntityTicker ticker = block.m_142354_(level, state, (net.minecraft.world.level.block.entity.BlockEntityType) be.getType());
        if (ticker != null) ticker.tick(level, be.getBlockPos(), state, be);
    }

    private void randomTick(BlockPos pos, int n) {
        for (int i = 0; i < n; i++) {
            BlockState state = server.m_8055_(pos);
            if (state.m_60734_().m_6724_(state)) state.m_60734_().m_213898_(state, server, pos, world.random);
        }
    }

    private void animate(BlockPos pos, int n) {
        for (int i = 0; i < n; i++) {
            BlockState state = client.m_8055_(pos);
            state.m_60734_().m_214162_(state, client, pos, world.random);
        }
    }

    // --- printing ---

    private void show(BlockPos pos) {
        Host.print("state " + pos + " " + server.m_8055_(pos));
        BlockEntity be = server.m_7702_(pos);
        if (be != null) Host.print("data " + be.m_187482_());
    }

    /** The block's outline boxes, in sixteenths of a block. */
    private void shape(BlockPos pos) {
        StringBuilder line = new StringBuilder("shape");
        for (AABB b : server.m_8055_(pos).getShape(server, pos).boxes())
            line.append(' ').append(new AABB(b.minX * 16, b.minY * 16, b.minZ * 16, b.maxX * 16, b.maxY * 16, b.maxZ * 16));
        Host.print(line.toString());
    }

    private void inventory() {
        Inventory inv = serverPlayer.m_150109_();
        for (int i = 0; i < inv.items.size(); i++) {
            if (!inv.items.get(i).m_41619_()) Host.print("slot " + i + " " + inv.items.get(i));
        }
        if (!inv.offhand.m_41619_()) Host.print("offhand " + inv.offhand);
    }

    private void entities() {
        Map<Integer, Entity> byIndex = new LinkedHashMap<>();
        for (Entity e : world.entities) byIndex.put(world.entityIds.get(e), e);
        byIndex.forEach((n, e) -> Host.print("entity " + n + " " + ForgeRegistries.ENTITY_TYPES.getKey(e.getType()) + " "
                + Host.num(e.m_20185_()) + " " + Host.num(e.m_20186_()) + " " + Host.num(e.m_20189_()) + " " + e.save()));
    }

    private void tab(ResourceLocation id) {
        CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(id);
        if (tab == null) throw new IllegalArgumentException("unknown tab " + id);
        Host.print("tab " + id + " " + tab.getDisplayName().getString() + " icon " + ForgeRegistries.ITEMS.getKey(tab.getIconItem().m_41720_()));
        for (ItemStack stack : tab.getDisplayItems()) Host.print("item " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
    }

    private void tooltip() {
        ItemStack held = serverPlayer.m_21120_(HAND);
        List<Component> lines = new ArrayList<>();
        held.m_41720_().m_7373_(held, client, lines, TooltipFlag.NORMAL);
        for (Component line : lines) Host.print("tooltip " + line.getString());
    }

    private void color(BlockPos pos, int tint) {
        printColor(Client.blockColor(client.m_8055_(pos), client, pos, tint));
    }

    private static void printColor(Integer color) {
        Host.print(color == null ? "color none" : String.format("color %06X", color & 0xFFFFFF));
    }

    private void render(String[] a) {
        if (a[1].equals("entity")) {
            Entity e = entity(Integer.parseInt(a[2]));
            if (!Client.renderEntity(e.getType(), e)) Host.print("error no renderer for " + ForgeRegistries.ENTITY_TYPES.getKey(e.getType()));
            return;
        }
        BlockEntity be = server.m_7702_(pos(a, 1));
        if (be == null || !Client.renderBlockEntity(be.getType(), be)) Host.print("error no renderer at " + pos(a, 1));
    }

    private void screen(String[] a) {
        if (a.length > 1 && a[1].equals("click")) {
            Client.clickScreen(Double.parseDouble(a[2]), Double.parseDouble(a[3]));
            return;
        }
        if (Client.screen() == null) Host.print("screen none");
        else Client.describeScreen().forEach(Host::print);
    }
}
