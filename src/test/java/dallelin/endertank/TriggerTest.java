/*
 * Checks the six BuildCraft gate triggers, ids 150 to 155, that the tank offers. The tank is
 * placed with damage 0x123, code 123, so fill() sets its public store directly. Every query asks
 * about the top face.
 */
package dallelin.endertank;

import static org.junit.Assert.*;

import buildcraft.api.gates.ActionManager;
import buildcraft.api.gates.ITrigger;
import buildcraft.api.gates.ITriggerParameter;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.util.Arrays;
import java.util.HashSet;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.LiquidStack;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TriggerTest
{
	@Rule
	public TemporaryFolder game = new TemporaryFolder();
	private TileEntityEnderTank tank;

	@Before
	public void load() throws Exception
	{
		Loader.load(EnderTanks.class, Side.SERVER, game.getRoot());
		World world = new World("World", 0, false);
		ItemEnderTank item = (ItemEnderTank)new ItemStack(EnderTanks.blockEnderTank).func_77973_b();
		item.placeBlockAt(new ItemStack(item, 1, 0x123), new EntityPlayer(world, "Player1"), world, 0, 64, 0, 1, 0.5F, 1.0F, 0.5F, 0);
		tank = (TileEntityEnderTank)world.func_72796_p(0, 64, 0);
	}

	// Which of the triggers 150 to 155 (Empty, Contains, Space, Full, Under, Over) are active, as 1 and 0
	private String active(TileEntity tile, ITriggerParameter parameter)
	{
		String result = "";
		for (int id = 150; id < 156; id++) result += ActionManager.triggers[id].isTriggerActive(ForgeDirection.UP, tile, parameter) ? "1" : "0";
		return result;
	}

	private void fill(int amount)
	{
		EnderTanks.INSTANCE.updateTank("all", "123", new LiquidStack(9, amount, 0));
	}

	@Test
	public void theTankOffersTheSixRegisteredTriggers()
	{
		String[] descriptions = new String[6];
		for (int id = 150; id < 156; id++) descriptions[id - 150] = ActionManager.triggers[id].getDescription();
		assertArrayEquals(new String[] { "Tank Empty", "Liquid in Tank", "Space for Liquid", "Tank Full", "Under Half Full", "Over Half Full" }, descriptions);
		assertEquals(new HashSet(Arrays.asList(ActionManager.triggers).subList(150, 156)), new HashSet(tank.getTriggers()));
		assertEquals(6, tank.getTriggers().size());
	}

	@Test
	public void withoutAParameterEachTriggerAnswersByHowFullTheTankIs()
	{
		fill(0);
		// The store holds 32000, so half is 16000: 0 is empty, with space, under half; 8000 has
		// liquid and space, under half; 24000 is over half; 32000 is full.
		assertEquals("101010", active(tank, null));
		fill(8000);
		assertEquals("011010", active(tank, null));
		fill(24000);
		assertEquals("011001", active(tank, null));
		fill(32000);
		assertEquals("010101", active(tank, null));
		// A tile that is not an ender tank sets none of them.
		assertEquals("000000", active(new TileEntity(), null));
	}

	@Test
	public void aBucketParameterNarrowsEmptyContainsSpaceAndFullToItsLiquid()
	{
		// With a liquid parameter, the water bucket matches the stored liquid and changes nothing
		// at 8000; against the lava bucket the tank counts as empty and as full, while Under and
		// Over still go by the amount.
		ITriggerParameter water = () -> new ItemStack(Item.field_77786_ax);
		ITriggerParameter lava = () -> new ItemStack(Item.field_77775_ay);
		fill(8000);
		assertEquals("011010", active(tank, water));
		assertEquals("100110", active(tank, lava));
		fill(32000);
		assertEquals("010101", active(tank, water));
	}
}
