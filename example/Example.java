import com.mirator.gallibrary.GConfigurationManager;
import com.mirator.gallibrary.GLogManager;

/**
 * Prepares the ini file given as first argument from the prototype example.ini,
 * then writes each <code>key=value</code> argument and prints each plain <code>key</code>.
 */
public class Example {

    /**
     * @param args the ini file, then <code>key=value</code> to write or <code>key</code> to read
     */
    public static void main(String[] args) {
        GLogManager.setLogToScreen(true);
        GConfigurationManager configurationManager = new GConfigurationManager();
        configurationManager.setIniFile(args[0]);
        // Copies the prototype resource only when the ini file is missing, so existing settings
        // survive.
        configurationManager.checkConfigFile("/example.ini");

        for (int i = 1; i < args.length; i++) {
            // Splits at the first '=', so a=b=c writes key a with value b=c.
            int equals = args[i].indexOf('=');
            if (equals >= 0) {
                configurationManager.writeConfig(args[i].substring(0, equals), args[i].substring(equals + 1));
            } else {
                System.out.println(args[i] + " = " + configurationManager.readConfig(args[i]));
            }
        }
    }
}
