/*
 * Pairs a MainDiaryViewModel with a mode for deferred execution; run behaves identically for modes
 * 0 to 3 and for any other value.
 */
package ble.protocol;

public final class SessionDispatchTask implements Runnable {
   public final int mode;
   public final MainDiaryViewModel session;

   public SessionDispatchTask(int mode, MainDiaryViewModel session, byte[] data) {
      this.mode = mode;
      this.session = session;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      // A null session makes run throw NullPointerException in whichever case is taken; data
      // passed to the constructor is not kept.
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
      case 2:
         target = this.session;
         target.getClass();
         break;
      case 3:
         target = this.session;
         target.getClass();
         break;
      default:
         target = this.session;
         target.getClass();
      }

   }
}
