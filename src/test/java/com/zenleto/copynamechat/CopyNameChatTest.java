package com.zenleto.copynamechat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenleto.copynamechat.mixin.ChatHudAccessor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_408;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The jobs through the stand-in game as the loader joins it. Line 0 is the newest, at y 175; text starts at x 4. */
class CopyNameChatTest {
    private static class_310 client;
    private static String startLog;

    @BeforeAll
    static void launch() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // The entrypoint's startup message is read from this buffer; the finally restores the real
        // stream even if launch throws.
        System.setErr(new PrintStream(captured, true));
        try {
            StandInLoader.launch();
        } finally {
            System.setErr(err);
        }
        startLog = captured.toString();
        client = class_310.method_1551();
    }

    private static void addLine(String before, String nickname, String after) {
        client.field_1705.method_1743().addMessage(class_2561.method_43470(before)
                .append(new class_2561(nickname, new class_2583(nickname, null, null)))
                .append(class_2561.method_43470(after)));
    }

    @Test
    void startCallsTheEntrypointAndAppliesTheMixins() {
        assertTrue(startLog.contains("CopyNameChat initialized"), startLog);
        assertTrue((Object) client.field_1705.method_1743() instanceof ChatHudAccessor);
    }

    @Test
    void rightClickOverNicknameCopiesItAndOtherClicksPassThrough() {
        addLine("[VIP] ", "Steve", ": hi");
        class_408 screen = new class_408();
        // x 44 is 40 into the line; "[VIP] " spans 0 to 36, so the glyph ending at 42 is the S of
        // Steve, whose insertion is Steve; button 1 is a right click.
        assertTrue(screen.method_25402(new class_11909(44, 175, 1), false));
        assertEquals("Steve", client.field_1774.getClipboard());

        addLine("<", "Bob", "> yo");
        // x 12 lands on the B of Bob, but button 0 is a left click, so nothing is copied.
        assertFalse(screen.method_25402(new class_11909(12, 175, 0), false));
        // y 500 is below the chat, so no line is found.
        assertFalse(screen.method_25402(new class_11909(12, 500, 1), false));
        assertEquals("Steve", client.field_1774.getClipboard());
    }

    @Test
    void renderDrawsHintAtMouseOverNicknameOnly() {
        addLine("", "Alex", " joined");
        class_332 context = new class_332();
        // x 10 is 6 into the line, the right edge of A, which a boundary gives to the left glyph;
        // at y 500 no hint is drawn.
        new class_408().method_25394(context, 10, 175, 0f);
        new class_408().method_25394(context, 10, 500, 0f);
        assertEquals(List.of("Нажмите ПКМ, чтобы скопировать: Alex at 10,175"), context.tooltips);
    }

    @Test
    void plainCharactersUnderTheMouseGiveTheNearestRun() {
        // glyphs are 6 wide; the space of "ab cd" spans x 16 to 22, 1 glyph from each word: the left run wins
        client.field_1705.method_1743().addMessage(class_2561.method_43470("ab cd"));
        assertEquals("ab", HoveredNicknameResolver.resolve(client, 20, 175));

        // x 22 is the boundary of the two spaces: the left space, nearer "ab"; just past it the right one
        client.field_1705.method_1743().addMessage(class_2561.method_43470("ab  cd"));
        assertEquals("ab", HoveredNicknameResolver.resolve(client, 22, 175));
        assertEquals("cd", HoveredNicknameResolver.resolve(client, 23, 175));
        // x 41 is 37 into a line only 36 wide, past its end.
        assertNull(HoveredNicknameResolver.resolve(client, 41, 175));

        client.field_1705.method_1743().addMessage(class_2561.method_43470("!! ??"));
        assertNull(HoveredNicknameResolver.resolve(client, 10, 175));
    }
}
