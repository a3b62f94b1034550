// Stand-in for the game's ordered text: it hands each code point with its style to a visitor until it says stop.
package net.minecraft;

@FunctionalInterface
public interface class_5481 {
    boolean accept(class_5224 visitor);

    static class_5481 method_30741(int codePoint, class_2583 style) {
        return visitor -> visitor.accept(0, style, codePoint);
    }
}
