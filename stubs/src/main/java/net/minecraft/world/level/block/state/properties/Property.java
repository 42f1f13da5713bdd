// Stand-in for Minecraft's Property: a named block state property and its values.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected Property(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Class<T> getValueClass() {
        return type;
    }

    public abstract List<T> getPossibleValues();

    public abstract String getName(T value);

    /** The value written under that name, or null. */
    public T parse(String text) {
        for (T v : getPossibleValues()) if (getName(v).equals(text)) return v;
        return null;
    }

    @Override
    public String toString() {
        return name;
    }
}
