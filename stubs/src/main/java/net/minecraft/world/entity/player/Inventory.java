// Stand-in for Minecraft's Inventory: 36 slots with a selected one, and an off hand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public ItemStack offhand = ItemStack.f_41583_;
    public int selected;

    public ItemStack getSelected() {
        return items.get(selected);
    }

    /** Merges into like stacks, then empty slots; the stack keeps what did not fit. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            ItemStack slot = items.get(i);
            if (!slot.m_41619_() && ItemStack.isSameItemSameTags(slot, stack)) {
                int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                slot.setCount(slot.getCount() + moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, stack.m_41777_());
                stack.setCount(0);
            }
        }
        return stack.m_41619_();
    }
}
