package analytics;

/**
 * Holds the reporting client.
 */
public final class ReportingContext {

    /**
     * The client is created when the context is constructed.
     */
    public Reporter client = new Reporter();

    public ReportingContext() {

    }
}
