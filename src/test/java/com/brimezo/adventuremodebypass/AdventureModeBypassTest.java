/*
 * Runs the mod through ExampleHost: loadMod starts its entrypoint before all tests, then each test
 * works the config file, world creation or right-clicks on blocks. The config file on disk and the
 * config's static hardcore flag outlive a test, so tests that read them delete or rewrite the file
 * first. Clicks go through use(), which hands a player holding the stack to the registered
 * UseBlockCallback listeners.
 */
package com.brimezo.adventuremodebypass;

import static example.ExampleHost.*;
import static net.minecraft.core.Direction.*;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.level.GameType.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.*;

class AdventureModeBypassTest {

    static final Path CONFIG = Path.of("config", "adventure_mode_bypass.toml");
    /**
     * JUnit makes a new instance per test by default, so each test gets an empty server world.
     */
    final Level world = new Level(false);
    final BlockPos pos = new BlockPos(0, 64, 0);

    @BeforeAll
    static void start() throws Exception {
        loadMod();
    }

    @Test
    void startCreatesConfigAndLoadFollowsItsRules() throws Exception {
        Files.deleteIfExists(CONFIG);
        // With no file, loading must write a default that turns hardcore on.
        loadMod();
        assertTrue(Files.readString(CONFIG).contains("hardcore = true"));
        // After #, case, other values, no line (after a false), later line wins.
        String[] files = {"hardcore = TRUE # on", "hardcore = yes", "# none", "hardcore = true\nhardcore = false"};
        for (int i = 0; i < files.length; i++) {
            Files.writeString(CONFIG, files[i]);
            AdventureModeBypassConfig.load();
            // i % 2 == 0 expects true, false, true, false for the four entries.
            assertEquals(i % 2 == 0, AdventureModeBypassConfig.hardcore, files[i]);
        }
    }

    @Test
    void newWorldIsAdventureAndHardcoreAsConfigured() throws Exception {
        Files.deleteIfExists(CONFIG);
        CreateWorldScreen screen = new CreateWorldScreen("Quest");
        var settings = createLevelSettings(screen, false);
        assertEquals(List.of("Quest", ADVENTURE, true), List.of(settings.levelName(), settings.gameType(), settings.hardcore()));
        Files.writeString(CONFIG, "hardcore = false");
        // Only the file changed, so the handlers must read the config when the world is created.
        assertFalse(createLevelSettings(screen, false).hardcore());
        // Debug worlds stay exactly as vanilla made them.
        assertEquals(screen.createLevelSettings(true), createLevelSettings(screen, true));
    }

    @Test
    void eyesFillFramesOnTheServerAndLightOnlyAnInwardRing() {
        Level wrong = new Level(false);
        BlockPos frame = pos.offset(0, 0, -2);
        buildRing(wrong, pos);
        // The ring's frame at z - 2 should face south, so this ring must never light.
        wrong.setBlock(frame, END_PORTAL_FRAME.defaultBlockState(), 2); // faces out
        ItemStack eyes = new ItemStack(Items.ENDER_EYE, 24);
        for (BlockPos each : buildRing(world, pos)) {
            use(ADVENTURE, eyes, world, each, UP);
            use(ADVENTURE, eyes, wrong, each, UP);
        }
        // That frame already holds an eye, so the click passes.
        assertEquals(PASS, use(ADVENTURE, eyes, world, frame, UP));
        Level client = new Level(true);
        buildRing(client, pos);
        assertEquals(SUCCESS, use(ADVENTURE, eyes, client, frame, UP));
        assertEquals(0, eyes.getCount());
        // (1, 0, 1) lies in the 3 by 3 interior of the ring.
        assertTrue(world.getBlockState(pos.offset(1, 0, 1)).is(END_PORTAL));
        assertTrue(wrong.getBlockState(pos).isAir());
    }

    @Test
    void obsidianAndFireGoOnObsidianForAdventureOnlyIntoFreeAirInsideTheBorder() {
        world.setBlock(pos, OBSIDIAN.defaultBlockState(), 3);
        // Size 2 keeps x and z within -1..0: EAST at x = 1 gives 1.5, which is not under 1.
        world.getWorldBorder().setSize(2);
        // This entity blocks the DOWN placement.
        world.entities.add(pos.relative(DOWN));
        ItemStack obsidian = new ItemStack(Items.OBSIDIAN, 2), flint = new ItemStack(Items.FLINT_AND_STEEL, 1),
                charge = new ItemStack(Items.FIRE_CHARGE, 2);
        // The second UP click finds obsidian already above.
        assertEquals(List.of(PASS, PASS, SUCCESS, PASS, PASS, PASS), List.of(use(SURVIVAL, obsidian, world, pos, UP),
                use(CREATIVE, obsidian, world, pos, UP), use(ADVENTURE, obsidian, world, pos, UP),
                use(ADVENTURE, obsidian, world, pos, UP), use(ADVENTURE, obsidian, world, pos, EAST),
                use(ADVENTURE, obsidian, world, pos, DOWN)));
        use(ADVENTURE, flint, world, pos, WEST);
        use(ADVENTURE, charge, world, pos, NORTH);
        assertEquals(List.of(OBSIDIAN, AIR, FIRE, FIRE), List.of(UP, EAST, WEST, NORTH).stream()
                .map(face -> world.getBlockState(pos.relative(face)).block()).toList());
        // One obsidian placed; flint worn once but not used up; one charge spent.
        assertEquals(List.of(1, 1, 1, 1), List.of(obsidian.getCount(), flint.getCount(), flint.getDamageValue(), charge.getCount()));
    }
}
