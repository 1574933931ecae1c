// Stand-in for Minecraft's CompoundTag: named values, read back with the game's defaults when absent.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new HashMap<>();

    public Tag m_128365_(String key, Tag value) { return (Tag) tags.put(key, value); }

    public void m_128405_(String key, int value) { tags.put(key, value); }

    public void m_128359_(String key, String value) { tags.put(key, value); }

    public void m_128379_(String key, boolean value) { tags.put(key, value); }

    public boolean m_128441_(String key) { return tags.containsKey(key); }

    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    /**
     * Reads only a value put as int; Minecraft's getInt reads any numeric tag.
     */
    public int m_128451_(String key) { return tags.get(key) instanceof Integer value ? value : 0; }

    public String m_128461_(String key) { return tags.get(key) instanceof String value ? value : ""; }

    public boolean m_128471_(String key) { return tags.get(key) instanceof Boolean value && value; }
}
