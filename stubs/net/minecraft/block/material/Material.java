// Stand-in for Minecraft's Material: air, rock, water and lava, and whether each is solid.
package net.minecraft.block.material;

public class Material
{
	public static final Material field_76249_a = new Material(false);
	public static final Material field_76246_e = new Material(true);
	public static final Material field_76244_g = new Material(false);
	public static final Material field_76256_h = new Material(false);
	private final boolean solid;

	public Material(boolean solid)
	{
		this.solid = solid;
	}

	public boolean func_76220_a()
	{
		return solid;
	}
}
