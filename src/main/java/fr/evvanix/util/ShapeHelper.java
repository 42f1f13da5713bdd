package fr.evvanix.util;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Rotates north-facing shape boxes to the other horizontal facings. */
public final class ShapeHelper {

    private ShapeHelper() {
    }

    /** Rotates {x,z} from north to facing within a 16-pixel block; heights are unchanged. */
    public static double[] rotate(double x, double z, Direction facing) {
        // The EAST, SOUTH and WEST branches turn a point clockwise about the block centre. For
        // example (x=2, z=1) goes to {15, 2} for EAST. NORTH and any vertical facing fall to
        // default and come back unchanged.
        return switch (facing) {
            case EAST -> new double[] {16 - z, x};
            case SOUTH -> new double[] {16 - x, 16 - z};
            case WEST -> new double[] {z, 16 - x};
            default -> new double[] {x, z};
        };
    }

    /** Shape of a north-facing {minX,minY,minZ,maxX,maxY,maxZ} box rotated to facing. */
    public static VoxelShape box(double[] b, Direction facing) {
        // Rotating swaps which corner is smallest, so min and max are taken again. With
        // {2,0,1,14,8,5} facing EAST the corners become {15,2} and {11,14}, which gives x 11 to 15
        // and z 2 to 14.
        double[] p0 = rotate(b[0], b[2], facing);
        double[] p1 = rotate(b[3], b[5], facing);
        return Block.m_49796_(Math.min(p0[0], p1[0]), b[1], Math.min(p0[1], p1[1]), Math.max(p0[0], p1[0]),
                b[4], Math.max(p0[1], p1[1]));
    }

    public static Map<Direction, VoxelShape> allDirections(double... b) {
        // Only the four horizontal facings get a key, so a lookup for UP or DOWN returns null.
        Map<Direction, VoxelShape> map = new EnumMap<>(Direction.class);
        for (Direction dir : Direction.Plane.HORIZONTAL) map.put(dir, box(b, dir));
        return map;
    }
}
