/*
 * Holds a mode and a MainDiaryViewModel for a later run, whose outcome is the same in mode 0 as in
 * any other mode: it throws NullPointerException only when the session is null.
 */
package ble.protocol;

public final class SessionBranchTask implements Runnable {
   public final int mode;
   public final MainDiaryViewModel session;

   public SessionBranchTask(int mode, MainDiaryViewModel session, byte[] data) {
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
      default:
         target = this.session;
         target.getClass();
      }

   }
}
