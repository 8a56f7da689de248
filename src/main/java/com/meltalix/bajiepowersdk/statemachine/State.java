package com.meltalix.bajiepowersdk.statemachine;

import android.os.Message;

/**
 * A state of a {@link StateMachine}. Subclasses override enter, exit and processMessage; a message
 * that processMessage does not handle goes on to the parent state given in addState.
 */
public class State implements IState {

    protected State() {
    }

    @Override
    public void enter() {
    }

    @Override
    public void exit() {
    }

    @Override
    public boolean processMessage(Message msg) {
        return NOT_HANDLED;
    }

    /**
     * The class name after its last '$': the own name of a nested state, the number of an
     * anonymous one.
     */
    @Override
    public String getName() {
        String name = getClass().getName();
        int lastDollar = name.lastIndexOf('$');
        return name.substring(lastDollar + 1);
    }
}
