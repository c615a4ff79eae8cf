// Stand-in for FML's LanguageRegistry: the display names given to blocks and items.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

public class LanguageRegistry
{
	private static final Map<Object, String> names = new HashMap();

	public static void addName(Object objectToName, String name)
	{
		names.put(objectToName, name);
	}

	// The name given to a block or item, or null
	public static String getName(Object named)
	{
		return names.get(named);
	}
}
