package com.stripe.stripeterminal;

/**
 * The Stripe stand-in's paid switch (stubs/com/stripe/stripeterminal/Terminal.kt, approved()): it
 * exists among the tests alone, so only test code can make a card payment pass. A test that sets
 * it puts it back.
 */
public final class PaidSwitch {

    public static volatile boolean paid;

    private PaidSwitch() {
    }
}
