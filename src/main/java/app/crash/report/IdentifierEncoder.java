/*
 * Encodes an identifier record for a crash report: the object is cast to Identifier, and its
 * identifier field is passed to the context's f method under the single "identifier" key.
 */
package app.crash.report;

import java.io.IOException;
import z8.c_2;
import z8.d_2;
import z8.e_2;

public final class IdentifierEncoder implements d_2 {

  public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();

  public static final c_2 identifierKey = c_2.a("identifier");

  @Override
  public void a(Object obj, Object encoderContext) throws IOException {
    IdentifierBase identifier = (IdentifierBase) obj;
    final e_2 context = (e_2) encoderContext;
    final Identifier _identifier = (Identifier) identifier;
    context.f(
      identifierKey,
      _identifier.identifier);
  }
}
