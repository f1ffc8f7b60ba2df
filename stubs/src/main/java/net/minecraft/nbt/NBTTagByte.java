// Stand-in for the game's byte tag, which also holds booleans.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagByte extends NBTBase {
	byte data;

	public NBTTagByte(byte data) {
		this.data = data;
	}

	@Override
	public byte func_74732_a() {
		return 1;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeByte(data);
	}

	@Override
	public void read(DataInput in) throws IOException {
		data = in.readByte();
	}
}
