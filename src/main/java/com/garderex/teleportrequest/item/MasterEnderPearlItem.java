/*
 * An item with no code of its own, so it acts just as TeleportCompassItem does.
 */
package com.garderex.teleportrequest.item;

public class MasterEnderPearlItem extends TeleportCompassItem {

    public MasterEnderPearlItem(Properties properties) {
        super(properties);
    }
}
