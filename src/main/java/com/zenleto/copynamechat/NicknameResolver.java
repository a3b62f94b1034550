/*
 * Pulls a nickname out of a text style, checked in this order: insertion text, hover event, then
 * click event. Insertion text is taken whole. A hover event gives an entity's name or tooltip
 * text, and a click event gives the argument of a suggested or run command, or the copied
 * clipboard text. Every candidate passes through normalize, which enforces a 1–32 character
 * pattern. The first candidate that survives wins.
 */
package com.zenleto.copynamechat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_2583;

public final class NicknameResolver {
    /**
     * Captures the first argument after a slash command, with an optional opening quote. For
     * example, "/msg Steve hi" gives "Steve" and "/w \"Alex\"" gives "Alex".
     */
    private static final Pattern COMMAND_TARGET_PATTERN = Pattern.compile("^/[\\w:.-]+\\s+\"?([^\"\\s]+)");
    private static final Pattern NICKNAME_PATTERN = Pattern.compile("[\\p{L}\\p{N}_.+*:-]{1,32}");

    private NicknameResolver() {
    }

    public static String resolve(class_2583 style) {
        if (style == null) {
            return null;
        }

        String insertion = normalize(style.method_10955());
        if (insertion != null) {
            return insertion;
        }

        String hoverValue = resolveHover(style.method_10969());
        if (hoverValue != null) {
            return hoverValue;
        }

        class_2558 clickEvent = style.method_10970();
        if (clickEvent == null) {
            return null;
        }

        if (clickEvent instanceof class_2558.class_10610 suggestCommand) {
            return parseFromCommand(suggestCommand.comp_3507());
        }

        if (clickEvent instanceof class_2558.class_10609 runCommand) {
            return parseFromCommand(runCommand.comp_3506());
        }

        if (clickEvent instanceof class_2558.class_10606 copyToClipboard) {
            return normalize(copyToClipboard.comp_3503());
        }

        return null;
    }

    /**
     * Public entry so ChatNicknameExtractor applies the same validation as style-based results.
     */
    public static String normalizeNickname(String value) {
        return normalize(value);
    }

    private static String resolveHover(class_2568 hoverEvent) {
        if (hoverEvent == null) {
            return null;
        }

        if (hoverEvent instanceof class_2568.class_10611 showEntity) {
            if (showEntity.comp_3508().field_24353.isPresent()) {
                return normalize(showEntity.comp_3508().field_24353.get().getString());
            }
            return null;
        }

        if (hoverEvent instanceof class_2568.class_10613 showText) {
            return parseFromTooltip(showText.comp_3510());
        }

        return null;
    }

    private static String parseFromCommand(String command) {
        if (command == null) {
            return null;
        }

        String trimmed = command.trim();
        if (trimmed.isEmpty()) {
            return null;
        }

        Matcher matcher = COMMAND_TARGET_PATTERN.matcher(trimmed);
        if (matcher.find()) {
            String fromPattern = normalize(matcher.group(1));
            if (fromPattern != null) {
                return fromPattern;
            }
        }

        // Fallback when the captured argument fails normalize: token 0 is the command itself, so
        // tokens from index 1 are tried in order.
        String[] tokens = trimmed.split("\\s+");
        for (int i = 1; i < tokens.length; i++) {
            String candidate = normalize(tokens[i]);
            if (candidate != null) {
                return candidate;
            }
        }

        return null;
    }

    /**
     * Tries three sources in turn: the whole tooltip, the text after the first ':' on each line,
     * and the last pattern run in the text. For "Player: Steve", the whole string fails because of
     * the space, and the line step yields "Steve".
     */
    private static String parseFromTooltip(class_2561 text) {
        if (text == null) {
            return null;
        }

        String direct = normalize(text.getString());
        if (direct != null) {
            return direct;
        }

        String[] lines = text.getString().split("\\R");
        for (String line : lines) {
            String normalizedLine = line.trim();
            int separatorIndex = normalizedLine.indexOf(':');
            if (separatorIndex >= 0 && separatorIndex + 1 < normalizedLine.length()) {
                String candidate = normalize(normalizedLine.substring(separatorIndex + 1));
                if (candidate != null) {
                    return candidate;
                }
            }
        }

        // find can split a run of allowed characters longer than 32 into several matches; only the
        // last match is kept.
        Matcher matcher = NICKNAME_PATTERN.matcher(text.getString());
        String lastMatch = null;
        while (matcher.find()) {
            lastMatch = matcher.group();
        }
        return normalize(lastMatch);
    }

    private static String normalize(String value) {
        if (value == null) {
            return null;
        }

        String result = value.trim();
        if (result.isEmpty()) {
            return null;
        }

        if (result.startsWith("@")) {
            result = result.substring(1);
        }

        if (result.length() >= 2 && result.startsWith("\"") && result.endsWith("\"")) {
            result = result.substring(1, result.length() - 1);
        }

        if (result.isEmpty() || !NICKNAME_PATTERN.matcher(result).matches()) {
            return null;
        }

        return result;
    }
}
