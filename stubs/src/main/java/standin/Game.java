// The stand-in game: loads the mods on the class path as Forge does, then plays one server-side world with
// one player from typed commands. It stands in for Minecraft and Forge, and is no part of the mod.
package standin;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class Game {
    private static final List<String> MOD_IDS = new ArrayList<>();
    private static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TABS = new LinkedHashMap<>();
    private static boolean loaded;
    public final Level level = new Level(false);
    public final ServerPlayer player = new ServerPlayer(level);

    /** A new world; the mods are loaded once a run, by the first game made. */
    public Game() {
        load();
    }

    public static void main(String[] args) {
        Game game = new Game();
        System.out.println("Loaded " + MOD_IDS + ". Commands: place, put, tick, show, use, useitem, break, reload, tabs.");
        Scanner in = new Scanner(System.in, StandardCharsets.UTF_8);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            if (!line.isEmpty()) System.out.println(game.run(line));
        }
    }

    /**
     * As Forge does: finds each mod by its META-INF/mods.toml, builds its @Mod class with a mod bus of its
     * own and registers its mod-bus subscribers there, fills the registries in order, then posts client
     * setup and the creative tabs' contents.
     */
    private static synchronized void load() {
        if (loaded) return;
        loaded = true;
        // Only air and the chest go into the game's registries, whereas the game registers all its
        // blocks.
        ForgeRegistries.BLOCKS.register(new ResourceLocation("air"), Blocks.f_50016_);
        ForgeRegistries.BLOCKS.register(new ResourceLocation("chest"), Blocks.f_50087_);
        ForgeRegistries.BLOCK_ENTITY_TYPES.register(new ResourceLocation("chest"), BlockEntityType.f_58918_);
        ClassLoader loader = Game.class.getClassLoader();
        List<EventBus> buses = new ArrayList<>();
        try {
            for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                Path root = Path.of(toml.toURI()).getParent().getParent();
                List<Class<?>> classes = new ArrayList<>();
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
                        String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                        classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                    }
                }
                // Only the modId entries are read from mods.toml, by a pattern; Forge parses the
                // whole TOML file, versions and dependencies included.
                Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
                while (modId.find()) {
                    String id = modId.group(1);
                    MOD_IDS.add(id);
                    EventBus bus = new EventBus();
                    buses.add(bus);
                    new FMLJavaModLoadingContext(bus);
                    for (Class<?> type : classes) {
                        Mod mod = type.getAnnotation(Mod.class);
                        if (mod != null && mod.value().equals(id)) type.getConstructor().newInstance();
                    }
                    for (Class<?> type : classes) {
                        Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                        // Only MOD-bus subscribers naming this mod id are registered, and their
                        // Dist list is not checked; Forge also checks Dist and puts FORGE-bus
                        // subscribers on its game bus.
                        if (subscriber != null && subscriber.modid().equals(id) && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD) bus.register(type);
                    }
                    InputStream lang = loader.getResourceAsStream("assets/" + id + "/lang/en_us.json");
                    if (lang != null) Language.m_128107_().load(lang);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("loading the mods failed", e);
        }
        // Only these four registries get a RegisterEvent here; Forge posts one for every registry.
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES)) {
            buses.forEach(bus -> bus.post(new RegisterEvent(registry)));
        }
        // Forge posts FMLCommonSetupEvent before client setup; here client setup is the only setup
        // event.
        buses.forEach(bus -> bus.post(new FMLClientSetupEvent()));
        // Only these two tabs are built; Forge posts the event for every creative tab.
        for (ResourceKey<CreativeModeTab> tab : List.of(CreativeModeTabs.f_256791_, CreativeModeTabs.f_256869_)) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            buses.forEach(bus -> bus.post(event));
            TABS.put(tab, event.getEntries());
        }
    }

    /** Runs one command line and gives what it prints. */
    public String run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            return switch (words[0]) {
                case "place" -> place(pos(words, 1), words[4]);
                case "put" -> {
                    ItemStack left = put(pos(words, 1), words[4], Integer.parseInt(words[5]));
                    yield left.m_41619_() ? "all put in" : "did not fit: " + left;
                }
                case "tick" -> {
                    tick(Integer.parseInt(words[1]));
                    yield "ticked " + words[1];
                }
                case "show" -> show(pos(words, 1));
                case "use" -> use(pos(words, 1));
                case "useitem" -> useItem(words[1], pos(words, 2), words.length > 5 && words[5].equals("sneak"));
                case "break" -> breakBlock(pos(words, 1));
                case "reload" -> reload();
                case "tabs" -> TABS.entrySet().stream()
                        .map(tab -> tab.getKey().m_135782_() + ": " + tab.getValue().stream().map(stack -> stack.m_41720_().toString()).collect(Collectors.joining(", ")))
                        .collect(Collectors.joining("\n"));
                default -> "error: unknown command " + words[0];
            };
        } catch (NumberFormatException e) {
            return "error: not a whole number: " + e.getMessage();
        } catch (ArrayIndexOutOfBoundsException e) {
            return "error: too few words in: " + line;
        } catch (RuntimeException e) {
            return "error: " + e;
        }
    }

    private static BlockPos pos(String[] words, int from) {
        return new BlockPos(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    /** The entry for an id, with or without its namespace: a mod's first, then the game's. */
    private static <V> V find(IForgeRegistry<V> registry, String id) {
        return Stream.concat(MOD_IDS.stream(), Stream.of("minecraft"))
                .map(namespace -> registry.getValue(new ResourceLocation(id.contains(":") ? id : namespace + ":" + id)))
                .filter(Objects::nonNull).findFirst().orElse(null);
    }

    private static String name(BlockState state) {
        return String.valueOf(ForgeRegistries.BLOCKS.getKey(state.m_60734_()));
    }

    public String place(BlockPos pos, String id) {
        Block block = find(ForgeRegistries.BLOCKS, id);
        if (block == null) return "error: no block " + id;
        level.m_7731_(pos, block.m_49966_(), 3);
        return "placed " + name(block.m_49966_()) + " at " + pos;
    }

    /** Inserts through the top face's item handler, as a hopper would; gives what did not fit. */
    public ItemStack put(BlockPos pos, String id, int count) {
        Item item = find(ForgeRegistries.ITEMS, id);
        // Forge's item registry is frozen once loading ends; here an unknown id simply gets a new
        // plain item registered on the spot.
        if (item == null) {
            item = new Item(new Item.Properties());
            ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        }
        ItemStack[] left = {new ItemStack(item, count)};
        blockEntity(pos).getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP)
                .ifPresent(handler -> left[0] = ItemHandlerHelper.insertItemStacked(handler, left[0], false));
        return left[0];
    }

    private BlockEntity blockEntity(BlockPos pos) {
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity == null) throw new IllegalArgumentException("no container at " + pos);
        return blockEntity;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.m_46463_();
    }

    public String show(BlockPos pos) {
        StringBuilder out = new StringBuilder(name(level.m_8055_(pos)) + " at " + pos);
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity != null) {
            blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(handler -> {
                for (int i = 0; i < handler.getSlots(); i++) {
                    if (!handler.getStackInSlot(i).m_41619_()) out.append("\n  slot ").append(i).append(": ").append(handler.getStackInSlot(i));
                }
            });
        }
        return out.toString();
    }

    /** The player right-clicks the block; an opened screen is laid out and drawn in a 400×300 window. */
    public String use(BlockPos pos) {
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.m_91152_(null);
        BlockState state = level.m_8055_(pos);
        InteractionResult result = state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
        StringBuilder out = new StringBuilder("result: " + result);
        Screen screen = minecraft.f_91080_;
        if (screen != null) {
            out.append("\nmenu: ").append(screen.m_96636_().getString()).append(", ").append(player.f_36096_.f_38839_.size()).append(" slots");
            screen.m_6575_(minecraft, 400, 300);
            GuiGraphics graphics = new GuiGraphics();
            screen.m_88315_(graphics, 0, 0, 0);
            for (GuiGraphics.Blit blit : graphics.blits) {
                out.append("\ndrew ").append(blit.texture()).append(" at ").append(blit.x()).append(" ").append(blit.y())
                        .append(", ").append(blit.width()).append("x").append(blit.height()).append(blit.found() ? "" : " (texture missing)");
            }
        }
        return out.toString();
    }

    public String useItem(String id, BlockPos pos, boolean sneak) {
        Item item = find(ForgeRegistries.ITEMS, id);
        if (item == null) return "error: no item " + id;
        int seen = player.messages.size();
        player.m_20260_(sneak);
        InteractionResult result = item.m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(pos)));
        StringBuilder out = new StringBuilder("result: " + result);
        player.messages.subList(seen, player.messages.size()).forEach(message -> out.append("\nmessage: ").append(message.getString()));
        return out.append("\nblock: ").append(name(level.m_8055_(pos))).toString();
    }

    public String breakBlock(BlockPos pos) {
        int seen = level.drops.size();
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        List<Level.Drop> drops = level.drops.subList(seen, level.drops.size());
        return drops.isEmpty() ? "dropped nothing" : drops.stream().map(drop -> "dropped " + drop.stack()).collect(Collectors.joining("\n"));
    }

    /** Each block entity is saved and loaded into a new one, as when the world is opened again. */
    public String reload() {
        List<BlockEntity> blockEntities = level.blockEntities();
        for (BlockEntity old : blockEntities) {
            BlockEntity fresh = old.m_58903_().m_155264_(old.m_58899_(), old.m_58900_());
            fresh.m_142466_(old.m_187482_());
            level.m_151523_(fresh);
        }
        return "reloaded " + blockEntities.size() + " block entities";
    }
}
