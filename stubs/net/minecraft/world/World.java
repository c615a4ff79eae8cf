// Stand-in for Minecraft's World: blocks (id, metadata) and tile entities by position, with a folder name, a
// dimension and a side. Sound and particles are printed; rendering and updates are the engine's, not rebuilt.
package net.minecraft.world;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.storage.ISaveHandler;

public class World implements IBlockAccess
{
	public boolean field_72995_K;
	public final WorldProvider field_73011_w = new WorldProvider();
	public final Random field_73012_v = new Random();
	private final String name;
	private final Map<List<Integer>, int[]> blocks = new HashMap();
	private final Map<List<Integer>, TileEntity> tiles = new HashMap();
	// What clients were last told of each position: a block set with flag 2 is sent to them
	public final Map<List<Integer>, int[]> sent = new HashMap();

	public World(String name, int dimension, boolean isRemote)
	{
		this.name = name;
		field_73011_w.field_76574_g = dimension;
		field_72995_K = isRemote;
	}

	public int func_72798_a(int x, int y, int z)
	{
		int[] block = blocks.get(Arrays.asList(x, y, z));
		return block == null ? 0 : block[0];
	}

	@Override
	public int func_72805_g(int x, int y, int z)
	{
		int[] block = blocks.get(Arrays.asList(x, y, z));
		return block == null ? 0 : block[1];
	}

	// Drops the tile entity of the block replaced, and creates one for a BlockContainer
	public boolean func_72832_d(int x, int y, int z, int id, int meta, int flags)
	{
		if (y < 0 || y >= 256) return false;
		List<Integer> at = Arrays.asList(x, y, z);
		blocks.put(at, new int[] { id, meta });
		tiles.remove(at);
		if ((flags & 2) != 0) sent.put(at, new int[] { id, meta });
		if (Block.field_71973_m[id] instanceof BlockContainer)
		{
			TileEntity tile = ((BlockContainer)Block.field_71973_m[id]).func_72274_a(this);
			tile.field_70331_k = this;
			tile.field_70329_l = x;
			tile.field_70330_m = y;
			tile.field_70327_n = z;
			tiles.put(at, tile);
		}
		return true;
	}

	public TileEntity func_72796_p(int x, int y, int z)
	{
		return tiles.get(Arrays.asList(x, y, z));
	}

	public boolean func_72799_c(int x, int y, int z)
	{
		return func_72798_a(x, y, z) == 0;
	}

	public Material func_72803_f(int x, int y, int z)
	{
		int id = func_72798_a(x, y, z);
		return id == 0 ? Material.field_76249_a : Block.field_71973_m[id].field_72018_cp;
	}

	public ISaveHandler func_72860_G()
	{
		return () -> name;
	}

	public void func_72869_a(String particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ)
	{
		System.out.println("particle " + particle + " at " + x + ", " + y + ", " + z);
	}

	public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch)
	{
		System.out.println("sound " + sound + " at " + x + ", " + y + ", " + z);
	}

	public void func_72902_n(int x, int y, int z) {}

	public void func_72845_h(int x, int y, int z) {}

	public boolean func_72962_a(EntityPlayer player, int x, int y, int z)
	{
		return true;
	}
}
