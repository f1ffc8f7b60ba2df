/*
 * Exposes the "recipecalc" item named calc, which Forge's object holder injects into this
 * null-initialized field.
 */
package com.ralvoro.recipecalc.item;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

@GameRegistry.ObjectHolder("recipecalc")
public class ItemsCalc {
    public static final Item calc = null;
}
