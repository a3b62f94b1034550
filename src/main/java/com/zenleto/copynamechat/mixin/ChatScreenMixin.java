/*
 * Adds two behaviors to the chat screen class_408, both based on HoveredNicknameResolver. On mouse
 * click, a click whose method_74245 is 1 over a resolvable nickname is passed to
 * client.field_1774.method_1455 and marked handled. After each render, a tooltip naming the
 * hovered nickname is drawn at the cursor.
 */
package com.zenleto.copynamechat.mixin;

import com.zenleto.copynamechat.HoveredNicknameResolver;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_408;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_408.class)
public abstract class ChatScreenMixin {
    @Inject(method = "method_25402", at = @At("HEAD"), cancellable = true)
    private void copynamechat$onMouseClicked(class_11909 click, boolean hoveredElement, CallbackInfoReturnable<Boolean> cir) {
        // Any other value falls through to the screen's own click handling.
        if (click.method_74245() != 1) {
            return;
        }

        class_310 client = class_310.method_1551();
        String nickname = HoveredNicknameResolver.resolve(client, click.comp_4798(), click.comp_4799());
        if (nickname == null) {
            return;
        }

        client.field_1774.method_1455(nickname);
        // On a cancellable HEAD inject, setting the return value ends the original method early,
        // so the screen's own handling of this click is skipped.
        cir.setReturnValue(true);
    }

    @Inject(method = "method_25394", at = @At("TAIL"))
    private void copynamechat$renderCopyHint(class_332 context, int mouseX, int mouseY, float deltaTicks, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        // Resolution runs again on every rendered frame, so the tooltip follows the mouse and
        // disappears as soon as no nickname resolves.
        String nickname = HoveredNicknameResolver.resolve(client, mouseX, mouseY);
        if (nickname == null) {
            return;
        }

        class_2561 tooltip = class_2561.method_43470("Нажмите ПКМ, чтобы скопировать: " + nickname);
        context.method_51438(client.field_1772, tooltip, mouseX, mouseY);
    }
}
