package app.rewards2

// Aplica la transformación al elemento de la lista que está en la posición indicada
class IndexedItemMapper2(
    private val items: List<Any>,
    private val transform: (Any) -> Any
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // items[index] throws IndexOutOfBoundsException when index is outside 0 until items.size,
        // so the transform only ever sees an existing element.
        val item = items[index]
        return transform(item)
    }
}
