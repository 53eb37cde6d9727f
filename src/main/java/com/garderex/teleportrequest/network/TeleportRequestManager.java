/*
 * Holds teleport request and cooldown state for the whole server in two static concurrent maps
 * keyed by player UUID. Each requester has at most one pending request, stamped with the time it
 * was made and treated as gone once it is more than 60 seconds old. Expired entries are removed
 * lazily, only when a check finds them. Cooldowns record when startCooldown was last called for a
 * player and clear in the same way on the first check after 60 seconds.
 */
package com.garderex.teleportrequest.network;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class TeleportRequestManager {

    private static final Map<UUID, RequestData> pendingRequests = new ConcurrentHashMap<>();
    private static final Map<UUID, Long> cooldowns = new ConcurrentHashMap<>();
    private static final long TIMEOUT_MS = 60_000; // 60 seconds
    private static final long COOLDOWN_MS = 60_000; // 1 minute

    public static void addRequest(UUID requester, UUID target) {
        // put replaces any existing entry, so a second request from the same player overwrites the
        // first target and restarts the timer.
        pendingRequests.put(requester, new RequestData(target, System.currentTimeMillis()));
    }

    public static boolean isOnCooldown(UUID player) {
        Long lastUse = cooldowns.get(player);
        if (lastUse == null) {
            return false;
        }
        // Expiry needs strictly more than COOLDOWN_MS. At exactly 60000 ms the player is still on
        // cooldown.
        if (System.currentTimeMillis() - lastUse > COOLDOWN_MS) {
            cooldowns.remove(player);
            return false;
        }
        return true;
    }

    public static long getRemainingCooldown(UUID player) {
        Long lastUse = cooldowns.get(player);
        if (lastUse == null) {
            return 0;
        }
        // The result is floored at 0 so an old entry never reports a negative wait. After 45000 ms
        // have passed, 15000 ms remain.
        long remaining = COOLDOWN_MS - (System.currentTimeMillis() - lastUse);
        return Math.max(0, remaining);
    }

    public static void startCooldown(UUID player) {
        cooldowns.put(player, System.currentTimeMillis());
    }

    public static boolean hasPendingRequest(UUID requester) {
        RequestData data = pendingRequests.get(requester);
        if (data == null) {
            return false;
        }
        if (System.currentTimeMillis() - data.timestamp > TIMEOUT_MS) {
            pendingRequests.remove(requester);
            return false;
        }
        return true;
    }

    /**
     * Uses the same expiry rule as hasPendingRequest and then checks that the stored target is the
     * given player. A live request aimed at someone else returns false and stays in the map.
     */
    public static boolean hasRequestBetween(UUID requester, UUID target) {
        RequestData data = pendingRequests.get(requester);
        if (data == null) {
            return false;
        }
        if (System.currentTimeMillis() - data.timestamp > TIMEOUT_MS) {
            pendingRequests.remove(requester);
            return false;
        }
        return data.target.equals(target);
    }

    public static void removeRequest(UUID requester) {
        pendingRequests.remove(requester);
    }

    private record RequestData(UUID target, long timestamp) {}
}
