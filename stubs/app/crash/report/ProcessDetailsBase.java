// Stand-in for the Crashlytics report model's abstract process description (ProcessDetails is its one kind).
package app.crash.report;

public abstract class ProcessDetailsBase {
}
