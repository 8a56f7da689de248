package com.meltalix.bajiepowersdk.statemachine;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.meltalix.bajiepowersdk.utils.BaJieLog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hierarchical state machine. States are added with a parent (addState), one is made the initial
 * state, and start() enters the chain from the root down to it. Messages are processed one at a
 * time on the machine's own HandlerThread: the current state gets each message first, and a
 * message it does not handle (processMessage returns NOT_HANDLED) goes to its parent, and so on
 * up to the root. transitionTo takes effect once the current message has been processed: the
 * states are exited from the current one up to (not including) the common ancestor, then entered
 * from below the common ancestor down to the target. Deferred messages are put back at the front
 * of the queue, in the order they were deferred, after the next transition.
 */
public class StateMachine {

    private static final String TAG = "StateMachine";

    /**
     * Message sent by quit() and quitNow().
     */
    private static final int SM_QUIT_CMD = -1;
    /**
     * Message sent by start() to enter the initial state on the machine's thread.
     */
    private static final int SM_INIT_CMD = -2;

    private final String mName;
    private HandlerThread mThread;
    private volatile SmHandler mHandler;

    protected StateMachine(String name) {
        mName = name;
        mThread = new HandlerThread(name);
        mThread.start();
        mHandler = new SmHandler(mThread.getLooper(), this);
    }

    public final String getName() {
        return mName;
    }

    public final void addState(State state, State parent) {
        mHandler.addState(state, parent);
    }

    public final void addState(State state) {
        mHandler.addState(state, null);
    }

    public final void setInitialState(State initialState) {
        mHandler.mInitialState = initialState;
    }

    /**
     * Enters the states from the root down to the initial state, on the machine's thread, before
     * any message sent after this call.
     */
    public void start() {
        SmHandler smh = mHandler;
        if (smh == null) {
            return;
        }
        smh.completeConstruction();
    }

    public final IState getCurrentState() {
        SmHandler smh = mHandler;
        if (smh == null) {
            return null;
        }
        return smh.getCurrentState();
    }

    /**
     * The message being processed, or the last one processed.
     */
    public final Message getCurrentMessage() {
        SmHandler smh = mHandler;
        if (smh == null) {
            return null;
        }
        return smh.mMsg;
    }

    public final void transitionTo(IState destState) {
        mHandler.mDestState = (State) destState;
    }

    public final void transitionToHaltingState() {
        mHandler.mDestState = mHandler.mHaltingState;
    }

    /**
     * Keeps a copy of msg, to be processed again after the next transition.
     */
    public final void deferMessage(Message msg) {
        Message newMsg = Message.obtain(mHandler);
        newMsg.copyFrom(msg);
        mHandler.mDeferredMessages.add(newMsg);
    }

    public final Message obtainMessage(int what) {
        return Message.obtain(mHandler, what);
    }

    public void sendMessage(int what) {
        SmHandler smh = mHandler;
        if (smh == null) {
            return;
        }
        smh.sendMessage(Message.obtain(smh, what));
    }

    public void sendMessage(int what, Object obj) {
        SmHandler smh = mHandler;
        if (smh == null) {
            return;
        }
        smh.sendMessage(Message.obtain(smh, what, obj));
    }

    public void sendMessage(int what, int arg1) {
        SmHandler smh = mHandler;
        if (smh == null) {
            return;
        }
        smh.sendMessage(Message.obtain(smh, what, arg1, 0));
    }

    public void sendMessage(int what, int arg1, int arg2, Object obj) {
        SmHandler smh = mHandler;
        if (smh == null) {
            return;
        }
        smh.sendMessage(Message.obtain(smh, what, arg1, arg2, obj));
    }

    public void sendMessageDelayed(int what, long delayMillis) {
        SmHandler smh = mHandler;
        if (smh == null) {
            return;
        }
        smh.sendMessageDelayed(Message.obtain(smh, what), delayMillis);
    }

    public void sendMessageDelayed(int what, Object obj, long delayMillis) {
        SmHandler smh = mHandler;
        if (smh == null) {
            return;
        }
        smh.sendMessageDelayed(Message.obtain(smh, what, obj), delayMillis);
    }

    /**
     * Quits after the messages already queued have been processed.
     */
    public final void quit() {
        SmHandler smh = mHandler;
        if (smh == null) {
            return;
        }
        smh.sendMessage(Message.obtain(smh, SM_QUIT_CMD));
    }

    /**
     * Quits before any other queued message is processed.
     */
    public final void quitNow() {
        SmHandler smh = mHandler;
        if (smh == null) {
            return;
        }
        smh.sendMessageAtFrontOfQueue(Message.obtain(smh, SM_QUIT_CMD));
    }

    /**
     * Called on the machine's thread once the machine has moved to the halting state.
     */
    protected void onHalting() {
    }

    /**
     * Called on the machine's thread once the machine quits, before its thread stops.
     */
    protected void onQuitting() {
    }

    private static class StateInfo {
        State state;
        StateInfo parentStateInfo;
        boolean active;
    }

    private static class SmHandler extends Handler {

        private final StateMachine mSm;
        private final HashMap<State, StateInfo> mStateInfo = new HashMap<>();
        private final ArrayList<Message> mDeferredMessages = new ArrayList<>();
        /**
         * The active states, root first; the last one is the current state.
         */
        private final ArrayList<StateInfo> mStateStack = new ArrayList<>();
        private final HaltingState mHaltingState = new HaltingState();
        private final QuittingState mQuittingState = new QuittingState();
        private State mInitialState;
        private State mDestState;
        private Message mMsg;
        private boolean mIsConstructionCompleted;

