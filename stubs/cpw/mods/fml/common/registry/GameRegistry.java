// Stand-in for FML's GameRegistry: keeps what a mod registers, and matches recipes as a crafting table does.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class GameRegistry
{
	// Blocks and items by their registered names, tile entity classes by their ids
	public static final Map<String, Object> names = new HashMap();
	public static final Map<String, Class> tileEntities = new HashMap();
	public static final List<Recipe> recipes = new ArrayList();

	// A shaped recipe has a width and its stacks row by row (null for a blank); a shapeless one has width 0
	public static class Recipe
	{
		ItemStack output;
		int width;
		Object[] inputs;

		Recipe(ItemStack output, int width, Object[] inputs)
		{
			this.output = output;
			this.width = width;
			this.inputs = inputs;
		}
	}

	public static void registerBlock(Block block, Class<? extends ItemBlock> itemclass, String name)
	{
		try
		{
			itemclass.getConstructor(int.class).newInstance(block.field_71990_ca - 256);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
		names.put(name, block);
	}

	public static void registerItem(Item item, String name)
	{
		names.put(name, item);
	}

	public static void registerTileEntity(Class tileEntityClass, String id)
	{
		tileEntities.put(id, tileEntityClass);
	}

	// The rows of keys come first, then each key followed by its stack.
	public static void addRecipe(ItemStack output, Object... params)
	{
		int height = 0;
		while (params[height] instanceof String) height++;
		int width = ((String)params[0]).length();
		Map<Character, ItemStack> keys = new HashMap();
		for (int i = height; i < params.length; i += 2) keys.put((Character)params[i], (ItemStack)params[i + 1]);

		ItemStack[] pattern = new ItemStack[width * height];
		for (int i = 0; i < pattern.length; i++) pattern[i] = keys.get(((String)params[i / width]).charAt(i % width));
		recipes.add(new Recipe(output, width, pattern));
	}

	public static void addShapelessRecipe(ItemStack output, Object... params)
	{
		recipes.add(new Recipe(output, 0, params));
	}

	// The crafting table's part: the output of the first recipe that the 3x3 grid (row by row) matches, or null
	public static ItemStack findMatchingRecipe(ItemStack[] grid)
	{
		for (Recipe recipe : recipes)
		{
			if (recipe.width > 0 ? matchesShaped(recipe, grid) : matchesShapeless(recipe, grid))
				return new ItemStack(recipe.output.field_77993_c, recipe.output.field_77994_a, recipe.output.func_77960_j());
		}
		return null;
	}

	private static boolean matchesShaped(Recipe recipe, ItemStack[] grid)
	{
		int height = recipe.inputs.length / recipe.width;
		for (int left = 0; left + recipe.width <= 3; left++)
		{
			for (int top = 0; top + height <= 3; top++)
			{
				boolean match = true;
				for (int slot = 0; slot < 9; slot++)
				{
					int x = slot % 3 - left;
					int y = slot / 3 - top;
					boolean inside = x >= 0 && x < recipe.width && y >= 0 && y < height;
					match &= same(inside ? (ItemStack)recipe.inputs[y * recipe.width + x] : null, grid[slot]);
				}
				if (match) return true;
			}
		}
		return false;
	}

	private static boolean matchesShapeless(Recipe recipe, ItemStack[] grid)
	{
		List wanted = new ArrayList(Arrays.asList(recipe.inputs));
		for (ItemStack stack : grid)
		{
			if (stack == null) continue;
			int index = 0;
			while (index < wanted.size() && !same((ItemStack)wanted.get(index), stack)) index++;
			if (index == wanted.size()) return false;
			wanted.remove(index);
		}
		return wanted.isEmpty();
	}

	// A recipe damage of -1 matches any damage.
	private static boolean same(ItemStack wanted, ItemStack stack)
	{
		if (wanted == null || stack == null) return wanted == stack;
		return wanted.field_77993_c == stack.field_77993_c && (wanted.func_77960_j() == -1 || wanted.func_77960_j() == stack.func_77960_j());
	}
}
