package org.bukkit;

/** Stand-in for the Bukkit API's colour codes. */
public final class ChatColor {

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        char[] c = text.toCharArray();
        for (int i = 0; i < c.length - 1; i++) {
            // Unlike Bukkit, leaves the code letter's case unchanged.
            if (c[i] == altColorChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(c[i + 1])) >= 0) c[i] = '\u00a7';
        }
        return new String(c);
    }
}
