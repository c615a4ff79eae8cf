/*
 * Tile entity whose liquid lives in a tank held by EnderTanks.INSTANCE and looked up by the owner
 * and code strings, so blocks with the same pair share one tank. Liquid moves in and out only
 * through the top and bottom faces. fill writes the new contents back through updateTank, and
 * getTank also answers for ForgeDirection.UNKNOWN, which the tank triggers query. owner and code
 * are saved with the block and sent to clients in a data packet, and getTriggers lists the six
 * tank triggers for gates.
 */
package dallelin.endertank;

import buildcraft.api.gates.IOverrideDefaultTriggers;

import java.util.LinkedList;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.liquids.LiquidTank;

public class TileEntityEnderTank extends TileEntity implements ITankContainer, IOverrideDefaultTriggers
{
	/**
	 * Together with owner, selects the shared tank; these defaults hold until saved or received
	 * values replace them.
	 */
	public String code = "000";
	public String owner = "all";

	// Fill to this inventory
	@Override
	public int fill(ForgeDirection from, LiquidStack resource, boolean doFill)
	{
		// Side faces refuse liquid; top and bottom both feed the single tank at index 0.
		if (from != ForgeDirection.DOWN && from != ForgeDirection.UP) return 0;
		return fill(0, resource, doFill);
	}

	// Fill to the corresponding tank
	@Override
	public int fill(int tankIndex, LiquidStack resource, boolean doFill)
	{
		// tankIndex is not consulted; every index reaches the same shared tank.
		LiquidTank activeTank = EnderTanks.INSTANCE.getTank(owner, code);

		LiquidStack currentLiquid = activeTank.getLiquid();

		if (currentLiquid != null)
		{
			if (currentLiquid.amount < 1) // If the tank is empty, reset the LiquidStack so it has no value preference
				activeTank.setLiquid(null);
			else if (!currentLiquid.isLiquidEqual(resource)) // If the tank already contains another liquid, don't fill it
				return 0;
		}

		int amountUsed = activeTank.fill(resource, doFill);
		// On a real fill the caller's stack shrinks in place: offering 1000 when 400 fit leaves
		// 600 in resource.
		if (doFill) resource.amount -= amountUsed; // Deduct the amount used from the offered LiquidStack

		// Only fills that moved liquid are pushed back to EnderTanks, keyed by the same owner and
		// code.
		if (doFill && amountUsed > 0) EnderTanks.INSTANCE.updateTank(owner, code, activeTank.getLiquid());

		return amountUsed;
	}

	@Override
	public LiquidStack drain(ForgeDirection from, int maxDrain, boolean doDrain)
	{
		if (from != ForgeDirection.DOWN && from != ForgeDirection.UP) return null;
		return drain(0, maxDrain, doDrain);
	}

	@Override
	public LiquidStack drain(int tankIndex, int maxDrain, boolean doDrain)
	{
		LiquidTank activeTank = EnderTanks.INSTANCE.getTank(owner, code);

		// Draining goes straight to the shared tank, with no side check beyond the one in the
		// ForgeDirection overload.
		return activeTank.drain(maxDrain, doDrain);
	}

	// Get all available tanks
	@Override
	public ILiquidTank[] getTanks(ForgeDirection direction)
	{
		// Tanks are hidden from a top or bottom face that touches a block isRPPipe matches;
		// UNKNOWN always passes that check.
		if ((direction == ForgeDirection.DOWN || direction == ForgeDirection.UP || direction == ForgeDirection.UNKNOWN) && !isRPPipe(direction)) return new ILiquidTank[] { EnderTanks.INSTANCE.getTank(owner, code) };
		return new ILiquidTank[0];
	}

	// Get corresponding tank
	@Override
	public ILiquidTank getTank(ForgeDirection direction, LiquidStack type)
	{
		if ((direction == ForgeDirection.DOWN || direction == ForgeDirection.UP || direction == ForgeDirection.UNKNOWN) && !isRPPipe(direction)) return EnderTanks.INSTANCE.getTank(owner, code);
		return null;
	}

	// Is there a RP pipe on the side in question
	private boolean isRPPipe(ForgeDirection direction)
	{
		// Only vertical faces have a neighbour to check; offset -1 looks below and 1 looks above
		// this block's y.
		if (direction != ForgeDirection.DOWN && direction != ForgeDirection.UP) return false;

		int offset = 0;
		if (direction == ForgeDirection.DOWN)
			offset = -1;
		else if (direction == ForgeDirection.UP) offset = 1;

		int blockId = this.field_70331_k.func_72798_a(this.field_70329_l, this.field_70330_m + offset, this.field_70327_n);

		// Id 0 is skipped before indexing the block list, so only a present block's name is
		// compared with tile.rpwire.
		if (blockId != 0)
		{
			String name = Block.field_71973_m[blockId].func_71931_t();
			if (name != null && name.equals("tile.rpwire")) return true;
		}

		return false;
	}

	@Override
	public void func_70310_b(NBTTagCompound nbtTag)
	{
		super.func_70310_b(nbtTag);

		// Stores code and owner under the same keys func_70307_a reads back.
		nbtTag.func_74778_a("code", code);
		nbtTag.func_74778_a("owner", owner);
	}

	@Override
	public void func_70307_a(NBTTagCompound nbtTag)
	{
		super.func_70307_a(nbtTag);

		code = nbtTag.func_74779_i("code");
		owner = nbtTag.func_74779_i("owner");
	}

	@Override
	public Packet func_70319_e()
	{
		NBTTagCompound nbtTag = new NBTTagCompound();

		nbtTag.func_74778_a("code", code);
		nbtTag.func_74778_a("owner", owner);

		// The packet carries this tile's coordinates, the value 1 and a compound holding only code
		// and owner.
		return new Packet132TileEntityData(this.field_70329_l, this.field_70330_m, this.field_70327_n, 1, nbtTag);
	}

	@Override
	public void onDataPacket(INetworkManager net, Packet132TileEntityData pkt)
	{
		// Reads the same keys func_70319_e wrote, then calls func_72902_n on field_70331_k with
		// this tile's coordinates.
		code = pkt.field_73331_e.func_74779_i("code");
		owner = pkt.field_73331_e.func_74779_i("owner");

		this.field_70331_k.func_72902_n(this.field_70329_l, this.field_70330_m, this.field_70327_n);
	}

	@Override
	public LinkedList getTriggers()
	{
		// Gates receive the triggers in this order: empty, full, contains, space, under, over.
		LinkedList triggers = new LinkedList();
		triggers.add(EnderTanks.triggerEmpty);
		triggers.add(EnderTanks.triggerFull);
		triggers.add(EnderTanks.triggerContains);
		triggers.add(EnderTanks.triggerSpace);
		triggers.add(EnderTanks.triggerUnder);
		triggers.add(EnderTanks.triggerOver);
		return triggers;
	}

}
