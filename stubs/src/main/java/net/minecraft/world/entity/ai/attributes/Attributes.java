// Stand-in for Minecraft's Attributes: maximum health.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute f_22276_ = new Attribute("generic.max_health", 20.0);

    private Attributes() {
    }
}
