/*
 * Tests what loading registers, the screens the blocks open, the port menu's slot layout and
 * shift-click, and how the separation box scatters items. Each test method has its own Game. Most
 * tests place blocks, put items, tick and compare game.show text, while the menu test works on
 * game.player's open container directly. Seeding level.f_46441_ with 7 before a tick makes the
 * random choice of neighbour repeatable, so exact counts can be checked.
 */
package com.lemon.separation_box;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.lemon.separation_box.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;
import standin.Game;

/** Loading, the GUIs and the separation box, played through the stand-in game. */
class SeparationBoxTest {
    static final BlockPos BOX = new BlockPos(0, 0, 0), EAST = new BlockPos(1, 0, 0), WEST = new BlockPos(-1, 0, 0);
    final Game game = new Game();

    /**
     * Counts only the keys in the separation_box namespace, so vanilla entries do not affect the
     * numbers.
     */
    static long entries(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(key -> key.m_135827_().equals("separation_box")).count();
    }

    @Test
    void loadingFillsTheRegistriesAndTheCreativeTabs() {
        // Four blocks, five items (one per block plus the config stick), four block entity types
        // and two menu types.
        assertEquals(List.of(4L, 5L, 4L, 2L), List.of(entries(ForgeRegistries.BLOCKS), entries(ForgeRegistries.ITEMS),
                entries(ForgeRegistries.BLOCK_ENTITY_TYPES), entries(ForgeRegistries.MENU_TYPES)));
        // One line per creative tab, listing this mod's entries in tab order.
        assertEquals("minecraft:functional_blocks: separation_box:separation_box, separation_box:input_port, separation_box:output_port, "
                + "separation_box:relay_port\nminecraft:tools_and_utilities: separation_box:config_stick", game.run("tabs"));
    }

    @Test
    void usingABlockOpensItsMenuAndDrawsItsScreenCentred() {
        game.place(BOX, "separation_box");
        game.place(EAST, "output_port");
        // 37 slots are the box's one slot plus 36 player slots. The panel is drawn at ((width −
        // 176) / 2, (height − 166) / 2), which here comes to 112, 67.
        assertEquals("result: CONSUME\nmenu: Separation Box, 37 slots\n"
                + "drew separation_box:textures/gui/separation_box_gui.png at 112 67, 176x166", game.use(BOX));
        // 45 slots are the port's 3 × 3 grid plus 36; ports reuse the dispenser texture.
        assertEquals("result: CONSUME\nmenu: Output Port, 45 slots\n"
                + "drew minecraft:textures/gui/container/dispenser.png at 112 67, 176x166", game.use(EAST));
    }

    @Test
    void shiftClickMovesBetweenPortAndPlayerAndTheMenuClosesWhenTheBlockChanges() {
        game.place(BOX, "input_port");
        game.use(BOX);
        AbstractContainerMenu menu = game.player.f_36096_;
        // Slot 8 is the last grid slot, at 62 + 18·2 = 98 and 17 + 18·2 = 53. Slot 9 is the first
        // main inventory slot, at 8, 84. Slot 44 is the last hotbar slot, at 8 + 18·8 = 152 and
        // 142.
        assertEquals("98 53 8 84 152 142", menu.f_38839_.get(8).f_40220_ + " " + menu.f_38839_.get(8).f_40221_ + " " + menu.f_38839_.get(9).f_40220_
                + " " + menu.f_38839_.get(9).f_40221_ + " " + menu.f_38839_.get(44).f_40220_ + " " + menu.f_38839_.get(44).f_40221_);
        // Inventory slot 0 is the first hotbar slot, which is menu slot 9 + 27 = 36.
        game.player.m_150109_().m_6836_(0, new ItemStack(ModItems.RELAY_PORT_ITEM.get(), 5));
        // From the player side the stack merges into block slots 0 to 8; the returned copy holds
        // all 5 moved.
        assertEquals(5, menu.m_7648_(game.player, 36).m_41613_());
        assertEquals("separation_box:input_port at 0 0 0\n  slot 0: 5 separation_box:relay_port", game.show(BOX));
        // From the block side the merge runs over the player slots backwards, so the stack lands
        // in menu slot 44, which is inventory slot 8.
        assertEquals(5, menu.m_7648_(game.player, 0).m_41613_());
        assertEquals("5 separation_box:relay_port", game.player.m_150109_().m_8020_(8).toString());
        // Shift-clicking a slot that is now empty returns the empty stack.
        assertTrue(menu.m_7648_(game.player, 0).m_41619_());
        assertTrue(menu.m_6875_(game.player));
        // Sneak-using the stick turns the input port into a relay port, a different block, so the
        // menu stops being valid.
        game.run("useitem config_stick 0 0 0 sneak");
        assertFalse(menu.m_6875_(game.player));
    }

    @Test
    void eachTickEachItemGoesToARandomNeighbourWithAnItemHandler() {
        game.place(BOX, "separation_box");
        game.place(EAST, "chest");
        game.place(WEST, "chest");
        game.put(BOX, "stone", 10);
        // Seed 7 fixes the draws. The box is empty after one tick, so all 10 stone moved in that
        // tick: 7 went east and 3 went west.
        game.level.f_46441_.m_188584_(7);
        game.tick(1);
        assertEquals("separation_box:separation_box at 0 0 0", game.show(BOX));
        assertEquals("minecraft:chest at 1 0 0\n  slot 0: 7 minecraft:stone", game.show(EAST));
        assertEquals("minecraft:chest at -1 0 0\n  slot 0: 3 minecraft:stone", game.show(WEST));
    }

    @Test
    void aFullNeighbourLeavesTheItemForALaterTick() {
        game.place(BOX, "separation_box");
        game.place(EAST, "chest");
        game.place(WEST, "chest");
        // 27 × 64 dirt fills all 27 chest slots, so the east chest accepts nothing.
        game.put(EAST, "dirt", 27 * 64);
        game.put(BOX, "stone", 4);
        game.level.f_46441_.m_188584_(7);
        game.tick(1);
        // An item that cannot enter the full chest stays in the box rather than being lost, so 3
        // stone remain.
        assertEquals("separation_box:separation_box at 0 0 0\n  slot 0: 3 minecraft:stone", game.show(BOX));
        game.tick(10);
        // Ten more ticks are enough for all four stone to reach the west chest, and none go east.
        assertEquals("minecraft:chest at -1 0 0\n  slot 0: 4 minecraft:stone", game.show(WEST));
    }

    @Test
    void withNoNeighbourNothingMovesNothingIsTakenOutAndBreakingDropsTheSlot() {
        game.place(BOX, "separation_box");
        game.put(BOX, "stone", 3);
        // With no neighbour that has an item handler, the tick moves nothing.
        game.tick(1);
        // Extracting through the box's handler yields nothing even with 3 stone inside, so only
        // breaking the box empties it.
        game.level.m_7702_(BOX).getCapability(ForgeCapabilities.ITEM_HANDLER, null)
                .ifPresent(handler -> assertTrue(handler.extractItem(0, 3, false).m_41619_()));
        assertEquals("dropped 3 minecraft:stone", game.breakBlock(BOX));
    }
}
