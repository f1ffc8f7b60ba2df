// Stand-in for Forge's buffer helpers: a compound tag in the game's binary NBT form, as a root tag
// with an empty name; a null tag is a lone 0.
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {

	public static void writeTag(ByteBuf buf, NBTTagCompound tag) {
		try (ByteBufOutputStream out = new ByteBufOutputStream(buf)) {
			if (tag == null) {
				out.writeByte(0);
				return;
			}
			out.writeByte(tag.func_74732_a());
			out.writeUTF("");
			tag.write(out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static NBTTagCompound readTag(ByteBuf buf) {
		try (ByteBufInputStream in = new ByteBufInputStream(buf)) {
			if (in.readByte() == 0)
				return null;
			in.readUTF();
			NBTTagCompound tag = new NBTTagCompound();
			tag.read(in);
			return tag;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
