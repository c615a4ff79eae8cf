// Stand-in for Forge's LiquidTank. It keeps the very stack it is given: a fill of the same liquid and a real drain
// change that stack in place, and the tank lets go of a stack drained to 0. A simulated fill or drain changes nothing.
package net.minecraftforge.liquids;

public class LiquidTank implements ILiquidTank
{
	private LiquidStack liquid;
	private final int capacity;

	public LiquidTank(int capacity)
	{
		this.capacity = capacity;
	}

	public void setLiquid(LiquidStack liquid)
	{
		this.liquid = liquid;
	}

	@Override
	public LiquidStack getLiquid()
	{
		return liquid;
	}

	@Override
	public int getCapacity()
	{
		return capacity;
	}

	@Override
	public int fill(LiquidStack resource, boolean doFill)
	{
		if (resource == null || resource.amount <= 0) return 0;
		if (liquid == null || liquid.amount <= 0)
		{
			int amount = Math.min(capacity, resource.amount);
			if (doFill) liquid = new LiquidStack(resource.itemID, amount, resource.itemMeta);
			return amount;
		}
		if (!liquid.isLiquidEqual(resource)) return 0;

		int amount = Math.min(capacity - liquid.amount, resource.amount);
		if (doFill) liquid.amount += amount;
		return amount;
	}

	@Override
	public LiquidStack drain(int maxDrain, boolean doDrain)
	{
		if (liquid == null || liquid.amount <= 0) return null;
		LiquidStack drained = new LiquidStack(liquid.itemID, Math.min(maxDrain, liquid.amount), liquid.itemMeta);
		if (doDrain)
		{
			liquid.amount -= drained.amount;
			if (liquid.amount <= 0) liquid = null;
		}
		return drained;
	}
}
