package com.jaldavex.offering.access.api;

public abstract class ScoreboardServiceMethods {
  private static volatile sp0.t0_2 scoreboardsMethod;

  public static sp0.t0_2 getScoreboardsMethod() {
    sp0.t0_2 getScoreboardsMethod;
    if ((getScoreboardsMethod = ScoreboardServiceMethods.scoreboardsMethod) == null) {
      synchronized (ScoreboardServiceMethods.class) {
        if ((getScoreboardsMethod = ScoreboardServiceMethods.scoreboardsMethod) == null) {
          ScoreboardServiceMethods.scoreboardsMethod = getScoreboardsMethod =
              sp0.t0_2.g()
              .g(sp0.t0_2.d_2.SERVER_STREAMING)
              .b(sp0.t0_2.b("offering.access.api.ScoreboardService", "GetScoreboards"))
              .e(true)
              .c(xp0.a_2.a(ScoreboardProto.MatchIdsMessage.getDefaultInstance()))
              .d(xp0.a_2.a(ScoreboardProto.PayloadMessage.getDefaultInstance()))
              .f(new ScoreboardServiceMethodNameSupplier("GetScoreboards"))
              .a();
        }
      }
    }
    return getScoreboardsMethod;
  }

  // Attached to the method descriptor; carries only the method name.
  private static final class ScoreboardServiceMethodNameSupplier extends ScoreboardServiceSupplierBase {
    private final String methodName;

    ScoreboardServiceMethodNameSupplier(String methodName) {
      this.methodName = methodName;
    }
  }

  private static abstract class ScoreboardServiceSupplierBase {
    ScoreboardServiceSupplierBase() {}
  }
}
