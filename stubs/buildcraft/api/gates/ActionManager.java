// Stand-in for BuildCraft's ActionManager: the gate triggers by id.
package buildcraft.api.gates;

public class ActionManager
{
	public static ITrigger[] triggers = new ITrigger[1024];
}
