package app.notification;

import android.app.NotificationChannel;
import android.graphics.Color;

/** Sets up the "Errors" channel of the server messages. */
public final class ChannelSetup {
    private ChannelSetup() {}

    /**
     * Sets only the description and the light. The id, name and importance come from the caller's
     * constructor.
     */
    public static void configure(NotificationChannel channel) {
        channel.setDescription("Errors");
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
    }
}
