// Stand-in for Minecraft's Item: the item list, the vanilla items the mod names, and the members it calls.
package net.minecraft.item;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class Item
{
	public static final Item[] field_77698_e = new Item[32000];
	public static final Item field_77702_n = new Item(8);
	public static final Item field_77703_o = new Item(9);
	public static final Item field_77788_aw = new ItemBucket(69, 0);
	public static final Item field_77786_ax = new ItemBucket(70, 8);
	public static final Item field_77775_ay = new ItemBucket(71, 10);
	public static final Item field_77730_bn = new Item(112);
	public static final Item field_77731_bo = new Item(113);
	public static final Item field_77722_bw = new Item(121);
	public final int field_77779_bT;
	protected int field_77777_bU = 64;
	protected boolean field_77787_bX;
	CreativeTabs tab;
	String name;

	public Item(int id)
	{
		field_77779_bT = 256 + id;
		field_77698_e[field_77779_bT] = this;
	}

	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player)
	{
		return itemStack;
	}

	/**
	 * Follows the player's look from the eye, block by block, up to 5 blocks, to the first block that is not air. Water
	 * and lava are passed through unless liquids is set and their metadata is 0. The side is the face the look entered by.
	 */
	protected MovingObjectPosition func_77621_a(World world, EntityPlayer player, boolean liquids)
	{
		double yaw = Math.toRadians(player.field_70177_z);
		double pitch = Math.toRadians(player.field_70125_A);
		double[] from = { player.field_70165_t, player.field_70163_u + 1.62D - player.field_70129_M, player.field_70161_v };
		double[] look = { -Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch) };
		int[] at = new int[3];
		for (int axis = 0; axis < 3; axis++) at[axis] = (int)Math.floor(from[axis]);

		// Each step goes on to the next whole block along the look. Every block that is hit counts
		// as a full cube, and the block holding the eye is never tested. The game instead traces
		// each block's bounds and tests the starting block first.
		while (true)
		{
			int axis = -1;
			double reach = Double.MAX_VALUE;
			for (int scan = 0; scan < 3; scan++)
			{
				if (look[scan] == 0) continue;
				double next = (at[scan] + (look[scan] > 0 ? 1 : 0) - from[scan]) / look[scan];
				if (next < reach)
				{
					reach = next;
					axis = scan;
				}
			}
			if (reach > 5.0D) return null;
			at[axis] += look[axis] > 0 ? 1 : -1;

			Material material = world.func_72803_f(at[0], at[1], at[2]);
			boolean liquid = material == Material.field_76244_g || material == Material.field_76256_h;
			if (!world.func_72799_c(at[0], at[1], at[2]) && (!liquid || (liquids && world.func_72805_g(at[0], at[1], at[2]) == 0)))
			{
				int side = (axis == 0 ? 4 : axis == 1 ? 0 : 2) + (look[axis] > 0 ? 0 : 1);
				return new MovingObjectPosition(at[0], at[1], at[2], side, new Vec3(from[0] + look[0] * reach, from[1] + look[1] * reach, from[2] + look[2] * reach));
			}
		}
	}

	public Item func_77637_a(CreativeTabs tab)
	{
		this.tab = tab;
		return this;
	}

	public Item func_77655_b(String name)
	{
		this.name = "item." + name;
		return this;
	}

	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {}

	public boolean func_77623_v()
	{
		return false;
	}

	public int getRenderPasses(int metadata)
	{
		return func_77623_v() ? 2 : 1;
	}

	public int func_82790_a(ItemStack itemStack, int pass)
	{
		return 16777215;
	}
}
