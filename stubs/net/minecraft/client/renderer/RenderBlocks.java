// Stand-in for Minecraft's RenderBlocks: draws a block by its render type (0 standard, else a registered handler),
// in the world or as an item, through the Tessellator.
package net.minecraft.client.renderer;

import cpw.mods.fml.client.registry.RenderingRegistry;

import net.minecraft.block.Block;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;

public class RenderBlocks
{
	private final IBlockAccess blockAccess;

	public RenderBlocks(IBlockAccess blockAccess)
	{
		this.blockAccess = blockAccess;
	}

	public boolean renderBlockByRenderType(Block block, int x, int y, int z)
	{
		int renderType = block.func_71857_b();
		if (renderType == 0) return func_78570_q(block, x, y, z);
		return RenderingRegistry.blockHandlers.get(renderType).renderWorldBlock(blockAccess, x, y, z, block, renderType, this);
	}

	public void renderBlockAsItem(Block block, int metadata)
	{
		RenderingRegistry.blockHandlers.get(block.func_71857_b()).renderInventoryBlock(block, metadata, block.func_71857_b(), this);
	}

	// The six faces of the unit cube at x, y, z, each with the block's icon for that side
	public boolean func_78570_q(Block block, int x, int y, int z)
	{
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		for (int side = 0; side < 6; side++)
		{
			Icon icon = block.func_71858_a(side, blockAccess.func_72805_g(x, y, z));
			int axis = side < 2 ? 1 : side < 4 ? 2 : 0;
			for (int corner = 0; corner < 4; corner++)
			{
				double[] at = { x, y, z };
				at[axis] += side % 2;
				at[(axis + 1) % 3] += corner == 1 || corner == 2 ? 1 : 0;
				at[(axis + 2) % 3] += corner / 2;
				tessellator.func_78374_a(at[0], at[1], at[2], corner == 1 || corner == 2 ? icon.func_94212_f() : icon.func_94209_e(), corner < 2 ? icon.func_94206_g() : icon.func_94210_h());
			}
		}
		return tessellator.func_78381_a() > 0;
	}
}
