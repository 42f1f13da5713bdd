// Stand-in for Minecraft's VoxelShape: a union of boxes in block units.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public List<AABB> boxes() {
        return boxes;
    }

    public boolean isEmpty() {
        return boxes.isEmpty();
    }

    public VoxelShape m_83216_(double x, double y, double z) {
        List<AABB> moved = new ArrayList<>();
        for (AABB b : boxes) moved.add(b.move(x, y, z));
        return new VoxelShape(moved);
    }

    /** True when one box covers the whole face of the block on that side. */
    public boolean coversFace(Direction face) {
        for (AABB b : boxes) {
            boolean full = switch (face.m_122434_()) {
                case X -> b.minY <= 0 && b.maxY >= 1 && b.minZ <= 0 && b.maxZ >= 1;
                case Y -> b.minX <= 0 && b.maxX >= 1 && b.minZ <= 0 && b.maxZ >= 1;
                case Z -> b.minX <= 0 && b.maxX >= 1 && b.minY <= 0 && b.maxY >= 1;
            };
            double edge = switch (face) {
                case DOWN -> b.minY; case UP -> 1 - b.maxY; case NORTH -> b.minZ;
                case SOUTH -> 1 - b.maxZ; case WEST -> b.minX; case EAST -> 1 - b.maxX;
            };
            if (full && edge <= 0) return true;
        }
        return false;
    }

    /**
     * Compares box lists, so one space built in another order is unequal; Minecraft's VoxelShape
     * keeps Object's identity equals.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof VoxelShape s && s.boxes.equals(boxes);
    }

    @Override
    public int hashCode() {
        return boxes.hashCode();
    }

    @Override
    public String toString() {
        return boxes.toString();
    }
}
