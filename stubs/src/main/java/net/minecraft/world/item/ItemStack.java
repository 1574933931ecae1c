// Stand-in for Minecraft's ItemStack: an item and a count, saved by the item's registry id.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public static ItemStack m_41712_(CompoundTag tag) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.m_128461_("id")));
        return item == null ? f_41583_ : new ItemStack(item, tag.m_128451_("Count"));
    }

    public CompoundTag m_41739_(CompoundTag tag) {
        // Count is written as an int here; the game writes it as a byte.
        tag.m_128359_("id", item.toString());
        tag.m_128405_("Count", count);
        return tag;
    }

    /**
     * Compares the items only; the game's check also requires equal tags.
     */
    public static boolean m_150942_(ItemStack first, ItemStack second) { return first.item == second.item; }

    public boolean m_41619_() { return item == null || count <= 0; }

    public Item m_41720_() { return item; }

    public int m_41613_() { return count; }

    public void m_41764_(int count) { this.count = count; }

    public void m_41769_(int amount) { count += amount; }

    public void m_41774_(int amount) { count -= amount; }

    public int m_41741_() { return item.m_41459_(); }

    public ItemStack m_255036_(int count) { return m_41619_() ? f_41583_ : new ItemStack(item, count); }

    public ItemStack m_41777_() { return m_255036_(count); }

    public ItemStack m_41620_(int amount) {
        ItemStack part = m_255036_(Math.min(amount, count));
        m_41774_(part.m_41613_());
        return part;
    }

    @Override
    public String toString() { return count + " " + item; }
}
