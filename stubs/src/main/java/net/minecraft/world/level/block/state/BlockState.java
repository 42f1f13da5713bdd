// Stand-in for Minecraft's BlockState: one combination of a block's property values.
package net.minecraft.world.level.block.state;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;
    private final StateDefinition<?, ?> definition;

    BlockState(Block block, Map<Property<?>, Comparable<?>> values, StateDefinition<?, ?> definition) {
        this.block = block;
        this.values = values;
        this.definition = definition;
    }

    public Block m_60734_() {
        return block;
    }

    public Map<Property<?>, Comparable<?>> getValues() {
        return values;
    }

    public boolean hasProperty(Property<?> property) {
        return values.containsKey(property);
    }

    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("no property " + property + " on " + this);
        return property.getValueClass().cast(v);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("no property " + property + " on " + this);
        if (!property.getPossibleValues().contains(value))
            throw new IllegalArgumentException(value + " is not a value of " + property + " on " + this);
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return definition.find(changed);
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return tag.contains(ForgeRegistries.BLOCKS.getKey(block));
    }

    public BlockState m_60717_(Rotation rotation) {
        return block.m_6843_(this, rotation);
    }

    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
        return !m_60795_() && block.supportShape(this, level, pos).coversFace(face);
    }

    public int m_60791_() {
        return block.lightEmission(this);
    }

    public boolean m_60795_() {
        return block.isAirBlock();
    }

    public Vec3 m_60824_(BlockGetter level, BlockPos pos) {
        return block.offset(pos);
    }

    public boolean m_60710_(LevelReader level, BlockPos pos) {
        return block.m_7898_(this, level, pos);
    }

    public boolean m_60629_(BlockPlaceContext context) {
        return block.canBeReplaced(this, context);
    }

    /**
     * Asks the block without the state, so the colour cannot vary by state as Minecraft's map
     * colour can.
     */
    public MapColor m_284242_(BlockGetter level, BlockPos pos) {
        return block.mapColor();
    }

    public VoxelShape getShape(BlockGetter level, BlockPos pos) {
        return block.m_5940_(this, level, pos, CollisionContext.empty());
    }

    /** Written as Minecraft writes states: id[prop=value,...], properties sorted by name. */
    @Override
    public String toString() {
        String id = String.valueOf(ForgeRegistries.BLOCKS.getKey(block));
        if (values.isEmpty()) return id;
        return id + values.entrySet().stream()
                .sorted(Comparator.comparing(e -> e.getKey().getName()))
                .map(e -> e.getKey().getName() + "=" + name(e.getKey(), e.getValue()))
                .collect(Collectors.joining(",", "[", "]"));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String name(Property p, Comparable v) {
        return p.getName(v);
    }
}
