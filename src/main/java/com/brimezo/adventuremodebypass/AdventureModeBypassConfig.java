/*
 * Reads the hardcore flag from a small TOML-style file, or writes a default file if none exists.
 * Parsing goes line by line and only handles key = value lines with an optional trailing #
 * comment.
 */
package com.brimezo.adventuremodebypass;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class AdventureModeBypassConfig {

    private static final Path CONFIG_PATH = Path.of("config", "adventure_mode_bypass.toml");

    /** When true (default), new worlds are Adventure Hardcore. When false, normal Adventure. */
    public static boolean hardcore = true;

    private AdventureModeBypassConfig() {}

    /** Read the TOML file (creating it if missing). Safe to call multiple times. */
    public static void load() {
        // Resets to the default first, so a file without a hardcore line leaves the flag true.
        hardcore = true;

        try {
            if (Files.exists(CONFIG_PATH)) {
                for (String rawLine : Files.readAllLines(CONFIG_PATH)) {
                    String line = rawLine.trim();
                    // Any line whose key starts with hardcore matches; when several lines match,
                    // the last one wins.
                    if (line.startsWith("hardcore") && line.contains("=")) {
                        // For example, "hardcore = false # note" gives "false".
                        String value = line.substring(line.indexOf('=') + 1)
                                           .split("#", 2)[0]
                                           .trim();
                        // Anything other than "true" in any letter case gives false; for example,
                        // "yes" becomes false.
                        hardcore = Boolean.parseBoolean(value);
                    }
                }
            } else {
                Files.createDirectories(CONFIG_PATH.getParent());
                Files.writeString(CONFIG_PATH,
                    "# Adventure Mode Bypass configuration\n"
                    + "# true = Adventure Hardcore worlds, false = normal Adventure worlds\n"
                    + "hardcore = true\n"
                );
            }
        } catch (IOException e) {
            // All lines are read before parsing starts, so a read or write failure leaves hardcore
            // at true.
            System.err.println("[Adventure Mode Bypass] Could not read/write config: " + e.getMessage());
        }
    }
}
