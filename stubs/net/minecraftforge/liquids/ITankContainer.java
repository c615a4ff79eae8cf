// Stand-in for Forge's ITankContainer: a tile entity that holds tanks, filled and drained by side or tank index.
package net.minecraftforge.liquids;

import net.minecraftforge.common.ForgeDirection;

public interface ITankContainer
{
	public int fill(ForgeDirection from, LiquidStack resource, boolean doFill);

	public int fill(int tankIndex, LiquidStack resource, boolean doFill);

	public LiquidStack drain(ForgeDirection from, int maxDrain, boolean doDrain);

	public LiquidStack drain(int tankIndex, int maxDrain, boolean doDrain);

	public ILiquidTank[] getTanks(ForgeDirection direction);

	public ILiquidTank getTank(ForgeDirection direction, LiquidStack type);
}
