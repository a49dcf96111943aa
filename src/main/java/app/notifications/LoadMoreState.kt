/*
 * Three states that choose the load-more button's text, colors, icon and whether clicking fetches
 * more.
 */
package app.notifications

enum class LoadMoreState(){
    SHOW_MORE,
    LOADING,
    NOT_SHOW_MORE
}
