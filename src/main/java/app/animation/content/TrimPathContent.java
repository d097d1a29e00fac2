/*
 * Wraps a trim path's start, end and offset values as three keyframe animations, registers each
 * with the owning layer and listens to all three. When any of them changes, onValueChanged
 * forwards the notice to every listener added through addListener, in the order they were added.
 * Callers read the animations, the trim type and the hidden flag through the getters. The
 * surrounding contents passed to setContents are ignored.
 */
package app.animation.content;

import java.util.ArrayList;
import java.util.List;

import keyframe.KeyframeAnimation;
import layer.BaseLayer;
import model.ShapeTrimPath;

public class TrimPathContent implements Content, KeyframeAnimation.AnimationListener {
   private final String name;
   private final boolean hidden;
   /**
    * Listeners are kept as added with no duplicate check, so one added twice is notified twice per
    * change.
    */
   private final List listeners = new ArrayList();
   private final ShapeTrimPath.Type type;
   private final KeyframeAnimation startAnimation;
   private final KeyframeAnimation endAnimation;
   private final KeyframeAnimation offsetAnimation;

   public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
      this.name = trimPath.getName();
      this.hidden = trimPath.isHidden();
      this.type = trimPath.getType();
      this.startAnimation = trimPath.getStart().createAnimation();
      this.endAnimation = trimPath.getEnd().createAnimation();
      this.offsetAnimation = trimPath.getOffset().createAnimation();
      layer.addAnimation(this.startAnimation);
      layer.addAnimation(this.endAnimation);
      layer.addAnimation(this.offsetAnimation);
      this.startAnimation.addUpdateListener(this);
      this.endAnimation.addUpdateListener(this);
      this.offsetAnimation.addUpdateListener(this);
   }

   @Override
   public void onValueChanged() {
      // The index loop rereads size() on each pass, so a listener added during notification is
      // also called in the same round.
      for(int index = 0; index < this.listeners.size(); ++index) {
         ((KeyframeAnimation.AnimationListener)this.listeners.get(index)).onValueChanged();
      }

   }

   @Override
   public void setContents(List contentsBefore, List contentsAfter) {
   }

   void addListener(KeyframeAnimation.AnimationListener listener) {
      this.listeners.add(listener);
   }

   public KeyframeAnimation getEnd() {
      return this.endAnimation;
   }

   public KeyframeAnimation getOffset() {
      return this.offsetAnimation;
   }

   public KeyframeAnimation getStart() {
      return this.startAnimation;
   }

   ShapeTrimPath.Type getType() {
      return this.type;
   }

   public boolean isHidden() {
      return this.hidden;
   }
}
