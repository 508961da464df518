package n5;

/* Stand-in for Firebase Crashlytics (a Google service that cannot work here): the operating system of a crash report */
public final class t0_2 {
    public final Integer platform;
    public final String version;
    public final String buildVersion;
    public final Boolean jailbroken;

    public t0_2(Integer platform, String version, String buildVersion, Boolean jailbroken) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }
}
