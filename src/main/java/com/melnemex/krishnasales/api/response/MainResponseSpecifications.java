/*
 * Binds T so Data holds SpecificationWithGroupId entries.
 */
package com.melnemex.krishnasales.api.response;

import com.melnemex.krishnasales.models.SpecificationWithGroupId;

public class MainResponseSpecifications extends BaseListResponse<SpecificationWithGroupId> {
}
