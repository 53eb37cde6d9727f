// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {

    public final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final String name;
    private final UUID uuid;
    protected double x, y, z;
    protected float yRot, xRot;

    public Player(String name, UUID uuid) {
        this.name = name;
        this.uuid = uuid;
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public UUID m_20148_() {
        return uuid;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    /**
     * An empty hand gives null here; the game gives an empty stack.
     */
    public ItemStack m_21120_(InteractionHand hand) {
        return hands.get(hand);
    }
}
