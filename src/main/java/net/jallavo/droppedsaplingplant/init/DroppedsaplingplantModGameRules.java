/*
 * Registers two integer game rules in the drops category during common setup and stores their keys
 * in static fields so other code can read the current values from a level's game rules.
 */
package net.jallavo.droppedsaplingplant.init;

import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class DroppedsaplingplantModGameRules {
	/**
	 * Both keys are null until common setup has run registerGameRules.
	 */
	public static GameRules.Key<GameRules.IntegerValue> SAPLINGDROPSPEED;
	public static GameRules.Key<GameRules.IntegerValue> SAPLINGPLANTCHANCE;

	@SubscribeEvent
	public static void registerGameRules(FMLCommonSetupEvent event) {
		SAPLINGDROPSPEED = GameRules.register("saplingDropSpeed", GameRules.Category.DROPS, GameRules.IntegerValue.create(10));
		SAPLINGPLANTCHANCE = GameRules.register("saplingPlantChance", GameRules.Category.DROPS, GameRules.IntegerValue.create(100));
	}
}
