/*
 * Wraps a reassignable list of CustomerAccessError entries under the single field errors.
 */
package com.zalnerix.common.entities.api.shop

data class CustomerAccessErrorArray(
    var errors: List<CustomerAccessError>
)
