/*
 * Reports two kinds of state change: an Apk2BoardStateMachine transition for a given serial port,
 * and a new Apk2ServerStateMachine state.
 */
package com.meltalix.bajiepowersdk.listener

import com.meltalix.bajiepowersdk.serial.Apk2BoardStateMachine
import com.meltalix.bajiepowersdk.serial.Apk2ServerStateMachine

interface Server2BoardStateMachineListener {

  fun onBoardStateMachineTransition(
    serialPort: String,
    currentMsgType: Apk2BoardStateMachine.Transition
  )

  fun onServerStateMachineTransition(
    currentMsgType: Apk2ServerStateMachine.Apk2ServerState
  )

}
