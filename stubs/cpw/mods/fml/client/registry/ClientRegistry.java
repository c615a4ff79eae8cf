// Stand-in for FML's ClientRegistry: keeps tile entity renderers by tile class and renders tiles through them.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry
{
	public static final Map<Class, TileEntitySpecialRenderer> tileRenderers = new HashMap();

	public static void bindTileEntitySpecialRenderer(Class tileEntityClass, TileEntitySpecialRenderer specialRenderer)
	{
		tileRenderers.put(tileEntityClass, specialRenderer);
	}

	// The game's part: draws a tile entity through the renderer bound to its class
	public static void renderTileEntity(TileEntity tile, double x, double y, double z, float partialTicks)
	{
		tileRenderers.get(tile.getClass()).func_76894_a(tile, x, y, z, partialTicks);
	}
}
