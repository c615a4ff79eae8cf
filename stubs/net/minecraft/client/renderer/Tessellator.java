// Stand-in for Minecraft's Tessellator: instead of drawing to a screen, it keeps every vertex drawn, as
// { colour, x, y, z, u, v }, for the host to read.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class Tessellator
{
	public static final Tessellator field_78398_a = new Tessellator();
	public final List<double[]> drawn = new ArrayList();
	private final List<double[]> vertices = new ArrayList();
	private int color;

	public void func_78382_b()
	{
		vertices.clear();
		color = 16777215;
	}

	public void func_78378_d(int color)
	{
		this.color = color;
	}

	public void func_78374_a(double x, double y, double z, double u, double v)
	{
		vertices.add(new double[] { color, x, y, z, u, v });
	}

	public int func_78381_a()
	{
		int count = vertices.size();
		drawn.addAll(vertices);
		vertices.clear();
		return count;
	}
}
