/*
 * Part of the stand-in for the station's board (a device, so not rebuilt; see README "Stand-ins"):
 * the board's table of slots, each empty or holding a power bank (a 5-byte id in hex and its charge).
 * Ids are made from the board's id and a running number; a bank that comes back is the last one lent.
 */
package standin.board;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.Deque;

public final class Slots {

    private final String prefix;
    private final String[] ids;
    private final int[] levels;
    private final Deque<String> lent = new ArrayDeque<>();
    private int made;

    /** [count] slots, the first [filled] of them holding a power bank; ids start with 8 hex digits of [boardId]. */
    public Slots(String boardId, int count, int filled) {
        prefix = String.format("%08X", boardId.hashCode());
        ids = new String[count + 1];
        levels = new int[count + 1];
        for (int slot = 1; slot <= Math.min(filled, count); slot++) {
            ids[slot] = newId();
            levels[slot] = 100 - 10 * (slot - 1);
        }
    }

    private String newId() {
        return prefix + String.format("%02X", ++made & 0xFF);
    }

    public int count() {
        return ids.length - 1;
    }

    public synchronized String id(int slot) {
        return slot >= 1 && slot < ids.length ? ids[slot] : null;
    }

    /** The slot that holds [id], or 0. */
    public synchronized int find(String id) {
        for (int slot = 1; slot < ids.length; slot++) {
            if (ids[slot] != null && ids[slot].equalsIgnoreCase(id)) {
                return slot;
            }
        }
        return 0;
    }

    /** Pops [slot]: the id of the bank it held, or null when it was empty. */
    public synchronized String take(int slot) {
        String id = id(slot);
        if (id != null) {
            ids[slot] = null;
            lent.push(id);
        }
        return id;
    }

    /** A bank is put into the empty [slot]: the last one lent, else a new one; its id, or null when the slot is taken. */
    public synchronized String put(int slot) {
        if (slot < 1 || slot >= ids.length || ids[slot] != null) {
            return null;
        }
        ids[slot] = lent.isEmpty() ? newId() : lent.pop();
        levels[slot] = 35 + 7 * slot % 60;
        return ids[slot];
    }

    public synchronized int full() {
        int n = 0;
        for (int slot = 1; slot < ids.length; slot++) {
            n += ids[slot] != null ? 1 : 0;
        }
        return n;
    }

    /** The banks as the boards' JSON lists them (B1 id, B2 slot, B3 charge, B6 temperature, flags). */
    public synchronized JSONArray list() throws JSONException {
        JSONArray list = new JSONArray();
        for (int slot = 1; slot < ids.length; slot++) {
            if (ids[slot] != null) {
                list.put(new JSONObject().put("B1", ids[slot]).put("B2", String.valueOf(slot))
                        .put("B3", String.valueOf(levels[slot])).put("B4", "0").put("B5", "0").put("B6", "25")
                        .put("B7", "0").put("B8", "0").put("B9", "0").put("B10", "0"));
            }
        }
        return list;
    }

    /** The banks as RS485 boards list them: B1 is slot, id, charge and temperature in 10 bytes of hex. */
    public synchronized JSONArray rs485List() throws JSONException {
        JSONArray list = new JSONArray();
        for (int slot = 1; slot < ids.length; slot++) {
            if (ids[slot] != null) {
                list.put(new JSONObject().put("B1", String.format("%02X%s%02X001900", slot, ids[slot], levels[slot])));
            }
        }
        return list;
    }
}
