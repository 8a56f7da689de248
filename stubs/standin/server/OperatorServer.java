/*
 * Stand-in for the operator's server (a server that commands other machines, so not rebuilt; see
 * README "Stand-ins"): id server, register server and long link, HTTP side (socket API, app API,
 * downloads) on one loopback address chosen per run. What it answers is computed from what it
 * receives.
 */
package standin.server;

import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.util.function.Consumer;

public class OperatorServer implements Closeable {

    private static volatile OperatorServer current;

    /** The HTTP side: socket API, app API, admin API, downloads, on port 80 of this run's address. */
    public final HttpSide http;
    /** Files served for downloads under http.base() + "/files/". */
    public final File downloads;

    public OperatorServer(String host, File downloads) throws Exception {
        this.downloads = downloads;
        http = new HttpSide(host, 80);
        current = this;
        PosRoutes.install(this);
        AppRoutes.install(this);
        BoardSide.install(this);
    }

    /** The running stand-in, or null. */
    public static OperatorServer current() {
        return current;
    }

    /** A download address for [name] in the downloads folder. */
    public String fileUrl(String name) {
        return http.base() + "/files/" + name;
    }

    /** Sends [command] (the project's JSON form of a server message) to the station over the long link. */
    public void send(JSONObject command) {
        throw new UnsupportedOperationException("long link not yet written");
    }

    /** [listener] gets each message the station sends over the long link, as the project's JSON form. */
    public void onMessage(Consumer<JSONObject> listener) {
    }

    /** Prints a SERVER line. */
    public static void log(String line) {
        System.out.println("SERVER " + line);
    }

    @Override
    public void close() {
        http.close();
        current = null;
    }
}
