// Stand-in for the game's hover events: show entity (with an optional name) and show text.
package net.minecraft;

import java.util.Optional;

public interface class_2568 {
    record class_10611(class_5248 comp_3508) implements class_2568 {
    }

    record class_10613(class_2561 comp_3510) implements class_2568 {
    }

    final class class_5248 {
        public final Optional<class_2561> field_24353;

        public class_5248(Optional<class_2561> name) {
            field_24353 = name;
        }
    }
}
