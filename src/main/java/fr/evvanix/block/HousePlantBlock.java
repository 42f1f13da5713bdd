package fr.evvanix.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A potted plant: a pot with a plant standing out of it, outlined as one shape. */
public class HousePlantBlock extends DecorShapeBlock {

    /**
     * A 10 by 10 pot, 6 high, under a 12 by 12 plant that reaches the top of the tile.
     */
    private static final VoxelShape SHAPE = Shapes.m_83110_(
            Block.m_49796_(3, 0, 3, 13, 6, 13),
            Block.m_49796_(2, 6, 2, 14, 16, 14));

    public HousePlantBlock(BlockBehaviour.Properties properties) {
        super(SHAPE, properties);
    }
}
