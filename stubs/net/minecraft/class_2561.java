// Stand-in for the game's text: a string with a style, plus appended parts that keep their own styles.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds text with a style plus appended siblings; visiting walks own code points, then each
 * sibling in turn, stopping on false.
 */
public final class class_2561 {
    private final String text;
    private final class_2583 style;
    private final List<class_2561> siblings = new ArrayList<>();

    public class_2561(String text, class_2583 style) {
        this.text = text;
        this.style = style;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, class_2583.EMPTY);
    }

    public class_2561 append(class_2561 part) {
        siblings.add(part);
        return this;
    }

    public String getString() {
        StringBuilder builder = new StringBuilder(text);
        siblings.forEach(part -> builder.append(part.getString()));
        return builder.toString();
    }

    public class_5481 asOrderedText() {
        return this::visit;
    }

    private boolean visit(class_5224 visitor) {
        int[] codePoints = text.codePoints().toArray();
        for (int i = 0; i < codePoints.length; i++) {
            if (!visitor.accept(i, style, codePoints[i])) {
                return false;
            }
        }
        for (class_2561 part : siblings) {
            if (!part.visit(visitor)) {
                return false;
            }
        }
        return true;
    }
}
