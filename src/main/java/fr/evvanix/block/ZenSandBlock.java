/*
 * A sand block whose state holds a carved pattern and a horizontal line axis. Placement sets only
 * the axis, so the pattern keeps its default WAVES. Pattern.next gives a fixed cycle for stepping
 * through patterns, wrapping at the end.
 */
package fr.evvanix.block;

import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class ZenSandBlock extends Block {
    public static final EnumProperty<Pattern> PATTERN =
            EnumProperty.m_61587_("pattern", Pattern.class);
    /** Direction the lines are carved along (X or Z). */
    public static final EnumProperty<Direction.Axis> AXIS =
            BlockStateProperties.f_61364_;

    public ZenSandBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state is WAVES along X, which is what placement starts from before the axis
        // is set.
        m_49959_(f_49792_.m_61090_()
                .m_61124_(PATTERN, Pattern.WAVES).m_61124_(AXIS, Direction.Axis.X));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(PATTERN, AXIS);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // The axis comes from the placer's facing turned clockwise: facing north gives east, so
        // axis X; facing east gives Z.
        return m_49966_().m_61124_(AXIS, ctx.m_8125_().m_122427_().m_122434_());
    }

    public enum Pattern implements StringRepresentable {
        PLAIN("plain"), LINES("lines"), WAVES("waves"), CIRCLES("circles");
        private final String name;
        Pattern(String name) { this.name = name; }
        /**
         * These lowercase names are the values written for the pattern property.
         */
        public String m_7912_() { return name; }
        public Pattern next() {
            Pattern[] v = values();
            // Follows declaration order and wraps, so CIRCLES.next() is PLAIN.
            return v[(ordinal() + 1) % v.length];
        }
    }
}
