/*
 * Runnable that, for modes other than 0 and 1, passes the target with the stored width and height
 * to SurfaceViewRenderer.a.
 */
package ble.protocol;

import tvi.webrtc.SurfaceViewRenderer;

public final class RendererCallTask implements Runnable {
   public final int width;
   public final int height;
   public final int mode;
   public final Object target;

   public RendererCallTask(Object target, int width, int height, int mode) {
      this.mode = mode;
      this.target = target;
      this.width = width;
      this.height = height;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      switch(mode) {
      case 0:
         // only checks that the session is set
         ((MainDiaryViewModel)this.target).getClass();
         break;
      case 1:
         ((MainDiaryViewModel)this.target).getClass();
         break;
      default:
         // Here the target must be a SurfaceViewRenderer, or the cast throws ClassCastException.
         SurfaceViewRenderer.a((SurfaceViewRenderer)this.target, this.width, this.height);
      }
   }
}
