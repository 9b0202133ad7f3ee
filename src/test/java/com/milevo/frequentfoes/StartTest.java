/*
 * Runs the launcher four times in a row, each in a fresh JVM whose working folder is a temporary
 * directory, and checks the config file round trip. The first start writes the defaults, an edited
 * file is read at the next start, and an empty or malformed file falls back to the defaults.
 * Nothing carries over between starts except the file.
 */
package com.milevo.frequentfoes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    Path dir;

    private String start() throws Exception {
        // The child JVM needs the agent jar named by the agent.jar system property and this test's
        // class path. Its working folder is the temp dir, so config/frequentfoes.json is written
        // there.
        Process process = new ProcessBuilder("java", "-javaagent:" + System.getProperty("agent.jar"),
                "-cp", System.getProperty("java.class.path"), "standin.Launcher")
            .directory(dir.toFile()).redirectErrorStream(true).start();
        // All output is read before waitFor, which keeps the child from blocking on a full pipe.
        // The output also serves as the failure message if the exit code is not 0.
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), output);
        return output;
    }

    private JsonObject config() throws Exception {
        return JsonParser.parseString(Files.readString(dir.resolve("config/frequentfoes.json"))).getAsJsonObject();
    }

    @Test
    void startWritesDefaultsAndReadsTheEditedConfigAtTheNextStartOrDefaultsForAnEmptyOrMalformedOne() throws Exception {
        assertTrue(start().contains("Frequent Foes loaded. Trader-bell ritual enabled: true, phantom ritual enabled: true"));
        // 3 is the default chance written by the first start.
        assertEquals(3, config().get("skeletonHorseAmbientHintChancePercent").getAsInt());

        Files.writeString(dir.resolve("config/frequentfoes.json"), "{\"enablePhantomRitual\": false}");
        assertTrue(start().contains("Trader-bell ritual enabled: true, phantom ritual enabled: false"));

        // An empty file gives the defaults, and afterwards the file holds 40 for
        // villageBannerChancePercent, so the defaults were written back.
        Files.writeString(dir.resolve("config/frequentfoes.json"), "");
        assertTrue(start().contains("phantom ritual enabled: true"));
        assertEquals(40, config().get("villageBannerChancePercent").getAsInt());

        // A truncated object is malformed, so the false inside it is not applied and the phantom
        // ritual reads as enabled.
        Files.writeString(dir.resolve("config/frequentfoes.json"), "{\"enablePhantomRitual\": false,");
        assertTrue(start().contains("phantom ritual enabled: true"));
    }
}
