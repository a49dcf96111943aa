/*
 * Handles dialog dismissals, a single-answer poll submission, shop category and product taps,
 * schedule access checks and cancellations, and calendar day taps, each case casting target and
 * payload to its own types. The poll case is the only one with error handling: it finds an answer
 * by icon and turns any failure into a toast instead of letting it escape. The category case
 * brings its parent and child checkboxes in line with the tapped box before calling the shop
 * listener and then applySelection.
 */
package app.dialogs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.fragment.app.t0_2;

import app.booking.listener.BookingActionListener;
import app.booking.listener.ScheduleActionListener;
import app.calendar2.CalendarAdapter;
import app.induction.listener.PollDetailFragment;
import reservation.BookingDetailViewHolder;
import app.reservation.ui.PlaceSelectorViewHolder;
import app.shop2.CategoryCheckboxViewHolder;
import app.shop2.ShopCategoryListener;
import app.shop2.ShopProductViewHolder;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.entities.api.booking.Schedule;
import com.zalnerix.common.entities.api.polls.Answer;
import com.zalnerix.common.entities.api.polls.OnSendCustomPollListener;
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll;
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer;
import com.zalnerix.common.entities.api.polls.ResultPollData;
import com.zalnerix.common.entities.api.shop.Product;
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto;
import com.zalnerix.common.entities.uimodel.timetablebooking.FeeAndCreditsDialogData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

