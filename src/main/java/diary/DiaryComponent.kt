/*
 * Contract for diary items that report their type, bind data and reset.
 */
package diary

import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum

interface DiaryComponent {

    fun getComponentType(): DiaryComponentEnum

    fun <T> bind(item: T)

    fun reset()

}
