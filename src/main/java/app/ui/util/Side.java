/*
 * Names the four sides; TOP and BOTTOM are vertical, and every other side is horizontal.
 */
package app.ui.util;

public enum Side {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    public final boolean isHorizontal() {
        return !isVertical();
    }

    public final boolean isVertical() {
        return this == TOP || this == BOTTOM;
    }
}
