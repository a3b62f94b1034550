/*
 * Finds the word drawn under the mouse in a chat line and returns it as a nickname;
 * HoveredNicknameResolver uses it as the fallback. extract maps the mouse into chat-line
 * coordinates through ChatHudAccessor and picks a visible line. It then flattens that line into
 * styled code points, measures widths to find the hovered one, and grows a run of nickname
 * characters around it. NicknameResolver.normalizeNickname finally validates the run, and any
 * failed step returns null.
 */
package com.zenleto.copynamechat;

import com.zenleto.copynamechat.mixin.ChatHudAccessor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2583;
import net.minecraft.class_303;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_338;
import net.minecraft.class_5481;

public final class ChatNicknameExtractor {
    private ChatNicknameExtractor() {
    }

    public static String extract(class_310 client, double mouseX, double mouseY) {
        class_338 chatHud = client.field_1705.method_1743();
        // The cast goes through Object because the compiler cannot see that class_338 implements
        // ChatHudAccessor; the Mixin interface is added only at runtime.
        ChatHudAccessor accessor = (ChatHudAccessor) (Object) chatHud;

        double chatLineX = accessor.copynamechat$toChatLineX(mouseX);
        double chatLineY = accessor.copynamechat$toChatLineY(mouseY);

        int lineIndex = accessor.copynamechat$getMessageLineIndex(chatLineX, chatLineY);
        if (lineIndex < 0) {
            return null;
        }

        List<class_303.class_7590> visibleMessages = accessor.copynamechat$getVisibleMessages();
        // Bounds-checked before get so an index beyond the list yields null instead of an
        // exception.
        if (lineIndex >= visibleMessages.size()) {
            return null;
        }

        class_5481 line = visibleMessages.get(lineIndex).comp_896();
        List<StyledCodePoint> codePoints = toCodePoints(line);
        if (codePoints.isEmpty()) {
            return null;
        }

        int hoveredIndex = findHoveredIndex(client.field_1772, codePoints, chatLineX);
        if (hoveredIndex < 0) {
            return null;
        }

        String rawWord = extractWordAt(codePoints, hoveredIndex);
        return NicknameResolver.normalizeNickname(rawWord);
    }

    private static List<StyledCodePoint> toCodePoints(class_5481 orderedText) {
        List<StyledCodePoint> codePoints = new ArrayList<>();
        // Returning true keeps the visit going, so every code point of the line lands in the list
        // in order.
        orderedText.accept((index, style, codePoint) -> {
            codePoints.add(new StyledCodePoint(codePoint, style));
            return true;
        });
        return codePoints;
    }

    /**
     * Adds up each code point's width, measured with its own style, until the running right edge
     * reaches the mouse. Example: widths 6, 6, 4 and mouse 7 give 7 > 6 at i=0, then 7 <= 12 at
     * i=1, so index 1. The inclusive test makes exactly 6 pick index 0, and a point past the total
     * width gives -1.
     */
    private static int findHoveredIndex(class_327 textRenderer, List<StyledCodePoint> codePoints, double mouseXOnLine) {
        if (mouseXOnLine < 0.0) {
            return -1;
        }

        double cursor = 0.0;
        for (int i = 0; i < codePoints.size(); i++) {
            StyledCodePoint codePoint = codePoints.get(i);
            double width = textRenderer.method_30880(class_5481.method_30741(codePoint.codePoint(), codePoint.style()));
            if (mouseXOnLine <= cursor + width) {
                return i;
            }
            cursor += width;
        }

        return -1;
    }

    private static String extractWordAt(List<StyledCodePoint> codePoints, int index) {
        if (index < 0 || index >= codePoints.size()) {
            return null;
        }

        int pivot = index;
        if (!isNicknameChar(codePoints.get(pivot).codePoint())) {
            // Snap to the closest nickname character on either side
            int left = pivot - 1;
            int right = pivot + 1;
            while (left >= 0 && !isNicknameChar(codePoints.get(left).codePoint())) {
                left--;
            }
            while (right < codePoints.size() && !isNicknameChar(codePoints.get(right).codePoint())) {
                right++;
            }

            if (left < 0 && right >= codePoints.size()) {
                return null;
            }

            if (left >= 0 && right < codePoints.size()) {
                // Ties go left. In "ab cd", hovering the space at index 2 gives left 1 and right
                // 3, both at distance 1, so the run "ab" is chosen.
                pivot = index - left <= right - index ? left : right;
            } else {
                pivot = left >= 0 ? left : right;
            }
        }

        int start = pivot;
        while (start > 0 && isNicknameChar(codePoints.get(start - 1).codePoint())) {
            start--;
        }

        int end = pivot;
        while (end + 1 < codePoints.size() && isNicknameChar(codePoints.get(end + 1).codePoint())) {
            end++;
        }

        // The run is not length-checked here; normalizeNickname rejects runs longer than 32
        // characters.
        StringBuilder builder = new StringBuilder();
        for (int i = start; i <= end; i++) {
            builder.appendCodePoint(codePoints.get(i).codePoint());
        }
        return builder.toString();
    }

    /**
     * Uses the same punctuation set as NICKNAME_PATTERN, so a space ends a word while '.' and ':'
     * do not.
     */
    private static boolean isNicknameChar(int codePoint) {
        return Character.isLetterOrDigit(codePoint) || codePoint == '_' || codePoint == '.' || codePoint == '-'
                || codePoint == '+' || codePoint == '*' || codePoint == ':';
    }

    /**
     * The style is kept because findHoveredIndex measures each character's width with it.
     */
    private record StyledCodePoint(int codePoint, class_2583 style) {
    }
}
