/*
 * Stand-in for the station's board (a device, so not rebuilt; see README "Stand-ins"): holds the
 * board end of a socat pseudo-terminal pair (`socat pty,raw,echo=0,link=board pty,raw,echo=0,link=app`)
 * and runs on it the board for the app's transfer (Board.forTransfer). The app opens the other end
 * (appPath) as its serial port; store() keeps that in the app's own setting, serialPortJson. The
 * command "return:N" of the start's list pushes a power bank into slot N.
 */
package standin.board;

import com.meltalix.bajiepowersdk.BaJiePowerInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import standin.Commands;

public class BoardStandIn implements Closeable {

    public final Board board;
    private final File dir;
    private final Process socat;
    private final FileInputStream in;
    private final FileOutputStream out;

    /** The board for [transfer] on a new pseudo-terminal pair. */
    public BoardStandIn(String transfer) throws IOException, InterruptedException {
        dir = Files.createTempDirectory("board").toFile();
        File boardEnd = new File(dir, "board");
        socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + boardEnd, "pty,raw,echo=0,link=" + appPath())
                .redirectErrorStream(true).start();
        for (int i = 0; i < 100 && !(boardEnd.exists() && new File(appPath()).exists()); i++) {
            Thread.sleep(50);
        }
        in = new FileInputStream(boardEnd);
        out = new FileOutputStream(boardEnd);
        board = Board.forTransfer(transfer);
        board.attach(in, out);
        Commands.register("return", slot -> board.returned(Integer.parseInt(slot.trim())));
    }

    /** The end the app opens. */
    public String appPath() {
        return new File(dir, "app").getPath();
    }

    /** Stores [appPath] as board 1's serial port, the way the app stores the setting. */
    public void store() throws JSONException {
        BaJiePowerInfo.get().setSerialPortJson(new JSONObject().put("1", appPath()).toString());
    }

    @Override
    public void close() throws IOException {
        board.close();
        socat.destroy();
        try {
            socat.waitFor(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        in.close();
        out.close();
        for (File file : dir.listFiles()) {
            file.delete();
        }
        dir.delete();
    }
}
