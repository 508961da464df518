/*
 * Copies a collection into an array by walking its iterator rather than trusting its reported
 * size. If the element count differs from that size, the result still holds exactly the elements
 * seen. toArray returns a new array or the shared EMPTY one. toArrayInto fills the caller's array
 * when it is large enough, and otherwise allocates an array of the same component type.
 */
package app.collections

object CollectionArrays {
    @JvmField
    val EMPTY: Array<Any?> = emptyArray()

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<out Any?> {
        val size = collection.size
        if (size == 0) return EMPTY
        val iterator = collection.iterator()
        if (!iterator.hasNext()) return EMPTY
        var result = arrayOfNulls<Any?>(size)
        var index = 0
        while (true) {
            // Growth example: with a reported size of 4 and six elements, the array is full at
            // index 4, so newSize is (4*3+1) ushr 1 = 6 and the loop continues in the larger copy.
            result[index++] = iterator.next()
            if (index >= result.size) {
                if (!iterator.hasNext()) return result
                // grow by about half, capped near the largest array size
                val newSize =
                    (index * 3 + 1).ushr(1)
                        .let { if (it > index) it else if (index >= 2147483645) throw OutOfMemoryError() else 2147483645 }
                result = result.copyOf(newSize)
            } else {
                // A collection with fewer elements than its reported size ends here; for example,
                // size 4 with two elements returns copyOf(2).
                if (!iterator.hasNext()) return result.copyOf(index)
            }
        }
    }

    @JvmStatic
    fun toArrayInto(collection: Collection<*>, os: Array<Any?>): Array<out Any?> {
        val size = collection.size
        if (size == 0) {
            // For empty input, the first slot of a non-empty os is cleared to mark where the
            // contents end.
            if (os.isNotEmpty()) os[0] = null
            return os
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (os.isNotEmpty()) os[0] = null
            return os
        }
        var r = if (size <= os.size) os else java.lang.reflect.Array.newInstance(os.javaClass.componentType, size) as Array<Any?>
        var parts = 0
        while (true) {
            r[parts++] = iterator.next()
            if (parts >= r.size) {
                if (!iterator.hasNext()) return r
                // grow by about half, capped near the largest array size
                val newSize =
                    (parts * 3 + 1).ushr(1)
                        .let { if (it > parts) it else if (parts >= 2147483645) throw OutOfMemoryError() else 2147483645 }
                r = r.copyOf(newSize)
            } else {
                if (!iterator.hasNext()) {
                    if (r === os) {
                        // When the caller's array is reused and has room to spare, only the slot
                        // after the last element is set to null, and later slots keep their old
                        // values.
                        r[parts] = null // null-terminate
                    } else {
                        r = r.copyOf(parts)
                    }
                    return r
                }
            }
        }
    }
}
