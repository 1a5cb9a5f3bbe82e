/*
 * End-to-end tests that each start a separate server JVM with the plugin, feed it text commands
 * such as join, inv, rightclick and land on standard input, and check the lines it printed. Tests
 * that need their own config write it into the temporary folder before the run.
 */
package com.gmail.ianlim224.meowstick;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test runs the stand-in server with this plugin, as the README starts it, and reads what it prints.
 */
class MeowStickTest {

    @TempDir
    Path dir;

    private String run(String... lines) throws Exception {
        // The child JVM reuses the test classpath and runs CraftServer's main with the compiled
        // plugin folder as its argument. It works inside the temporary folder and merges stderr
        // into stdout.
        Process server = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
                "org.bukkit.craftbukkit.v1_12_R1.CraftServer", new File("target/classes").getAbsolutePath())
                .directory(dir.toFile()).redirectErrorStream(true).start();
        // Closing the writer ends the server's input after the last command, and readAllBytes then
        // blocks until the process closes its output. The result therefore holds everything the
        // server printed, errors included.
        try (Writer in = server.outputWriter()) {
            in.write(String.join("\n", lines));
        }
        return new String(server.getInputStream().readAllBytes());
    }

    private Path config() throws Exception {
        Files.createDirectories(dir.resolve("plugins/MeowStick"));
        return dir.resolve("plugins/MeowStick/config.yml");
    }

    @Test
    void enableWritesTheConfigAndReadsTheStickBack() throws Exception {
        // A run with just stop leaves behind the config the plugin saved on enable.
        run("stop");
        String config = Files.readString(config());
        assertTrue(config.contains("gadget_slot: 0\ncooldown_time_in_seconds: 15\nstick_properties:\n"), config);
        // Renaming the stick and starting a second server shows that the name is read from the
        // file at enable.
        Files.writeString(config(), config.replace("Meow Stick", "Cat Stick"));
        String out = run("join alice meowstick.use", "inv alice", "rightclick alice");
        assertTrue(out.contains("[alice] inventory 0: STICK x1 name=&6&lCat Stick &7(Right Click)"), out);
        assertTrue(out.contains("[alice] launched: SNOWBALL"), out);
    }

    @Test
    void onlyPlayersWithThePermissionGetTheStick() throws Exception {
        String out = run("join alice meowstick.use", "join bob", "inv alice", "inv bob");
        assertTrue(out.contains("[alice] inventory 0: STICK x1 name=&6&lMeow Stick"), out);
        assertFalse(out.contains("[bob] inventory"), out);
    }

    @Test
    void rightClickThrowsOneSnowballPerCooldown() throws Exception {
        String out = run("join alice meowstick.use", "rightclick alice", "rightclick alice", "leftclick alice",
                "perm alice", "rightclick alice");
        // Occurrences are counted as split pieces minus one, so two right clicks within the
        // cooldown must launch exactly one snowball.
        assertEquals(1, out.split("launched: SNOWBALL").length - 1, out);
        // The pattern 1[45] allows 14 or 15 seconds left, depending on how much time passed
        // between the clicks.
        assertTrue(out.matches("(?s).*\\[alice] message: &4You can do that in &e1[45] seconds\n.*"), out);
        assertTrue(out.contains("[alice] LEFT_CLICK_AIR (not cancelled)\n[alice] message: &4Not enough permissions!\n"), out);
    }

    @Test
    void cooldownTimeShowsMinutesAndHours() throws Exception {
        // 75 seconds shows as 1 minute plus 14 or 15 seconds, and 3700 is 3600 + 60 + 40, so 1
        // hour, 1 minute and 39 or 40 seconds.
        Files.writeString(config(), "cooldown_time_in_seconds: 75\n");
        assertTrue(run("join alice meowstick.use", "rightclick alice", "rightclick alice")
                .matches("(?s).*You can do that in &e1 minutes,1[45] seconds\n.*"));
        Files.writeString(config(), "cooldown_time_in_seconds: 3700\n");
        assertTrue(run("join alice meowstick.use", "rightclick alice", "rightclick alice")
                .matches("(?s).*You can do that in &e1 hours,1 minutes,(39|40) seconds\n.*"));
    }

    @Test
    void landingSnowballGivesParticlesAndTheCatSound() throws Exception {
        String out = run("join alice meowstick.use", "rightclick alice", "land");
        assertTrue(out.contains("[world] particle: EXPLOSION_LARGE x1 at 0.0, 64.0, 10.0\n"
                + "[world] particle: LAVA x10 at 0.0, 64.0, 10.0\n"
                + "[world] particle: HEART x2 at 0.0, 64.0, 10.0\n"
                + "[alice] sound: ENTITY_CAT_AMBIENT\n"), out);
    }
}
