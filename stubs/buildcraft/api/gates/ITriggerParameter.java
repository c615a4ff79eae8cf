// Stand-in for BuildCraft's ITriggerParameter: the item a player set on a gate's trigger.
package buildcraft.api.gates;

import net.minecraft.item.ItemStack;

public interface ITriggerParameter
{
	public ItemStack getItem();
}
