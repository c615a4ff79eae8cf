/*
 * Defines gate triggers that test the liquid level of a tank container. Each instance binds one
 * State to an id and registers itself in ActionManager.triggers under that id when it is built,
 * and its description and icon index follow that state. isTriggerActive reads the single tank the
 * container returns for ForgeDirection.UNKNOWN and checks the state against it, optionally
 * narrowed to the liquid held in the parameter's item. On the client, registerIcons fills the
 * six-slot icon array before getIcon looks one up by the index getIconIndex gives.
 */
package dallelin.endertank;

import buildcraft.api.core.IIconProvider;
import buildcraft.api.gates.ActionManager;
import buildcraft.api.gates.ITrigger;
import buildcraft.api.gates.ITriggerParameter;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidContainerRegistry;
import net.minecraftforge.liquids.LiquidStack;

public class TankTrigger implements ITrigger, IIconProvider
{
	public enum State {Empty, Full, Contains, Space, Under, Over};
	public State state;
	int id;

	public TankTrigger(int id, State state)
	{
		this.id = id;
		this.state = state;
		// Registration overwrites any trigger already in this slot, so each id must be unique and
		// within the array's bounds.
		ActionManager.triggers[id] = this;
	}
	
	@Override
	public int getId()
	{
		return id;
	}

	@Override
	public String getDescription()
	{
		switch (state)
		{
			case Empty:		return "Tank Empty";
			case Contains:	return "Liquid in Tank";
			case Space: 	return "Space for Liquid";
			case Under:		return "Under Half Full";
			case Over:		return "Over Half Full";
			// Full, and any state not listed above, falls through to this text.
			default:		return "Tank Full";
		}
	}

	@Override
	public boolean isTriggerActive(ForgeDirection side, TileEntity tile, ITriggerParameter parameter)
	{
		if (tile instanceof ITankContainer)
		{
			ITankContainer container = (ITankContainer)tile;

			LiquidStack parameterLiquid = null;
			if (parameter != null && parameter.getItem()!=null)
				parameterLiquid = LiquidContainerRegistry.getLiquidForFilledItem(parameter.getItem());
			
			// One unit is enough to probe with: a simulated fill of 1 tells whether the tank would
			// accept this liquid at all.
			if (parameterLiquid!=null)
				parameterLiquid.amount = 1;
			
			ILiquidTank tank = container.getTank(ForgeDirection.UNKNOWN, null);
			// Without a tank no state can hold, so the trigger is inactive.
			if (null==tank) return false;
			
			switch (state)
			{
				case Empty: //To be considered empty, the tank must contain no Liquid (of the parameter type, if given)
					if (parameterLiquid!=null)
					{
						// Simulates draining zero units, so nothing is removed, and only the
						// liquid type of the result is compared.
						LiquidStack drained = tank.drain(0, false);
						if (drained!=null && parameterLiquid.isLiquidEqual(drained))
							return false;
					}
					else
						if (tank.getLiquid()!=null && tank.getLiquid().amount>0) return false;
					return true;

				case Contains: //Tank must contain liquid, matching the parameter type if given
					if (tank.getLiquid()==null || tank.getLiquid().amount==0) return false;
					if (parameterLiquid==null || parameterLiquid.isLiquidEqual(tank.getLiquid()))
						return true;
					return false;

				case Space: //Must be any space available or parameter liquid can be filled
					if (parameterLiquid!=null) //Does parameter liquid have a space?
					{
						// A simulated fill; any accepted amount means there is space for this
						// liquid.
						int filled = tank.fill(parameterLiquid, false);
						if (filled>0) return true;
					}
					else
					{
						if (tank.getLiquid()==null || tank.getLiquid().amount<tank.getCapacity()) //Must be space if any
							return true;
					}
					return false;

				case Under: //Under half-full
					// An empty tank, or one holding zero units, counts as under half. The half
					// uses integer division: with capacity 16000 the limit is 8000, so 7999 is
					// under, while exactly 8000 is neither under nor over.
					if (tank.getLiquid()!=null && tank.getLiquid().amount!=0)
					{
						if (tank.getLiquid()==null || tank.getLiquid().amount<(tank.getCapacity()/2)) return true;
						return false;
					}
					return true;

				case Over: //Over half-full
					// Over uses the same integer half; with capacity 15 the half is 7, so 8 units
					// count as over.
					if (tank.getLiquid()==null || tank.getLiquid().amount==0) return false;
					if (tank.getLiquid()==null || tank.getLiquid().amount>(tank.getCapacity()/2)) return true;
					return false;

				default: //To be considered filled, the tank must be filled to max capacity OR (when parameter is supplied) the parameter liquid can't be filled
					if(parameterLiquid!=null) //Trigger liquid parameter
					{
						// With a parameter liquid the tank counts as full when a simulated fill of
						// one unit is refused, even if it is below capacity.
						int filled = tank.fill(parameterLiquid, false);
						if (filled>0) return false;
					}
					else if(tank.getLiquid()==null || tank.getLiquid().amount<tank.getCapacity()) return false;
					return true;
			}
		}
		return false;
	}

	@Override
	public boolean hasParameter() { return false; }

	@Override
	public ITriggerParameter createParameter() { return null; }

	@Override
	public int getIconIndex()
	{
		// Indices match the slots filled in registerIcons, e.g. Contains maps to 2, the
		// gate_hasliquid icon.
		switch (state)
		{
			case Empty:		return 0;
			case Contains:	return 2;
			case Space: 	return 3;
			case Under:		return 4;
			case Over:		return 5;
			case Full:		return 1;
			default:		return 0;
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIconProvider getIconProvider()
	{
		return this;
	}

	private Icon[] icons = new Icon[6];

	@SideOnly(Side.CLIENT)
	@Override
	public void registerIcons(IconRegister iconRegister)
	{
		icons[0] = iconRegister.func_94245_a("EnderTanks:gate_isempty");
		icons[1] = iconRegister.func_94245_a("EnderTanks:gate_isfull");
		icons[2] = iconRegister.func_94245_a("EnderTanks:gate_hasliquid");
		icons[3] = iconRegister.func_94245_a("EnderTanks:gate_hasspace");
		icons[4] = iconRegister.func_94245_a("EnderTanks:gate_underhalf");
		icons[5] = iconRegister.func_94245_a("EnderTanks:gate_overhalf");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public Icon getIcon(int iconIndex)
	{
		// iconIndex must be 0 to 5; the array has six slots and is filled only by registerIcons.
		return icons[iconIndex];
	}
}