// One listener class for several click handlers; kind selects the handler and
// target/payload hold the values it captured.
public final class MultiActionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    public final int kind;

    public MultiActionClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // str serves as the first QuestionAndAnswer argument in kind 2 and as the fallback
        // category name in kind 3.
        String str = "";
        switch (kind) {
            case 0:
                SimpleDialogFragment f = (SimpleDialogFragment) target;
                DialogConfirmationData data = (DialogConfirmationData) payload;

                int DEFAULT_INT = SimpleDialogFragment.DEFAULT_INT;
                aw.k_2.f(f, "this$0");
                aw.k_2.f(data, "$data");

                // x1 runs before onDismiss, the same order as the confirm path of
                // DashboardClickListener action 0, which captures the same dialog and data types.
                f.x1(false, false);

                TwoActionListener twoActionListener = data.listener;
                if (twoActionListener != null)
                    twoActionListener.onDismiss();

                return;
            case 1:
                FeeAndCreditsTwoButtonDialog f2 = (FeeAndCreditsTwoButtonDialog) target;
                FeeAndCreditsDialogData data2 = (FeeAndCreditsDialogData) payload;

                int DEFAULT_INDEX = FeeAndCreditsTwoButtonDialog.DEFAULT_INDEX;
                aw.k_2.f(f2, "this$0");
                aw.k_2.f(data2, "$data");

                f2.x1(false, false);

                // getListener may return null, and then the click only makes the x1 call.
                ThreeActionListener dismiss = data2.getListener();
                if (dismiss != null)
                    dismiss.onDismiss();

                return;
            case 2:
                ResultPollData data3 = (ResultPollData) target;
                PollDetailFragment f3 = (PollDetailFragment) payload;
                int ZERO_VALUE = PollDetailFragment.ZERO_VALUE;

                aw.k_2.f(data3, "$data");
                aw.k_2.f(f3, "this$0");

                // Any exception inside the try, such as a missing answer or an empty question
                // list, skips the x1 call and ends in the catch below.
                try {
                    OnSendCustomPollListener onClickSendCustomPoll = data3.getOnClickSendCustomPoll();
                    if (onClickSendCustomPoll != null) {
                        String idPoll = data3.getPollDataItem().getIdPoll();
                        // Icons are matched against the selected position plus one: position 0
                        // looks for icon 1, position 2 for icon 3.
                        int iconAns = f3.position + 1;

                        // First answer of the first question whose icon matches the selected position.
                        Iterator<Answer> itAnswer = data3.getPollDataItem().getQuestions().get(0).getAnswers().iterator();
                        Object itElement;
                        while (true) {
                            if (!itAnswer.hasNext()) {
                                // With no answer carrying that icon, this NoSuchElementException
                                // is thrown and the catch turns it into the error toast.
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            } else {
                                itElement = itAnswer.next();
                                Answer itAnswer2 = (Answer) itElement;

                                if (itAnswer2.getIcon() == iconAns) {
                                    break;
                                }
                            }
                        }
                        Answer answer = (Answer) itElement;
                        // Only the first question is answered, and the record holds str, the
                        // matched answer's id and that question's id.
                        QuestionAndAnswer questionAndAnswer = new QuestionAndAnswer(str, answer.getIdAnswer(), data3.getPollDataItem().getQuestions().get(0).getIdQuestion());

                        ArrayList listQA = t0_2.o(new QuestionAndAnswer[]{questionAndAnswer});
                        // The send callback is optional: when it is null nothing is sent, but x1
                        // still runs.
                        onClickSendCustomPoll.onSendCustomPoll(new ParamsAnswerPoll(idPoll, null, listQA, 2, null));
                    }
                    f3.x1(false, false);
                } catch (Exception e) {
                    // Toast duration 0 is Toast.LENGTH_SHORT, and the exception is also passed to
                    // ad.a_2.G0.
                    Toast.makeText(f3.s1(), R.string.txt_generic_error_message, 0).show();
                    ad.a_2.G0(e, null);
                }
                return;
            case 3:
                CategoryCheckboxViewHolder holder = (CategoryCheckboxViewHolder) target;
                ShopCategoryItemDto dto = (ShopCategoryItemDto) payload;

                int TYPE_DEFAULT = CategoryCheckboxViewHolder.TYPE_DEFAULT;
                aw.k_2.f(holder, "this$0");
                aw.k_2.f(dto, "$filter");

                // Every parent and child checkbox in the holder's maps is then forced to this same
                // state.
                boolean isChecked = holder.binding.cbCategory.isChecked();
                ShopCategoryListener listener = holder.listener;
                Map<?, CheckBox> parentCheckBoxes = holder.parentCheckBoxes;
                Map<?, CheckBox> childCheckBoxes = holder.childCheckBoxes;
                if (isChecked) {
                    for (CheckBox parentCheckBox : parentCheckBoxes.values()) {
                        parentCheckBox.setChecked(true);
                    }
                    for (CheckBox childCheckBox : childCheckBoxes.values()) {
                        childCheckBox.setChecked(true);
                    }

                    // A null category name is replaced by str before being wrapped with dto for
                    // onFilterSelected.
                    String name2 = dto.getName();
                    if (name2 == null) {
                        name2 = str;
                    }
                    listener.onFilterSelected(new nv.e_2<>(dto, name2));
                } else {
                    for (CheckBox parentCheckBox2 : parentCheckBoxes.values()) {
                        parentCheckBox2.setChecked(false);
                    }
                    for (CheckBox childCheckBox2 : childCheckBoxes.values()) {
                        childCheckBox2.setChecked(false);
                    }
                    // Unchecking reports the bare category through onCategoryClicked instead of a
                    // filter.
                    listener.onCategoryClicked(dto);
                }

                // applySelection runs in both branches, always after the listener call.
                holder.applySelection(dto, null, 1);
                return;
            case 4:
                ShopProductViewHolder holder2 = (ShopProductViewHolder) target;
                Product product = (Product) payload;

                int STABLE = ShopProductViewHolder.STABLE;
                aw.k_2.f(holder2, "this$0");
                aw.k_2.f(product, "$product");

                holder2.listener.onProductClicked(product);
                return;
            case 5:
                ScheduleActionListener listener2 = (ScheduleActionListener) target;
                Schedule details = (Schedule) payload;

                int VIEW_TYPE = PlaceSelectorViewHolder.VIEW_TYPE;
                aw.k_2.f(listener2, "$listener");
                aw.k_2.f(details, "$details");

                // The schedule captured with the row is passed to the access check unchanged.
                listener2.onValidateAccess(details);
                return;
            case 6:
                BookingActionListener listener3 = (BookingActionListener) target;
                Schedule details2 = (Schedule) payload;

                int NONE = BookingDetailViewHolder.NONE;
                aw.k_2.f(listener3, "$listener");
                aw.k_2.f(details2, "$details");

                // Cancels through the same BookingActionListener type that DashboardClickListener
                // action 12 uses for the waiting list.
                listener3.onScheduleCancelled(details2);
                return;
            default: // 7
                CalendarAdapter adapter = (CalendarAdapter) target;
                String dayString = (String) payload;

                int DEFAULT_OFFSET = CalendarAdapter.DEFAULT_OFFSET;
                aw.k_2.f(adapter, "this$0");
                aw.k_2.f(dayString, "$dayString");

                // The captured day string is passed unchanged to the adapter's onClickDay
                // callback.
                adapter.onClickDay.invoke(dayString);

                return;
        }
    }
}
