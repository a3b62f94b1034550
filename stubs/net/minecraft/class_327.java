// Stand-in for the game's text renderer: every code point is one plain width.
package net.minecraft;

public class class_327 {
    public static final int GLYPH_WIDTH = 6;

    public int method_30880(class_5481 text) {
        int[] count = {0};
        text.accept((index, style, codePoint) -> {
            count[0]++;
            return true;
        });
        return count[0] * GLYPH_WIDTH;
    }
}
