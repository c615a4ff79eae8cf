// Stand-in for Forge's LiquidContainerRegistry: the liquid in a filled container, for the vanilla water and lava
// buckets.
package net.minecraftforge.liquids;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class LiquidContainerRegistry
{
	public static LiquidStack getLiquidForFilledItem(ItemStack filledContainer)
	{
		if (filledContainer.field_77993_c == Item.field_77786_ax.field_77779_bT) return new LiquidStack(Block.field_71943_B.field_71990_ca, 1000, 0);
		if (filledContainer.field_77993_c == Item.field_77775_ay.field_77779_bT) return new LiquidStack(Block.field_71938_D.field_71990_ca, 1000, 0);
		return null;
	}
}
