// Stand-in for FML's SideOnly annotation; the stand-in keeps every member on both sides.
package cpw.mods.fml.relauncher;

public @interface SideOnly
{
	Side value();
}
