// Stand-in for Minecraft's Icon: where an image lies in its texture.
package net.minecraft.util;

public interface Icon
{
	public float func_94209_e();

	public float func_94212_f();

	public float func_94206_g();

	public float func_94210_h();
}
