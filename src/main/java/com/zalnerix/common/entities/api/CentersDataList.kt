/*
 * Names a mutable list of centers as its own ArrayList subclass.
 */
package com.zalnerix.common.entities.api

import java.util.ArrayList

class CentersDataList : ArrayList<CentersData>()
