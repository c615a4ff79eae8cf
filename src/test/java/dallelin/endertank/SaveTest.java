/*
 * Checks how the tank stores reach the disk through the Forge world events: a Save event writes
 * them to EnderTank.dat and a Load event replaces the whole store with what the file holds. The
 * first test saves on the client side under saves/ plus the world name and loads again after a
 * fresh mod load. The second uses the server side, where the file sits directly under the world
 * name, and covers skipped worlds and files that are bad or missing.
 */
package dallelin.endertank;

import static org.junit.Assert.*;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.liquids.LiquidStack;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SaveTest
{
	@Rule
	public TemporaryFolder game = new TemporaryFolder();

	@Test
	public void aFreshLoadRestoresTheNonEmptyTanksSaved() throws Exception
	{
		Loader.load(EnderTanks.class, Side.CLIENT, game.getRoot());
		World world = new World("New World", 0, false);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		EnderTanks.INSTANCE.updateTank("all", "5a0", new LiquidStack(9, 3000, 0));
		EnderTanks.INSTANCE.updateTank("Player1", "00a", new LiquidStack(11, 1000, 2));
		// A store holding 0 is not written, so fff is gone after the reload.
		EnderTanks.INSTANCE.updateTank("all", "fff", new LiquidStack(9, 0, 0));
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(world));
		assertTrue(new File(game.getRoot(), "saves/New World/EnderTank.dat").length() > 0);

		Loader.load(EnderTanks.class, Side.CLIENT, game.getRoot());
		// A stray entry put in before the Load event is dropped: loading replaces the store rather
		// than merging into it.
		EnderTanks.tankStorage.put("Player9:111", new LiquidStack(9, 5, 0));
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		assertEquals(new HashSet(Arrays.asList("all:5a0", "Player1:00a")), EnderTanks.tankStorage.keySet());
		LiquidStack lava = EnderTanks.INSTANCE.getTank("Player1", "00a").getLiquid();
		assertArrayEquals(new int[] { 11, 2, 1000 }, new int[] { lava.itemID, lava.itemMeta, lava.amount });
		assertEquals(3000, EnderTanks.INSTANCE.getTank("all", "5a0").getLiquid().amount);
	}

	@Test
	public void onlyDimensionZeroOfTheServerUsesTheFileAndABadFileGivesEmptyTanksAndIsKept() throws Exception
	{
		Loader.load(EnderTanks.class, Side.SERVER, game.getRoot());
		World world = new World("World", 0, false);
		File saved = new File(game.getRoot(), "World/EnderTank.dat");
		EnderTanks.INSTANCE.updateTank("all", "5a0", new LiquidStack(9, 3000, 0));
		// A client world (third argument true) and dimension -1 neither write the file nor touch
		// the store.
		for (World other : new World[] { new World("World", 0, true), new World("World", -1, false) })
		{
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(other));
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(other));
		}
		assertFalse(saved.exists());
		assertTrue(EnderTanks.tankStorage.containsKey("all:5a0"));

		MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(world));
		assertTrue(saved.length() > 0);
		// An unreadable file loads as empty stores, and the next save sets it aside as
		// EnderTank.dat.bad.
		Files.write(saved.toPath(), "not a save".getBytes("UTF-8"));
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		assertTrue(EnderTanks.tankStorage.isEmpty());
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(world));
		assertEquals("not a save", new String(Files.readAllBytes(new File(saved.getPath() + ".bad").toPath()), "UTF-8"));

		// With no file at all, loading still clears the store.
		saved.delete();
		EnderTanks.tankStorage.put("all:5a0", new LiquidStack(9, 3000, 0));
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		assertTrue(EnderTanks.tankStorage.isEmpty());
	}
}
