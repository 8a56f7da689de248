package androidx.concurrent.futures;

/**
 * Joins two strings (a folder and a file name).
 */
public final class b_2 {
    public static String a(String first, String second) {
        return first + second;
    }
}
