// Stand-in for Minecraft's WorldProvider: the dimension id, and whether it is the Nether.
package net.minecraft.world;

public class WorldProvider
{
	public int field_76574_g;
	public boolean field_76575_d;
}
