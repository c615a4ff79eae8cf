/*
 * Checks the ender tank against a server-side load: the code it takes from its item, being taken
 * over with the personal item, the liquid store shared by tanks of one code and owner, the faces
 * it exposes, and how code and owner travel in packets and NBT. place() puts a tank at x,64,0
 * through the tank's item and asserts that this worked; activate() right-clicks it from the top.
 * The item is looked up by the block's id, which the two share.
 */
package dallelin.endertank;

import static org.junit.Assert.*;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.LiquidStack;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TankTest
{
	@Rule
	public TemporaryFolder game = new TemporaryFolder();
	private World world = new World("World", 0, false);
	private EntityPlayer player = new EntityPlayer(world, "Player1");
	private ItemEnderTank item;

	@Before
	public void load() throws Exception
	{
		Loader.load(EnderTanks.class, Side.SERVER, game.getRoot());
		item = (ItemEnderTank)Item.field_77698_e[EnderTanks.blockEnderTank.field_71990_ca];
	}

	private TileEntityEnderTank place(World world, int x, int damage)
	{
		assertTrue(item.placeBlockAt(new ItemStack(item, 1, damage), player, world, x, 64, 0, 1, 0.5F, 1.0F, 0.5F, 0));
		return (TileEntityEnderTank)world.func_72796_p(x, 64, 0);
	}

	private boolean activate(World world, int x, EntityPlayer player)
	{
		return EnderTanks.blockEnderTank.func_71903_a(world, x, 64, 0, player, 1, 0.5F, 1.0F, 0.5F);
	}

	private static LiquidStack liquid(Block block, int amount)
	{
		return new LiquidStack(block.field_71990_ca, amount, 0);
	}

	@Test
	public void placingGivesTheTileTheItemDamageAsItsCode()
	{
		assertEquals("00a", place(world, 0, 10).code);
		// Damage 5000 is 0x1388, past three hex digits, yet the code is fff.
		assertEquals("fff", place(world, 1, 5000).code);
		List tooltip = new ArrayList();
		item.func_77624_a(new ItemStack(item, 1, 10), player, tooltip, false);
		assertEquals(Arrays.asList("Code: 00A"), tooltip);
	}

	@Test
	public void thePersonalItemMakesAPublicTankThePlayers()
	{
		TileEntityEnderTank tank = place(world, 0, 0);
		// An item other than the personal one is refused.
		player.held = new ItemStack(Item.field_77703_o, 2, 0);
		assertFalse(activate(world, 0, player));
		player.held = new ItemStack(Item.field_77702_n, 2, 0);
		assertTrue(activate(world, 0, player));
		assertEquals("Player1", tank.owner);
		// Taking the tank uses up one of the two items.
		assertEquals(1, player.held.field_77994_a);

		EntityPlayer other = new EntityPlayer(world, "Player2");
		other.held = new ItemStack(Item.field_77702_n, 2, 0);
		// A tank that already has an owner can not be taken by another player.
		assertFalse(activate(world, 0, other));
		assertEquals("Player1", tank.owner);

		// In creative mode the tank is taken and the stack stays at 2.
		other.field_71075_bZ.field_75098_d = true;
		TileEntityEnderTank second = place(world, 1, 0);
		assertTrue(activate(world, 1, other));
		assertEquals("Player2", second.owner);
		assertEquals(2, other.held.field_77994_a);

		// On a client world the click still returns true, but the owner stays "all" and no item is
		// used.
		World client = new World("World", 0, true);
		TileEntityEnderTank clientTank = place(client, 0, 0);
		assertTrue(activate(client, 0, player));
		assertEquals("all", clientTank.owner);
		assertEquals(1, player.held.field_77994_a);
	}

	@Test
	public void tanksOfOneCodeAndOwnerShareOneStore()
	{
		TileEntityEnderTank first = place(world, 0, 0x123);
		TileEntityEnderTank second = place(world, 5, 0x123);
		TileEntityEnderTank otherCode = place(world, 10, 0x124);
		// Same code, different owner, so this tank reaches a separate store.
		TileEntityEnderTank otherOwner = place(world, 15, 0x123);
		otherOwner.owner = "Player1";

		assertEquals(1500, first.fill(ForgeDirection.UP, liquid(Block.field_71943_B, 1500), true));
		assertEquals(1500, second.drain(ForgeDirection.DOWN, 2000, false).amount);
		assertNull(otherCode.drain(ForgeDirection.UP, 2000, false));
		assertNull(otherOwner.drain(ForgeDirection.UP, 2000, false));

		// Only the top and bottom faces fill and drain, and a different liquid is refused while
		// the store holds one.
		assertEquals(0, second.fill(ForgeDirection.NORTH, liquid(Block.field_71943_B, 1000), true));
		assertNull(second.drain(ForgeDirection.EAST, 1000, true));
		assertEquals(0, second.fill(ForgeDirection.UP, liquid(Block.field_71938_D, 1000), true));
		// The store holds 32000: with 1500 in, 30500 of the 40000 offered fit, and draining 40000
		// gives back all 32000.
		assertEquals(30500, second.fill(ForgeDirection.UP, liquid(Block.field_71943_B, 40000), true));
		assertEquals(32000, first.drain(ForgeDirection.DOWN, 40000, true).amount);
		// Once emptied, the store takes a new liquid.
		assertEquals(1000, first.fill(ForgeDirection.DOWN, liquid(Block.field_71938_D, 1000), true));
		assertEquals(Block.field_71938_D.field_71990_ca, second.getTank(ForgeDirection.UP, null).getLiquid().itemID);
		LiquidStack offered = liquid(Block.field_71938_D, 1000);
		// After a dry run, the same stack still fills 1000 for real.
		assertEquals(1000, second.fill(ForgeDirection.UP, offered, false));
		assertEquals(1000, second.fill(ForgeDirection.UP, offered, true));
	}

	@Test
	public void aRedPowerWireHidesTheTankOfItsFace()
	{
		TileEntityEnderTank tank = place(world, 0, 0);
		// Block 200 named rpwire above the tank hides the top face; the bottom still exposes one
		// tank and UNKNOWN still reaches it, while a side face never does.
		new Block(200, Material.field_76246_e).func_71864_b("rpwire");
		world.func_72832_d(0, 65, 0, 200, 0, 3);
		assertEquals(0, tank.getTanks(ForgeDirection.UP).length);
		assertNull(tank.getTank(ForgeDirection.UP, null));
		assertEquals(1, tank.getTanks(ForgeDirection.DOWN).length);
		assertNotNull(tank.getTank(ForgeDirection.UNKNOWN, null));
		assertEquals(0, tank.getTanks(ForgeDirection.NORTH).length);
	}

	@Test
	public void theDescriptionPacketAndNbtCarryCodeAndOwner()
	{
		TileEntityEnderTank server = place(world, 0, 0x5a0);
		server.owner = "Player1";
		// The client tank starts with code 000 and owner "all", so both values here must come from
		// the packet.
		TileEntityEnderTank client = place(new World("World", 0, true), 0, 0);
		client.onDataPacket(null, (Packet132TileEntityData)server.func_70319_e());
		assertEquals("5a0", client.code);
		assertEquals("Player1", client.owner);

		NBTTagCompound nbtTag = new NBTTagCompound();
		server.func_70310_b(nbtTag);
		// A fresh tile read from the written tag gets the same code and owner.
		TileEntityEnderTank read = new TileEntityEnderTank();
		read.func_70307_a(nbtTag);
		assertEquals("5a0", read.code);
		assertEquals("Player1", read.owner);
	}
}
