// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public class RegistryObject<T> implements Supplier<T> {

    private final Supplier<? extends T> maker;
    private T value;

    RegistryObject(Supplier<? extends T> maker) {
        this.maker = maker;
    }

    T make() {
        return value = maker.get();
    }

    @Override
    public T get() {
        // Gives null before registration; Forge throws instead.
        return value;
    }
}
