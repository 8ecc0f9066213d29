/*
 * Runs Example.main with chosen drop speeds, tick counts and block layers, then checks the items
 * left in Example.world. The tests cover rule defaults, a zero drop speed, the sapling each leaf
 * kind yields and its height, and a direct call to PlayerTickProcedure.execute.
 */
import static net.jallavo.droppedsaplingplant.init.DroppedsaplingplantModGameRules.*;
import static org.junit.Assert.*;

import net.jallavo.droppedsaplingplant.procedures.PlayerTickProcedure;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Blocks;
import org.junit.Test;

public class ExampleTest {
	@Test
	public void rulesHaveDefaultsAndWorldValuesAndZeroDropsNothing() throws Exception {
		// A drop speed of 0 over five ticks must leave no entity, even with a layer of oak leaves.
		Example.main(new String[]{"0", "5", "oak_leaves:70"});
		assertEquals(0, Example.world.getLevelData().getGameRules().getInt(SAPLINGDROPSPEED));
		assertFalse(Example.world.getAllEntities().iterator().hasNext());
		// A fresh level shows the registered defaults, because main set the rule only in
		// Example.world.
		var rules = new ServerLevel().getLevelData().getGameRules();
		assertEquals(10, rules.getInt(SAPLINGDROPSPEED));
		assertEquals(100, rules.getInt(SAPLINGPLANTCHANCE));
	}

	@Test
	public void eachLeavesDropItsSaplingOneLowerOnlyOverAnEmptyBlock() throws Exception {
		// Layers sit two apart from y 20 to 40, with oak leaves again at 41, directly above the
		// cherry leaves at 40.
		Example.main(("2000 1 oak_leaves:20 spruce_leaves:22 birch_leaves:24 jungle_leaves:26 acacia_leaves:28 dark_oak_leaves:30 mangrove_leaves:32"
				+ " mangrove_propagule:34 azalea_leaves:36 flowering_azalea_leaves:38 cherry_leaves:40 oak_leaves:41").split(" "));
		// Indexed by (item y - 19) / 2; mangrove leaves and the propagule block both give a
		// mangrove_propagule.
		String[] saplings = ("oak_sapling spruce_sapling birch_sapling jungle_sapling acacia_sapling dark_oak_sapling mangrove_propagule"
				+ " mangrove_propagule azalea flowering_azalea cherry_sapling").split(" ");
		var layers = new java.util.HashSet<Integer>();
		for (var entity : Example.world.getAllEntities()) {
			ItemEntity item = (ItemEntity) entity;
			// An item one below its layer gives an even number; for example, birch leaves at 24
			// drop at 23, and 23 - 19 = 4 gives index 2.
			int layer = (int) item.getY() - 19;
			assertEquals(0, layer % 2);
			assertEquals(saplings[layer / 2], item.getItem().getItem().toString());
			assertEquals(10, item.getPickUpDelay());
			layers.add(layer);
		}
		// Eleven distinct layers: every layer except the oak leaves at 41, which have no empty
		// block beneath them.
		assertEquals(11, layers.size());
	}

	@Test
	public void executeDropsAroundAnyPoint() throws Exception {
		// With 0 ticks nothing drops until execute is called at the origin; the leaves at y -30
		// give an item at -31.
		Example.main(new String[]{"2000", "0", "cherry_leaves:-30"});
		PlayerTickProcedure.execute(Example.world, 0, 0, 0);
		ItemEntity item = (ItemEntity) Example.world.getAllEntities().iterator().next();
		assertEquals(Blocks.CHERRY_SAPLING, item.getItem().getItem());
		assertEquals(-31, item.getY(), 0);
	}
}
