/*
 * Abstract data binding base that exposes one TextView and two View slots, firstView and
 * secondView, and each of its three constructors fills these slots with different view types. A
 * subclass such as DialogBindingImpl casts a slot back to the concrete type it passed in.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.calendaritem.WeekSelector;
import com.zalnerix.common.component.GridViewDynamic;
import com.zalnerix.common.component.HeaderDoubleText;

abstract public class CalendarGridBinding extends ViewDataBinding {

  public final TextView textView;

  public final View firstView;

  public final View secondView;

  public CalendarGridBinding(Object _bindingComponent, View _root, TextView textview,
                             TextView firstView, TextView secondView) {
    // Passing 0 registers no observable local fields with the library, so field-change callbacks
    // have nothing to report.
    super(_bindingComponent, _root, 0);
    this.textView = textview;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  /**
   * The grid view goes to firstView and the week selector to secondView, so code reading these
   * slots must cast them back.
   */
  public CalendarGridBinding(Object _bindingComponent, View _root, GridViewDynamic gridviewdynamic,
                             TextView textview, WeekSelector weekselector) {
    super(_bindingComponent, _root, 0);
    this.firstView = gridviewdynamic;
    this.textView = textview;
    this.secondView = weekselector;
  }

  /**
   * The header goes to firstView and the progress bar to secondView.
   */
  public CalendarGridBinding(Object _bindingComponent, View _root, HeaderDoubleText headerdoubletext,
                             ProgressBar progressbar, TextView textview) {
    super(_bindingComponent, _root, 0);
    this.firstView = headerdoubletext;
    this.secondView = progressbar;
    this.textView = textview;
  }

}
