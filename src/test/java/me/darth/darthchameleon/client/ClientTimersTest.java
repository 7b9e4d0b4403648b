/*
 * Checks two client timers that run on time the caller supplies. TauntCooldown is measured against
 * world ticks passed in, and ClientRoundFade advances only when tick() is called.
 */
package me.darth.darthchameleon.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ClientTimersTest {
    @Test
    void tauntCooldownRunsTwoHundredTicksAndShowsTheShareLeft() {
        // Triggered at 1000, the cooldown lasts 200 ticks, so it is ready at 1200. The share left
        // is (1200 − now) / 200, which is 0.5 at 1100, and it is clamped to 0 after the end.
        TauntCooldown.trigger(1000);
        assertFalse(TauntCooldown.ready(1199));
        assertTrue(TauntCooldown.ready(1200));
        assertEquals(1f, TauntCooldown.remaining(1000), 1e-6);
        assertEquals(0.5f, TauntCooldown.remaining(1100), 1e-6);
        assertEquals(0f, TauntCooldown.remaining(1200));
        assertEquals(0f, TauntCooldown.remaining(5000));
        // World time earlier than the trigger (a rejoin): the share is capped at 1.
        assertEquals(1f, TauntCooldown.remaining(900));
    }

    @Test
    void roundFadeRisesAndFallsOverFortyTicksThenStops() {
        // alpha(partial) follows sin((ticks + partial) / 40 × π). It starts at 0 and peaks at 1
        // after 20 ticks.
        ClientRoundFade.start();
        assertTrue(ClientRoundFade.active());
        assertEquals(0f, ClientRoundFade.alpha(0f), 1e-6);
        for (int i = 0; i < 10; i++) {
            ClientRoundFade.tick();
        }
        assertEquals(Math.sin(10.5 / 40 * Math.PI), ClientRoundFade.alpha(0.5f), 1e-6);
        for (int i = 0; i < 10; i++) {
            ClientRoundFade.tick();
        }
        assertEquals(1f, ClientRoundFade.alpha(0f), 1e-6);
        for (int i = 0; i < 19; i++) {
            ClientRoundFade.tick();
        }
        // Still active after 39 ticks, inactive by 44, and once inactive alpha is 0 whatever the
        // partial tick is.
        assertTrue(ClientRoundFade.active());
        for (int i = 0; i < 5; i++) {
            ClientRoundFade.tick();
        }
        assertFalse(ClientRoundFade.active());
        assertEquals(0f, ClientRoundFade.alpha(0.9f), 1e-6);
        // Starting again mid-fade restarts the curve from zero.
        ClientRoundFade.start();
        ClientRoundFade.tick();
        // A single tick after restarting gives sin(1/40 × π), so the tick count went back to zero.
        assertEquals(Math.sin(1.0 / 40 * Math.PI), ClientRoundFade.alpha(0f), 1e-6);
    }
}
