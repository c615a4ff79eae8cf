// Stand-in for FML's ModMetadata: the mod's description, of which the mod sets the version.
package cpw.mods.fml.common;

public class ModMetadata
{
	public String version;
}