        private SmHandler(Looper looper, StateMachine sm) {
            super(looper);
            mSm = sm;
            addState(mHaltingState, null);
            addState(mQuittingState, null);
        }

        private StateInfo addState(State state, State parent) {
            StateInfo parentStateInfo = null;
            if (parent != null) {
                parentStateInfo = mStateInfo.get(parent);
                if (parentStateInfo == null) {
                    // The parent is added as a root if it was not added before.
                    parentStateInfo = addState(parent, null);
                }
            }
            StateInfo stateInfo = mStateInfo.get(state);
            if (stateInfo == null) {
                stateInfo = new StateInfo();
                mStateInfo.put(state, stateInfo);
            }
            if (stateInfo.parentStateInfo != null && stateInfo.parentStateInfo != parentStateInfo) {
                throw new RuntimeException("state already added");
            }
            stateInfo.state = state;
            stateInfo.parentStateInfo = parentStateInfo;
            stateInfo.active = false;
            return stateInfo;
        }

        private void completeConstruction() {
            sendMessageAtFrontOfQueue(Message.obtain(this, SM_INIT_CMD));
        }

        private IState getCurrentState() {
            synchronized (mStateStack) {
                if (mStateStack.isEmpty()) {
                    return null;
                }
                return mStateStack.get(mStateStack.size() - 1).state;
            }
        }

        @Override
        public void handleMessage(Message msg) {
            mMsg = msg;
            if (msg.what == SM_INIT_CMD && msg.obj == null && !mIsConstructionCompleted) {
                mIsConstructionCompleted = true;
                mDestState = null;
                enterStatesDownTo(mInitialState, null);
            } else if (mIsConstructionCompleted) {
                processMsg(msg);
            } else {
                BaJieLog.w(TAG, mSm.mName + " - message " + msg.what + " before start()");
                return;
            }
            performTransitions();
        }

        private void processMsg(Message msg) {
            if (msg.what == SM_QUIT_CMD && msg.obj == null) {
                mDestState = mQuittingState;
                return;
            }
            StateInfo curStateInfo;
            synchronized (mStateStack) {
                curStateInfo = mStateStack.isEmpty() ? null : mStateStack.get(mStateStack.size() - 1);
            }
            while (curStateInfo != null && !curStateInfo.state.processMessage(msg)) {
                curStateInfo = curStateInfo.parentStateInfo;
            }
            if (curStateInfo == null) {
                BaJieLog.w(TAG, mSm.mName + " - unhandledMessage: msg.what=" + msg.what);
            }
        }

        private void performTransitions() {
            State destState = null;
            while (mDestState != null) {
                destState = mDestState;
                mDestState = null;
                StateInfo destInfo = mStateInfo.get(destState);
                if (destInfo == null) {
                    throw new RuntimeException("transitionTo a state that was not added: " + destState.getName());
                }
                // Walks up from the destination to the first active state (the common ancestor).
                StateInfo common = destInfo;
                while (common != null && !common.active) {
                    common = common.parentStateInfo;
                }
                exitStatesUpTo(common);
                enterStatesDownTo(destState, common);
                // Deferred messages go back to the front of the queue in their original order.
                for (int i = mDeferredMessages.size() - 1; i >= 0; i--) {
                    sendMessageAtFrontOfQueue(mDeferredMessages.get(i));
                }
                mDeferredMessages.clear();
            }
            if (destState == mQuittingState) {
                mSm.onQuitting();
                cleanupAfterQuitting();
            } else if (destState == mHaltingState) {
                mSm.onHalting();
            }
        }

        private void exitStatesUpTo(StateInfo common) {
            while (true) {
                StateInfo top;
                synchronized (mStateStack) {
                    if (mStateStack.isEmpty()) {
                        return;
                    }
                    top = mStateStack.get(mStateStack.size() - 1);
                    if (top == common) {
                        return;
                    }
                }
                top.state.exit();
                top.active = false;
                synchronized (mStateStack) {
                    mStateStack.remove(mStateStack.size() - 1);
                }
            }
        }

        /**
         * Enters the states between common (exclusive) and dest (inclusive), outermost first.
         */
        private void enterStatesDownTo(State dest, StateInfo common) {
            ArrayList<StateInfo> path = new ArrayList<>();
            StateInfo info = mStateInfo.get(dest);
            while (info != null && info != common) {
                path.add(0, info);
                info = info.parentStateInfo;
            }
            for (StateInfo stateInfo : path) {
                synchronized (mStateStack) {
                    mStateStack.add(stateInfo);
                }
                stateInfo.active = true;
                stateInfo.state.enter();
            }
        }

        private void cleanupAfterQuitting() {
            if (mSm.mThread != null) {
                getLooper().quit();
                mSm.mThread = null;
            }
            mSm.mHandler = null;
            synchronized (mStateStack) {
                mStateStack.clear();
            }
            mDeferredMessages.clear();
            mStateInfo.clear();
            mInitialState = null;
            mDestState = null;
        }

        private static class HaltingState extends State {
            @Override
            public boolean processMessage(Message msg) {
                return HANDLED;
            }
        }

        private static class QuittingState extends State {
        }
    }
}
