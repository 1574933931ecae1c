// Stand-in for Minecraft's Level: block states and block entities by place, the drops, a seedable random
// and a server tick of the block entities. No chunks, entities or saving to disk.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216335_(0);
    /** What Containers.m_18992_ dropped, in order. */
    public final List<Drop> drops = new ArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public BlockState m_8055_(BlockPos pos) { return states.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public void m_46747_(BlockPos pos) {
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null) removed.m_7651_();
    }

    public void m_151523_(BlockEntity blockEntity) {
        blockEntity.m_142339_(this);
        BlockEntity old = blockEntities.put(blockEntity.m_58899_(), blockEntity);
        if (old != null && old != blockEntity) old.m_7651_();
    }

    public List<BlockEntity> blockEntities() { return new ArrayList<>(blockEntities.values()); }

    /** As the game does: the old block's m_6810_ first, then the new state, then its block entity. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        old.m_60734_().m_6810_(old, this, pos, state, false);
        states.put(pos, state);
        if (state.m_60734_() instanceof EntityBlock block) {
            BlockEntity present = m_7702_(pos);
            if (present == null || !present.m_58903_().m_155262_(state)) m_151523_(block.m_142194_(pos, state));
        }
        return true;
    }

    /** One server tick: each block entity still in place runs the ticker its block gives for its type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void m_46463_() {
        for (BlockEntity blockEntity : blockEntities()) {
            BlockPos pos = blockEntity.m_58899_();
            BlockState state = m_8055_(pos);
            if (m_7702_(pos) == blockEntity && state.m_60734_() instanceof EntityBlock block) {
                BlockEntityTicker ticker = block.m_142354_(this, state, blockEntity.m_58903_());
                if (ticker != null) ticker.m_155252_(this, pos, state, blockEntity);
            }
        }
    }

    public record Drop(double x, double y, double z, ItemStack stack) {
    }
}
