// Stand-in for Minecraft's Direction: the six faces, their axes and turns.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int dx, dy, dz;

    Direction(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public int stepX() { return dx; }
    public int stepY() { return dy; }
    public int stepZ() { return dz; }

    public Direction m_122424_() {
        return switch (this) {
            case DOWN -> UP; case UP -> DOWN; case NORTH -> SOUTH;
            case SOUTH -> NORTH; case WEST -> EAST; case EAST -> WEST;
        };
    }

    /** Turned a quarter clockwise seen from above. */
    public Direction m_122427_() {
        return switch (this) {
            case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH;
            default -> throw new IllegalStateException("no clockwise turn of " + this);
        };
    }

    public Direction m_122428_() {
        return m_122427_().m_122424_();
    }

    public Axis m_122434_() {
        return dx != 0 ? Axis.X : dy != 0 ? Axis.Y : Axis.Z;
    }

    /** Yaw of this horizontal facing: south 0, west 90, north 180, east 270. */
    public float m_122435_() {
        return switch (this) {
            // Up and down give 0 in this stub, while in Minecraft they give 270.
            case SOUTH -> 0; case WEST -> 90; case NORTH -> 180; case EAST -> 270; default -> 0;
        };
    }

    /** The horizontal facing nearest to a yaw. */
    public static Direction fromYRot(double yaw) {
        int i = (int) Math.floor(yaw / 90.0 + 0.5) & 3;
        return new Direction[] {SOUTH, WEST, NORTH, EAST}[i];
    }

    public static Direction byName(String name) {
        for (Direction d : values()) if (d.m_7912_().equals(name)) return d;
        return null;
    }

    @Override
    public String m_7912_() {
        return name().toLowerCase();
    }

    public enum Axis implements StringRepresentable {
        X, Y, Z;

        public boolean m_122479_() {
            return this != Y;
        }

        @Override
        public String m_7912_() {
            return name().toLowerCase();
        }
    }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL;

        @Override
        public Iterator<Direction> iterator() {
            return List.of(NORTH, EAST, SOUTH, WEST).iterator();
        }
    }
}
