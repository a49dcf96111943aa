/*
 * Keeps only the session from its six constructor arguments, so the StringBuilder is neither
 * stored nor changed; run throws NullPointerException for a null session.
 */
package ble.protocol;

public final class SessionStartTask implements Runnable {
   public final MainDiaryViewModel session;

   public SessionStartTask(MainDiaryViewModel session, int value, StringBuilder builder, int first, int second, int third) {
      this.session = session;
   }

   @Override
   public final void run() {
      // only checks that the session is set
      this.session.getClass();
   }
}
