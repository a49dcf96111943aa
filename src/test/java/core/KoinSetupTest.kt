package core

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.Zaltalin.TgApp.application.App
import com.proyecto.sportclub.custom.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/**
 * The program's own Koin set-up (App.appModules, started by App) builds every definition it holds:
 * an entry with a wrong constructor call or a dependency that no module provides fails here.
 */
@RunWith(AndroidJUnit4::class)
class KoinSetupTest {

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionOfTheStartedModulesResolves() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        // The launch view model takes the custom app id as its parameter
        val parameters = parametersOf(app.getString(R.string.idTgCustom))
        val definitions = App.appModules.flatMap { it.mappings.values }.map { it.beanDefinition }.distinct()
        assertTrue(definitions.isNotEmpty())
        val failures = definitions.mapNotNull { definition ->
            try {
                koin.get<Any>(definition.primaryType, definition.qualifier) { parameters }
                null
            } catch (e: Exception) {
                "${definition.primaryType.qualifiedName}: ${generateSequence<Throwable>(e) { it.cause }.last()}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
