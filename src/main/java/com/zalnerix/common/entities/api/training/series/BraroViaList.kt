package com.zalnerix.common.entities.api.training.series

/**
 * Named subclass of ArrayList, so it keeps the BraroVia element type as its own class.
 */
class BraroViaList : ArrayList<BraroVia>()
