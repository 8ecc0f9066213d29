/*
 * Marks the mod's entry class with the id that the mod metadata must declare.
 */
package net.jallavo.droppedsaplingplant;

import net.neoforged.fml.common.Mod;

@Mod(DroppedsaplingplantMod.MODID)
public class DroppedsaplingplantMod {
	public static final String MODID = "droppedsaplingplant";
}
