/*
 * Defines one state of a state machine: enter and exit hooks, a message handler returning HANDLED
 * or NOT_HANDLED, and a name.
 */
package com.meltalix.bajiepowersdk.statemachine;

import android.os.Message;

public interface IState {
    public static final boolean HANDLED     = true;
    public static final boolean NOT_HANDLED = false;
    public void enter();
    public void exit();
    public boolean processMessage(Message msg);
    public String getName();
}
