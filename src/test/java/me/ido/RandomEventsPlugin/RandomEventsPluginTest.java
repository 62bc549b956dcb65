package me.ido.RandomEventsPlugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Blaze;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import standin.StandInServer;

/**
 * Each test loads the plug-in into the stand-in server as a server does (plugin.yml, then
 * onEnable, which fails on an undeclared command), then acts as a player or the console. Its
 * pauses must wait for ticks, not hold up the server's thread.
 */
@Timeout(2)
class RandomEventsPluginTest {
    private StandInServer server;
    private Player steve;

    @BeforeEach
    void load() throws Exception {
        server = new StandInServer();
        server.load(getClass().getClassLoader());
        steve = server.join("Steve");
    }

    @AfterEach
    void noCommandAnswersWithItsUsage() {
        assertTrue(server.log.stream().noneMatch(line -> line.endsWith("[/start]") || line.endsWith("[/reset]") || line.endsWith("[/checkifon]")));
    }

    private boolean got(String who, String what) {
        return server.log.stream().anyMatch(line -> line.startsWith(who + ": ") && line.contains(what));
    }

    @Test
    void startBroadcastsThenEveryPlayerGetsAnEvent() {
        server.join("Alex");
        server.dispatchCommand(steve, "start");
        assertTrue(got("Alex", "starting...") && got("Alex", "Randomizer by SampleMaker"));
        // A roll of 12 gives nothing, so a player may have to wait a period or more.
        server.tick();
        for (int period = 0; period < 10 && !(got("Steve", "sendTitle") && got("Alex", "sendTitle")); period++) {
            for (int tick = 0; tick < 1700; tick++) {
                server.tick();
            }
        }
        assertTrue(got("Steve", "sendTitle") && got("Alex", "sendTitle"));
        // What follows a title comes a few ticks later, long before the loop ends.
        assertFalse(server.log.get(server.log.size() - 1).contains("sendTitle"));
    }

    @Test
    void resetBroadcastsAndLaterRunsDoNothing() {
        server.dispatchCommand(steve, "start");
        server.dispatchCommand(steve, "reset");
        assertTrue(got("Steve", "Plugin has been reset") && got("Steve", "To start again type /start"));
        for (int tick = 0; tick <= 1700; tick++) {
            server.tick();
        }
        assertFalse(got("Steve", "sendTitle"));
        // A new /start replaces the old task, so ten runs give at most ten titles.
        server.dispatchCommand(steve, "start");
        for (int tick = 0; tick < 17000; tick++) {
            server.tick();
        }
        assertTrue(server.log.stream().filter(line -> line.startsWith("Steve: sendTitle")).count() <= 10);
    }

    @Test
    void checkifonTellsThePlayerAndFromTheConsoleEveryPlayer() {
        server.dispatchCommand(steve, "checkifon");
        assertTrue(got("Steve", "Plugin is off"));
        server.dispatchCommand(server, "checkifon");
        assertTrue(got("Steve", "command working but player is null"));
        server.dispatchCommand(server, "start");
        server.dispatchCommand(steve, "checkifon");
        assertTrue(got("Steve", "Plugin is on"));
    }

    @Test
    void killingABlazeWinsAndTurnsTheEventsOff() {
        server.dispatchCommand(steve, "start");
        server.kill(steve, Blaze.class);
        assertTrue(server.log.contains("Blaze at (1.0, 64.0, 0.0) dropped 200 exp"));
        assertTrue(got("Steve", "setGameMode [CREATIVE]") && got("Steve", "Congrats! you won the challenge!"));
        assertTrue(got("Steve", "Thank you for playing!") && got("Steve", "I have no idea how you won....") && got("Steve", "I hope you've enjoyed!"));
        for (int tick = 0; tick <= 760; tick++) {
            server.tick();
        }
        assertEquals(21, server.log.stream().filter(line -> line.startsWith("world: spawn [")).count());
        server.dispatchCommand(steve, "checkifon");
        assertTrue(got("Steve", "Plugin is off"));
    }

    @Test
    void otherDeathsChangeNothing() {
        server.kill(null, Blaze.class);
        server.kill(steve, LivingEntity.class);
        assertFalse(got("Steve", "") || got("world", ""));
        assertEquals(2, server.log.stream().filter(line -> line.endsWith(" dropped 0 exp")).count());
    }
}
