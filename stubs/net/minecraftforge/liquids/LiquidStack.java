// Stand-in for Forge's LiquidStack: an amount in mB of a liquid, which is a block id and metadata.
package net.minecraftforge.liquids;

import net.minecraft.item.ItemStack;

public class LiquidStack
{
	public int itemID;
	public int amount;
	public int itemMeta;

	public LiquidStack(int itemID, int amount, int itemMeta)
	{
		this.itemID = itemID;
		this.amount = amount;
		this.itemMeta = itemMeta;
	}

	public boolean isLiquidEqual(LiquidStack other)
	{
		return other != null && itemID == other.itemID && itemMeta == other.itemMeta;
	}

	public ItemStack asItemStack()
	{
		return new ItemStack(itemID, 1, itemMeta);
	}
}
