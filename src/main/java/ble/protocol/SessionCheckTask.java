package ble.protocol;

/**
 * Only the session is kept; the int argument is dropped.
 */
public final class SessionCheckTask implements Runnable {
   public final MainDiaryViewModel session;

   public SessionCheckTask(MainDiaryViewModel session, int value) {
      this.session = session;
   }

   @Override
   public final void run() {
      // only checks that the session is set
      this.session.getClass();
   }
}
