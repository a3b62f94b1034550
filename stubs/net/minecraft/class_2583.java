// Stand-in for the game's text style: insertion, hover event and click event, each may be null.
package net.minecraft;

public record class_2583(String method_10955, class_2568 method_10969, class_2558 method_10970) {
    public static final class_2583 EMPTY = new class_2583(null, null, null);
}
