// Stand-in for the game's keyboard: it keeps the clipboard so it can be read back.
package net.minecraft;

public class class_309 {
    private String clipboard = "";

    public void method_1455(String text) {
        clipboard = text;
    }

    public String getClipboard() {
        return clipboard;
    }
}
