/*
 * Shortens long stack traces to maxFrames entries; a trace of 1024 frames or fewer comes back as
 * the same array.
 */
package app.trace;

public final class StackTraceLimiter implements StackTraceFilter {

   public final int maxFrames = 1024;

   // Keeps the first and the last frames when the trace is longer than maxFrames
   @Override
   public final StackTraceElement[] filter(StackTraceElement[] stackTraceElementArr) {
      int length = stackTraceElementArr.length;
      int i = this.maxFrames;
      if (length <= i) {
         return stackTraceElementArr;
      }
      // For 1024, both halves are 512: a 3000-frame trace keeps frames 0 to 511 and 2488 to 2999.
      int i2 = i / 2;
      int i3 = i - i2;
      StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[i];
      System.arraycopy(stackTraceElementArr, 0, stackTraceElementArr2, 0, i3);
      System.arraycopy(stackTraceElementArr, stackTraceElementArr.length - i2, stackTraceElementArr2, i3, i2);
      return stackTraceElementArr2;
   }
}
