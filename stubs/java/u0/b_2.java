package u0;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/* Stand-in for an AndroidX internal that the library does not expose (emoji2's metadata list, read from the font's flatbuffer) */
public final class b_2 extends c_2 {
    public b_2(ByteBuffer buffer) {
        super(0, buffer.order(ByteOrder.LITTLE_ENDIAN));
        a = b.getInt(b.position()) + b.position();
    }
}
