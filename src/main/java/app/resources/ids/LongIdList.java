/*
 * Collects long ids in insertion order and skips any already present. getIds hands out the backing
 * list itself, so changes made through it show here.
 */
package app.resources.ids;

import java.util.ArrayList;
import java.util.List;

import streaming.intro.IdStore;

public final class LongIdList implements IdStore {
   private List ids = new ArrayList();

   @Override
   public void addId(long id) {
      if (!this.getIds().contains(id)) {
         this.getIds().add(id);
      }

   }

   @Override
   public List getIds() {
      return this.ids;
   }

   @Override
   public void clearIds() {
      this.getIds().clear();
   }
}
