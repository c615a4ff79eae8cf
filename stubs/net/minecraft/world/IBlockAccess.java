// Stand-in for Minecraft's IBlockAccess: what a renderer may read of the world.
package net.minecraft.world;

public interface IBlockAccess
{
	public int func_72805_g(int x, int y, int z);
}
