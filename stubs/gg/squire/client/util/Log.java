// Stand-in for the bot client's log.
package gg.squire.client.util;

public class Log {
    public static void debug(String message) {
        System.out.println("debug: " + message);
    }
}
