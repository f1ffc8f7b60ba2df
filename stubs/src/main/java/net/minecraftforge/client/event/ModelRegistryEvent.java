// Stand-in for Forge's event that asks mods to bind their item models, on the client.
package net.minecraftforge.client.event;

public class ModelRegistryEvent {
}
