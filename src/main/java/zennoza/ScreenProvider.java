/*
 * Hands out the ZennozaScreen that injects a ZennozaActivity.
 */
package zennoza;

public interface ScreenProvider {
  ZennozaScreen getScreen();
}
