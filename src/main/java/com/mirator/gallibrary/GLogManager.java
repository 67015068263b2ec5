package com.mirator.gallibrary;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This is a static wrapper for the logger used everywhere in this application.
 */
public class GLogManager {
    
    /**
     * The logger is named after this class, so logging configuration must use that name.
     */
    private static final Logger logger = Logger.getLogger(GLogManager.class.getName() );
    
    private static boolean logToScreen = false;
    
    /**
     * Enable or disable echoing the log messages to the standard output.
     * 
     * @param logToScreen true to also print the messages to the standard output.
     */
    public static void setLogToScreen(boolean logToScreen) {
        GLogManager.logToScreen = logToScreen;
    }
    
    /**
     * Log the <code>message</code> to the output for level INFO.
     * 
     * @param message Message to write to the log.
     */
    public static void log(String message) {
        // This overload always logs at INFO and echoes the message without a level prefix.
        logger.log(Level.INFO, message);
        if (logToScreen) {
            System.out.println(message);
        }
    }
    
    /**
     * Log the <code>message</code> to the output in base of its level.
     * 
     * @param message Message to write to the log.
     * @param level Level of the message
     */
    public static void log(String message, Level level) {
        logger.log(level, message);        
        // The echo ignores the logger's level, so filtered messages still reach the console.
        if (logToScreen) {
            System.out.println(level.toString() + ": " + message);
        }
    }

}
