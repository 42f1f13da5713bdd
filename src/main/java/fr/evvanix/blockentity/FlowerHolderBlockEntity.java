/*
 * Adds a fixed four-slot list of flower stacks to the tint storage it inherits. Callers find a
 * slot with firstFree or lastFilled, then change it with setFlower or removeFlower; both end in
 * the inherited changed(), which marks the entity dirty and, on the server, sends a block update.
 * The flowers are saved next to the tint, and the list is rebuilt on load.
 */
package fr.evvanix.blockentity;

import fr.evvanix.registry.ModPatio;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Stores up to 4 flowers.
 */
public class FlowerHolderBlockEntity extends TintedBlockEntity {
    public static final int MAX_FLOWERS = 4;
    /**
     * Every slot starts as the empty stack, so slots never hold null.
     */
    private NonNullList<ItemStack> flowers = NonNullList.m_122780_(MAX_FLOWERS, ItemStack.f_41583_);

    public FlowerHolderBlockEntity(BlockPos pos, BlockState state) {
        super(ModPatio.FLOWER_HOLDER.get(), pos, state);
    }

    public ItemStack getFlower(int slot) { return flowers.get(slot); }

    /** First empty slot among the first {@code slots}, or -1 if none free. */
    public int firstFree(int slots) {
        // The scan is capped at MAX_FLOWERS, so slots 6 checks four slots, while slots 0 or less
        // returns -1.
        for (int i = 0; i < Math.min(slots, MAX_FLOWERS); i++) if (flowers.get(i).m_41619_()) return i;
        return -1;
    }

    /** Index of the last filled slot, or -1. */
    public int lastFilled() {
        // Scans downward, so gaps are skipped: with slots 0 and 2 filled it returns 2.
        for (int i = MAX_FLOWERS - 1; i >= 0; i--) if (!flowers.get(i).m_41619_()) return i;
        return -1;
    }

    public void setFlower(int slot, ItemStack stack) {
        flowers.set(slot, stack);
        changed();
    }

    public ItemStack removeFlower(int slot) {
        ItemStack old = flowers.get(slot);
        flowers.set(slot, ItemStack.f_41583_);
        changed();
        return old;
    }

    public NonNullList<ItemStack> getFlowers() { return flowers; }

    /** True if any held flower emits its own light. */
    public boolean hasGlowingFlower() {
        for (ItemStack s : flowers) {
            // Counts a flower as glowing when its block's default state emits light above 0.
            if (s.m_41720_() instanceof BlockItem bi
                    && bi.m_40614_().m_49966_().m_60791_() > 0) return true;
        }
        return false;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // The true flag writes the item list even when every slot is empty, so a cleared holder
        // still sends and saves its emptiness.
        ContainerHelper.m_18976_(tag, flowers, true);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // The list is rebuilt first, so any slot absent from the tag ends up empty instead of
        // keeping an old stack.
        flowers = NonNullList.m_122780_(MAX_FLOWERS, ItemStack.f_41583_);
        ContainerHelper.m_18980_(tag, flowers);
    }

    /** Generous bound — flowers sit up to a block above this one. */
    @Override
    public AABB getRenderBoundingBox() {
        // The block's box grows by half a block on each side, then stretches one block upward.
        return new AABB(f_58858_).m_82400_(0.5).m_82363_(0, 1, 0);
    }
}
