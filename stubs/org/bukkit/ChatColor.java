// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.regex.Pattern;
import lombok.AllArgsConstructor;

@AllArgsConstructor
public enum ChatColor {
    RED('c'), GOLD('6'), AQUA('b'), GREEN('a'), WHITE('f'), GRAY('7'), YELLOW('e');

    private final char code;

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    public static String translateAlternateColorCodes(char alternate, String text) {
        // Unlike Bukkit, code letters keep their case here.
        return text.replaceAll(Pattern.quote(String.valueOf(alternate)) + "(?=(?i)[0-9a-fk-or])", "\u00a7");
    }
}
