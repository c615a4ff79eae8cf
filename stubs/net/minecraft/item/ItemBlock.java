// Stand-in for Minecraft's ItemBlock: the item form of a block, at the block's id.
package net.minecraft.item;

public class ItemBlock extends Item
{
	public ItemBlock(int id)
	{
		super(id);
	}
}
