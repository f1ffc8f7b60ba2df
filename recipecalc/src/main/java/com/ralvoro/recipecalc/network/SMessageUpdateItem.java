/*
 * Carries an inventory slot index and a compound tag from the client to the server. The handler
 * stores the tag under "recipeCalc" on the stack in that slot, but only when the stack holds
 * ItemsCalc.calc, and keeps any other keys already on the stack's tag. toBytes writes the int and
 * then the tag, and fromBytes reads them in that same order, so the two must change together.
 */
package com.ralvoro.recipecalc.network;

import com.ralvoro.recipecalc.item.ItemsCalc;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class SMessageUpdateItem implements IMessage
{
	private int hold;
	private NBTTagCompound tag;
	
	public SMessageUpdateItem()
	{
		
	}
	
	public SMessageUpdateItem(int hold, NBTTagCompound tag)
	{
		this.hold = hold;
		this.tag = tag;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		hold = buf.readInt();
		tag = NBTUtil.readNBTTagCompoundFromBuffer(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(hold);
		NBTUtil.writeNBTTagCompoundToBuffer(buf, tag);
	}
	
	public static class Handler implements IMessageHandler<SMessageUpdateItem, IMessage>
	{
		@Override
		public IMessage onMessage(SMessageUpdateItem message, MessageContext ctx)
		{
			EntityPlayerMP playerEntity = ctx.getServerHandler().playerEntity;
			// An index outside the inventory returns before getStackInSlot runs, so a bad slot
			// number from the client changes nothing.
			if(message.hold < 0 || message.hold >= playerEntity.inventory.getSizeInventory())
			{
				return null;
			}
			ItemStack stack = playerEntity.inventory.getStackInSlot(message.hold);
			if(stack != null && stack.getItem() == ItemsCalc.calc)
			{
				NBTTagCompound tag = stack.hasTagCompound()
						? stack.getTagCompound()
						: new NBTTagCompound();
				tag.setTag("recipeCalc", message.tag);
				stack.setTagCompound(tag);
				// Marks the inventory dirty after the tag is replaced in place.
				playerEntity.inventory.markDirty();
			}
			return null;
		}
	}
}
