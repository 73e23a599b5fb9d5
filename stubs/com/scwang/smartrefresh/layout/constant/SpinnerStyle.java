// Stand-in: SmartRefreshLayout's SpinnerStyle (written from the callers).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** The header moves down with the content. */
    Translate
}
