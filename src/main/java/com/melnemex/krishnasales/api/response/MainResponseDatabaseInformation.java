/*
 * Fixing T lets Gson read Data as DatabaseInformation records.
 */
package com.melnemex.krishnasales.api.response;

import com.melnemex.krishnasales.models.DatabaseInformation;

public class MainResponseDatabaseInformation extends BaseListResponse<DatabaseInformation> {
}
