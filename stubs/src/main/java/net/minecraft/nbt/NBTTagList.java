// Stand-in for the game's list tag: tags of one type, in order.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
	private final List<NBTBase> tags = new ArrayList<NBTBase>();
	/** The type of every tag in the list; 0 while it is empty. */
	byte type;

	@Override
	public byte func_74732_a() {
		return 9;
	}

	/** Appends a tag; one of another type than the list's is left out, as in the game. */
	public void func_74742_a(NBTBase tag) {
		if (type == 0)
			type = tag.func_74732_a();
		if (type == tag.func_74732_a())
			tags.add(tag);
	}

	public int func_74745_c() {
		return tags.size();
	}

	public NBTTagCompound func_150305_b(int i) {
		NBTBase tag = i >= 0 && i < tags.size() ? tags.get(i) : null;
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	public String func_150307_f(int i) {
		NBTBase tag = i >= 0 && i < tags.size() ? tags.get(i) : null;
		return tag instanceof NBTTagString ? ((NBTTagString) tag).data : "";
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeByte(type);
		out.writeInt(tags.size());
		for (NBTBase tag : tags)
			tag.write(out);
	}

	@Override
	public void read(DataInput in) throws IOException {
		type = in.readByte();
		tags.clear();
		for (int i = in.readInt(); i > 0; i--) {
			NBTBase tag = create(type);
			tag.read(in);
			tags.add(tag);
		}
	}
}
