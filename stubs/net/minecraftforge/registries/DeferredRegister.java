// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public record DeferredRegister<T>(IForgeRegistry<T> registry, String modid, Map<String, RegistryObject<? extends T>> objects) {

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>(registry, modid, new LinkedHashMap<>());
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> maker) {
        RegistryObject<I> object = new RegistryObject<>(maker);
        objects.put(name, object);
        return object;
    }

    /**
     * Builds and stores every entry at once, ignoring the bus; Forge waits for the registry event.
     */
    public void register(IEventBus bus) {
        objects.forEach((name, object) -> registry.entries.put(new ResourceLocation(modid, name), object.make()));
    }
}
