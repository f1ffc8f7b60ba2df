// Stand-in for the game's NBT tags: each has an id and writes and reads its binary form.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {

	/** The tag's type id. */
	public abstract byte func_74732_a();

	public abstract void write(DataOutput out) throws IOException;

	public abstract void read(DataInput in) throws IOException;

	static NBTBase create(byte id) {
		switch (id) {
		case 1:
			return new NBTTagByte((byte) 0);
		case 3:
			return new NBTTagInt(0);
		case 8:
			return new NBTTagString("");
		case 9:
			return new NBTTagList();
		case 10:
			return new NBTTagCompound();
		default:
			throw new IllegalArgumentException("Unknown NBT tag id " + id);
		}
	}
}
