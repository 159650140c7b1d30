/*
 * Serializable base row model holding a label, bound and dispatched by adapters.
 */
package com.zy.core.customview;

import java.io.Serializable;

public class ListItem implements Serializable {
    public String label;
}
