package ble.protocol;

/**
 * Only the session is kept; the three int arguments are dropped.
 */
public final class SessionResetTask implements Runnable {
   public final MainDiaryViewModel session;

   public SessionResetTask(MainDiaryViewModel session, int first, int second, int third) {
      this.session = session;
   }

   @Override
   public final void run() {
      // only checks that the session is set
      this.session.getClass();
   }
}
