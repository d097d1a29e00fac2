package com.jaldavex.offering.access.api;

public abstract class ExternalServiceMethods {
  private static volatile sp0.t0_2 marketAndSelectionsMethod;

  public static sp0.t0_2 getMarketAndSelectionsMethod() {
    sp0.t0_2 getMarketAndSelectionsMethod;
    if ((getMarketAndSelectionsMethod = ExternalServiceMethods.marketAndSelectionsMethod) == null) {
      synchronized (ExternalServiceMethods.class) {
        if ((getMarketAndSelectionsMethod = ExternalServiceMethods.marketAndSelectionsMethod) == null) {
          ExternalServiceMethods.marketAndSelectionsMethod = getMarketAndSelectionsMethod =
              sp0.t0_2.g()
              .g(sp0.t0_2.d_2.UNARY)
              .b(sp0.t0_2.b("offering.access.api.ExternalService", "GetMarketAndSelections"))
              .e(true)
              .c(xp0.a_2.a(MarketOddsProto.MatchMarketKey.getDefaultInstance()))
              .d(xp0.a_2.a(MarketOddsProto.MatchMarketSelections.getDefaultInstance()))
              .f(new ExternalServiceMethodNameSupplier("GetMarketAndSelections"))
              .a();
        }
      }
    }
    return getMarketAndSelectionsMethod;
  }

  // Attached to the method descriptor; carries only the method name.
  private static final class ExternalServiceMethodNameSupplier extends ExternalServiceSupplierBase {
    private final String methodName;

    ExternalServiceMethodNameSupplier(String methodName) {
      this.methodName = methodName;
    }
  }

  private static abstract class ExternalServiceSupplierBase {
    ExternalServiceSupplierBase() {}
  }
}
