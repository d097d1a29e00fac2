package com.jaldavex.offering.access.api;

public abstract class SearchServiceMethods {
  private static volatile sp0.t0_2 searchMatchesWithNotificationsMethod;

  public static sp0.t0_2 getSearchMatchesWithNotificationsMethod() {
    sp0.t0_2 getSearchMatchesWithNotificationsMethod;
    if ((getSearchMatchesWithNotificationsMethod = SearchServiceMethods.searchMatchesWithNotificationsMethod) == null) {
      synchronized (SearchServiceMethods.class) {
        if ((getSearchMatchesWithNotificationsMethod = SearchServiceMethods.searchMatchesWithNotificationsMethod) == null) {
          SearchServiceMethods.searchMatchesWithNotificationsMethod = getSearchMatchesWithNotificationsMethod =
              sp0.t0_2.g()
              .g(sp0.t0_2.d_2.SERVER_STREAMING)
              .b(sp0.t0_2.b("offering.access.api.SearchService", "SearchMatchesWithNotifications"))
              .e(true)
              .c(xp0.a_2.a(AccessApiProto4.Query.getDefaultInstance()))
              .d(xp0.a_2.a(AccessApiProto4.Response.getDefaultInstance()))
              .f(new SearchServiceMethodNameSupplier("SearchMatchesWithNotifications"))
              .a();
        }
      }
    }
    return getSearchMatchesWithNotificationsMethod;
  }

  // Attached to the method descriptor; carries only the method name.
  private static final class SearchServiceMethodNameSupplier extends SearchServiceSupplierBase {
    private final String methodName;

    SearchServiceMethodNameSupplier(String methodName) {
      this.methodName = methodName;
    }
  }

  private static abstract class SearchServiceSupplierBase {
    SearchServiceSupplierBase() {}
  }
}
