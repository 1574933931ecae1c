/*
 * Registers the mod's four blocks, the separation box and three port kinds, in a deferred block
 * registry under the separation_box namespace, building each one from the same properties chain.
 * ModItems and ModBlockEntities look these entries up through the fields.
 */
package com.lemon.separation_box.init;

import com.lemon.separation_box.block.InputPortBlock;
import com.lemon.separation_box.block.OutputPortBlock;
import com.lemon.separation_box.block.RelayPortBlock;
import com.lemon.separation_box.block.SeparationBoxBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "separation_box");

    // 提取通用的方块属性配置
    private static BlockBehaviour.Properties commonProps() {
        // Called once per block, so each block constructor receives the result of its own call
        // rather than one shared value.
        return BlockBehaviour.Properties.m_284310_().m_60978_(1.5f).m_60955_().m_60999_();
    }

    /**
     * The path given here is reused by the matching block item in ModItems.
     */
    public static final RegistryObject<Block> SEPARATION_BOX = BLOCKS.register("separation_box",
            () -> new SeparationBoxBlock(commonProps()));

    public static final RegistryObject<Block> INPUT_PORT = BLOCKS.register("input_port",
            () -> new InputPortBlock(commonProps()));

    public static final RegistryObject<Block> OUTPUT_PORT = BLOCKS.register("output_port",
            () -> new OutputPortBlock(commonProps()));

    public static final RegistryObject<Block> RELAY_PORT = BLOCKS.register("relay_port",
            () -> new RelayPortBlock(commonProps()));
}
