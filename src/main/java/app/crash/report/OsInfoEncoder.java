/*
 * Writes an OS description into an encoder context. The object is cast to OsInfo, and its
 * platform, version, build version and jailbroken flag are written under four fixed keys, in that
 * order. Each value goes through the context method (a, f or d) used on its line.
 */
package app.crash.report;

import java.io.IOException;
import z8.c_2;
import z8.d_2;
import z8.e_2;

public final class OsInfoEncoder implements d_2 {

  public static final OsInfoEncoder INSTANCE = new OsInfoEncoder();

  public static final c_2 platformKey = c_2.a("platform");
  public static final c_2 versionKey = c_2.a("version");
  public static final c_2 buildVersionKey = c_2.a("buildVersion");
  public static final c_2 jailbrokenKey = c_2.a("jailbroken");

  @Override
  public void a(Object obj, Object encoderContext) throws IOException {
    OsInfoBase osInfo = (OsInfoBase) obj;
    final e_2 context = (e_2) encoderContext;
    final OsInfo _osInfo = (OsInfo) osInfo;
    context.a(platformKey, _osInfo.platform);
    context.f(versionKey, _osInfo.version);
    context.f(buildVersionKey, _osInfo.buildVersion);
    context.d(jailbrokenKey, _osInfo.jailbroken);
  }
}
