// Stand-in for the game's world: only whether it is the client's copy.
package net.minecraft.world;

public class World {
	/** True on the client. */
	public final boolean field_72995_K;

	public World(boolean remote) {
		field_72995_K = remote;
	}
}
