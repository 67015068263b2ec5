/*
 * Checks that GLogManager.log hands each message to the java.util.logging logger named after the
 * class. The level is INFO unless one is given. Messages are echoed to System.out only while
 * screen logging is on. System.out and the screen flag are static, so tearDown restores both after
 * every test.
 */
package com.mirator.gallibrary;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.junit.After;
import org.junit.Test;

public class GLogManagerTest {
    private final PrintStream standardOutput = System.out;

    @After
    public void tearDown() {
        System.setOut(standardOutput);
        GLogManager.setLogToScreen(false);
    }

    @Test
    public void logGoesToTheLoggerAtItsLevel() {
        List<String> records = new ArrayList<>();
        Logger logger = Logger.getLogger(GLogManager.class.getName());
        // A filter sees each record before it is published. List.add returns true, so records
        // still pass through.
        logger.setFilter(record -> records.add(record.getLevel() + ": " + record.getMessage()));
        try {
            GLogManager.log("first");
            GLogManager.log("second", Level.WARNING);
        } finally {
            // The logger is shared across tests, so the filter is removed even if logging throws.
            logger.setFilter(null);
        }
        assertEquals(Arrays.asList("INFO: first", "WARNING: second"), records);
    }

    @Test
    public void logEchoesToStandardOutputOnlyWhenAsked() {
        ByteArrayOutputStream screen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(screen, true));

        GLogManager.setLogToScreen(true);
        GLogManager.log("first");
        GLogManager.log("second", Level.WARNING);
        GLogManager.setLogToScreen(false);
        GLogManager.log("hidden");
        GLogManager.log("hidden", Level.WARNING);

        String n = System.lineSeparator();
        // INFO messages print bare and other levels carry a level prefix. Nothing logged after the
        // flag was turned off appears.
        assertEquals("first" + n + "WARNING: second" + n, screen.toString());
    }
}
