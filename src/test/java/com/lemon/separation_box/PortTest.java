/*
 * Tests how the three port kinds move items and how the config stick swaps them. Input ports,
 * output ports, relay ports and chests each take items from different neighbours. JUnit builds a
 * new test instance per method, so each test gets its own Game. A test places blocks around the
 * origin, fills them with game.put and runs game.tick. It then compares game.show text: the block
 * id and position, then one indented line per filled slot. A fresh port is enabled and one
 * toggleEnabled call disables it. Each test therefore disables the neighbouring ports whose own
 * pulling would disturb the counts it checks.
 */
package com.lemon.separation_box;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.lemon.separation_box.block.entity.InputPortBlockEntity;
import com.lemon.separation_box.block.entity.OutputPortBlockEntity;
import com.lemon.separation_box.block.entity.RelayPortBlockEntity;
import com.lemon.separation_box.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import org.junit.jupiter.api.Test;
import standin.Game;

/** The input, output and relay ports and the config stick, played through the stand-in game. */
class PortTest {
    /**
     * Neighbours of the origin, which show prints as "x y z", for example WEST as "-1 0 0".
     */
    static final BlockPos PORT = new BlockPos(0, 0, 0), EAST = new BlockPos(1, 0, 0), WEST = new BlockPos(-1, 0, 0), UP = new BlockPos(0, 1, 0);
    final Game game = new Game();

    @Test
    void outputPortPullsOneItemATickFromEachContainerButNoneFromPorts() {
        game.place(PORT, "output_port");
        game.place(WEST, "chest");
        game.place(UP, "chest");
        // The relay is disabled just below so it cannot pull from the output port; its five dirt
        // then prove that the output port took nothing from a port.
        game.place(EAST, "relay_port");
        ((RelayPortBlockEntity) game.level.m_7702_(EAST)).toggleEnabled();
        game.put(WEST, "stone", 5);
        game.put(UP, "stone", 5);
        game.put(EAST, "dirt", 5);
        game.tick(1);
        // One stone from the west chest plus one from the chest above gives 2 after a single tick.
        assertEquals("separation_box:output_port at 0 0 0\n  slot 0: 2 minecraft:stone", game.show(PORT));
        assertEquals("separation_box:relay_port at 1 0 0\n  slot 0: 5 minecraft:dirt", game.show(EAST));
    }

    @Test
    void relayPortPullsOneItemATickFromEachPortButNoneFromContainers() {
        game.place(PORT, "relay_port");
        game.place(WEST, "input_port");
        game.place(EAST, "output_port");
        // Both ports are disabled just below so that only the relay moves items.
        game.place(UP, "chest");
        ((InputPortBlockEntity) game.level.m_7702_(WEST)).toggleEnabled();
        ((OutputPortBlockEntity) game.level.m_7702_(EAST)).toggleEnabled();
        game.put(WEST, "stone", 3);
        game.put(EAST, "stone", 3);
        game.put(UP, "dirt", 3);
        game.tick(1);
        // One stone from each port gives 1 + 1 = 2, while the chest above keeps all 3 dirt.
        assertEquals("separation_box:relay_port at 0 0 0\n  slot 0: 2 minecraft:stone", game.show(PORT));
        assertEquals("minecraft:chest at 0 1 0\n  slot 0: 3 minecraft:dirt", game.show(UP));
    }

    @Test
    void inputPortMovesNothingWhileDisabledThenPullsFromPortsAndPushesIntoContainers() {
        game.place(PORT, "input_port");
        game.place(WEST, "relay_port");
        // The toggle below disables the input port for the first tick, and the relay is disabled
        // so that it cannot take from the input port.
        game.place(EAST, "chest");
        ((InputPortBlockEntity) game.level.m_7702_(PORT)).toggleEnabled();
        ((RelayPortBlockEntity) game.level.m_7702_(WEST)).toggleEnabled();
        game.put(WEST, "stone", 2);
        game.tick(1);
        // While disabled, nothing reached the chest, which shows no slot lines.
        assertEquals("minecraft:chest at 1 0 0", game.show(EAST));
        ((InputPortBlockEntity) game.level.m_7702_(PORT)).toggleEnabled();
        // In one enabled tick the input port takes one stone from the relay and also passes it on,
        // so it ends empty and the chest holds 1.
        game.tick(1);
        assertEquals("separation_box:relay_port at -1 0 0\n  slot 0: 1 minecraft:stone", game.show(WEST));
        assertEquals("separation_box:input_port at 0 0 0", game.show(PORT));
        assertEquals("minecraft:chest at 1 0 0\n  slot 0: 1 minecraft:stone", game.show(EAST));
    }

