/*
 * Stores just the session, not its four int arguments; running it with a null session throws
 * NullPointerException.
 */
package ble.protocol;

public final class SessionPauseTask implements Runnable {
   public final MainDiaryViewModel session;

   public SessionPauseTask(MainDiaryViewModel session, int first, int second, int third, int fourth) {
      this.session = session;
   }

   @Override
   public final void run() {
      // only checks that the session is set
      this.session.getClass();
   }
}
