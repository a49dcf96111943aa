/*
 * Joins Lookup and KProperty under one name without adding any members.
 */
package app.contract

interface LookupSource<in T: Any, out V>: Lookup<T, V>, KProperty<V>
