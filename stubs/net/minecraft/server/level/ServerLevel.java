// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {

    public final List<String> sounds = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    /**
     * Records a line; ignores except, source, volume and pitch.
     */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
            float volume, float pitch) {
        sounds.add(sound.location() + " at " + x + " " + y + " " + z);
    }
}
