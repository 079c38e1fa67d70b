// Stand-in for the game's RegistryFriendlyByteBuf: the network buffer a stream codec uses.
package net.minecraft.network;

/**
 * Holds no data, unlike the game's buffer.
 */
public class RegistryFriendlyByteBuf {
}
