package o;

/* Stand-in for an AndroidX internal that the library does not expose (a simple object pool, Pools.SimplePool) */
public final class e_2 {
    private final Object[] pool;
    private int size;

    public e_2(int maxSize, int kind) {
        this.pool = new Object[maxSize];
    }

    public Object acquire() {
        if (size == 0) {
            return null;
        }
        Object instance = pool[--size];
        pool[size] = null;
        return instance;
    }

    public boolean release(Object instance) {
        if (size == pool.length) {
            return false;
        }
        pool[size++] = instance;
        return true;
    }
}
