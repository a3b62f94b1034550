// Stand-in for the game client (the game is not served here): one client with its keyboard, HUD and text renderer.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final class_309 field_1774 = new class_309();
    public final class_329 field_1705 = new class_329();
    public final class_327 field_1772 = new class_327();

    public static class_310 method_1551() {
        return INSTANCE;
    }
}
