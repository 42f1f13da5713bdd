// Stand-in for Minecraft's Axis: rotations about a fixed axis, as joml quaternions.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
    /** The positive Y axis (the mod turns blocks to their facing and sways the koi with it). */
    Axis f_252436_ = degrees -> new Quaternionf().rotationY((float) Math.toRadians(degrees));
    /** The positive Z axis (the mod rolls the koi on its side with it). */
    Axis f_252403_ = degrees -> new Quaternionf().rotationZ((float) Math.toRadians(degrees));

    /** A rotation of this many degrees about the axis. */
    Quaternionf m_252977_(float degrees);
}
