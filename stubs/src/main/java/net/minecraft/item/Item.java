// Stand-in for the game's item: its registry name, names and the two calls an item answers.
package net.minecraft.item;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

public class Item {
	private ResourceLocation registryName;
	private String unlocalizedName;

	/** Names the item in the domain of the mod being loaded. */
	public final Item setRegistryName(String name) {
		registryName = new ResourceLocation(Loader.activeModId(), name);
		return this;
	}

	public final ResourceLocation getRegistryName() {
		return registryName;
	}

	/** The stand-in has no creative menu, so the tab is not kept. */
	public Item func_77637_a(CreativeTabs tab) {
		return this;
	}

	public Item func_77655_b(String name) {
		unlocalizedName = "item." + name;
		return this;
	}

	public String func_77658_a() {
		return unlocalizedName;
	}

	/** The stand-in never stacks items, so the size is not kept. */
	public Item func_77625_d(int size) {
		return this;
	}

	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		return new ActionResult<ItemStack>(EnumActionResult.PASS, player.func_184586_b(hand));
	}

	public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
	}
}
