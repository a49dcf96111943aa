/*
 * Wires the diary header's right, left and wallet clicks to navigation through owner.anuThenBars;
 * reset does nothing, so all setup happens in bind.
 */
package app.diary.components

import android.view.View
import androidx.core.os.bundleOf
import app.args.Arguments
import app.shop.ShopHomePage
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.diary.databinding.ComponentHeaderAsssistantDiaryBinding
import diary.DiaryComponent
import navigation.Navigator

class HeaderComponent(
    private val owner: Navigator?,
) : DiaryComponent {
    private lateinit var binding: ComponentHeaderAsssistantDiaryBinding

    override fun reset() {
        // nothing
    }

    override fun <T> bind(item: T) {
        binding = item as ComponentHeaderAsssistantDiaryBinding

        binding.header.setOnClickRightListener(::onClickRight)
        binding.header.setOnClickLeftListener(::onClickLeft)
        binding.header.setOnClickWalletListener(::onClickWallet)
    }

    /**
     * Passes ShopHomePage.WALLET_TAB under Arguments.SHOP_HOME_PAGE as the argument for the shop
     * destination.
     */
    private fun onClickWallet(v: View) {
        owner?.anuThenBars(
            destinationId = R.id.frag_tiendaVirtualMainTab,
            destinationArgs = bundleOf(
                Arguments.SHOP_HOME_PAGE to ShopHomePage.WALLET_TAB,
            ),
        )
    }

    /**
     * Left goes to the main menu destination and right to notifications; neither passes arguments.
     */
    private fun onClickLeft(v: View) {
        owner?.anuThenBars(R.id.frag_menuPrincipal)
    }

    private fun onClickRight(v: View) {
        owner?.anuThenBars(R.id.frag_notification)
    }

    override fun getComponentType(): DiaryComponentEnum = DiaryComponentEnum.HEADER
}
