// Stand-in for speedviewlib's Section (com.github.anastr speedviewlib is not served by any
// registry here): a plain value class for one coloured stretch of a gauge's arc, from startOffset
// to endOffset as fractions (0..1) of the arc, with its width and end style.
package com.github.anastr.speedviewlib.components;

public class Section {

    /** How the ends of a section are drawn. */
    public enum Style {
        SQUARE, ROUND
    }

    private float startOffset;
    private float endOffset;
    private int color;
    private float width;
    private Style style;

    /** A square-ended section with width 0, which means the gauge's own arc width. */
    public Section(float startOffset, float endOffset, int color) {
        this(startOffset, endOffset, color, 0f, Style.SQUARE);
    }

    public Section(float startOffset, float endOffset, int color, float width) {
        this(startOffset, endOffset, color, width, Style.SQUARE);
    }

    public Section(float startOffset, float endOffset, int color, float width, Style style) {
        checkOffsets(startOffset, endOffset);
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.color = color;
        this.width = width;
        this.style = style == null ? Style.SQUARE : style;
    }

    private static void checkOffsets(float start, float end) {
        if (!(start >= 0f && start <= end && end <= 1f)) {
            throw new IllegalArgumentException(
                    "offsets must satisfy 0 <= start <= end <= 1, got " + start + " and " + end);
        }
    }

    public float getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(float startOffset) {
        checkOffsets(startOffset, endOffset);
        this.startOffset = startOffset;
    }

    public float getEndOffset() {
        return endOffset;
    }

    public void setEndOffset(float endOffset) {
        checkOffsets(startOffset, endOffset);
        this.endOffset = endOffset;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Width of the section's arc in pixels; 0 means the gauge's own arc width. */
    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public Style getStyle() {
        return style;
    }

    public void setStyle(Style style) {
        this.style = style == null ? Style.SQUARE : style;
    }

    @Override
    public String toString() {
        return "Section(" + startOffset + ".." + endOffset + ", color=#"
                + Integer.toHexString(color) + ", width=" + width + ", " + style + ")";
    }
}
