/*
 * createFor wraps an owner, together with the result of its M call, in a new ViewModelBinding; an
 * owner that is not a p0_2 fails the cast.
 */
package app.lifecycle;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.q_2;

public abstract class ViewModelHolder {
  public static ViewModelBinding createFor(q_2 owner) {
    return new ViewModelBinding(
      owner, ((p0_2) owner).M()
    );
  }

  public interface ResultCallback<D> {
  }
}
