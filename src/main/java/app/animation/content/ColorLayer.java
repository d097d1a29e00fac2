/*
 * Strokes a shape with a paint color taken from a keyframed color animation, optionally filtered
 * by a color filter supplied through a value callback. The constructor passes the stroke's cap,
 * join, miter limit, opacity, width and dash settings to BaseStrokeContent and registers the color
 * animation with the owning layer. Value callbacks can override the color or install, replace or
 * remove the filter. Draw applies both to the paint before handing the stroke itself to the base
 * class.
 */
package app.animation.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import app.animation3.ValueCallback;
import com.airbnb.lottie.LottieDrawable;
import keyframe.IntKeyframeAnimation;
import keyframe.KeyframeAnimation;
import keyframe.ValueCallbackKeyframeAnimation;
import layer.BaseLayer;
import model.ShapeStroke;
import property.AnimationProperty;

public class ColorLayer extends BaseStrokeContent {
   private final BaseLayer layer;
   private final String layerName;
   private final boolean hidden;
   private final KeyframeAnimation colorAnimation;
   /**
    * Null until a COLOR_FILTER callback is set, and null again after a null callback for that
    * property.
    */
   private KeyframeAnimation colorFilterAnimation;

   public ColorLayer(LottieDrawable drawable, BaseLayer layer, ShapeStroke stroke) {
      super(drawable, layer, stroke.getCapType().toPaintCap(), stroke.getJoinType().toPaintJoin(), stroke.getMiterLimit(), stroke.getOpacity(), stroke.getWidth(), stroke.getLineDashPattern(), stroke.getDashOffset());
      this.layer = layer;
      this.layerName = stroke.getName();
      this.hidden = stroke.isHidden();
      KeyframeAnimation colorAnimation = stroke.getColor().createAnimation();
      this.colorAnimation = colorAnimation;
      // Listening makes this content an observer of color changes, and the layer receives the
      // animation too, as it does each filter animation created below.
      colorAnimation.addUpdateListener(this);
      layer.addAnimation(this.colorAnimation);
   }

   @Override
   public void addValueCallback(Object property, ValueCallback callback) {
      // The base class sees every property first; only COLOR and COLOR_FILTER get extra handling
      // here, matched by reference identity.
      super.addValueCallback(property, callback);
      if (property == AnimationProperty.COLOR) {
         this.colorAnimation.setValueCallback(callback);
      } else if (property == AnimationProperty.COLOR_FILTER) {
         // The old filter animation leaves the layer before any replacement is added, so the layer
         // holds at most one filter animation from this content.
         KeyframeAnimation previousFilterAnimation = this.colorFilterAnimation;
         if (previousFilterAnimation != null) {
            this.layer.removeAnimation(previousFilterAnimation);
         }

         if (callback == null) {
            this.colorFilterAnimation = null;
         } else {
            ValueCallbackKeyframeAnimation filterAnimation = new ValueCallbackKeyframeAnimation(callback);
            this.colorFilterAnimation = filterAnimation;
            filterAnimation.addUpdateListener(this);
            this.layer.addAnimation(this.colorFilterAnimation);
         }
      }

   }

   @Override
   public String getName() {
      return this.layerName;
   }

   @Override
   public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
      // A hidden stroke skips everything, including the paint color and filter updates.
      if (!this.hidden) {
         // The cast requires the animation built from the stroke's color to be an
         // IntKeyframeAnimation, otherwise drawing throws ClassCastException.
         this.paint.setColor(((IntKeyframeAnimation)this.colorAnimation).getIntValue());
         KeyframeAnimation filterAnimation = this.colorFilterAnimation;
         if (filterAnimation != null) {
            this.paint.setColorFilter((ColorFilter)filterAnimation.getValue());
         }

         super.draw(canvas, parentMatrix, parentAlpha);
      }
   }
}
