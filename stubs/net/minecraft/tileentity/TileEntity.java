// Stand-in for Minecraft's TileEntity: its world and position, kept in NBT.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.world.World;

public class TileEntity
{
	public World field_70331_k;
	public int field_70329_l;
	public int field_70330_m;
	public int field_70327_n;

	public void func_70307_a(NBTTagCompound nbtTag)
	{
		field_70329_l = nbtTag.func_74762_e("x");
		field_70330_m = nbtTag.func_74762_e("y");
		field_70327_n = nbtTag.func_74762_e("z");
	}

	/**
	 * Writes only x, y and z; Minecraft's version also writes the class's "id" string.
	 */
	public void func_70310_b(NBTTagCompound nbtTag)
	{
		nbtTag.func_74768_a("x", field_70329_l);
		nbtTag.func_74768_a("y", field_70330_m);
		nbtTag.func_74768_a("z", field_70327_n);
	}

	public Packet func_70319_e()
	{
		return null;
	}

	public void onDataPacket(INetworkManager net, Packet132TileEntityData pkt) {}
}