    @Test
    void inventoriesAndTheEnabledFlagSurviveAReloadAndATagWithoutEnabledLoadsEnabled() {
        game.place(PORT, "relay_port");
        // The relay is disabled below; if the flag were not saved, the relay would take dirt from
        // the output port after the reload.
        game.place(EAST, "output_port");
        ((RelayPortBlockEntity) game.level.m_7702_(PORT)).toggleEnabled();
        game.put(PORT, "stone", 2);
        game.put(EAST, "dirt", 3);
        // reload rebuilds the block entities from saved data; the counts after the tick show that
        // both inventories came back.
        game.reload();
        game.tick(1);
        assertEquals("separation_box:relay_port at 0 0 0\n  slot 0: 2 minecraft:stone", game.show(PORT));
        assertEquals("separation_box:output_port at 1 0 0\n  slot 0: 3 minecraft:dirt", game.show(EAST));
        // An empty tag clears the relay's slot and, having no enabled key, leaves the relay
        // enabled. On the next tick it pulls one dirt, so its 2 stone are replaced by 1 dirt.
        game.level.m_7702_(PORT).m_142466_(new CompoundTag());
        game.tick(1);
        assertEquals("separation_box:relay_port at 0 0 0\n  slot 0: 1 minecraft:dirt", game.show(PORT));
    }

    @Test
    void breakingAPortDropsItsItemsAndARemovedPortsItemHandlerIsGone() {
        game.place(PORT, "relay_port");
        game.place(EAST, "input_port");
        game.place(WEST, "output_port");
        game.put(PORT, "stone", 5);
        game.put(EAST, "dirt", 2);
        game.put(WEST, "dirt", 3);
        // Taken before the reload, from the output port entity that the reload replaces, so this
        // handler must be invalidated when that entity goes.
        LazyOptional<IItemHandler> unloaded = game.level.m_7702_(WEST).getCapability(ForgeCapabilities.ITEM_HANDLER, null);
        game.reload();
        // Taken from the rebuilt relay entity, so this handler must be invalidated by breaking the
        // block.
        LazyOptional<IItemHandler> broken = game.level.m_7702_(PORT).getCapability(ForgeCapabilities.ITEM_HANDLER, null);
        assertEquals("dropped 5 minecraft:stone", game.breakBlock(PORT));
        assertEquals("dropped 2 minecraft:dirt", game.breakBlock(EAST));
        assertEquals("dropped 3 minecraft:dirt", game.breakBlock(WEST));
        assertFalse(unloaded.isPresent() || broken.isPresent());
    }

    @Test
    void sneakingConfigStickTurnsInputToRelayToOutputToInputKeepingTheItems() {
        game.place(PORT, "input_port");
        game.put(PORT, "stone", 5);
        // Sneak-use cycles input, relay, output and back to input. The message marks each name
        // with § colour codes, and the block line shows the new block id.
        assertEquals("result: SUCCESS\nmessage: §bInput Port §f-> §aRelay Port\nblock: separation_box:relay_port", game.run("useitem config_stick 0 0 0 sneak"));
        assertEquals("result: SUCCESS\nmessage: §aRelay Port §f-> §cOutput Port\nblock: separation_box:output_port", game.run("useitem config_stick 0 0 0 sneak"));
        assertEquals("result: SUCCESS\nmessage: §cOutput Port §f-> §bInput Port\nblock: separation_box:input_port", game.run("useitem config_stick 0 0 0 sneak"));
        assertEquals("separation_box:input_port at 0 0 0\n  slot 0: 5 minecraft:stone", game.show(PORT));
        // The 5 stone survive all three swaps and no drop is recorded, so the contents move to the
        // new block rather than spilling.
        assertEquals(0, game.level.drops.size());
    }

    @Test
    void configStickPassesWhenNotSneakingOrOnAnotherBlockAndSucceedsOnTheClient() {
        game.place(PORT, "relay_port");
        game.place(EAST, "separation_box");
        // Without sneaking, the stick passes and the relay port stays.
        assertEquals("result: PASS\nblock: separation_box:relay_port", game.run("useitem config_stick 0 0 0"));
        // Sneaking on a block that is not a port also passes and leaves the box unchanged.
        assertEquals("result: PASS\nblock: separation_box:separation_box", game.run("useitem config_stick 1 0 0 sneak"));
        // This player sits in a Level made with true, used here as the client side; the stick's
        // m_6225_ is called on it directly and returns SUCCESS.
        ServerPlayer clientPlayer = new ServerPlayer(new Level(true));
        assertEquals(InteractionResult.SUCCESS, ModItems.CONFIG_STICK.get().m_6225_(new UseOnContext(clientPlayer, InteractionHand.MAIN_HAND, new BlockHitResult(PORT))));
    }
}
