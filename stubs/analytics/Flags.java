// Stand-in for the measurement SDK's settings table: batch upload off, no upload latency or delay, trigger
// URI pruning off (TTL 0).
package analytics;

public final class Flags {
    public static final Flag batchUploadFlag = new Flag("batch_upload", Boolean.FALSE);
    public static final Flag uploadLatencyFlag = new Flag("upload_latency_ms", 0L);
    public static final Flag uploadDelayFlag = new Flag("upload_delay_ms", 0L);
    public static final Flag triggerUriTtlFlag = new Flag("trigger_uri_ttl_ms", 0L);

    private Flags() {
    }
}
