// Stand-in for Minecraft's PoseStack: a stack of joml transform matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new Matrix4f());
    }

    /** Push: saves a copy of the current transform, undone by the matching pop. */
    public void m_85836_() {
        stack.push(new Matrix4f(stack.peek()));
    }

    /** Pop: goes back to the transform saved by the matching push. */
    public void m_85849_() {
        if (stack.size() <= 1) {
            throw new IllegalStateException("pose pop without a push");
        }
        stack.pop();
    }

    /** Translate (double). */
    public void m_85837_(double x, double y, double z) {
        stack.peek().translate((float) x, (float) y, (float) z);
    }

    /** Translate (float). */
    public void m_252880_(float x, float y, float z) {
        stack.peek().translate(x, y, z);
    }

    /** Scale. */
    public void m_85841_(float x, float y, float z) {
        stack.peek().scale(x, y, z);
    }

    /** Multiplies the current transform by a rotation. */
    public void m_252781_(Quaternionf rotation) {
        stack.peek().rotate(rotation);
    }

    /** Stand-in: the current transform, read when printing what is drawn. */
    public Matrix4f matrix() {
        return stack.peek();
    }

    /** Stand-in: pushes not yet popped. */
    public int depth() {
        return stack.size() - 1;
    }
}
