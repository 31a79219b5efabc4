// Stand-in for the Crashlytics report model's installation identifier value (IdentifierEncoder writes it).
package app.crash.report;

public final class Identifier extends IdentifierBase {
    public final String identifier;

    public Identifier(String identifier) {
        this.identifier = identifier;
    }
}
