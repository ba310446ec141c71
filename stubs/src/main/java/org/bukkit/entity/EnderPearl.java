// Stand-in.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.block.*;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.projectiles.BlockProjectileSource;
import org.bukkit.util.Vector;

public class EnderPearl extends Entity {
    private Vector velocity;
    private BlockProjectileSource shooter;

    public Vector getVelocity() { return velocity; }
    public void setVelocity(Vector velocity) { this.velocity = velocity; }
    public BlockProjectileSource getShooter() { return shooter; }
    public void setShooter(BlockProjectileSource shooter) { this.shooter = shooter; }
    /**
     * Only fires the hit event; Bukkit also removes the pearl once it lands.
     */
    public void hit(Block hitBlock, BlockFace face) { Bukkit.getPluginManager().callEvent(new ProjectileHitEvent(this, hitBlock, face)); }
}
