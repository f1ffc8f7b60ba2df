// Stand-in for Forge's simple channel: messages by discriminator, sent from the client to the
// server in this one process (the integrated server) as bytes.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
	private final Map<Class<?>, Integer> discriminators = new HashMap<Class<?>, Integer>();
	private final Map<Integer, Class<? extends IMessage>> types = new HashMap<Integer, Class<? extends IMessage>>();
	private final Map<Integer, IMessageHandler<IMessage, ?>> serverHandlers = new HashMap<Integer, IMessageHandler<IMessage, ?>>();

	/** The stand-in sends nothing to clients, so only server handlers are kept. */
	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> handler, Class<REQ> type, int discriminator, Side side) {
		discriminators.put(type, discriminator);
		types.put(discriminator, type);
		if (side == Side.SERVER)
			serverHandlers.put(discriminator, (IMessageHandler<IMessage, ?>) handler);
	}

	public void sendToServer(IMessage message) {
		Integer discriminator = discriminators.get(message.getClass());
		if (discriminator == null)
			throw new IllegalArgumentException("Unregistered message " + message.getClass());
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(discriminator);
		message.toBytes(buf);
		onServerPacket(buf, Minecraft.func_71410_x().field_71439_g);
		// The integrated server's next tick runs what the handler scheduled.
		FMLCommonHandler.instance().getMinecraftServerInstance().tick();
	}

	/** The server's side: a packet on this channel from the given player. */
	public void onServerPacket(ByteBuf buf, EntityPlayer player) {
		int discriminator = buf.readByte();
		IMessageHandler<IMessage, ?> handler = serverHandlers.get(discriminator);
		if (handler == null)
			throw new IllegalStateException("No server handler for message " + discriminator);
		try {
			IMessage message = types.get(discriminator).getDeclaredConstructor().newInstance();
			message.fromBytes(buf);
			handler.onMessage(message, new MessageContext(new NetHandlerPlayServer(player)));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
