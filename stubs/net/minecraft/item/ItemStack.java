// Stand-in for Minecraft's ItemStack: an item id, a size, a damage and an NBT tag.
package net.minecraft.item;

import cpw.mods.fml.common.registry.LanguageRegistry;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack
{
	public int field_77993_c;
	public int field_77994_a;
	public NBTTagCompound field_77990_d;
	private int damage;

	public ItemStack(Block block)
	{
		this(block, 1, 0);
	}

	public ItemStack(Block block, int size, int damage)
	{
		this(block.field_71990_ca, size, damage);
	}

	public ItemStack(Item item)
	{
		this(item, 1, 0);
	}

	public ItemStack(Item item, int size, int damage)
	{
		this(item.field_77779_bT, size, damage);
	}

	public ItemStack(int id, int size, int damage)
	{
		field_77993_c = id;
		field_77994_a = size;
		this.damage = damage;
	}

	public int func_77960_j()
	{
		return damage;
	}

	public void func_77964_b(int damage)
	{
		this.damage = damage;
	}

	public Item func_77973_b()
	{
		return Item.field_77698_e[field_77993_c];
	}

	// A block's stack is named as the block is, an item's by its given name, else "item." and its name
	public String func_82833_r()
	{
		if (field_77993_c < Block.field_71973_m.length && Block.field_71973_m[field_77993_c] != null) return Block.field_71973_m[field_77993_c].func_71931_t();
		String displayName = LanguageRegistry.getName(func_77973_b());
		return displayName != null ? displayName : func_77973_b().name;
	}
}
