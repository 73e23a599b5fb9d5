// Stand-in: SmartRefreshLayout's SpinnerStyle (the app names the library's type so; written from the callers).
package com.belrevel.surelive;

public enum SpinnerStyle {
    /** The header moves down with the content. */
    Translate
}
