package ble.protocol;

/**
 * Only the session is kept; the boolean argument is dropped.
 */
public final class SessionCloseTask implements Runnable {
   public final MainDiaryViewModel session;

   public SessionCloseTask(MainDiaryViewModel session, boolean flag) {
      this.session = session;
   }

   @Override
   public final void run() {
      // only checks that the session is set
      this.session.getClass();
   }
}
