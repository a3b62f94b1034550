/*
 * Checks NicknameResolver.resolve on styles built from stub events: the order insertion, hover,
 * click; names taken from command text; and the stripping and length rules.
 */
package com.zenleto.copynamechat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Optional;

import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_2583;

import org.junit.jupiter.api.Test;

class NicknameResolverTest {
    private static final class_2568 TOOLTIP = new class_2568.class_10613(class_2561.method_43470("Player: Steve"));
    private static final class_2558 SUGGEST = new class_2558.class_10610("/msg \"Alex\" hi");

    /**
     * Builds a style from the three optional parts, any of which may be null.
     */
    private static String resolve(String insertion, class_2568 hover, class_2558 click) {
        return NicknameResolver.resolve(new class_2583(insertion, hover, click));
    }

    @Test
    void insertionComesBeforeHoverBeforeClick() {
        assertEquals("Bob", resolve("Bob", TOOLTIP, SUGGEST));
        assertEquals("Steve", resolve(null, TOOLTIP, SUGGEST));
        assertEquals("Alex", resolve(null, null, SUGGEST));
        class_2568 unnamedEntity = new class_2568.class_10611(new class_2568.class_5248(Optional.empty()));
        // An entity hover with no name does not stop the search; the click's suggestion supplies
        // the name.
        assertEquals("Alex", resolve(null, unnamedEntity, SUGGEST));
        class_2568 namedEntity = new class_2568.class_10611(new class_2568.class_5248(Optional.of(class_2561.method_43470("Notch"))));
        assertEquals("Notch", resolve(null, namedEntity, SUGGEST));
    }

    @Test
    void commandsGiveTheirTargetArgument() {
        // The run command gives Bob, skipping the x!! token before it.
        assertEquals("Bob", resolve(null, null, new class_2558.class_10609("/w x!! Bob")));
        // Copy-to-clipboard text with spaces gives null; a single word is taken as is.
        assertNull(resolve(null, null, new class_2558.class_10606("not a name")));
        assertEquals("Bob", resolve(null, null, new class_2558.class_10606("Bob")));
    }

    @Test
    void normalizeStripsAtAndQuotesAndRefusesLongNames() {
        assertEquals("Steve", resolve("@Steve", null, null));
        assertEquals("Steve", resolve("\"Steve\"", null, null));
        // 32 characters pass and 33 give null, so 32 is the longest name accepted.
        assertEquals("a".repeat(32), resolve("a".repeat(32), null, null));
        assertNull(resolve("a".repeat(33), null, null));
    }
}
