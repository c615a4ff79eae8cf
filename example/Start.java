// The start: does the host's part as the game and FML would. It loads the mod on the client side with the game folder
// given (default "run"), creates world "New World" in dimension 0, loads and saves it, and prints what it saw.
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import dallelin.endertank.EnderTanks;

import java.io.File;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public class Start
{
	public static void main(String[] args) throws Exception
	{
		File game = new File(args.length > 0 ? args[0] : "run");
		Loader.load(EnderTanks.class, Side.CLIENT, game);
		System.out.println("Config file: " + new File(game, "config/EnderTanks.cfg"));
		System.out.println("Ender tank: block " + EnderTanks.blockEnderTank.field_71990_ca + ", " + EnderTanks.blockEnderTank.func_71931_t());
		System.out.println("Ender bucket: item " + EnderTanks.itemEnderBucket.field_77779_bT + ", " + new ItemStack(EnderTanks.itemEnderBucket).func_82833_r());
		System.out.println("Recipes: " + GameRegistry.recipes.size());
		System.out.println("Render id: " + EnderTanks.renderID);

		World world = new World("New World", 0, false);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		System.out.println("Tanks loaded: " + EnderTanks.tankStorage.keySet());
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(world));
		File saveFile = new File(game, "saves/New World/EnderTank.dat");
		System.out.println("Save file: " + saveFile + " (" + saveFile.length() + " bytes)");
	}
}
