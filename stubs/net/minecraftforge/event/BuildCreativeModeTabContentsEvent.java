// Stand-in for Forge's BuildCreativeModeTabContentsEvent.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public record BuildCreativeModeTabContentsEvent(ResourceLocation getTabKey, List<Item> entries) {

    public BuildCreativeModeTabContentsEvent(ResourceLocation tabKey) {
        this(tabKey, new ArrayList<>());
    }

    /**
     * Collects items in a list; Forge instead adds them to the tab.
     */
    public void accept(Supplier<? extends Item> item) {
        entries.add(item.get());
    }
}
