/*
 * A block whose m_5940_ returns the single VoxelShape given to its constructor, for every state
 * and position.
 */
package fr.evvanix.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A plain block with a custom outline shape. */
public class DecorShapeBlock extends Block {

    /**
     * One shape is used for all states, since no state property is read.
     */
    private final VoxelShape shape;

    public DecorShapeBlock(VoxelShape shape, BlockBehaviour.Properties properties) {
        super(properties);
        this.shape = shape;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return this.shape;
    }
}
