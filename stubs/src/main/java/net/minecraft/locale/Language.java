// Stand-in for Minecraft's Language: the en_us texts of the loaded mods, read from their lang JSON files.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Language {
    private static final Language instance = new Language();
    private static final Pattern ENTRY = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private final Map<String, String> texts = new HashMap<>();

    public static Language m_128107_() { return instance; }

    public String m_6834_(String key) { return texts.getOrDefault(key, key); }

    /** Adds the entries of a flat JSON object of strings, as a lang file is. */
    public void load(InputStream json) throws IOException {
        Matcher entry = ENTRY.matcher(new String(json.readAllBytes(), StandardCharsets.UTF_8));
        while (entry.find()) texts.put(entry.group(1), entry.group(2).replaceAll("\\\\(.)", "$1"));
    }
}
