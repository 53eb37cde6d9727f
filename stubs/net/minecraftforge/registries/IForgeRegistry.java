// Stand-in for Forge's registry: entries by name.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<T> {

    public final Map<ResourceLocation, T> entries = new HashMap<>();

    public T getValue(ResourceLocation name) {
        return entries.get(name);
    }
}
