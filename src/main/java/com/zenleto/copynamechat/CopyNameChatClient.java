/*
 * Declares the mod id and the shared logger; client initialization only logs one info line.
 */
package com.zenleto.copynamechat;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CopyNameChatClient implements ClientModInitializer {
    public static final String MOD_ID = "copynamechat";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient() {
        LOGGER.info("CopyNameChat initialized");
    }
}
