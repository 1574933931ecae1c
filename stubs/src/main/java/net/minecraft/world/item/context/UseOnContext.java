// Stand-in for Minecraft's UseOnContext: who uses an item on which block, in which level.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class UseOnContext {
    private final Player player;
    private final BlockHitResult hitResult;

    /**
     * The hand is dropped; the game keeps it for getHand and getItemInHand.
     */
    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hitResult) {
        this.player = player;
        this.hitResult = hitResult;
    }

    public Level m_43725_() { return player.m_9236_(); }

    @Nullable
    public Player m_43723_() { return player; }

    public BlockPos m_8083_() { return hitResult.m_82425_(); }
}
