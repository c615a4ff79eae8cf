/*
 * Client proxy that reserves EnderTanks.renderID, registers RenderEnderTank for block and tile
 * rendering, and resolves world saves under the saves folder.
 */
package dallelin.endertank;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;

import net.minecraft.world.World;

public class ProxyClient extends ProxyCommon
{
	@Override
	public void registerRenderInformation()
    {
		EnderTanks.renderID = RenderingRegistry.getNextAvailableRenderId();
        RenderingRegistry.registerBlockHandler(new RenderEnderTank());
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityEnderTank.class, new RenderEnderTank());
    }
	
	@Override
	public String getSaveDir(World world, String mincraftDir)
	{
		// Result is mincraftDir + "/saves/" + the world directory name from its save handler.
		return mincraftDir + "/saves/" + world.func_72860_G().func_75760_g();
	}
}
