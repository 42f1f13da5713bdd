// Stand-in for Minecraft's Foods: the berries' food.
package net.minecraft.world.food;

public final class Foods {
    public static final FoodProperties f_150381_ = new FoodProperties(2, 0.1F);

    private Foods() {
    }
}
