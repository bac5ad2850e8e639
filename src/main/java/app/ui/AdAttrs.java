/*
 * Holds three attribute resource ids in a fixed order: adSize, adSizes, adUnitId.
 */
package app.ui;

import com.solvaro.R;

public abstract class AdAttrs {
    public static final int[] adAttrIds = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
}
