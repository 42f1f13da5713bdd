// Stand-in for Minecraft's BlockStateProperties: the shared properties the mod and the stand-in blocks use.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;

public final class BlockStateProperties {
    public static final DirectionProperty f_61374_ = DirectionProperty.of("facing",
            List.of(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST));
    public static final EnumProperty<DoubleBlockHalf> f_61401_ = EnumProperty.m_61587_("half", DoubleBlockHalf.class);
    public static final IntegerProperty f_61407_ = IntegerProperty.m_61631_("age", 0, 3);
    public static final BooleanProperty f_61443_ = BooleanProperty.m_61465_("lit");
    public static final EnumProperty<Direction.Axis> f_61364_ = EnumProperty.of("axis", Direction.Axis.class,
            List.of(Direction.Axis.X, Direction.Axis.Z));
    public static final BooleanProperty WATERLOGGED = BooleanProperty.m_61465_("waterlogged");
    public static final BooleanProperty HANGING = BooleanProperty.m_61465_("hanging");
    public static final BooleanProperty OPEN = BooleanProperty.m_61465_("open");
    public static final BooleanProperty PERSISTENT = BooleanProperty.m_61465_("persistent");
    public static final IntegerProperty DISTANCE = IntegerProperty.m_61631_("distance", 1, 7);
    public static final IntegerProperty AGE_25 = IntegerProperty.m_61631_("age", 0, 25);
    public static final IntegerProperty STAGE = IntegerProperty.m_61631_("stage", 0, 1);
    /**
     * Minecraft types this property with SlabType; the nested Half here also differs from
     * Minecraft's Half, which has no DOUBLE.
     */
    public static final EnumProperty<Half> SLAB_TYPE = EnumProperty.m_61587_("type", Half.class);

    private BlockStateProperties() {
    }

    /** Where a slab sits in its block. */
    public enum Half implements StringRepresentable {
        TOP, BOTTOM, DOUBLE;

        @Override
        public String m_7912_() {
            return name().toLowerCase();
        }
    }
}
