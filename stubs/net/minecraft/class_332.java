// Stand-in for the game's draw context: it keeps each tooltip with its position instead of drawing it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> tooltips = new ArrayList<>();

    public void method_51438(class_327 textRenderer, class_2561 text, int x, int y) {
        tooltips.add(text.getString() + " at " + x + "," + y);
    }
}
