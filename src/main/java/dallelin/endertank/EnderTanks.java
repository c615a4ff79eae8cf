/*
 * Keeps one shared store of liquid for Ender Tanks, keyed by owner and code, and sets up the mod's
 * block, bucket item, recipes and config. At pre-init it reads ids, the personal item and sixteen
 * band colors from the config, and registers itself for world events. At init it registers the
 * block, the item and their colored recipes. Other code reads a level with getTank and writes it
 * back with updateTank, both working on the static tankStorage map. When a world passing the load
 * check loads, the map is replaced from EnderTank.dat, and each save of such a world rewrites the
 * whole file from the map.
 */
package dallelin.endertank;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.liquids.LiquidTank;

@Mod(modid = "EnderTanks", name = "Ender Tanks", version = "1.6")
@NetworkMod(versionBounds = "[1.6]", clientSideRequired = true, serverSideRequired = false)

public class EnderTanks
{
	private String mincraftDir;
	private int idEnderTank;
	private int idEnderBucket;
	private int idPersonalItem;
	public static int renderID;
	public static Block blockEnderTank;
	public static Item itemEnderTank;
	public static Item itemEnderBucket;
	public static Item itemPersonal;
	/**
	 * Maps "owner:code" keys to a LiquidStack or to null. It is static, so every tank that builds
	 * the same key sees the same liquid.
	 */
	public static Map tankStorage = new HashMap();
	/**
	 * Six triggers, one per TankTrigger.State, each built once with its own number from 150 to
	 * 155.
	 */
	public static final TankTrigger triggerEmpty = new TankTrigger(150, TankTrigger.State.Empty);
	public static final TankTrigger triggerContains = new TankTrigger(151, TankTrigger.State.Contains);
	public static final TankTrigger triggerSpace = new TankTrigger(152, TankTrigger.State.Space);
	public static final TankTrigger triggerFull = new TankTrigger(153, TankTrigger.State.Full);
	public static final TankTrigger triggerUnder = new TankTrigger(154, TankTrigger.State.Under);
	public static final TankTrigger triggerOver = new TankTrigger(155, TankTrigger.State.Over);
	private static String[] colorNames = new String[] { "White", "Orange", "Magenta", "LightBlue", "Yellow", "Lime", "Pink", "Gray", "LightGray", "Cyan", "Purple", "Blue", "Brown", "Green", "Red", "Black" };
	/**
	 * Default band colors as decimal RGB values, matched by index to colorNames. preInit replaces
	 * each one with the config value of the same name, so index 0 stays 16777215 unless White is
	 * set.
	 */
	public static int[] colorValues = new int[] { 16777215, 14517579, 12411333, 8296912, 12892206, 4832573, 14195370, 4605510, 11120559, 3373205, 8996546, 3292826, 5650466, 3821086, 10828341, 2500134 };

	@SidedProxy(clientSide = "dallelin.endertank.ProxyClient", serverSide = "dallelin.endertank.ProxyCommon")
	public static ProxyCommon proxy;

