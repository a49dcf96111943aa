/*
 * Runnable that, outside mode 0, hands the stored value to an item-selected listener as the chosen
 * position.
 */
package ble.protocol;

import app.dialogs.SelectorViewHolder;
import app.dialogs.SingleSelectorDialog;

public final class ListenerNotifyTask implements Runnable {
   public final Object listenerRef;
   public final int mode;
   public final int value;

   public ListenerNotifyTask(int value, int mode, Object listenerRef) {
      this.mode = mode;
      this.listenerRef = listenerRef;
      this.value = value;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      switch(mode) {
      case 0:
         // only checks that the session is set
         ((MainDiaryViewModel)this.listenerRef).getClass();
         break;
      default:
         // Every nonzero mode casts listenerRef to OnItemSelectedListener, so any other type
         // throws ClassCastException; a null reference passes the cast and no callback runs.
         SingleSelectorDialog.OnItemSelectedListener listener = (SingleSelectorDialog.OnItemSelectedListener)this.listenerRef;
         int counter = SelectorViewHolder.counter;
         int selectedPosition = this.value;
         if(listener != null) {
            listener.onItemSelected(selectedPosition);
         }
      }

   }
}
