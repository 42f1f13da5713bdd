/*
 * A small jar block whose variant field chooses its contents: zero or more is a butterfly variant,
 * negative means fireflies. On an empty-handed use the server removes the block, spawns a
 * butterfly with that variant for butterfly jars, gives back an empty glass jar and plays a sound.
 * The client side of a firefly jar shows a burst of firefly particles at the same moment, and the
 * display tick adds a light stream of fireflies only for the negative variant.
 */
package fr.evvanix.block;

import fr.evvanix.entity.ButterflyEntity;
import fr.evvanix.registry.ModWild;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A glass jar holding either a butterfly or fireflies. Right-clicking it with
 * an empty hand removes the block, releases the butterfly (if any) and gives
 * the empty glass jar back to the player.
 */
public class JarBlock extends Block {

    /**
     * In pixels the box runs 5 to 11 on x and z and 0 to 11 in height, a 6 by 11 by 6 column
     * centred on the block.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(5, 0, 5, 11, 11, 11);

    /** Butterfly variant index, or -1 for fireflies. */
    private final int variant;

    public JarBlock(int variant, BlockBehaviour.Properties properties) {
        super(properties);
        this.variant = variant;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                  InteractionHand hand, BlockHitResult hit) {
        // A held item makes the use pass, so the item's own use can still run.
        if (!player.m_21120_(hand).m_41619_()) return InteractionResult.PASS;
        // Only the server changes the world; flag 3 updates neighbours and sends the change to
        // clients.
        if (!level.f_46443_) {
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);   // AIR
            if (variant >= 0) {
                // Entity creation can give null, so nothing is spawned in that case.
                ButterflyEntity butterflyEntity = ModWild.BUTTERFLY.get().m_20615_(level);
                if (butterflyEntity != null) {
                    // The butterfly starts at the centre of the removed block, facing a random yaw
                    // from the level's random scaled by 360 degrees.
                    butterflyEntity.m_7678_(
                        pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                        level.f_46441_.m_188501_() * 360f, 0f);
                    butterflyEntity.setVariant(variant);
                    butterflyEntity.m_21530_();
                    level.m_7967_(butterflyEntity);
                }
            }
            ItemStack jar = new ItemStack(ModWild.GLASS_JAR.get());
            // When the jar cannot go into the inventory, it is dropped for the player instead, so
            // it is never lost.
            if (!player.m_150109_().m_36054_(jar)) {
                player.m_36176_(jar, false);
            }
            level.m_5594_(null, pos, SoundEvents.f_11769_, SoundSource.BLOCKS, 1f, 1.2f);
        } else if (variant < 0) {
            // Client-only effect: twelve motionless particles at the jar centre, 0.4 above the
            // base, while the server removes the block.
            for (int i = 0; i < 12; i++) {
                level.m_7106_(ModWild.FIREFLY.get(),
                    pos.m_123341_() + 0.5, pos.m_123342_() + 0.4, pos.m_123343_() + 0.5,
                    0, 0, 0);
            }
        }
        // Both sides report success, with the result shaped by side so the client counts the hand
        // as used.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    /** Only a firefly jar gives off particles. */
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // About one display tick in four; x and z fall in 0.35 to 0.65 and y in 0.10 to 0.50,
        // inside the jar box (0.3125 to 0.6875 wide, 0.6875 high).
        if (variant < 0 && random.m_188503_(4) == 0) {
            level.m_7106_(ModWild.FIREFLY.get(),
                pos.m_123341_() + 0.35 + random.m_188500_() * 0.30,
                pos.m_123342_() + 0.10 + random.m_188500_() * 0.40,
                pos.m_123343_() + 0.35 + random.m_188500_() * 0.30,
                0, 0, 0);
        }
    }
}
