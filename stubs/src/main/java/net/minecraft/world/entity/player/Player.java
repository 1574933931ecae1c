// Stand-in for Minecraft's Player: its level, inventory, sneaking, chat messages and open menu.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player {
    private final Level level;
    private final Inventory inventory = new Inventory(this);
    private boolean shiftKeyDown;
    public AbstractContainerMenu f_36096_;
    /** The system messages sent to this player, as its chat would show them. */
    public final List<Component> messages = new ArrayList<>();

    protected Player(Level level) { this.level = level; }

    public Level m_9236_() { return level; }

    public Inventory m_150109_() { return inventory; }

    public boolean m_6144_() { return shiftKeyDown; }

    public void m_20260_(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    public void m_213846_(Component message) { messages.add(message); }
}
