// Stand-in for IronSource's com.ironsource.mediationsdk.model.Placement (passed through, not read).
package com.ironsource.mediationsdk.model;

public class Placement {
}
