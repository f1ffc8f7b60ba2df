// Stand-in for the game's string tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase {
	String data;

	public NBTTagString(String data) {
		// A null string is kept here, where the game's constructor rejects it.
		this.data = data;
	}

	@Override
	public byte func_74732_a() {
		return 8;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeUTF(data);
	}

	@Override
	public void read(DataInput in) throws IOException {
		data = in.readUTF();
	}
}
