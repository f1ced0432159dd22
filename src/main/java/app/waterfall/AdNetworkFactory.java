/*
 * Per-network contract: initialize once with a Context, then build an AdSource for each unit id.
 */
package app.waterfall;

import android.content.Context;

public interface AdNetworkFactory {
    public void initialize(Context context);
    public AdSource createSource(String unitId);
}
