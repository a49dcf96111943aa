/*
 * Runnable whose mode decides what target is: modes 0 to 2 expect a MainDiaryViewModel, and any
 * other mode a TimetableBookingFragment whose timetableList receives c0 with the stored position.
 */
package ble.protocol;

import androidx.recyclerview.widget.RecyclerView;

import app.booking.TimetableBookingFragment;
import app.databinding3.TimetableBookingListBinding;
import app.reflect.Intrinsics;

public final class BindingScrollTask implements Runnable {
   public final Object target;
   public final int mode;
   public final int position;

   public BindingScrollTask(int position, int mode, Object target) {
      this.mode = mode;
      this.target = target;
      this.position = position;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      Object target = this.target;
      switch(mode) {
      case 0:
         // only checks that the session is set
         ((MainDiaryViewModel)target).getClass();
         break;
      case 1:
         ((MainDiaryViewModel)target).getClass();
         break;
      case 2:
         ((MainDiaryViewModel)target).getClass();
         break;
      default:
         // A target of the wrong type for its mode throws ClassCastException here or in the cases
         // above.
         TimetableBookingFragment fragment = (TimetableBookingFragment)target;
         int INITIAL_INDEX = TimetableBookingFragment.INITIAL_INDEX;

         Intrinsics.checkNotNullParameter(fragment, "$this_run");
         TimetableBookingListBinding binding = fragment.binding;
         RecyclerView list;
         // A fragment whose binding is null fails through
         // throwUninitializedPropertyAccessException naming binding; a null timetableList is
         // skipped.
         if(binding != null) {
            list = binding.timetableList;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         if(list != null) {
            list.c0(this.position);
         }
      }

   }
}
