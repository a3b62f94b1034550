// Stand-in for the game's click events: suggest command, run command and copy to clipboard.
package net.minecraft;

public interface class_2558 {
    record class_10610(String comp_3507) implements class_2558 {
    }

    record class_10609(String comp_3506) implements class_2558 {
    }

    record class_10606(String comp_3503) implements class_2558 {
    }
}
