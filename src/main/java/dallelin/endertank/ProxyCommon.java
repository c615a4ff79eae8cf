/*
 * Server defaults: rendering registration does nothing, and saves resolve directly under the given
 * directory.
 */
package dallelin.endertank;

import net.minecraft.world.World;

public class ProxyCommon
{
	public void registerRenderInformation()
    {
    	// Dummy
    }
	
	public String getSaveDir(World world, String mincraftDir)
	{
		return mincraftDir + "/" + world.func_72860_G().func_75760_g();
	}
}
