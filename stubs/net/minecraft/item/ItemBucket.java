// Stand-in for Minecraft's ItemBucket: a bucket and the id of the block it places (0 for the empty one).
package net.minecraft.item;

public class ItemBucket extends Item
{
	private int field_77876_a;

	public ItemBucket(int id, int liquidId)
	{
		super(id);
		field_77777_bU = 1;
		field_77876_a = liquidId;
	}
}
