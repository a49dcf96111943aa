package com.zalnerix.common.entities.api.healthtest.cooperTest

/** Result of a Cooper test. */
class CooperTestData
