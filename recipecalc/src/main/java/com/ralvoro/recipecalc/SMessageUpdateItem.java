/*
 * Packet that carries a hand and an NBT compound to the server, where the handler stores the
 * compound under the recipeCalc key of the item held in that hand. The hand travels as its enum
 * ordinal, followed by the serialized compound, so fromBytes must read in the same order that
 * toBytes writes.
 */
package com.ralvoro.recipecalc;

import com.ralvoro.recipecalc.item.ItemsCalc;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SMessageUpdateItem implements IMessage {
	
	private EnumHand hand;
	private NBTTagCompound tag;
	
	public SMessageUpdateItem() { }
	
	public SMessageUpdateItem(EnumHand hand, NBTTagCompound tag) {
		this.hand = hand;
		this.tag = tag;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		int ordinal = buf.readInt();
		EnumHand[] hands = EnumHand.values();
		// An ordinal outside the enum's range leaves hand null, and the handler then drops the
		// message.
		this.hand = ordinal >= 0 && ordinal < hands.length ? hands[ordinal] : null;
		this.tag = NBTUtil.readNBTTagCompoundFromBuffer(buf);
	}
	
	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(this.hand.ordinal());
		NBTUtil.writeNBTTagCompoundToBuffer(buf, tag);
	}
	
	public static class Handler implements IMessageHandler<SMessageUpdateItem, IMessage> {
		@Override
		public IMessage onMessage(SMessageUpdateItem message, MessageContext ctx) {
			if(message.hand == null || message.tag == null)
				return null;
			
			EntityPlayer player = ctx.getServerHandler().field_147369_b;
			// Handlers run on the network thread, so the held stack is changed on the server's main
			// thread.
			FMLCommonHandler.instance().getMinecraftServerInstance().func_152344_a(() -> {
				ItemStack stack = player.func_184586_b(message.hand);
			
				// Only the calc item is changed, so a packet naming a hand that holds anything
				// else does nothing.
				if(stack != null && stack.func_77973_b() == ItemsCalc.calc) {
					//Get the current tag from the stack and set the item's tag
					NBTTagCompound newTag;
					// Reuses the existing tag so other keys on the stack survive; only recipeCalc
					// is replaced.
					if(stack.func_77942_o())
						newTag = stack.func_77978_p();
					else
						newTag = new NBTTagCompound();
				
					newTag.func_74782_a("recipeCalc", message.tag);
					stack.func_77982_d(newTag);
				
					player.field_71071_by.func_70296_d();
				}
			});
			
			return null;
		}
	}
}
