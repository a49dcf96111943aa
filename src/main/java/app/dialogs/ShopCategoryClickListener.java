/*
 * Shares one OnClickListener between the result screen's satisfaction choice and the shop's
 * category tap, switching on actionId. Case 0 gives the Satisfaction to the result data's listener
 * when one is set and then calls dismiss() on the ResultScreenFragment. Any other actionId wraps
 * the tapped category item and the full category list in ShopAction.OpenCategories and passes it
 * to the onActionInTab function. The three Object fields change meaning by branch, so the caller
 * must supply matching types.
 */
package app.dialogs;

import android.view.View;

import app.shop.ShopAction;
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto;
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.Satisfaction;

import java.util.List;

public final class ShopCategoryClickListener implements View.OnClickListener {
    public final Object category;
    public final Object callback;
    public final Object categories;
    public final int actionId;

    /**
     * Unlike the sibling listeners, actionId comes first here, followed by callback, category and
     * categories.
     */
    public ShopCategoryClickListener (int actionId, Object callback, Object category, Object categories) {
        this.actionId = actionId;
        this.callback = callback;
        this.category = category;
        this.categories = categories;
    }

    @Override
    public final void onClick(View view) {
        Object categories = this.categories;
        Object category = this.category;
        Object callback = this.callback;
        switch (this.actionId) {
            case 0:
                ResultData resultData = (ResultData) callback;
                Satisfaction satisfaction = (Satisfaction) category;
                ResultScreenFragment resultScreenFragment = (ResultScreenFragment) categories;
                // checkNotNullParameter throws a NullPointerException naming the parameter when
                // its value is null, so a missing resultData, satisfaction or fragment stops the
                // click before any callback runs.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultData, "$resultData");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(satisfaction, "$satisfaction");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultScreenFragment, "this$0");
                ResultScreenFragment.SatisfactionListener satisfactionListener = resultData.getSatisfactionListener();
                if (satisfactionListener != null) {
                    satisfactionListener.onSatisfactionSelected(satisfaction);
                }
                resultScreenFragment.dismiss();
                return;
            default:
                // The generic types in this cast are not checked at runtime, so a function of the
                // wrong type would fail only when invoke runs.
                kotlin.jvm.functions.Function1<ShopAction, kotlin.Unit> onActionInTab = (kotlin.jvm.functions.Function1<ShopAction, kotlin.Unit>) callback;
                ShopCategoryItemDto shopCategoryItemDto = (ShopCategoryItemDto) category;
                List list = (List) categories;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onActionInTab, "$onActionInTab");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopCategoryItemDto, "$category");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$categories");
                // The whole category list travels with the tapped item inside a new
                // ShopCategoriesDto, so the handler receives both the selection and its siblings.
                onActionInTab.invoke(new ShopAction.OpenCategories(shopCategoryItemDto, new ShopCategoriesDto(list)));
                return;
        }
    }
}
