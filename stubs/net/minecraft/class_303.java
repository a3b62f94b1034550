// Stand-in for the game's chat line types: a visible line holds its ordered text.
package net.minecraft;

public class class_303 {
    public record class_7590(class_5481 comp_896) {
    }
}
