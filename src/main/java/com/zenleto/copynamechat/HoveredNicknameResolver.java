/*
 * Resolves the nickname at a screen point in two steps. It first reads the style at that point via
 * method_1816 and NicknameResolver, then scans the drawn chat text with ChatNicknameExtractor if
 * that yields null.
 */
package com.zenleto.copynamechat;

import net.minecraft.class_2583;
import net.minecraft.class_310;

public final class HoveredNicknameResolver {
    private HoveredNicknameResolver() {
    }

    public static String resolve(class_310 client, double mouseX, double mouseY) {
        class_2583 style = client.field_1705.method_1743().method_1816(mouseX, mouseY);
        String nickname = NicknameResolver.resolve(style);
        if (nickname != null) {
            return nickname;
        }

        return ChatNicknameExtractor.extract(client, mouseX, mouseY);
    }
}
