// Stand-in for Forge's ILiquidTank: a tank of one liquid.
package net.minecraftforge.liquids;

public interface ILiquidTank
{
	public LiquidStack getLiquid();

	public int getCapacity();

	public int fill(LiquidStack resource, boolean doFill);

	public LiquidStack drain(int maxDrain, boolean doDrain);
}
