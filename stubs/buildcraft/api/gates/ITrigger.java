// Stand-in for BuildCraft's ITrigger: a condition a gate checks on the tile beside it.
package buildcraft.api.gates;

import buildcraft.api.core.IIconProvider;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

public interface ITrigger
{
	public int getId();

	public int getIconIndex();

	public IIconProvider getIconProvider();

	public boolean hasParameter();

	public String getDescription();

	public boolean isTriggerActive(ForgeDirection side, TileEntity tile, ITriggerParameter parameter);

	public ITriggerParameter createParameter();
}
