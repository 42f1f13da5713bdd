// Stand-in for Minecraft's CompoundTag: named values, printed as {key:value,...}.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128359_(String key, String value) { values.put(key, value); }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public boolean m_128441_(String key) { return values.containsKey(key); }

    public int m_128451_(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public void putDouble(String key, double value) { values.put(key, value); }
    public double getDouble(String key) { return values.get(key) instanceof Number n ? n.doubleValue() : 0; }
    public void put(String key, CompoundTag tag) { values.put(key, tag); }
    public void putList(String key, List<CompoundTag> list) { values.put(key, new ArrayList<>(list)); }
    public boolean isEmpty() { return values.isEmpty(); }

    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag t ? t : new CompoundTag();
    }

    @SuppressWarnings("unchecked")
    public List<CompoundTag> getList(String key) {
        // A missing key gives an immutable empty list here; Minecraft's getList returns a new,
        // modifiable empty ListTag.
        return values.get(key) instanceof List<?> l ? (List<CompoundTag>) l : List.of();
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundTag t ? t.copy()
                : v instanceof List<?> l ? l.stream().map(e -> ((CompoundTag) e).copy()).collect(Collectors.toList()) : v));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag t && t.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        // Doubles print without the d suffix that Minecraft's SNBT adds, and quotes inside strings
        // are not escaped.
        return values.entrySet().stream().map(e -> e.getKey() + ":" + format(e.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
    }

    private static String format(Object v) {
        if (v instanceof String s) return "\"" + s + "\"";
        if (v instanceof List<?> l) return l.stream().map(CompoundTag::format).collect(Collectors.joining(",", "[", "]"));
        return String.valueOf(v);
    }
}
