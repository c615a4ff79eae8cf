// Stand-in for BuildCraft's IOverrideDefaultTriggers: a tile that offers its own gate triggers.
package buildcraft.api.gates;

import java.util.LinkedList;

public interface IOverrideDefaultTriggers
{
	public LinkedList<ITrigger> getTriggers();
}
