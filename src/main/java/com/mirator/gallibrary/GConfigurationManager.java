package com.mirator.gallibrary;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.logging.Level;

/** 
    <p>Gestione centralizzata del file di configurazione (file ini).</p>
*/
public final class GConfigurationManager {
    /**
     * Must be set before checkConfigFile, readConfig or writeConfig, since every file operation
     * opens this path.
     */
    private String iniFile = null;

    /**
     * Get value for file ini. Required.
     * @return iniFile file name
     */    
    public String getIniFile() {
        return iniFile;
    }

    /**
     * Set value for file ini. Required.
     * @param iniFile file name
     */    
    public void setIniFile(String iniFile) {
        this.iniFile = iniFile;
    }
    /**
     * If the ini file doesn't exist, this method will create it using a prototype ini file,
     * storend into the JAR file.
     * With this method you can have a standard file when you store arguments into the ini file. <br>
     * It's possible to choose the name of the file:<br>
     * <code>
     *      m_ConfigurationManager.setIniFile("MyProject.ini");
     *      m_ConfigurationManager.checkConfigFile("MyProject.ini");
     * </code>
     */
    public void checkConfigFile(String defaultFileStream) {
        try {
            // An existing file is never overwritten, so user edits survive later calls.
            File outputFile = new File(iniFile);

            // check if the file exists, if we need to create it, create it
            if (!outputFile.exists()) {
                // copy a simple file to the running folder, with a simple configuration file

                // get the file as an stream
                InputStream is = this.getClass().getResourceAsStream(defaultFileStream);
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader br = new BufferedReader(isr);

                BufferedWriter out = new BufferedWriter(new FileWriter(outputFile));

                // write to the file
                String line;
                // Copying line by line rewrites each line ending with the platform line separator.
                while ((line = br.readLine()) != null) {
                    out.write(line);
                    out.newLine();
                }

                // close the streams
                is.close();
                out.close();
            }
        } catch (Exception e) {
          // track and log the eventual exceptions
          GLogManager.log("Error during the config file checking: " + e.toString(), Level.SEVERE);
        }
    }

    /** 
     * Read the value of a parameter from the ini file.
     * @param key The name of the parameter we need to retrieve
     * @return Value of the parameter, null if not found, "" if the file can't be read.
     */
    public String readConfig(String key) {
        // The file is reloaded on every call, so edits made while running are picked up.
        try {
            Properties configFile = new Properties();
            // load the properties from the file
            configFile.load(new FileInputStream(iniFile));
            
            return configFile.getProperty(key);
        } catch (Exception e) {
            // track and log the eventual exceptions
            GLogManager.log("Error during the config file reading: " + e.toString(), Level.SEVERE);
            // The empty string tells callers the file was unreadable, while null means the key is
            // absent.
            return "";
        }
    }

    /**
     * Write the value of a parameter to the ini file.
     * @param newKey The name of the parameter to write
     * @param newValue Its value
     */
    public void writeConfig(String newKey, String newValue) {
        Properties oldProp =  new Properties();
        HashMap<String, String> propMap = new HashMap<>();

        try {
            // If the file cannot be loaded, the exception skips store and the file stays
            // unchanged.
            oldProp.load(new FileInputStream(iniFile));

            for (String key : oldProp.stringPropertyNames()) {
                propMap.put(key, oldProp.getProperty(key));
            }
            // An existing key is replaced rather than duplicated.
            propMap.put(newKey, newValue);

            Properties newProp = new Properties();

            // The rewritten file follows HashMap order, not the original key order.
            Iterator<String> itr = propMap.keySet().iterator();
            while (itr.hasNext()) {
                String key = itr.next();
                String value = propMap.get(key);
                // A null key or value throws here, before store, so the file is left as it was.
                newProp.setProperty(key, value);
            }
            // Store drops any comments that were in the original file.
            newProp.store(new FileOutputStream(iniFile), "");
        } catch (Exception e) {
            // track and log the eventual exceptions
            GLogManager.log("Error during the config file writing: " + e.toString(), Level.SEVERE);
        }
    }    
}
