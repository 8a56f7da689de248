/*
 * Stand-in for the Toaster library (com.hjq.toast), which no registry serves. It holds only the
 * members this app calls (init, setView, setGravity, show) and shows every message with Android's
 * own Toast on the main thread.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class Toaster {

    private static Application application;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /** Layout of the toast view; 0 means the system toast. */
    private static int layoutId;
    /** Gravity of the toast; 0 means the system default place. */
    private static int gravity;
    private static Toast toast;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    /**
     * The layout is the toast's view. Its text goes to the view with id android.R.id.message, or to
     * the root when the root itself is a TextView.
     */
    public static void setView(int id) {
        layoutId = id;
    }

    public static void setGravity(int toastGravity) {
        gravity = toastGravity;
    }

    public static void show(int id) {
        if (application == null) {
            return;
        }
        show(application.getString(id));
    }

    /**
     * Empty text shows nothing. A new message replaces the one still on screen.
     */
    public static void show(CharSequence text) {
        if (application == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            handler.post(() -> showNow(text));
        }
    }

    private static void showNow(CharSequence text) {
        if (toast != null) {
            toast.cancel();
        }
        View view = layoutId == 0 ? null : LayoutInflater.from(application).inflate(layoutId, null);
        TextView textView = null;
        if (view instanceof TextView) {
            textView = (TextView) view;
        } else if (view != null) {
            textView = view.findViewById(android.R.id.message);
        }
        if (textView != null) {
            toast = new Toast(application);
            textView.setText(text);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        }
        if (gravity != 0) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }
}
