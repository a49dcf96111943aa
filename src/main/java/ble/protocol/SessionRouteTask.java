/*
 * Defers a call on a MainDiaryViewModel, chosen by mode; modes 0, 1 and every other value all end
 * in the same getClass call.
 */
package ble.protocol;

public final class SessionRouteTask implements Runnable {
   public final int mode;
   public final MainDiaryViewModel session;

   /**
    * Only mode and session are kept; a null session surfaces as NullPointerException when run
    * executes, not here.
    */
   public SessionRouteTask(int mode, MainDiaryViewModel session, byte[] data) {
      this.mode = mode;
      this.session = session;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      MainDiaryViewModel target;
      // every mode only checks that the session is set
      switch(mode) {
      case 0:
         target = this.session;
         target.getClass();
         break;
      case 1:
         target = this.session;
         target.getClass();
         break;
      default:
         target = this.session;
         target.getClass();
      }

   }
}
