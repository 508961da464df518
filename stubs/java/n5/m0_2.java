package n5;

/* Stand-in for Firebase Crashlytics (a Google service that cannot work here): a binary image of a crash report */
public final class m0_2 {
    public final Long baseAddress;
    public final Long size;
    public final String name;
    public final String uuid;

    public m0_2(Long baseAddress, Long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
