/*
 * Part of the start's stand-ins (see README "Stand-ins"): the list of commands given on the start's
 * command line (-Dstart.commands=name:arg,name:arg,...), run in order a few seconds apart. The
 * stand-ins register the names they serve (server commands, board events, a host's tap or keys).
 */
package standin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Commands {

    private static final Map<String, Action> ACTIONS = new ConcurrentHashMap<>();

    private Commands() {
    }

    /** What a command does with its arg. */
    public interface Action {
        void run(String arg) throws Exception;
    }

    /** [action] runs for "name" or "name:arg" (the arg, or "" when none). */
    public static void register(String name, Action action) {
        ACTIONS.put(name, action);
    }

    /** Runs each command of [list] on this thread, [gapMs] apart; an unknown name is printed and skipped. */
    public static void run(String list, long gapMs) throws InterruptedException {
        for (String command : list.split(",")) {
            command = command.trim();
            if (command.isEmpty()) {
                continue;
            }
            int colon = command.indexOf(':');
            String name = colon < 0 ? command : command.substring(0, colon);
            Action action = ACTIONS.get(name);
            System.out.println("COMMAND " + command + (action == null ? " (unknown)" : ""));
            if (action != null) {
                try {
                    action.run(colon < 0 ? "" : command.substring(colon + 1));
                } catch (Exception e) {
                    System.out.println("COMMAND " + command + " failed: " + e);
                }
            }
            Thread.sleep(gapMs);
        }
    }
}
