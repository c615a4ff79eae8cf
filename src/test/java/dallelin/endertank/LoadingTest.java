/*
 * Checks what loading writes and registers: the config file with its defaults and how edits to it
 * are read back, the block, items, tile entity and renderers, and the crafting recipes. Each test
 * loads into its own temporary game folder, and a second load in the same test reads the config
 * that the first one wrote.
 */
package dallelin.endertank;

import static org.junit.Assert.*;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoadingTest
{
	@Rule
	public TemporaryFolder game = new TemporaryFolder();

	@Test
	public void configIsWrittenWithDefaultsAndEditsAreReadBack() throws Exception
	{
		Loader.load(EnderTanks.class, Side.SERVER, game.getRoot());
		File config = new File(game.getRoot(), "config/EnderTanks.cfg");
		String text = new String(Files.readAllBytes(config.toPath()), "UTF-8");
		// Default ids: 2380 for the tank, 5380 for the bucket and 264 for the personal item.
		assertTrue(text.contains("I:idEnderTank=2380") && text.contains("I:idEnderBucket=5380") && text.contains("I:idPersonalItem=264"));
		// Counts the lines between "ColorValues {" and the next "}": 16 colours.
		assertEquals(16, text.split("ColorValues \\{")[1].split("}")[0].trim().split("\n").length);
		assertTrue(text.contains("I:White=16777215") && text.contains("I:Lime=4832573") && text.contains("I:Black=2500134"));
		assertSame(Item.field_77702_n, EnderTanks.itemPersonal);

		// Edited values win over the defaults: Lime, colour 5, becomes 255, and id 265 selects
		// another item.
		Files.write(config.toPath(), text.replace("I:Lime=4832573", "I:Lime=255").replace("idPersonalItem=264", "idPersonalItem=265").getBytes("UTF-8"));
		Loader.load(EnderTanks.class, Side.SERVER, game.getRoot());
		assertEquals(255, EnderTanks.colorValues[5]);
		assertSame(Item.field_77703_o, EnderTanks.itemPersonal);

		// An id of 40000 gives no item, so the personal item falls back to the default.
		Files.write(config.toPath(), text.replace("idPersonalItem=264", "idPersonalItem=40000").getBytes("UTF-8"));
		Loader.load(EnderTanks.class, Side.SERVER, game.getRoot());
		assertSame(Item.field_77702_n, EnderTanks.itemPersonal);
	}

	@Test
	public void registersTankBucketAndTileAndRenderersOnlyOnTheClient() throws Exception
	{
		EnderTanks mod = (EnderTanks)Loader.load(EnderTanks.class, Side.SERVER, game.getRoot());
		assertSame(mod, EnderTanks.INSTANCE);
		assertTrue(Block.field_71973_m[2380] instanceof BlockEnderTank);
		assertTrue(Item.field_77698_e[2380] instanceof ItemEnderTank);
		assertTrue(Item.field_77698_e[5380] instanceof ItemEnderBucket);
		assertSame(TileEntityEnderTank.class, GameRegistry.tileEntities.get("EnderTank"));
		assertEquals("Ender Tank", new ItemStack(EnderTanks.blockEnderTank, 1, 5).func_82833_r());
		assertEquals("Ender Bucket", new ItemStack(EnderTanks.itemEnderBucket).func_82833_r());
		// On the server no render id is taken and no renderers are registered; a client load then
		// registers one RenderEnderTank as both block handler and tile renderer.
		assertEquals(0, EnderTanks.renderID);
		assertTrue(RenderingRegistry.blockHandlers.isEmpty() && ClientRegistry.tileRenderers.isEmpty());

		Loader.load(EnderTanks.class, Side.CLIENT, game.getRoot());
		assertTrue(EnderTanks.proxy instanceof ProxyClient);
		assertTrue(RenderingRegistry.blockHandlers.get(EnderTanks.renderID) instanceof RenderEnderTank);
		assertTrue(ClientRegistry.tileRenderers.get(TileEntityEnderTank.class) instanceof RenderEnderTank);
	}

	@Test
	public void recipesMatchThroughTheCraftingGrid() throws Exception
	{
		Loader.load(EnderTanks.class, Side.SERVER, game.getRoot());
		ItemStack rod = new ItemStack(Item.field_77731_bo);
		ItemStack obsidian = new ItemStack(Block.field_72089_ap);
		ItemStack pearl = new ItemStack(Item.field_77730_bn);
		// The grid is read row by row: rods in the corners, wool at top middle, obsidian either
		// side of the centre, the pearl at bottom middle.
		ItemStack[] tankGrid = { rod, wool(5), rod, obsidian, new ItemStack(Item.field_77788_aw), obsidian, rod, pearl, rod };
		ItemStack tank = GameRegistry.findMatchingRecipe(tankGrid);
		assertEquals(2380, tank.field_77993_c);
		// 1365 is 0x555: each of the three code digits takes the wool colour 5.
		assertEquals(1365, tank.func_77960_j());

		ItemStack powder = new ItemStack(Item.field_77722_bw);
		ItemStack iron = new ItemStack(Item.field_77703_o);
		ItemStack bucket = GameRegistry.findMatchingRecipe(new ItemStack[] { powder, iron, powder, iron, pearl, iron, powder, wool(14), powder });
		assertEquals(5380, bucket.field_77993_c);
		// 3822 is 0xeee, from wool colour 14.
		assertEquals(3822, bucket.func_77960_j());

		// A wool above a tank recolours it: the expected 4095 is 0xfff, from colour 15.
		ItemStack recoloured = GameRegistry.findMatchingRecipe(new ItemStack[] { null, wool(15), null, null, null, null, tank, null, null });
		assertEquals(2380, recoloured.field_77993_c);
		assertEquals(4095, recoloured.func_77960_j());

		// Without the pearl the tank recipe no longer matches.
		tankGrid[7] = null;
		assertNull(GameRegistry.findMatchingRecipe(tankGrid));
	}

	private static ItemStack wool(int colour)
	{
		return new ItemStack(Block.field_72101_ab, 1, colour);
	}
}
