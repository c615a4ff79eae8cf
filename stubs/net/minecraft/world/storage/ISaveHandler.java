// Stand-in for Minecraft's ISaveHandler: the name of the world's folder.
package net.minecraft.world.storage;

public interface ISaveHandler
{
	public String func_75760_g();
}
