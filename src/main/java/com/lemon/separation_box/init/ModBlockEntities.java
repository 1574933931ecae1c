/*
 * Declares the deferred registry of block entity types for the separation_box namespace, with one
 * entry for the separation box and one for each of the input, output and relay ports. Each entry's
 * supplier pairs a block entity constructor with the block of the same role from ModBlocks, so a
 * type can only be built once that block is registered.
 */
package com.lemon.separation_box.init;

import com.lemon.separation_box.block.entity.InputPortBlockEntity;
import com.lemon.separation_box.block.entity.OutputPortBlockEntity;
import com.lemon.separation_box.block.entity.RelayPortBlockEntity;
import com.lemon.separation_box.block.entity.SeparationBoxBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    /**
     * Holds the entries below; none of them is registered until this register is attached to an
     * event bus.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "separation_box");

    // 将所有方块实体类型注册到 Forge 中
    public static final RegistryObject<BlockEntityType<SeparationBoxBlockEntity>> SEPARATION_BOX_BE = BLOCK_ENTITIES.register("separation_box_be",
            () -> BlockEntityType.Builder.m_155273_(SeparationBoxBlockEntity::new, ModBlocks.SEPARATION_BOX.get()).m_58966_(null));

    /**
     * The supplier is deferred, so ModBlocks.INPUT_PORT.get() is evaluated during registration
     * rather than when this class loads.
     */
    public static final RegistryObject<BlockEntityType<InputPortBlockEntity>> INPUT_PORT_BE = BLOCK_ENTITIES.register("input_port_be",
            () -> BlockEntityType.Builder.m_155273_(InputPortBlockEntity::new, ModBlocks.INPUT_PORT.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<OutputPortBlockEntity>> OUTPUT_PORT_BE = BLOCK_ENTITIES.register("output_port_be",
            () -> BlockEntityType.Builder.m_155273_(OutputPortBlockEntity::new, ModBlocks.OUTPUT_PORT.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<RelayPortBlockEntity>> RELAY_PORT_BE = BLOCK_ENTITIES.register("relay_port_be",
            () -> BlockEntityType.Builder.m_155273_(RelayPortBlockEntity::new, ModBlocks.RELAY_PORT.get()).m_58966_(null));
}
