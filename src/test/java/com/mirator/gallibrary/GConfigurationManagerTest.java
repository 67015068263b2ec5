/*
 * Checks GConfigurationManager against an ini path in a temporary folder. The tests expect these
 * behaviours: the prototype resource is copied only while the ini is absent, and a missing
 * resource leaves no file. A read gives an empty string when there is no ini and null for an
 * absent key. A write replaces or adds a key, keeps the other lines and never creates the ini.
 * JUnit runs setUp before each test, so every test gets a new manager and an empty folder.
 */
package com.mirator.gallibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GConfigurationManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File ini;
    private GConfigurationManager configurationManager;

    @Before
    public void setUp() {
        // Only the path is built here. No file exists yet, and the missing-ini cases rely on that.
        ini = new File(folder.getRoot(), "test.ini");
        configurationManager = new GConfigurationManager();
        configurationManager.setIniFile(ini.getPath());
    }

    @Test
    public void checkConfigFileCopiesThePrototypeOnlyWhenTheIniIsMissing() throws Exception {
        configurationManager.checkConfigFile("/prototype.ini");
        // The prototype.ini test resource is expected to hold the single line greeting=hello.
        assertEquals(Arrays.asList("greeting=hello"), Files.readAllLines(ini.toPath()));

        Files.write(ini.toPath(), Arrays.asList("mine=1"));
        // The ini now exists with other content, so this second call must leave it untouched.
        configurationManager.checkConfigFile("/prototype.ini");
        assertEquals(Arrays.asList("mine=1"), Files.readAllLines(ini.toPath()));
    }

    @Test
    public void checkConfigFileCreatesNoFileWithoutThePrototype() {
        configurationManager.checkConfigFile("/missing.ini");
        assertFalse(ini.exists());
    }

    @Test
    public void readConfigGivesTheValueNullOrEmpty() throws Exception {
        // With no ini file the expected result is "", whereas a missing key in an existing file
        // gives null.
        assertEquals("", configurationManager.readConfig("greeting"));

        Files.write(ini.toPath(), Arrays.asList("greeting=hello"));
        assertEquals("hello", configurationManager.readConfig("greeting"));
        assertNull(configurationManager.readConfig("missing"));
    }

    @Test
    public void writeConfigAddsAndReplacesKeepingTheOthers() throws Exception {
        Files.write(ini.toPath(), Arrays.asList("greeting=hello", "name=Bob"));
        configurationManager.writeConfig("name", "Ada");
        // colour is absent from the file, so this write must add a line rather than replace one.
        configurationManager.writeConfig("colour", "blue");

        assertEquals("hello", configurationManager.readConfig("greeting"));
        assertEquals("Ada", configurationManager.readConfig("name"));
        assertEquals("blue", configurationManager.readConfig("colour"));
    }

    @Test
    public void writeConfigDoesNotCreateAMissingIni() {
        configurationManager.writeConfig("name", "Ada");
        assertFalse(ini.exists());
    }
}
