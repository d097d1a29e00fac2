/*
 * Static shortcut that returns whatever SerializerModuleHolder.getModule yields, adding no logic.
 */
package serialization.dsl;

public abstract class SerializersModuleAccess {
  public static final SerializerModule getSerializersModule() {
    return SerializerModuleHolder.getModule();
  }
}
