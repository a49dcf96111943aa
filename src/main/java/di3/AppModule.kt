/*
 * Builds a definition whose factory returns the given App cast to Application, wraps it, and hands
 * the wrapper to the module. Then, for both Context and Application, it adds the class to the
 * definition's list and passes a key built from that class to the module along with the same
 * wrapper.
 */
package di3

import android.app.Application
import android.content.Context
import androidx.compose.ui.platform.k1_2
import com.Zaltalin.TgApp.application.App
import gx.d_2

class AppModule(app: App) : Function1<ix.a_2, Unit> {

    private val context: Context = app

    override fun invoke(module: ix.a_2) {
        val beanDefinition =
            fx.a_2(
                lx.a_2.c,
                Application::class,
                { _: mx.h_2, _: jx.a_2 ->
                    context as Application
                },
                1
            )
        val scopeDefinition = d_2(beanDefinition)
        module.a(scopeDefinition)
        // When the module's flag is set, the wrapper is also added to its c collection.
        if (module.a) {
            module.c.add(scopeDefinition)
        }
        val injectKClasses = arrayOf(
            Context::class,
            Application::class
        )
        // Both classes are appended before the loop, so the list already holds every class that
        // the loop will pass on.
        beanDefinition.f = beanDefinition.f + injectKClasses
        injectKClasses.forEach {
            module.b(
                k1_2.B(
                    it,
                    beanDefinition.c,
                    beanDefinition.a_5
                ), scopeDefinition, true
            )
        }

    }
}
