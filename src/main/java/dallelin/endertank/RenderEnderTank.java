package dallelin.endertank;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;

/**
 * Draws the tank body as a standard block, and over it the three bands of its code, band N tinted with the colour of
 * code digit N as the bucket tints its bands.
 */
public class RenderEnderTank extends TileEntitySpecialRenderer implements ISimpleBlockRenderingHandler
{
	@Override
	public void func_76894_a(TileEntity tile, double x, double y, double z, float partialTicks)
	{
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		drawBands(tessellator, ((TileEntityEnderTank)tile).code, x, y, z);
		tessellator.func_78381_a();
	}

	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer)
	{
		// The item damage is the code, padded as ItemEnderTank pads it.
		String code = Integer.toHexString(metadata);
		while (code.length() < 3) code = "0" + code;

		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		drawFaces(tessellator, -0.5D, -0.5D, -0.5D, 0, block.func_71858_a(0, metadata), 16777215);
		drawBands(tessellator, code, -0.5D, -0.5D, -0.5D);
		tessellator.func_78381_a();
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer)
	{
		return renderer.func_78570_q(block, x, y, z);
	}

	@Override
	public int getRenderId()
	{
		return EnderTanks.renderID;
	}

	private void drawBands(Tessellator tessellator, String code, double x, double y, double z)
	{
		Icon[] icons = ((BlockEnderTank)EnderTanks.blockEnderTank).icons;
		for (int band = 0; band < 3; band++) drawFaces(tessellator, x, y, z, 2, icons[band + 1], EnderTanks.colorValues[Integer.parseInt(code.substring(band, band + 1), 16)]);
	}

	// Draws the faces firstSide to 5 of the unit cube at x, y, z (0 bottom, 1 top, then the four sides).
	private void drawFaces(Tessellator tessellator, double x, double y, double z, int firstSide, Icon icon, int color)
	{
		tessellator.func_78378_d(color);
		for (int side = firstSide; side < 6; side++)
		{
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
	}
}
