// Stand-in for the game's compound tag: named tags; a missing or mistyped one reads as empty.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
	private final Map<String, NBTBase> tags = new LinkedHashMap<String, NBTBase>();

	@Override
	public byte func_74732_a() {
		return 10;
	}

	public void func_74782_a(String key, NBTBase value) {
		tags.put(key, value);
	}

	public void func_74778_a(String key, String value) {
		func_74782_a(key, new NBTTagString(value));
	}

	public void func_74768_a(String key, int value) {
		func_74782_a(key, new NBTTagInt(value));
	}

	public void func_74757_a(String key, boolean value) {
		func_74782_a(key, new NBTTagByte((byte) (value ? 1 : 0)));
	}

	public boolean func_74764_b(String key) {
		return tags.containsKey(key);
	}

	public String func_74779_i(String key) {
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagString ? ((NBTTagString) tag).data : "";
	}

	public int func_74762_e(String key) {
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagInt ? ((NBTTagInt) tag).data : 0;
	}

	public boolean func_74767_n(String key) {
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagByte && ((NBTTagByte) tag).data != 0;
	}

	public NBTTagCompound func_74775_l(String key) {
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	/** The list under key if its tags are of the given type, else an empty list. */
	public NBTTagList func_150295_c(String key, int type) {
		NBTBase tag = tags.get(key);
		if (tag instanceof NBTTagList) {
			NBTTagList list = (NBTTagList) tag;
			if (list.func_74745_c() == 0 || list.type == type)
				return list;
		}
		return new NBTTagList();
	}

	/** Each tag as its id, name and payload, then an end tag (id 0). */
	@Override
	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, NBTBase> entry : tags.entrySet()) {
			out.writeByte(entry.getValue().func_74732_a());
			out.writeUTF(entry.getKey());
			entry.getValue().write(out);
		}
		out.writeByte(0);
	}

	@Override
	public void read(DataInput in) throws IOException {
		tags.clear();
		for (byte id; (id = in.readByte()) != 0; ) {
			String key = in.readUTF();
			NBTBase tag = create(id);
			tag.read(in);
			tags.put(key, tag);
		}
	}
}
