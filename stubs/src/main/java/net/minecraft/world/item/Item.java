// Stand-in for Minecraft's Item: an item kind with its use hooks.
package net.minecraft.world.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    private final int maxStackSize;
    private final int maxDamage;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxDamage > 0 ? 1 : properties.stacksTo;
        this.maxDamage = properties.maxDamage;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    /**
     * Food in the properties is ignored: use always passes and the next three hooks give back the
     * stack, no duration and no animation, where the game eats edible items with a duration and
     * the eat animation.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity living) {
        return stack;
    }

    public int m_8105_(ItemStack stack) {
        return 0;
    }

    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.NONE;
    }

    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public boolean m_6832_(ItemStack stack, ItemStack repair) {
        return false;
    }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    /** The block the player looks at within reach, stopping at water as the fluid mode says. */
    protected static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluid) {
        // Steps along the ray in 0.01 increments and stops at the first solid or water block as a
        // whole cube, where the game clips against block outline shapes.
        double yaw = Math.toRadians(player.m_146908_()), pitch = Math.toRadians(player.getXRot());
        double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
        double x = player.m_20185_(), y = player.m_20186_() + 1.62, z = player.m_20189_();
        BlockPos last = BlockPos.containing(x, y, z);
        for (double t = 0; t <= 5.0; t += 0.01) {
            BlockPos pos = BlockPos.containing(x + dx * t, y + dy * t, z + dz * t);
            if (pos.equals(last) && t > 0) continue;
            Direction face = faceBetween(last, pos);
            last = pos;
            boolean water = fluid != ClipContext.Fluid.NONE && level.m_6425_(pos).m_76170_();
            if (water || !level.m_8055_(pos).m_60795_() && !level.m_6425_(pos).m_76170_())
                return new BlockHitResult(new Vec3(x + dx * t, y + dy * t, z + dz * t), face, pos, false);
        }
        return BlockHitResult.miss(new Vec3(x + dx * 5, y + dy * 5, z + dz * 5), Direction.UP, last);
    }

    private static Direction faceBetween(BlockPos from, BlockPos to) {
        if (to.m_123342_() < from.m_123342_()) return Direction.UP;
        if (to.m_123342_() > from.m_123342_()) return Direction.DOWN;
        if (to.m_123341_() < from.m_123341_()) return Direction.EAST;
        if (to.m_123341_() > from.m_123341_()) return Direction.WEST;
        if (to.m_123343_() < from.m_123343_()) return Direction.SOUTH;
        return Direction.NORTH;
    }

    @Override
    public String toString() {
        return String.valueOf(ForgeRegistries.ITEMS.getKey(this));
    }

    public static class Properties {
        int stacksTo = 64;
        int maxDamage;
        FoodProperties food;

        public Properties m_41487_(int size) { stacksTo = size; return this; }
        public Properties m_41503_(int damage) { maxDamage = damage; return this; }
        public Properties m_41489_(FoodProperties f) { food = f; return this; }
    }
}
