package com.jaldavex.offering.access.api;

public abstract class VirtualMatchServiceMethods {
  private static volatile sp0.t0_2 virtualMatchesByMultiCompetitionsMethod;

  public static sp0.t0_2 getVirtualMatchesByMultiCompetitionsMethod() {
    sp0.t0_2 getVirtualMatchesByMultiCompetitionsMethod;
    if ((getVirtualMatchesByMultiCompetitionsMethod = VirtualMatchServiceMethods.virtualMatchesByMultiCompetitionsMethod) == null) {
      synchronized (VirtualMatchServiceMethods.class) {
        if ((getVirtualMatchesByMultiCompetitionsMethod = VirtualMatchServiceMethods.virtualMatchesByMultiCompetitionsMethod) == null) {
          VirtualMatchServiceMethods.virtualMatchesByMultiCompetitionsMethod = getVirtualMatchesByMultiCompetitionsMethod =
              sp0.t0_2.g()
              .g(sp0.t0_2.d_2.SERVER_STREAMING)
              .b(sp0.t0_2.b("offering.access.api.VirtualMatchService", "GetVirtualMatchesByMultiCompetitions"))
              .e(true)
              .c(xp0.a_2.a(OfferingAccessProto2.CompetitionRequest.getDefaultInstance()))
              .d(xp0.a_2.a(OfferingAccessProto2.Response.getDefaultInstance()))
              .f(new VirtualMatchServiceMethodNameSupplier("GetVirtualMatchesByMultiCompetitions"))
              .a();
        }
      }
    }
    return getVirtualMatchesByMultiCompetitionsMethod;
  }

  // Attached to the method descriptor; carries only the method name.
  private static final class VirtualMatchServiceMethodNameSupplier extends VirtualMatchServiceSupplierBase {
    private final String methodName;

    VirtualMatchServiceMethodNameSupplier(String methodName) {
      this.methodName = methodName;
    }
  }

  private static abstract class VirtualMatchServiceSupplierBase {
    VirtualMatchServiceSupplierBase() {}
  }
}
