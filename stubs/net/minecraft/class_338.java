// Stand-in for the game's chat HUD: visible lines newest first, each LINE_HEIGHT high, counted up from BOTTOM,
// with text starting at LEFT on screen. No rendering.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
    public static final int LEFT = 4;
    public static final int BOTTOM = 180;
    public static final int LINE_HEIGHT = 9;
    private final List<class_303.class_7590> field_2064 = new ArrayList<>();

    public void addMessage(class_2561 text) {
        field_2064.add(0, new class_303.class_7590(text.asOrderedText()));
    }

    /** The style of the glyph under a screen point; a point on a boundary belongs to the left glyph. */
    public class_2583 method_1816(double x, double y) {
        double lineX = method_44722(x);
        int index = method_44725(lineX, method_44724(y));
        if (index < 0) {
            return null;
        }
        class_327 textRenderer = class_310.method_1551().field_1772;
        double[] cursor = {0};
        class_2583[] found = {null};
        field_2064.get(index).comp_896().accept((i, style, codePoint) -> {
            cursor[0] += textRenderer.method_30880(class_5481.method_30741(codePoint, style));
            if (lineX > cursor[0]) {
                return true;
            }
            found[0] = style;
            return false;
        });
        return found[0];
    }

    private double method_44722(double x) {
        return x - LEFT;
    }

    private double method_44724(double y) {
        return (BOTTOM - y) / LINE_HEIGHT;
    }

    private int method_44725(double chatLineX, double chatLineY) {
        return chatLineX < 0 || chatLineY < 0 || chatLineY >= field_2064.size() ? -1 : (int) chatLineY;
    }
}
