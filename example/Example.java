// Plays NeoForge's and Minecraft's part. Arguments: <saplingDropSpeed> <ticks> <block>:<y>...
import static net.jallavo.droppedsaplingplant.init.DroppedsaplingplantModGameRules.*;

import net.jallavo.droppedsaplingplant.DroppedsaplingplantMod;
import net.jallavo.droppedsaplingplant.init.DroppedsaplingplantModGameRules;
import net.jallavo.droppedsaplingplant.procedures.PlayerTickProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Builds a flat world from block layers given as arguments, passes the mod's subscribers through
 * two locally built event buses, and prints each dropped item; the tests read the result back
 * through the static field.
 */
public class Example {
	/**
	 * Static so tests can inspect the world after main returns; each call to main replaces it with
	 * a new one.
	 */
	static ServerLevel world;

	public static void main(String[] args) throws Exception {
		// Reads the id from the @Mod annotation and fails unless the mods.toml on the classpath
		// declares that same modId.
		String modId = DroppedsaplingplantMod.class.getAnnotation(Mod.class).value();
		if (!new String(Example.class.getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes()).contains("modId=\"" + modId + "\""))
			throw new IllegalStateException("no mod " + modId);
		// The mod class is constructed before any event is posted.
		new DroppedsaplingplantMod();
		// Two separate buses, one for mod lifecycle events and one for game events.
		IEventBus modBus = BusBuilder.builder().build(), gameBus = BusBuilder.builder().build();
		// Each subscriber goes to the mod bus if its annotation names MOD, and to the game bus
		// otherwise.
		for (Class<?> subscriber : new Class<?>[]{DroppedsaplingplantModGameRules.class, PlayerTickProcedure.class})
			(subscriber.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(subscriber);
		// Common setup is posted once, before the world exists and before any rule is read.
		modBus.post(new FMLCommonSetupEvent());

		world = new ServerLevel();
		// Arguments from the third one on are block layers.
		for (int i = 2; i < args.length; i++) {
			// For example, oak_leaves:70 splits into the block name and the height; a layer
			// without ":y" fails on layer[1].
			String[] layer = args[i].split(":");
			// Fills the 101 by 101 square from -50 to 50 in x and z at that height, with the name
			// upper-cased to match the Blocks constant.
			for (int x = -50; x <= 50; x++)
				for (int z = -50; z <= 50; z++)
					world.setBlock(new BlockPos(x, Integer.parseInt(layer[1]), z), Blocks.valueOf(layer[0].toUpperCase()).defaultBlockState(), 3);
		}
		// Only saplingDropSpeed is set from the first argument, so saplingPlantChance keeps its
		// default.
		var rules = world.getLevelData().getGameRules();
		rules.getRule(SAPLINGDROPSPEED).set(Integer.parseInt(args[0]));
		System.out.println("saplingDropSpeed " + rules.getInt(SAPLINGDROPSPEED) + ", saplingPlantChance " + rules.getInt(SAPLINGPLANTCHANCE));

		// The player sits at x 0, y 64, z 0 and never moves, so every tick centres on the same
		// point.
		Entity player = new Entity(world, 0, 64, 0);
		// One tick event per pass; a tick count of 0 posts none.
		for (int tick = 0; tick < Integer.parseInt(args[1]); tick++)
			gameBus.post(new PlayerTickEvent.Post(player));
		// Only item entities are printed, with item, position and pickup delay.
		for (Entity entity : world.getAllEntities())
			if (entity instanceof ItemEntity item)
				System.out.println(item.getItem().getItem() + " " + item.getX() + " " + item.getY() + " " + item.getZ() + " " + item.getPickUpDelay());
	}
}
