package u0;

import java.nio.ByteBuffer;

/* Stand-in for an AndroidX internal that the library does not expose (emoji2's flatbuffer table) */
public class c_2 {
    /** Where the table starts. */
    public int a;
    public ByteBuffer b;

    public c_2(int position, ByteBuffer buffer) {
        this.a = position;
        this.b = buffer;
    }

    /** The offset of the field whose vtable entry is at vtableOffset, or 0 when the field is absent. */
    public int a(int vtableOffset) {
        int vtable = a - b.getInt(a);
        return vtableOffset < b.getShort(vtable) ? b.getShort(vtable + vtableOffset) : 0;
    }

    /** The table that the vector at the field holds at index. */
    public c_2 table(int vtableOffset, int index) {
        int vector = a(vtableOffset) + a;
        vector += b.getInt(vector);
        int element = vector + 4 + index * 4;
        return new c_2(element + b.getInt(element), b);
    }

    /** The length of the vector at the field, or 0 when it is absent. */
    public int length(int vtableOffset) {
        int offset = a(vtableOffset);
        if (offset == 0) {
            return 0;
        }
        int vector = offset + a;
        return b.getInt(vector + b.getInt(vector));
    }

    /** The int the vector at the field holds at index. */
    public int intAt(int vtableOffset, int index) {
        int vector = a(vtableOffset) + a;
        vector += b.getInt(vector);
        return b.getInt(vector + 4 + index * 4);
    }
}
