/*
 * Supplies a new, empty, insertion-ordered mutable map on every invocation.
 */
package httpclient

internal object EmptyMapFactory : Function0<Map<*, *>> {
    override fun invoke(): Map<Any?, Any?> = LinkedHashMap()
}
