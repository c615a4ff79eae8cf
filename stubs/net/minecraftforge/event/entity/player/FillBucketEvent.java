// Stand-in for Forge's FillBucketEvent: posted when a bucket is used on a block; a listener may give the result.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.event.Event;

public class FillBucketEvent extends Event
{
	public final EntityPlayer entityPlayer;
	public final ItemStack current;
	public final World world;
	public final MovingObjectPosition target;
	public ItemStack result;

	public FillBucketEvent(EntityPlayer player, ItemStack current, World world, MovingObjectPosition target)
	{
		this.entityPlayer = player;
		this.current = current;
		this.world = world;
		this.target = target;
	}
}
