// Stand-in for Minecraft's Packet132TileEntityData: a tile entity's data sent to the client. The stand-in sends no
// packets, so only the data is kept.
package net.minecraft.network.packet;

import net.minecraft.nbt.NBTTagCompound;

public class Packet132TileEntityData extends Packet
{
	public NBTTagCompound field_73331_e;

	public Packet132TileEntityData(int x, int y, int z, int action, NBTTagCompound data)
	{
		field_73331_e = data;
	}
}
