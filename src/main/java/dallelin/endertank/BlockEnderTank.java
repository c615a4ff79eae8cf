package dallelin.endertank;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

/**
 * The ender tank block; its tile entity holds the code and owner of the shared tank.
 */
public class BlockEnderTank extends BlockContainer
{
	// The body, then bands one to three
	public Icon[] icons = new Icon[4];

	public BlockEnderTank(int id)
	{
		super(id, Material.field_76246_e);
	}

	@Override
	public TileEntity func_72274_a(World world)
	{
		return new TileEntityEnderTank();
	}

	@Override
	public int func_71857_b()
	{
		return EnderTanks.renderID;
	}

	/**
	 * Right-clicking a public tank with EnderTanks.itemPersonal makes it the player's, using up one item unless in
	 * creative mode.
	 */
	@Override
	public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		ItemStack held = player.func_71045_bC();
		TileEntity te = world.func_72796_p(x, y, z);
		if (held == null || held.func_77973_b() != EnderTanks.itemPersonal || !(te instanceof TileEntityEnderTank) || !((TileEntityEnderTank)te).owner.equals("all")) return false;

		if (!world.field_72995_K)
		{
			((TileEntityEnderTank)te).owner = player.field_71092_bJ;
			if (!player.field_71075_bZ.field_75098_d) held.field_77994_a--;
			world.func_72845_h(x, y, z);
		}
		return true;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94332_a(IconRegister iconRegister)
	{
		icons[0] = iconRegister.func_94245_a("EnderTanks:tank_base");
		icons[1] = iconRegister.func_94245_a("EnderTanks:tank_band1");
		icons[2] = iconRegister.func_94245_a("EnderTanks:tank_band2");
		icons[3] = iconRegister.func_94245_a("EnderTanks:tank_band3");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public Icon func_71858_a(int side, int meta)
	{
		return icons[0];
	}
}
