// Stand-in for the Crashlytics report model's abstract operating-system description (an OsInfo is its one kind).
package app.crash.report;

public abstract class OsInfoBase {
}
