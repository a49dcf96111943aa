/*
 * Declares an empty marker interface whose result type R is covariant.
 */
package app.contract

interface KCallable<out R>
