/*
 * Part of the start's stand-ins (see README "Stand-ins"): the list of commands given on the start's
 * command line (-Dstart.commands=name:arg,name:arg,...), run in order a few seconds apart. The
 * stand-ins register the names they serve (server commands, board events, a host's tap or keys).
 */
package standin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public final class Commands {

    private static final Map<String, Consumer<String>> ACTIONS = new ConcurrentHashMap<>();

    private Commands() {
    }

    /** [action] runs for "name" or "name:arg" (the arg, or "" when none). */
    public static void register(String name, Consumer<String> action) {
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
            Consumer<String> action = ACTIONS.get(name);
            System.out.println("COMMAND " + command + (action == null ? " (unknown)" : ""));
            if (action != null) {
                try {
                    action.accept(colon < 0 ? "" : command.substring(colon + 1));
                } catch (RuntimeException e) {
                    System.out.println("COMMAND " + command + " failed: " + e);
                }
            }
            Thread.sleep(gapMs);
        }
    }
}
