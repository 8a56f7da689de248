/*
 * An extension on ReaderListenable that takes a ReaderEvent and performs no action.
 */
package app.terminal

import com.stripe.stripeterminal.external.callable.ReaderListenable
import com.stripe.stripeterminal.external.models.ReaderEvent

fun ReaderListenable.checkEvent(event : ReaderEvent) {

}
