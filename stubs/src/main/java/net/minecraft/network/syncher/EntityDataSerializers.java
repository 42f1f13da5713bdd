// Stand-in for Minecraft's EntityDataSerializers: the int kind the mod uses.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>();

    private EntityDataSerializers() {
    }
}
