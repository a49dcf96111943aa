/*
 * Combines click, selection and range-change callbacks into one listener type.
 */
package app.chat.callbacks

interface ClickAndRangeListener:ClickListener,RangeListener
