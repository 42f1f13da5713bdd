// Stand-in for Forge's ModelData: extra model data; only the empty one is used.
package net.minecraftforge.client.model.data;

public final class ModelData {
    /** No extra data. */
    public static final ModelData EMPTY = new ModelData();

    private ModelData() {
    }
}
