// Stand-in for Minecraft's Player: hands backed by the inventory, abilities, messages and drops.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import standin.Host;

public abstract class Player extends LivingEntity {
    private final Inventory inventory;
    private final Abilities abilities;
    private boolean sneaking;
    private InteractionHand usingHand;

    protected Player(Level level, Inventory inventory, Abilities abilities) {
        super(EntityType.PLAYER, level);
        this.inventory = inventory;
        this.abilities = abilities;
    }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public boolean m_7500_() { return abilities.f_35937_; }
    public boolean m_6144_() { return sneaking; }
    public void setShiftKeyDown(boolean sneak) { sneaking = sneak; }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand;
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.items.set(inventory.selected, stack);
        else inventory.offhand = stack;
    }

    public void m_5661_(Component message, boolean actionBar) {
        Host.print("message " + message.getString());
    }

    public void m_36176_(ItemStack stack, boolean randomly) {
        // Drops at chest height with no throw motion; the randomly flag is ignored.
        m_9236_().dropItem(stack, m_20185_(), m_20186_() + 1.3, m_20189_());
    }

    /**
     * Records nothing here.
     */
    public void m_36246_(Stat<?> stat) {
    }

    public void startUsingItem(InteractionHand hand) {
        usingHand = hand;
    }

    public InteractionHand usingHand() {
        return usingHand;
    }

    public void stopUsingItem() {
        usingHand = null;
    }
}
