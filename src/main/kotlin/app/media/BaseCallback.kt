package app.media

/**
 * Common parent of the app's callback interfaces; it declares nothing itself.
 */
interface BaseCallback
