// Stand-in for Minecraft's EntityPlayer: a named player whose sneaking and held stack the host sets, and who keeps the chat lines sent to it.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLiving;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLiving
{
	public final String field_71092_bJ;
	public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public boolean sneaking;
	public ItemStack held;
	public final List<String> chat = new ArrayList();

	public EntityPlayer(World world, String username)
	{
		super(world);
		field_71092_bJ = username;
	}

	public void func_70006_a(String message)
	{
		chat.add(message);
		System.out.println("[" + field_71092_bJ + "] " + message);
	}

	public boolean func_70093_af()
	{
		return sneaking;
	}

	public ItemStack func_71045_bC()
	{
		return held;
	}

	public boolean func_82247_a(int x, int y, int z, int side, ItemStack itemStack)
	{
		return true;
	}
}
