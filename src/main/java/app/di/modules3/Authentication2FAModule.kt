/*
 * Koin module that wraps the declarations in Authentication2FAModuleDefinition.
 */
package app.di.modules3

import org.koin.dsl.module

val authentication2FAModule = module(moduleDeclaration = Authentication2FAModuleDefinition)
