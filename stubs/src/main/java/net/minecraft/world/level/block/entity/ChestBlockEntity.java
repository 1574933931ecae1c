// Stand-in for Minecraft's ChestBlockEntity: 27 slots behind Forge's item handler capability.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class ChestBlockEntity extends BlockEntity {
    private final ItemStackHandler items = new ItemStackHandler(27);
    /**
     * Never invalidated here, as invalidateCaps is not overridden; the game's chest invalidates
     * its handler.
     */
    private final LazyOptional<IItemHandler> itemHandler = LazyOptional.of(() -> items);

    public ChestBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.f_58918_, pos, state); }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == ForgeCapabilities.ITEM_HANDLER ? itemHandler.cast() : super.getCapability(cap, side);
    }

    @Override
    public void m_142466_(CompoundTag tag) { items.deserializeNBT(tag.m_128469_("Items")); }

    @Override
    protected void m_183515_(CompoundTag tag) { tag.m_128365_("Items", items.serializeNBT()); }
}
