// Stand-in for the loader's API (Fabric Loader is not served here): the client entrypoint type.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
