/*
 * Mixin interface exposing a list field and three methods of class_338 under copynamechat$ names;
 * ChatNicknameExtractor casts the object from method_1743 to it to reach them.
 */
package com.zenleto.copynamechat.mixin;

import java.util.List;

import net.minecraft.class_303;
import net.minecraft.class_338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_338.class)
public interface ChatHudAccessor {
    @Accessor("field_2064")
    List<class_303.class_7590> copynamechat$getVisibleMessages();

    @Invoker("method_44722")
    double copynamechat$toChatLineX(double mouseX);

    @Invoker("method_44724")
    double copynamechat$toChatLineY(double mouseY);

    @Invoker("method_44725")
    int copynamechat$getMessageLineIndex(double chatLineX, double chatLineY);
}
