// Stand-in for Minecraft's TileEntitySpecialRenderer: draws a tile entity at a place relative to the view.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;

public abstract class TileEntitySpecialRenderer
{
	public abstract void func_76894_a(TileEntity tile, double x, double y, double z, float partialTicks);
}
