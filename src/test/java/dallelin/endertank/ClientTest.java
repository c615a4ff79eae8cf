/*
 * Loads the mod on the client side and checks its art and its drawing. Each TextureMap made by
 * recording() files every icon it hands out under the name it was asked for, so the tests can turn
 * an icon back into its name; the setup fills that map from the bucket, the tank block and the six
 * trigger icons 150 to 155. The drawing test counts and reads the entries that the shared
 * Tessellator records.
 */
package dallelin.endertank;

import static org.junit.Assert.*;

import buildcraft.api.gates.ActionManager;
import buildcraft.api.gates.ITrigger;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClientTest
{
	@Rule
	public TemporaryFolder game = new TemporaryFolder();
	private Map<Icon, String> names = new HashMap();
	private ItemEnderBucket bucket;

	private TextureMap recording(String basePath)
	{
		return new TextureMap(basePath)
		{
			public Icon func_94245_a(String name)
			{
				Icon icon = super.func_94245_a(name);
				names.put(icon, name);
				return icon;
			}
		};
	}

	@Before
	public void loadAndRegisterIcons() throws Exception
	{
		Loader.load(EnderTanks.class, Side.CLIENT, game.getRoot());
		bucket = (ItemEnderBucket)EnderTanks.itemEnderBucket;
		bucket.func_94581_a(recording("items"));
		EnderTanks.blockEnderTank.func_94332_a(recording("blocks"));
		for (int id = 150; id < 156; id++) ActionManager.triggers[id].getIconProvider().registerIcons(recording("items"));
	}

	@Test
	public void everyIconOfTheModLoadsAndAMissingOneFails()
	{
		// 16 names: six for the bucket, four for the tank block and six for the triggers.
		assertEquals(16, new HashSet(names.values()).size());
		try
		{
			// Registering the bucket's art into a map with base path "blocks" is expected to
			// throw.
			bucket.func_94581_a(new TextureMap("blocks"));
			fail();
		}
		catch (IllegalStateException e) {}
	}

	private int[] colours(int first, int count)
	{
		int[] colours = new int[count];
		// Each face run with firstSide 2 records four sides of four corners, 16 entries, so
		// stepping by 16 takes one colour per run.
		for (int i = 0; i < count; i++) colours[i] = (int)Tessellator.field_78398_a.drawn.get(first + i * 16)[0];
		return colours;
	}

	@Test
	public void theTankIsDrawnAsABodyWithTheThreeBandsOfItsCode()
	{
		World world = new World("World", 0, false);
		ItemEnderTank item = (ItemEnderTank)new ItemStack(EnderTanks.blockEnderTank).func_77973_b();
		item.placeBlockAt(new ItemStack(item, 1, 0x5a0), new EntityPlayer(world, "Player1"), world, 0, 64, 0, 1, 0.5F, 1.0F, 0.5F, 0);
		int[] bands = { EnderTanks.colorValues[5], EnderTanks.colorValues[10], EnderTanks.colorValues[0] };

		new RenderBlocks(world).renderBlockByRenderType(EnderTanks.blockEnderTank, 0, 64, 0);
		// The world pass draws a plain block: six faces of four corners, 24 entries.
		assertEquals(24, Tessellator.field_78398_a.drawn.size());
		Tessellator.field_78398_a.drawn.clear();

		ClientRegistry.renderTileEntity(world.func_72796_p(0, 64, 0), 0.0D, 0.0D, 0.0D, 0.0F);
		// The tile pass draws only the three bands, 3 times 16 entries, in code digit order.
		assertEquals(48, Tessellator.field_78398_a.drawn.size());
		assertArrayEquals(bands, colours(0, 3));
		Tessellator.field_78398_a.drawn.clear();

		new RenderBlocks(world).renderBlockAsItem(EnderTanks.blockEnderTank, 0x5a0);
		// As an item, the 24-entry body comes first and the 48 band entries follow, so reading
		// from 8 in steps of 16 gives the white body, then bands one to three.
		assertEquals(72, Tessellator.field_78398_a.drawn.size());
		assertArrayEquals(new int[] { 16777215, bands[0], bands[1], bands[2] }, colours(8, 4));
	}

	@Test
	public void theBucketPassesAndTriggerIconsComeFromTheRegisteredArt()
	{
		ItemStack stack = new ItemStack(bucket);
		// Five passes: the base, the normal or private layer, then the three bands.
		String[] passes = new String[bucket.getRenderPasses(0)];
		for (int pass = 0; pass < passes.length; pass++) passes[pass] = names.get(bucket.getIcon(stack, pass));
		assertArrayEquals(new String[] { "EnderTanks:bucket_base", "EnderTanks:bucket_normal", "EnderTanks:bucket_band1", "EnderTanks:bucket_band2", "EnderTanks:bucket_band3" }, passes);
		// Once the stack has an owner, pass 1 switches to the private art.
		stack.field_77990_d.func_74778_a("Owner", "Player1");
		assertEquals("EnderTanks:bucket_private", names.get(bucket.getIcon(stack, 1)));

		String[] gates = new String[6];
		for (int id = 150; id < 156; id++)
		{
			ITrigger trigger = ActionManager.triggers[id];
			gates[id - 150] = names.get(trigger.getIconProvider().getIcon(trigger.getIconIndex()));
		}
		assertArrayEquals(new String[] { "EnderTanks:gate_isempty", "EnderTanks:gate_hasliquid", "EnderTanks:gate_hasspace", "EnderTanks:gate_isfull", "EnderTanks:gate_underhalf", "EnderTanks:gate_overhalf" }, gates);
	}
}
