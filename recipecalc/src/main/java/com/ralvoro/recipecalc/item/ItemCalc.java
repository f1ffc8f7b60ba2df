/*
 * Defines a single-stack item that opens GUI 0 of "recipecalc" when used and shows a tooltip that
 * depends on whether its stack's tag holds a "recipeCalc" key.
 */
package com.ralvoro.recipecalc.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemCalc extends Item {

    public ItemCalc() {
        setRegistryName("calc");
        func_77637_a(CreativeTabs.field_78040_i);
        func_77655_b("recipecalc.calc");
        func_77625_d(1);
    }

    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn){
        if (worldIn.field_72995_K) {
            // The three player fields are cast to int, which truncates toward zero, so 12.7
            // becomes 12 and -3.4 becomes -3.
            playerIn.openGui("recipecalc", 0, worldIn, (int) playerIn.field_70165_t, (int) playerIn.field_70163_u, (int) playerIn.field_70161_v);
        }
        // SUCCESS is returned whether or not the GUI branch ran, along with the stack held in the
        // used hand.
        return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, playerIn.func_184586_b(handIn));
    }

    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // The tag is read only after func_77942_o passes, and a stack with a tag but no
        // "recipeCalc" key still falls through to the "new" text.
        if (stack.func_77942_o()) {
            NBTTagCompound tag = stack.func_77978_p();
            if (tag.func_74764_b("recipeCalc")) {
                tooltip.add(I18n.func_135052_a("recipeCalc.tooltip.used"));
                // Returning here keeps the "new" line from being added as well.
                return;
            }
        }
        tooltip.add(I18n.func_135052_a("recipeCalc.tooltip.new"));
    }
}
