/*
 * Checks the ender bucket against a server-side load: linking it to a tank by sneaking onto it,
 * picking liquid up from the world or from another mod's container, placing it back, and reporting
 * its data. Every bucket made here has damage 10, code 00a, so a bucket owned by "all" reads and
 * writes the same public store that store() and stored() reach through EnderTanks.INSTANCE. That
 * store lives on across loads, so load() clears it before every test.
 */
package dallelin.endertank;

import static org.junit.Assert.*;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.liquids.LiquidTank;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BucketTest
{
	/**
	 * A fresh game folder for each test, so each load writes its own config.
	 */
	@Rule
	public TemporaryFolder game = new TemporaryFolder();
	private World world = new World("World", 0, false);
	private EntityPlayer player = new EntityPlayer(world, "Player1");
	private static final int WATER = Block.field_71943_B.field_71990_ca;
	private static final int OBSIDIAN = Block.field_72089_ap.field_71990_ca;

	// Another mod's tank container, which answers on every side
	public static class OtherTank extends TileEntity implements ITankContainer
	{
		LiquidTank tank = new LiquidTank(8000);
		/**
		 * Every direction and tank index reaches this one tank, so the face the bucket hits makes
		 * no difference.
		 */
		public int fill(ForgeDirection from, LiquidStack resource, boolean doFill) { return tank.fill(resource, doFill); }
		public int fill(int tankIndex, LiquidStack resource, boolean doFill) { return tank.fill(resource, doFill); }
		public LiquidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) { return tank.drain(maxDrain, doDrain); }
		public LiquidStack drain(int tankIndex, int maxDrain, boolean doDrain) { return tank.drain(maxDrain, doDrain); }
		public ILiquidTank[] getTanks(ForgeDirection direction) { return new ILiquidTank[] { tank }; }
		public ILiquidTank getTank(ForgeDirection direction, LiquidStack type) { return tank; }
	}

	@Before
	public void load() throws Exception
	{
		Loader.load(EnderTanks.class, Side.SERVER, game.getRoot());
		EnderTanks.tankStorage.clear();
		// The block is only constructed here; the tests later set id 201 in the world and get an
		// OtherTank back as its tile entity.
		new BlockContainer(201, Material.field_76246_e)
		{
			public TileEntity func_72274_a(World world) { return new OtherTank(); }
		};
	}

	private ItemStack bucket(String owner)
	{
		// Damage 10 is hex 00a, the code that store() and stored() use.
		ItemStack stack = new ItemStack(EnderTanks.itemEnderBucket, 1, 10);
		stack.field_77990_d = new NBTTagCompound();
		stack.field_77990_d.func_74778_a("Owner", owner);
		return stack;
	}

	// Stands the player above the block, looking straight down at its top, and uses the bucket
	private ItemStack use(ItemStack stack, int x, int y, int z, boolean sneaking)
	{
		player.field_70165_t = x + 0.5D;
		player.field_70163_u = y + 1.0D;
		player.field_70161_v = z + 0.5D;
		player.field_70125_A = 90.0F;
		player.sneaking = sneaking;
		return EnderTanks.itemEnderBucket.func_77659_a(stack, world, player);
	}

	private void store(int id, int amount)
	{
		// Replaces the public 00a store outright; an amount of 0 leaves it empty.
		EnderTanks.INSTANCE.updateTank("all", "00a", new LiquidStack(id, amount, 0));
	}

	private int stored()
	{
		LiquidStack liquid = EnderTanks.INSTANCE.getTank("all", "00a").getLiquid();
		return liquid == null ? 0 : liquid.amount;
	}

	@Test
	public void sneakingOntoATankLinksTheBucketUnlessThePlayerMayNotUseIt()
	{
		// Damage 0x5a0 gives the tank code 5a0, which the linked bucket then carries as its
		// damage.
		TileEntityEnderTank tank = (TileEntityEnderTank)placeTank(0x5a0);
		ItemStack linked = use(bucket("all"), 0, 64, 0, true);
		assertEquals(0x5a0, linked.func_77960_j());
		assertEquals("all", linked.field_77990_d.func_74779_i("Owner"));

		// Once another player owns the tank, a non-creative player gets the same stack back
		// unchanged, still at damage 10, and one chat line saying why.
		tank.owner = "Player2";
		ItemStack held = bucket("all");
		assertSame(held, use(held, 0, 64, 0, true));
		assertEquals(10, held.func_77960_j());
		assertEquals(Arrays.asList("Can not link bucket as you do not own this tank"), player.chat);

		// In creative mode the link goes through and the bucket takes the tank's owner.
		player.field_71075_bZ.field_75098_d = true;
		assertEquals("Player2", use(held, 0, 64, 0, true).field_77990_d.func_74779_i("Owner"));
	}

	private TileEntity placeTank(int damage)
	{
		ItemEnderTank item = (ItemEnderTank)new ItemStack(EnderTanks.blockEnderTank).func_77973_b();
		item.placeBlockAt(new ItemStack(item, 1, damage), player, world, 0, 64, 0, 1, 0.5F, 1.0F, 0.5F, 0);
		return world.func_72796_p(0, 64, 0);
	}

	@Test
	public void pickingUpTakesASourceBlockOrAContainersLiquidThatFits()
	{
		// A source block (meta 0) is taken whole: the store gains 1000 and the block becomes air.
		world.func_72832_d(0, 64, 0, WATER, 0, 3);
		use(bucket("all"), 0, 64, 0, false);
		assertEquals(1000, stored());
		assertTrue(world.func_72799_c(0, 64, 0));

		// Meta 1 resting on obsidian is not a source block, so nothing is taken and the block
		// stays.
		world.func_72832_d(1, 63, 0, OBSIDIAN, 0, 3);
		world.func_72832_d(1, 64, 0, WATER, 1, 3);
		use(bucket("all"), 1, 64, 0, false);
		assertEquals(1000, stored());
		assertEquals(WATER, world.func_72798_a(1, 64, 0));

		// A block of another id is refused while the store holds WATER; then at 31500 a whole 1000
		// no longer fits under the 32000 limit, so the source is left.
		world.func_72832_d(2, 64, 0, Block.field_71938_D.field_71990_ca, 0, 3);
		use(bucket("all"), 2, 64, 0, false);
		assertEquals(1000, stored());
		store(WATER, 31500);
		world.func_72832_d(2, 64, 0, WATER, 0, 3);
		use(bucket("all"), 2, 64, 0, false);
		assertEquals(31500, stored());

		// From a container the bucket takes only what fits: 32000 less 31500 is 500, leaving 1500
		// of the 2000.
		world.func_72832_d(3, 64, 0, 201, 0, 3);
		OtherTank other = (OtherTank)world.func_72796_p(3, 64, 0);
		other.tank.fill(new LiquidStack(WATER, 2000, 0), true);
		use(bucket("all"), 3, 64, 0, false);
		assertEquals(32000, stored());
		assertEquals(1500, other.tank.getLiquid().amount);

		store(WATER, 0);
		// In creative mode with an empty store, the source block is removed yet the store stays at
		// 0.
		player.field_71075_bZ.field_75098_d = true;
		use(bucket("all"), 2, 64, 0, false);
		assertTrue(world.func_72799_c(2, 64, 0));
		assertEquals(0, stored());
	}

	@Test
	public void placingPutsAFlowingBlockOnTheFaceHitOrFillsAContainer()
	{
		store(WATER, 3500);
		world.func_72832_d(0, 63, 0, OBSIDIAN, 0, 3);
		// Sneaking onto the obsidian's top places the liquid one block up, as id 8, also recorded
		// in world.sent, at a cost of 1000.
		use(bucket("all"), 0, 63, 0, true);
		assertEquals(8, world.func_72798_a(0, 64, 0));
		assertEquals(8, world.sent.get(Arrays.asList(0, 64, 0))[0]);
		assertEquals(2500, stored());

		world.func_72832_d(1, 64, 0, 201, 0, 3);
		OtherTank other = (OtherTank)world.func_72796_p(1, 64, 0);
		other.tank.fill(new LiquidStack(WATER, 7700, 0), true);
		// Filling a container moves only its free room: 8000 less 7700 is 300, so the store drops
		// from 2500 to 2200.
		use(bucket("all"), 1, 64, 0, true);
		assertEquals(8000, other.tank.getLiquid().amount);
		assertEquals(2200, stored());

		// With this provider flag set, each use still costs 1000 (2200 to 200 over two uses) but
		// no block appears.
		world.field_73011_w.field_76575_d = true;
		world.func_72832_d(2, 63, 0, OBSIDIAN, 0, 3);
		use(bucket("all"), 2, 63, 0, true);
		use(bucket("all"), 2, 63, 0, true);
		assertTrue(world.func_72799_c(2, 64, 0));
		assertEquals(200, stored());

		world.field_73011_w.field_76575_d = false;
		// With only 200 stored, less than 1000, nothing is placed and nothing is taken.
		use(bucket("all"), 2, 63, 0, true);
		assertTrue(world.func_72799_c(2, 64, 0));
		assertEquals(200, stored());
	}

	@Test
	public void usingItOnNothingShowsTheBucketData()
	{
		// Aiming at empty space prints the bucket data: first the empty public store, then 3000 in
		// the player's own 00a store.
		use(bucket("all"), 100, 64, 100, false);
		EnderTanks.INSTANCE.updateTank("Player1", "00a", new LiquidStack(WATER, 3000, 0));
		use(bucket("Player1"), 100, 64, 100, false);
		assertEquals(Arrays.asList("\u00a76-- Bucket Data --", "Empty [-Public-]", "\u00a76-- Bucket Data --", "3000mB of Water [-Player1-]"), player.chat);

		List tooltip = new ArrayList();
		EnderTanks.itemEnderBucket.func_77624_a(bucket("Player1"), player, tooltip, false);
		assertEquals(Arrays.asList("Code: 00A", "Owner: Player1"), tooltip);
		ItemStack stack = new ItemStack(EnderTanks.itemEnderBucket, 1, 0x5a0);
		// Passes 2 to 4 tint the bands with the colours of the digits 5, a and 0 of damage 0x5a0.
		int[] tints = { EnderTanks.itemEnderBucket.func_82790_a(stack, 2), EnderTanks.itemEnderBucket.func_82790_a(stack, 3), EnderTanks.itemEnderBucket.func_82790_a(stack, 4) };
		assertArrayEquals(new int[] { EnderTanks.colorValues[5], EnderTanks.colorValues[10], EnderTanks.colorValues[0] }, tints);
	}
}
