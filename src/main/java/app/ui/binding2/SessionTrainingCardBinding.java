/*
 * View binding, with no data-binding variables, for a session card showing a status icon, a
 * duration, a name and a validation label. inflate builds the view tree and looks up each required
 * child in turn. It then either returns a binding holding all four views or throws, naming the
 * first one not found. The constructor only stores the references, and getRoot returns the card.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportclub.custom.R;


public final class SessionTrainingCardBinding implements ViewBinding {
  /**
   * The layout's top view. inflate casts it to CardView, so the layout's root element must be a
   * CardView.
   */
  public final CardView root;

  /**
   * The id: iv_status_session
   */
  public final ImageView statusIcon;

  /**
   * The id: tv_durantion_session
   */
  public final TextView durationText;

  /**
   * The id: tv_name_session
   */
  public final TextView nameText;

  /**
   * The id: tv_validated_session
   */
  public final TextView validatedText;

  public SessionTrainingCardBinding(CardView rootView, ImageView statusIcon,
      TextView durationText, TextView nameText, TextView validatedText) {
    this.root = rootView;
    this.statusIcon = statusIcon;
    this.durationText = durationText;
    this.nameText = nameText;
    this.validatedText = validatedText;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * @param inflater XML file inflater.
   * @param parent Optional parent layout of @layout/content_card_session_training.
   * @return A new SessionTrainingCardBinding instance.
   */
  public static SessionTrainingCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // With attachToRoot false, parent only supplies layout parameters, and the caller must add the
    // view itself.
    View root = inflater.inflate(R.layout.content_card_session_training, parent, false);
    // Updated before each lookup so that, when a lookup returns null, id holds the id that failed.
    int id;

    id = R.id.iv_status_session;
    ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_status_session);
    if (statusIcon != null) {
      id = R.id.tv_durantion_session;
      TextView durationText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_durantion_session);
      if (durationText != null) {
        id = R.id.tv_name_session;
        TextView nameText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_name_session);
        if (nameText != null) {
          id = R.id.tv_validated_session;
          TextView validatedText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_validated_session);
          if (validatedText != null) {
            return new SessionTrainingCardBinding((CardView) root, statusIcon, durationText, nameText, validatedText);
          }
        }
      }
    }
    // For example, if tv_name_session is absent, the nested checks stop there with id still
    // R.id.tv_name_session. The message then ends with that id's resource name in package:id/name
    // form.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
