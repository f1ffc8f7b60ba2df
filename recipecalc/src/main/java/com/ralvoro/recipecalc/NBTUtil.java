package com.ralvoro.recipecalc;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;

/**
 * Writes a whole compound tag to a buffer and reads it back, in the game's own form.
 */
public class NBTUtil {
	
	public static void writeNBTTagCompoundToBuffer(ByteBuf buf, NBTTagCompound tag) {
		ByteBufUtils.writeTag(buf, tag);
	}
	
	public static NBTTagCompound readNBTTagCompoundFromBuffer(ByteBuf buf) {
		return ByteBufUtils.readTag(buf);
	}
}
