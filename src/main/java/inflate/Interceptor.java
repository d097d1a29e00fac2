/*
 * Lets an interceptor read the chain's request and pass a request onward through proceed.
 */
package inflate;

public interface Interceptor {
  InflateResult intercept(Chain chain);

  public interface Chain {
    InflateResult proceed(InflateRequest request);

    InflateRequest request();
  }
}
