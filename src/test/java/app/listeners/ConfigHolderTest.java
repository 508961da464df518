/*
 * Checks that holder equality and hash code come from the held function: the same lambda gives
 * equal holders, while a separate lambda with the same body does not.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import kotlin.jvm.functions.Function0;

import org.junit.Test;

public class ConfigHolderTest {
    @Test
    public void equalityFollowsTheHeldFunction() {
        Function0<Boolean> fallback = () -> false;
        assertEquals(new ConfigHolder(fallback), new ConfigHolder(fallback));
        assertEquals(new ConfigHolder(fallback).hashCode(), fallback.hashCode());
        assertNotEquals(new ConfigHolder(fallback), new ConfigHolder(() -> false));
    }
}
