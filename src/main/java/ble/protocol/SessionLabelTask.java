/*
 * Of the int and three strings, nothing is stored beside the session, and a null session makes run
 * throw NullPointerException.
 */
package ble.protocol;

public final class SessionLabelTask implements Runnable {
   public final MainDiaryViewModel session;

   public SessionLabelTask(MainDiaryViewModel session, int value, String first, String second, String third) {
      this.session = session;
   }

   @Override
   public final void run() {
      // only checks that the session is set
      this.session.getClass();
   }
}