	@Mod.Instance("EnderTanks")
	public static EnderTanks INSTANCE;

	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event)
	{
		event.getModMetadata().version = "1.6 [for minecraft 1.5.2]";
		// The directory above the config folder, later passed to the proxy so it can locate the
		// save folder.
		this.mincraftDir = event.getModConfigurationDirectory().getParentFile().getAbsolutePath();

		Configuration forgeConfig = new Configuration(event.getSuggestedConfigurationFile());
		forgeConfig.load();

		this.idEnderTank = forgeConfig.getBlock("idEnderTank", 2380).getInt();
		this.idEnderBucket = forgeConfig.getItem("idEnderBucket", 5380).getInt();
		forgeConfig.addCustomCategoryComment("Personal-ItemID", "ItemID of the item used to make the tanks personal [Default: Diamond]");
		this.idPersonalItem = forgeConfig.get("Personal-ItemID", "idPersonalItem", Item.field_77702_n.field_77779_bT).getInt(Item.field_77702_n.field_77779_bT);

		forgeConfig.addCustomCategoryComment("ColorValues", "Color Values for Bands,\n" +
				"Format: Decimal Values (0 to 16,777,215)\n" +
				"You can use this website to get the decimal value of any color:\n" +
				"http://www.colorhexa.com\n" +
				"Or by using the Color Mixer from this website:\n" +
				"http://www.mathsisfun.com/hexadecimal-decimal-colors.html\n");

		// Writes any missing color key with its default and reads back the configured value into
		// the same slot. The bound is colorNames.length, which is 16, matching colorValues.
		for (byte scan = 0; scan < colorNames.length; scan++) colorValues[scan] = forgeConfig.get("ColorValues", colorNames[scan], colorValues[scan]).getInt(colorValues[scan]);

		forgeConfig.save();
		// Without this registration the worldLoad and worldSave handlers would never run, and
		// tankStorage would be neither loaded nor saved.
		MinecraftForge.EVENT_BUS.register(this);

		// An id outside the bounds of the item array throws, and the catch falls back to the
		// default item.
		try { itemPersonal = Item.field_77698_e[idPersonalItem]; }
		catch (Exception e) { itemPersonal = Item.field_77702_n; }
	}

	@Mod.Init
	public void load(FMLInitializationEvent event)
	{
		// Seeds the map with an "all:000" entry holding null. On save it is written as a compound
		// with no fields, and on load it is skipped because it has no ID.
		this.tankStorage.put("all:000", null);

		blockEnderTank = new BlockEnderTank(this.idEnderTank).func_71864_b("enderTank");
		GameRegistry.registerBlock(blockEnderTank, ItemEnderTank.class, "EnderTank.tank");
		GameRegistry.registerTileEntity(TileEntityEnderTank.class, "EnderTank");
		LanguageRegistry.addName(blockEnderTank, "Ender Tank");

		// The config holds the full item id. 256 is subtracted before it is passed to the
		// constructor.
		itemEnderBucket = new ItemEnderBucket(this.idEnderBucket - 256).func_77655_b("enderBucket");
		GameRegistry.registerItem(itemEnderBucket, "EnderBucket");
		LanguageRegistry.addName(itemEnderBucket, "Ender Bucket");

		// color index repeated in each 4-bit band of the damage value
		int[] damageCode = { 0, 273, 546, 819, 1092, 1365, 1638, 1911, 2184, 2457, 2730, 3003, 3276, 3549, 3822, 4095 };

		// For each of the 16 color indexes, a colored result is made with damageCode[build]. For
		// example, build 5 gives 1365, which is 5 + 5*16 + 5*256, so all three bands carry color
		// 5.
		for (byte build = 0; build < 16; build++)
		{
			if (blockEnderTank != null)
			{
				GameRegistry.addRecipe(new ItemStack(blockEnderTank, 1, damageCode[build]), new Object[] { "#W#", "OBO", "#E#", '#', new ItemStack(Item.field_77731_bo), 'W', new ItemStack(Block.field_72101_ab, 1, build), 'O', new ItemStack(Block.field_72089_ap), 'B', new ItemStack(Item.field_77788_aw), 'E', new ItemStack(Item.field_77730_bn) });
				// The shapeless recipe takes an existing tank given with damage -1 plus the
				// colored block for this index, and yields the tank with all bands set to that
				// color.
				GameRegistry.addShapelessRecipe(new ItemStack(blockEnderTank, 1, damageCode[build]), new Object[] { new ItemStack(blockEnderTank, 1, -1), new ItemStack(Block.field_72101_ab, 1, build) });
			}
			if (itemEnderBucket != null)
			{
				GameRegistry.addRecipe(new ItemStack(itemEnderBucket, 1, damageCode[build]), new Object[] { "#I#", "IEI", "#W#", '#', new ItemStack(Item.field_77722_bw), 'W', new ItemStack(Block.field_72101_ab, 1, build), 'I', new ItemStack(Item.field_77703_o), 'E', new ItemStack(Item.field_77730_bn) });
				GameRegistry.addShapelessRecipe(new ItemStack(itemEnderBucket, 1, damageCode[build]), new Object[] { new ItemStack(itemEnderBucket, 1, -1), new ItemStack(Block.field_72101_ab, 1, build) });
			}
		}

		// Runs after the block and item exist, so the proxy can attach rendering to them.
		proxy.registerRenderInformation();
	}

	@Mod.PostInit
	public void modsLoaded(FMLPostInitializationEvent event) {}

	/**
	 * Builds a new 32000-capacity tank each call and fills it from the shared map. An unknown key
	 * gives null and so an empty tank. To keep a changed level, the caller must pass it to
	 * updateTank. For example, owner "all" and code "000" give the key "all:000".
	 */
	public LiquidTank getTank(String owner, String code)
	{
		String tankKey = owner + ":" + code;
		LiquidTank tank = new LiquidTank(32000);
		tank.setLiquid((LiquidStack)this.tankStorage.get(tankKey));
		return tank;
	}

	public void updateTank(String owner, String code, LiquidStack tankValue)
	{
		String tankKey = owner + ":" + code;
		if (tankValue != null)
		{
			// Amounts below 1 are stored as null, so getTank then returns an empty tank and save
			// writes no liquid fields.
			if (tankValue.amount < 1) tankValue = null;
		}
		this.tankStorage.put(tankKey, tankValue);
	}

	private File getSaveFile(World world)
	{
		// The proxy picks the folder for the world. The folder and an empty EnderTank.dat are
		// created if they are missing, and errors are only printed or ignored.
		String saveDir = proxy.getSaveDir(world, this.mincraftDir);
		File file = null;

		try
		{
			file = new File(saveDir);
			if (!file.exists()) file.mkdirs();
		}
		catch(Throwable t) { }

		try { file = new File(saveDir, "EnderTank.dat"); } catch(Throwable t) { }

		try { if (!file.exists()) file.createNewFile(); }
		catch(Throwable t) { System.out.println(t); }

		return file;
	}

	private NBTTagCompound getNBTtag(File file)
	{
		NBTTagCompound nbtData = new NBTTagCompound();

		// Any failure, including the empty file just created, leaves an empty compound, so every
		// tank starts empty. A file that has data but can not be read is printed and moved aside,
		// so the next save does not write over it.
		try (FileInputStream fileinputstream = new FileInputStream(file))
		{
			nbtData = CompressedStreamTools.func_74796_a(fileinputstream);
		}
		catch (Throwable t)
		{
			if (file.length() > 0) { System.out.println(t); file.renameTo(new File(file.getPath() + ".bad")); }
		}

		return nbtData;
	}

	@ForgeSubscribe
	public void worldLoad(WorldEvent.Load event)
	{
		// Load and save use the same check, so the file read here is the one written by worldSave.
		// Clearing the map first drops entries from a previously loaded world.
		if ((event.world != null) && (!event.world.field_72995_K) && (event.world.field_73011_w.field_76574_g == 0))
		{
			this.tankStorage.clear();
			NBTTagCompound nbtData = getNBTtag(getSaveFile(event.world));
			Iterator iterator = nbtData.func_74758_c().iterator();

			while (iterator.hasNext())
			{
				NBTTagCompound nbtTemp = (NBTTagCompound)iterator.next();
				// Compounds lacking a positive ID or Amount, such as the field-less ones written
				// for empty tanks, are not added back. Those keys then read as empty.
				if ((nbtTemp.func_74762_e("ID") > 0) && (nbtTemp.func_74762_e("Amount") > 0))
				{
					LiquidStack liquid = new LiquidStack(nbtTemp.func_74762_e("ID"), nbtTemp.func_74762_e("Amount"), nbtTemp.func_74762_e("Meta"));
					this.tankStorage.put(nbtTemp.func_74740_e(), liquid);
				}
			}
		}
	}

	@ForgeSubscribe
	public void worldSave(WorldEvent.Save event)
	{
		if ((event.world != null) && (!event.world.field_72995_K) && (event.world.field_73011_w.field_76574_g == 0))
		{
			File saveFile = getSaveFile(event.world);
			NBTTagCompound nbtData = new NBTTagCompound();

			for (Map.Entry entry : (Set<Map.Entry>) this.tankStorage.entrySet())
			{
				// Each compound is named after its map key. worldLoad takes the key back from the
				// compound, so a tank keeps its "owner:code" across a restart.
				NBTTagCompound nbtTemp = new NBTTagCompound((String)entry.getKey());
				LiquidStack liquid = (LiquidStack)entry.getValue();
				// Null or empty entries still get a compound, but one without ID, Meta or Amount.
				if ((liquid != null) && (liquid.amount > 0))
				{
					nbtTemp.func_74768_a("ID", liquid.itemID);
					nbtTemp.func_74768_a("Meta", liquid.itemMeta);
					nbtTemp.func_74768_a("Amount", liquid.amount);
				}
				nbtData.func_74766_a((String)entry.getKey(), nbtTemp);
			}

			try
			{
				// The whole file is rewritten on each save, and a failed write is printed.
				FileOutputStream fileoutputstream = new FileOutputStream(saveFile);
				CompressedStreamTools.func_74799_a(nbtData, fileoutputstream);
				fileoutputstream.close();
			}
			catch (Throwable t) { System.out.println(t); }
		}
	}
}
