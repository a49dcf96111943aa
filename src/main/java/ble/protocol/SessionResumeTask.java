package ble.protocol;

/**
 * Only the session is kept; both int arguments are dropped.
 */
public final class SessionResumeTask implements Runnable {
   public final MainDiaryViewModel session;

   public SessionResumeTask(MainDiaryViewModel session, int first, int second) {
      this.session = session;
   }

   @Override
   public final void run() {
      // only checks that the session is set
      this.session.getClass();
   }
}
