// Stand-in for Minecraft's BlockStationary: a still liquid.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockStationary extends Block
{
	protected BlockStationary(int id, Material material)
	{
		super(id, material);
	}
}
