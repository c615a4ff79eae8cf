// Stand-in for Minecraft's Block: the block list, the vanilla blocks the mod names, and the members it calls.
package net.minecraft.block;

import cpw.mods.fml.common.registry.LanguageRegistry;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class Block
{
	public static final Block[] field_71973_m = new Block[4096];
	public static final Block field_71943_B = new BlockStationary(9, Material.field_76244_g);
	public static final Block field_71938_D = new BlockStationary(11, Material.field_76256_h);
	public static final Block field_72101_ab = new Block(35, Material.field_76246_e);
	public static final Block field_72089_ap = new Block(49, Material.field_76246_e);
	public final int field_71990_ca;
	public final Material field_72018_cp;
	private String name;

	static
	{
		// Flowing water and lava, which the mod meets only by id
		new Block(8, Material.field_76244_g);
		new Block(10, Material.field_76256_h);
		LanguageRegistry.addName(field_71943_B, "Water");
		LanguageRegistry.addName(field_71938_D, "Lava");
	}

	public Block(int id, Material material)
	{
		field_71990_ca = id;
		field_72018_cp = material;
		// A taken id is silently overwritten here, whereas the game's constructor throws.
		field_71973_m[id] = this;
	}

	public Block func_71864_b(String name)
	{
		this.name = "tile." + name;
		return this;
	}

	public String func_71931_t()
	{
		String displayName = LanguageRegistry.getName(this);
		return displayName != null ? displayName : name;
	}

	public void func_71860_a(World world, int x, int y, int z, EntityLiving entity, ItemStack itemStack) {}

	public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	/**
	 * Registers nothing, unlike the game's version, which registers an icon under the block's
	 * texture name.
	 */
	public void func_94332_a(IconRegister iconRegister) {}

	public int func_71857_b()
	{
		return 0;
	}

	public Icon func_71858_a(int side, int meta)
	{
		return null;
	}
}
