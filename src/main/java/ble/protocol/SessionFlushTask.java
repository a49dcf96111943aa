/*
 * Keeps only the MainDiaryViewModel from its five constructor arguments; run fails with
 * NullPointerException when that session is null.
 */
package ble.protocol;

public final class SessionFlushTask implements Runnable {
   public final MainDiaryViewModel session;

   public SessionFlushTask(MainDiaryViewModel session, byte[] data, int first, int second, int third) {
      this.session = session;
   }

   @Override
   public final void run() {
      // only checks that the session is set
      this.session.getClass();
   }
}
