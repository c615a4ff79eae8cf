// Stand-in for FML's RenderingRegistry: hands out render ids and keeps block handlers by id.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

public class RenderingRegistry
{
	// The first id past the game's own render types
	private static int nextRenderId = 40;
	public static final Map<Integer, ISimpleBlockRenderingHandler> blockHandlers = new HashMap();

	public static int getNextAvailableRenderId()
	{
		return nextRenderId++;
	}

	public static void registerBlockHandler(ISimpleBlockRenderingHandler handler)
	{
		blockHandlers.put(handler.getRenderId(), handler);
	}
}
