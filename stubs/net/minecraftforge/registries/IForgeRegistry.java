// Stand-in for Forge's IForgeRegistry, here a class.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<T> {

    public final Map<ResourceLocation, T> entries = new HashMap<>();
}
