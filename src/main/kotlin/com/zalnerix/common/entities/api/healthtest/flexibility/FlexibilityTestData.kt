package com.zalnerix.common.entities.api.healthtest.flexibility

/** Result of a flexibility test. */
class FlexibilityTestData
