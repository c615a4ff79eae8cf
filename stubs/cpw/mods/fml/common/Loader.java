// Stand-in for FML's Loader: creates a mod, fills its annotated fields and runs its three load phases.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Loader
{
	public static Object load(Class modClass, Side side, File gameDir) throws Exception
	{
		Object mod = modClass.newInstance();
		for (Field field : modClass.getDeclaredFields())
		{
			// The Instance value is ignored and the field always gets this mod, whereas FML fills
			// it with the mod whose id the value names.
			if (field.isAnnotationPresent(Mod.Instance.class)) field.set(mod, mod);
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (proxy != null) field.set(mod, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
		}

		File configDir = new File(gameDir, "config");
		String modid = ((Mod)modClass.getAnnotation(Mod.class)).modid();
		invoke(mod, Mod.PreInit.class, new FMLPreInitializationEvent(configDir, new File(configDir, modid + ".cfg")));
		invoke(mod, Mod.Init.class, new FMLInitializationEvent());
		invoke(mod, Mod.PostInit.class, new FMLPostInitializationEvent());
		return mod;
	}

	private static void invoke(Object mod, Class annotation, Object event) throws Exception
	{
		for (Method method : mod.getClass().getMethods())
			if (method.isAnnotationPresent(annotation)) method.invoke(mod, event);
	}
}
