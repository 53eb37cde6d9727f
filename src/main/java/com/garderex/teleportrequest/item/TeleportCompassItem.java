/*
 * m_7203_ opens the player-selection screen on the client and returns the stack held in the used
 * hand.
 */
package com.garderex.teleportrequest.item;

import com.garderex.teleportrequest.gui.PlayerSelectScreen;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TeleportCompassItem extends Item {

    public TeleportCompassItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The screen opens only when f_46443_ is set, as for new Level(true); a ServerLevel opens
        // nothing, and the same flag goes to m_19092_ below.
        if (level.f_46443_) {
            PlayerSelectScreen.open();
        }
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }
}
