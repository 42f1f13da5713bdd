// Stand-in for Minecraft's ItemStack: an item, a count, damage and a tag.
package net.minecraft.world.item;

import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);

    private final Item item;
    private int count;
    private int damage;
    @Nullable
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.AIR : item;
    }

    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.AIR || count <= 0;
    }

    public int getCount() { return m_41619_() ? 0 : count; }
    public void setCount(int count) { if (this != f_41583_) this.count = count; }
    public void m_41774_(int n) { setCount(count - n); }
    public int getMaxStackSize() { return m_41720_().getMaxStackSize(); }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public ItemStack m_255036_(int n) {
        ItemStack copy = m_41777_();
        copy.setCount(n);
        return m_41619_() ? f_41583_ : copy;
    }

    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    public boolean m_204117_(TagKey<Item> tagKey) {
        return tagKey.contains(ForgeRegistries.ITEMS.getKey(m_41720_()));
    }

    public boolean m_41782_() { return tag != null; }
    @Nullable
    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /** Wears the stack unless the holder builds instantly; at its limit it breaks and the callback runs. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Unlike the game, this wears the stack on the client side too and gives no Unbreaking
        // chance to skip the wear.
        if (m_41720_().getMaxDamage() <= 0) return;
        if (entity instanceof Player p && p.m_150110_().f_35937_) return;
        damage += amount;
        if (damage >= m_41720_().getMaxDamage()) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag) && a.damage == b.damage;
    }

    public CompoundTag save(CompoundTag out) {
        out.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        // Count goes out as an int where the game writes a byte, and damage gets its own key
        // instead of living inside the tag.
        out.m_128405_("Count", getCount());
        if (damage > 0) out.m_128405_("Damage", damage);
        if (tag != null) out.put("tag", tag.copy());
        return out;
    }

    public static ItemStack of(CompoundTag in) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, in.m_128451_("Count"));
        stack.damage = in.m_128451_("Damage");
        if (in.m_128441_("tag")) stack.tag = in.getCompound("tag").copy();
        return stack;
    }

    /** As the host prints a stack: id, count, then damage and tag when present. */
    @Override
    public String toString() {
        if (m_41619_()) return "empty";
        return ForgeRegistries.ITEMS.getKey(item) + " x" + count
                + (damage > 0 ? " damage " + damage : "") + (tag != null ? " " + tag : "");
    }
}
