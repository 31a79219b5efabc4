// Stand-in for the Crashlytics report model's abstract installation identifier (an Identifier is its one kind).
package app.crash.report;

public abstract class IdentifierBase {
}
