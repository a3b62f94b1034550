// Stand-in for the game's chat screen: its own click handling returns false and its own drawing does nothing.
package net.minecraft;

public class class_408 {
    public boolean method_25402(class_11909 click, boolean doubled) {
        return false;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }
}
